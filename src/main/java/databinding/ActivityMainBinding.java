/*
 * Inflates activity_main and holds its root layout, its banner AdView and its bottom navigation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elnovo.gigihadid_wallpaper.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The views of activity_main. */
public final class ActivityMainBinding {
    public final LinearLayout root;
    public final AdView adViewMain;
    public final BottomNavigationView navView;

    private ActivityMainBinding(LinearLayout root, AdView adViewMain, BottomNavigationView navView) {
        this.root = root;
        this.adViewMain = adViewMain;
        this.navView = navView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params written on the root in XML are not applied at
        // inflation.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // findViewById returns null for a missing id, and these fields are not checked.
        return new ActivityMainBinding((LinearLayout) root, root.findViewById(R.id.ad_view_main), root.findViewById(R.id.nav_view));
    }
}
