// Stand-in for a Google Play services component type that MainActivity declares (component) and never uses.
package w6;

public final class g_2 {
}
