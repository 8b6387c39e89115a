// Stand-in for the User Messaging Platform's FormError (b = the message).
package ga;

public final class f_2 {
    public final String b;

    public f_2(String message) {
        this.b = message;
    }
}
