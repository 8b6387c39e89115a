// Stand-in for a Google Mobile Ads flag holder, read as na_2.b.zza().v(): ads are off, so the flag is false.
package i8;

public final class na_2 {
    public static final na_2 b = new na_2();

    public na_2 zza() {
        return this;
    }

    public Object v() {
        return Boolean.FALSE;
    }
}
