// Stand-in for the User Messaging Platform's listener of a consent form that failed to load.
package ga;

public interface g_2 {
    void b(f_2 error);
}
