// Stand-in for an ads-internal task that app.injection.InjectorBuilder runs through zza().
package b8;

public interface tl1 {
    void zza() throws dk1;
}
