/*
 * Keeps the bottom navigation bar in step with the current screen: once added to a NavController,
 * it runs after every destination change and decides visibility from the new destination's id
 * alone.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.elnovo.gigihadid_wallpaper.MainActivity
import com.elnovo.gigihadid_wallpaper.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Shows the bottom bar on the three tab screens and hides it everywhere else. */
class DestinationChangeListener(
    private val navView: BottomNavigationView,
    activity: MainActivity
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        navView.visibility = when (destination.id) {
            // A destination missing from this list hides the bar, and GONE, unlike INVISIBLE,
            // gives the bar's space to the content.
            R.id.navigation_mixes, R.id.navigation_sounds, R.id.navigation_settings -> View.VISIBLE
            else -> View.GONE
        }
    }
}
