/*
 * A Runnable, so the load can be posted to run later; when no ad_view_main view is found, the safe
 * call skips the load.
 */
package ui

import com.elnovo.gigihadid_wallpaper.MainActivity
import com.elnovo.gigihadid_wallpaper.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/** Loads the banner of the main screen. */
class AdViewLoader(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.findViewById<AdView>(R.id.ad_view_main)?.loadAd(AdRequest.Builder().build())
    }
}
