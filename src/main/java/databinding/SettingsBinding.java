/*
 * Groups the settings screen's views, all passed in whole by the caller. The constructor only
 * stores them and checks nothing, so a null argument stays null in its field.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout fragment_settings. The reminder switch also shows the reminder time as its
 * text.
 */
public final class SettingsBinding {
    public final RelativeLayout rootView;
    public final SwitchCompat bedTimeReminderSwitch;
    public final TextView bedTimeReminderTv;
    /**
     * These four rows are typed LinearLayout, not TextView, so setText is not available on them
     * and only View and ViewGroup methods apply.
     */
    public final LinearLayout feedbackTv;
    public final LinearLayout moreAppTv;
    public final LinearLayout privacyPolicyTv;
    public final LinearLayout reviewTv;
    public final TextView versionTv;

    public SettingsBinding(RelativeLayout rootView, SwitchCompat bedTimeReminderSwitch, TextView bedTimeReminderTv,
            LinearLayout feedbackTv, LinearLayout moreAppTv, LinearLayout privacyPolicyTv, LinearLayout reviewTv,
            TextView versionTv) {
        this.rootView = rootView;
        this.bedTimeReminderSwitch = bedTimeReminderSwitch;
        this.bedTimeReminderTv = bedTimeReminderTv;
        this.feedbackTv = feedbackTv;
        this.moreAppTv = moreAppTv;
        this.privacyPolicyTv = privacyPolicyTv;
        this.reviewTv = reviewTv;
        this.versionTv = versionTv;
    }
}
