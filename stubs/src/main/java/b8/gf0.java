// Stand-in for the ads component that InjectorBuilder.build() makes; it holds its parts and shows nothing.
package b8;

import android.content.Context;

public class gf0 {
    public final of0 parent;
    public final Context context;
    public final String key;
    public final lm settings;

    public gf0(of0 parent, Context context, String key, lm settings) {
        this.parent = parent;
        this.context = context;
        this.key = key;
        this.settings = settings;
    }
}
