// Stand-in for Google Mobile Ads' activity starter (zzt.zzm): starts the given activity intent.
package d7;

import android.content.Context;
import android.content.Intent;

public final class t1_2 {
    private t1_2() {
    }

    public static void m(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
