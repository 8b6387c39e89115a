/*
 * Reads three strings once, at construction, and exposes them as Java fields; for example, osName
 * is "Android " plus the release, and a null versionName becomes an empty string.
 */
package utils

import android.content.Context
import android.os.Build

/** The app version, OS and device model for a feedback report. */
class DeviceInfoHelper(context: Context) {
    @JvmField
    val versionName: String = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    @JvmField
    val osName: String = "Android " + Build.VERSION.RELEASE
    @JvmField
    val modelName: String = Build.MANUFACTURER + " " + Build.MODEL
}
