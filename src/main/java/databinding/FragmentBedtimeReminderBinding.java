package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import common.DayButtonBinding;

/** Binding of layout fragment_bedtime_reminder; the second names are those the listeners and jobs read. */
public final class FragmentBedtimeReminderBinding {
    public final RelativeLayout rootView;
    public final ImageView backToolbarIv;
    public final SwitchCompat bedtimeReminderSwitch;
    public final SwitchCompat alarmSwitch;
    public final TextView dots;
    public final TextView hoursTv;
    public final TextView hourText;
    public final TextView minutesTv;
    public final TextView minuteText;
    public final TextView okBtn;
    public final TextView repeatTv;
    public final TextView selectTimeTv;
    public final LinearLayout timeBlock;
    public final LinearLayout timeSelector;
    public final DayButtonBinding sundayBtn;
    public final DayButtonBinding mondayBtn;
    public final DayButtonBinding tuesdayBtn;
    public final DayButtonBinding wednesdayBtn;
    public final DayButtonBinding thursdayBtn;
    public final DayButtonBinding fridayBtn;
    public final DayButtonBinding saturdayBtn;
    public final DayButtonBinding sunday;
    public final DayButtonBinding monday;
    public final DayButtonBinding tuesday;
    public final DayButtonBinding wednesday;
    public final DayButtonBinding thursday;
    public final DayButtonBinding friday;
    public final DayButtonBinding saturday;

    public FragmentBedtimeReminderBinding(RelativeLayout rootView, ImageView backToolbarIv, SwitchCompat bedtimeReminderSwitch,
            TextView dots, DayButtonBinding fridayBtn, TextView hoursTv, TextView minutesTv, DayButtonBinding mondayBtn,
            TextView okBtn, TextView repeatTv, DayButtonBinding saturdayBtn, TextView selectTimeTv, DayButtonBinding sundayBtn,
            DayButtonBinding thursdayBtn, LinearLayout timeBlock, DayButtonBinding tuesdayBtn, DayButtonBinding wednesdayBtn) {
        this.rootView = rootView;
        this.backToolbarIv = backToolbarIv;
        this.bedtimeReminderSwitch = this.alarmSwitch = bedtimeReminderSwitch;
        this.dots = dots;
        this.hoursTv = this.hourText = hoursTv;
        this.minutesTv = this.minuteText = minutesTv;
        this.okBtn = okBtn;
        this.repeatTv = repeatTv;
        this.selectTimeTv = selectTimeTv;
        this.timeBlock = this.timeSelector = timeBlock;
        this.sundayBtn = this.sunday = sundayBtn;
        this.mondayBtn = this.monday = mondayBtn;
        this.tuesdayBtn = this.tuesday = tuesdayBtn;
        this.wednesdayBtn = this.wednesday = wednesdayBtn;
        this.thursdayBtn = this.thursday = thursdayBtn;
        this.fridayBtn = this.friday = fridayBtn;
        this.saturdayBtn = this.saturday = saturdayBtn;
    }
}
