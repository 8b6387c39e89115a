/*
 * Gathers static helpers for Kotlin and Java callers: finding a NavController for a fragment,
 * wrapping an Int into 16 bits, starting an ad overlay, and building Lazy values from a
 * LazyThreadSafetyMode or an int code. The helpers hold no state and live in the companion object,
 * exposed as statics through @JvmStatic and @JvmField. The int overloads of createLazy and lazy
 * both end in the enum overload, which hands off to kotlin.lazy. Instances of the class act as the
 * consent-form load-failure listener and as an n8.g1_2.
 */
package app.shared

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

open class AppUtils : UserMessagingPlatform.OnConsentFormLoadFailureListener, n8.g1_2 {

    companion object {
        /**
         * instance starts null and nothing here assigns it, while defaultInstance and
         * alternateInstance are two separate objects created when the companion loads.
         */
        @JvmField
        var instance: AppUtils? = null
        @JvmField
        val defaultInstance: AppUtils = AppUtils()
        @JvmField
        val alternateInstance: AppUtils = AppUtils()

        /**
         * Checks the given fragment and then each ancestor, first whether it is itself a
         * NavHostFragment and then whether its parent manager's primary navigation fragment is
         * one, and returns the first match. parentFragmentManager throws for a detached fragment,
         * so the fragment must be attached.
         */
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) return current.navController

                // This NavHostFragment might not be a direct child of current fragment,
                // so we check its parentFragmentManager's primary navigation fragment.
                val primaryNavFragment = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavFragment is NavHostFragment) {
                    return primaryNavFragment.navController
                }

                // If not found, we traverse up the parent fragment hierarchy.
                current = current.parentFragment
            }

            // Fallback approach for non-Fragment-based navigation
            val view = fragment.view
            // Navigation.findNavController throws IllegalStateException by itself when the view
            // has no controller. So the throw below is reached only when there is no fragment view
            // and no DialogFragment window.
            val viewNavController = if (view != null) {
                Navigation.findNavController(view)
            } else {
                val dialog = (fragment as? DialogFragment)?.dialog
                val dialogView = dialog?.window?.decorView
                if (dialogView != null) Navigation.findNavController(dialogView) else null
            }

            return viewNavController ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
        }

        /**
         * Maps any Int into 0..65535: -1 gives -1 + 65536 = 65535, and 70000 gives 4464. The
         * intermediate sum stays below 131072, so it cannot overflow.
         */
        @JvmStatic
        fun wrapTo16Bit(i: Int): Int = (i % 65536 + 65536) % 65536

        @JvmStatic
        fun launchAdOverlay(
            context: Context,
            adOverlay: AdOverlayInfoParcel,
            shouldCallOnOverlayOpened: Boolean
        ) {
            // Unless k is 4 and c is null, the overlay is shown through the ad activity, with the
            // parcel placed in a one-entry Bundle that becomes the intent extra.
            if (adOverlay.k != 4 || adOverlay.c != null) {
                val intent = Intent()
                intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
                intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlay.m.d)
                intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
                val extras = Bundle(1)
                extras.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlay)
                intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", extras)
                // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
                // throws, so application or service contexts get the flag.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                d7.t1_2.m(context, intent)
            } else {
                adOverlay.b?.G()

                adOverlay.y?.w()
                val customTabsActivity = adOverlay.d.o()
                val customTabsIntent = adOverlay.a
                // customTabsActivity is used only when customTabsIntent exists, its j flag is set
                // and o() returned an activity; otherwise the caller's context is used.
                val activityContextToUse =
                    if (customTabsIntent != null && customTabsIntent.j && customTabsActivity != null) {
                        customTabsActivity
                    } else {
                        context
                    }

                c7.a_2.e(
                    activityContextToUse,
                    customTabsIntent,
                    adOverlay.i,
                    customTabsIntent?.i,
                )
            }
        }

        /**
         * Creates a lazy value with the given thread-safety mode.
         */
        @JvmStatic
        @JvmName("createLazy")
        fun <T> createLazy(
            mode: LazyThreadSafetyMode,
            initialization: () -> T,
        ): Lazy<T> =
            when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initialization)
                LazyThreadSafetyMode.PUBLICATION -> kotlin.lazy(LazyThreadSafetyMode.PUBLICATION, initialization)
                LazyThreadSafetyMode.NONE -> kotlin.lazy(LazyThreadSafetyMode.NONE, initialization)
            }

        /**
         * The same, with the mode as Java callers pass it: 1 synchronized, 2 publication, 3 none.
         */
        @JvmStatic
        @JvmName("createLazy")
        fun <T> createLazy(mode: Int, initialization: () -> T): Lazy<T> =
            createLazy(LazyThreadSafetyMode.values()[mode - 1], initialization)

        /**
         * Forwards to the int createLazy, which indexes LazyThreadSafetyMode.values() with mode -
         * 1, so any mode outside 1..3, such as 0, throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun <T> lazy(mode: Int, initialization: () -> T): Lazy<T> = createLazy(mode, initialization)

        /**
         * Create a lazy delegate for target.
         */
        @JvmStatic
        @JvmName("createUnsafeLazy")
        fun <T> createUnsafeLazy(initialization: () -> T): Lazy<T> {
            return kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initialization)
        }
    }

    /**
     * The failure is only logged with its message; nothing is retried here.
     */
    override fun onConsentFormLoadFailure(f: FormError) {
        Log.e(
            "UserMessagingPlatform",
            "Failed to load and cache a form, error=${f.message}"
        )
    }

    override fun zza(): Any {
        return i8.na_2.b.zza().v()
    }
}
