// Stand-in for the User Messaging Platform's OnConsentInfoUpdateSuccessListener.
package ga;

public interface d_2 {
    void a();
}
