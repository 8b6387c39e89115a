/*
 * Receives the ads SDK's initialization-complete callback and leaves the reported status unused;
 * as an object, one shared instance serves every registration.
 */
package ui

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** The ads SDK's start needs no follow-up. */
object AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
    }
}
