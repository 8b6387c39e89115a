// Stand-in for FirebaseInstallations: with no Firebase server, the installation auth token is made on this device (a(true) forces a new one).
package rb;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class d_2 implements e_2 {
    private String token;

    /** getToken(forceRefresh). */
    public synchronized TokenTask a(boolean forceRefresh) {
        if (forceRefresh || token == null) {
            token = UUID.randomUUID().toString();
        }
        return new TokenTask(token);
    }

    /** The finished token request; c = addOnCompleteListener. */
    public static final class TokenTask {
        private final String token;

        TokenTask(String token) {
            this.token = token;
        }

        public TokenTask c(OnCompleteListener<String> listener) {
            listener.onComplete(Tasks.forResult(token));
            return this;
        }
    }
}
