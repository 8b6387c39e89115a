// Stand-in for a Google Mobile Ads internal supplier interface (zza gives the value).
package n8;

public interface g1_2 {
    Object zza();
}
