// Stand-in for the User Messaging Platform's consent-update requester: runs requests on its executor, here the calling thread.
package h8;

import java.util.concurrent.Executor;

public final class ConsentRequester {
    public final Executor executor = Runnable::run;
}
