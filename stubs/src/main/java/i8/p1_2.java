// Stand-in for the measurement task that RemoteSessionStub.o() posts; nothing is measured, so it delivers null.
package i8;

public class p1_2 implements Runnable {
    public final k2_2 host;
    public final o0_2 result;

    public p1_2(k2_2 host, o0_2 result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public void run() {
        result.deliver(null);
    }
}
