/*
 * Holds the views of the bedtime reminder screen, each weekday button being its own
 * DayButtonBinding. There is no inflate or bind method, so the caller finds every view and passes
 * it to the public constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import common.DayButtonBinding;

/** Binding of layout fragment_bedtime_reminder. */
public final class FragmentBedtimeReminderBinding {
    /**
     * Named rootView here, where the other bindings use root.
     */
    public final RelativeLayout rootView;
    public final ImageView backToolbarIv;
    public final SwitchCompat bedtimeReminderSwitch;
    public final TextView dots;
    public final TextView hoursTv;
    public final TextView minutesTv;
    public final TextView okBtn;
    public final TextView repeatTv;
    public final TextView selectTimeTv;
    public final LinearLayout timeBlock;
    /**
     * Each weekday is an included day_button, and its button is reached through btn.
     */
    public final DayButtonBinding sundayBtn;
    public final DayButtonBinding mondayBtn;
    public final DayButtonBinding tuesdayBtn;
    public final DayButtonBinding wednesdayBtn;
    public final DayButtonBinding thursdayBtn;
    public final DayButtonBinding fridayBtn;
    public final DayButtonBinding saturdayBtn;

    /**
     * The parameters are in alphabetical order, not field order. For example, fridayBtn comes
     * fifth and sundayBtn thirteenth, so a positional caller must follow this list or the days
     * land in the wrong fields.
     */
    public FragmentBedtimeReminderBinding(RelativeLayout rootView, ImageView backToolbarIv, SwitchCompat bedtimeReminderSwitch,
            TextView dots, DayButtonBinding fridayBtn, TextView hoursTv, TextView minutesTv, DayButtonBinding mondayBtn,
            TextView okBtn, TextView repeatTv, DayButtonBinding saturdayBtn, TextView selectTimeTv, DayButtonBinding sundayBtn,
            DayButtonBinding thursdayBtn, LinearLayout timeBlock, DayButtonBinding tuesdayBtn, DayButtonBinding wednesdayBtn) {
        this.rootView = rootView;
        this.backToolbarIv = backToolbarIv;
        this.bedtimeReminderSwitch = bedtimeReminderSwitch;
        this.dots = dots;
        this.hoursTv = hoursTv;
        this.minutesTv = minutesTv;
        this.okBtn = okBtn;
        this.repeatTv = repeatTv;
        this.selectTimeTv = selectTimeTv;
        this.timeBlock = timeBlock;
        this.sundayBtn = sundayBtn;
        this.mondayBtn = mondayBtn;
        this.tuesdayBtn = tuesdayBtn;
        this.wednesdayBtn = wednesdayBtn;
        this.thursdayBtn = thursdayBtn;
        this.fridayBtn = fridayBtn;
        this.saturdayBtn = saturdayBtn;
    }
}
