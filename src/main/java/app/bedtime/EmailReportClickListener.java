/*
 * Handles a tap that opens an email draft for a report. It reads the version, model and OS names
 * from DeviceInfoHelper, joins them with fixed string resources into a body, and sends them
 * through an ACTION_SEND intent started from the settings fragment. The fragment passed at
 * construction supplies the context, the strings and the activity launch.
 */
package app.bedtime;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import utils.DeviceInfoHelper;

public final class EmailReportClickListener implements View.OnClickListener {
    /**
     * Kept for the listener's lifetime. onClick needs this fragment to be attached, because
     * requireContext throws IllegalStateException otherwise.
     */
    public final SettingsFragment settingsFragment;

    public EmailReportClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.settingsFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DeviceInfoHelper deviceInfoHelper = new DeviceInfoHelper(fragment.requireContext());
        // This is a one-element array because the EMAIL extra takes an array of addresses.
        String[] recipients = {fragment.getString(R.string.email)};
        String versionName = deviceInfoHelper.versionName;
        Intrinsics.checkNotNullExpressionValue(versionName, "helper.getVersionName()");
        String osName = deviceInfoHelper.osName;
        Intrinsics.checkNotNullExpressionValue(osName, "helper.getOsName()");
        String modelName = deviceInfoHelper.modelName;
        Intrinsics.checkNotNullExpressionValue(modelName, "helper.getModelName()");
        // The body has three intro resources, then a blank line, then label-and-value lines for
        // version, model and OS, and ends with a dashed separator.
        StringBuilder body = new StringBuilder();
        body.append(fragment.getString(R.string.mail_01));
        body.append(fragment.getString(R.string.mail_02));
        body.append(fragment.getString(R.string.mail_03));
        body.append("\n");
        body.append(fragment.getString(R.string.mail_name01));
        body.append(versionName);
        body.append("\n");
        body.append(fragment.getString(R.string.mail_name02));
        body.append(modelName);
        body.append("\n");
        body.append(fragment.getString(R.string.mail_name03));
        body.append(osName);
        body.append("\n\n----------------------------\n");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("plain/Text");
        intent.putExtra("android.intent.extra.EMAIL", recipients);
        StringBuilder subject = new StringBuilder();
        subject.append("[");
        subject.append(fragment.getString(R.string.app_name));
        subject.append("] ");
        subject.append(fragment.getString(R.string.report));
        intent.putExtra("android.intent.extra.SUBJECT", subject.toString());
        intent.putExtra("android.intent.extra.TEXT", body.toString());
        // This later call replaces the type set above, so the intent goes out as message/rfc822.
        intent.setType("message/rfc822");
        // The intent is launched directly, not through a chooser. If no app can handle SEND, the
        // platform throws ActivityNotFoundException.
        fragment.startActivity(intent);
    }
}
