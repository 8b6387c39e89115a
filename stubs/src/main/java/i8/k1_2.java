// Stand-in for the measurement task that RemoteSessionStub.f(name) posts; nothing is measured.
package i8;

public class k1_2 implements Runnable {
    public final k2_2 host;
    public final String name;

    public k1_2(k2_2 host, String name) {
        this.host = host;
        this.name = name;
    }

    @Override
    public void run() {
    }
}
