// Stand-in for FirebaseInstallationsApi, the installations component's type.
package rb;

public interface e_2 {
}
