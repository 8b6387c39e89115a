// Stand-in for the User Messaging Platform's ConsentInformation: a fresh device has given no consent, so ads cannot be requested.
package h8;

public final class l1 {
    /** Guards d. */
    public final Object c = new Object();
    /** Whether a consent update was requested. */
    public boolean d;
    public final ConsentRequester b = new ConsentRequester();
    /** canRequestAds: no consent was ever given here. */
    public boolean a() {
        return false;
    }
}
