// Stand-in for the ads-internal holder whose receiver b gets the three values an InjectorBuilder task hands on.
package b8;

public class c91 {
    public final Receiver b;

    public c91(Receiver b) {
        this.b = b;
    }

    public interface Receiver {
        void b(zj1 first, pj1 second, f51 third) throws dk1;
    }
}
