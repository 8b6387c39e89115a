// Stand-in for the User Messaging Platform's ConsentRequestParameters and its Builder (a = tag for under age of consent).
package ga;

public final class e_2 {
    public final boolean a;

    public e_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
