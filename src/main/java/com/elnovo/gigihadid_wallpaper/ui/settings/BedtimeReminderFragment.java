/*
 * Builds the bedtime reminder settings screen, which has an on/off switch, a reminder time block
 * and seven repeat-day buttons. onCreateView inflates the layout, looks up each required child
 * view in a fixed order and keeps the results in a binding that exists only between onCreateView
 * and onDestroyView. onViewCreated sets up the screen in order: it applies the switch state,
 * launches one job, labels the day buttons, attaches listeners that receive the fragment, and then
 * launches a second job. applyEnabledState and getDayButtons read the binding without a null
 * check, so they may only run while the view exists.
 */
package com.elnovo.gigihadid_wallpaper.ui.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import coroutines.CoroutineLaunchers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.elnovo.gigihadid_wallpaper.R;

import app.bedtime.AlarmToggleListener;
import app.bedtime.ToggleFridayClickListener;
import app.bedtime.ToggleThursdayOrSaveClickListener;
import app.bedtime.SaveAlarmClickListener;
import app.bedtime.SetDataFromAlarmJob;
import app.bedtime.SetSwitchStatusJob;
import app.bedtime.SettingsViewModel;
import app.bedtime.TimePickerClickListener;
import app.bedtime.ToggleWednesdayOrBackClickListener;
import app.bedtime.ToggleSundayOrClearClickListener;
import app.bedtime.ToggleTuesdayOrPickPictureClickListener;
import app.bedtime.ToggleMondayOrPickPictureClickListener;
import app.bedtime.ToggleSaturdayOrStartTimerClickListener;

import app.mixsounds.BackClickListener;

import app.shared.AppUtils;

import common.DayButtonBinding;

import time.TimeValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import databinding.FragmentBedtimeReminderBinding;

import views.ViewFinder;

/**
 * Bedtime reminder settings: on/off switch, reminder time and repeat days.
 */
public final class BedtimeReminderFragment extends Fragment {

    /** Reminder time; starts at 00:00. */
    public TimeValue reminderTime = TimeValue.of(0, 0);
    /**
     * Set at the end of a successful onCreateView and set back to null in onDestroyView. Every
     * member below dereferences it directly, so calling getDayButtons or applyEnabledState when no
     * view exists throws a NullPointerException.
     */
    public FragmentBedtimeReminderBinding binding;
    /**
     * Read only through the static getViewModel, which casts its value to SettingsViewModel. The
     * value is supplied by a SettingsViewModelLookup built from this fragment and a
     * BedtimeOwnerProducer.
     */
    public final Lazy viewModel$delegate;
    /**
     * Provides the EveryDayAlarmManager through AlarmManagerProvider when the delegate is
     * first read.
     */
    public final Lazy alarmManager$delegate;

    /**
     * Only creates the two Lazy delegates. Nothing behind them is resolved until the first
     * getValue call, so constructing the fragment does not touch the view model or the alarm
     * manager.
     */
    public BedtimeReminderFragment() {
        super();
        viewModel$delegate = AppUtils.createLazy(3, new SettingsViewModelLookup(this, new BedtimeOwnerProducer(this)));
        alarmManager$delegate = AppUtils.createLazy(1, new AlarmManagerProvider(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, inflate returns the layout's own root rather than the
        // container. That root is cast to RelativeLayout later, and the fragment framework
        // attaches it to the container itself.
        View view = inflater.inflate(R.layout.fragment_bedtime_reminder, container, false);

        // missingId always holds the id of the lookup being tried, and each step updates it before
        // calling findChildViewById. If any lookup returns null, control drops out of the nested
        // ifs with missingId still naming that view. For example, if minutes_tv is absent, the
        // exception message names R.id.minutes_tv.
        int missingId = R.id.back_toolbar_iv;
        ImageView back_toolbar_iv = (ImageView) ViewFinder.findChildViewById(view, R.id.back_toolbar_iv);
        if (back_toolbar_iv != null) {
            missingId = R.id.bed_time_header;
            RelativeLayout bedTimeHeader = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.bed_time_header);
            if (bedTimeHeader != null) {
                missingId = R.id.bedtime_reminder_switch;
                SwitchCompat reminderSwitch = (SwitchCompat) ViewFinder.findChildViewById(view, R.id.bedtime_reminder_switch);
                if (reminderSwitch != null) {
                    missingId = R.id.con01;
                    LinearLayout con01 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.con01);
                    if (con01 != null) {
                        missingId = R.id.con02;
                        LinearLayout con02 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.con02);
                        if (con02 != null) {
                            missingId = R.id.con03;
                            LinearLayout con03 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.con03);
                            if (con03 != null) {
                                missingId = R.id.dots;
                                TextView dots = (TextView) ViewFinder.findChildViewById(view, R.id.dots);
                                if (dots != null) {
                                    missingId = R.id.friday_btn;
                                    View friday = ViewFinder.findChildViewById(view, R.id.friday_btn);
                                    if (friday != null) {
                                        // Each day button is a separate view that
                                        // DayButtonBinding.bind wraps. Its btn field is the Button
                                        // that onViewCreated labels and wires, and that
                                        // getDayButtons collects.
                                        DayButtonBinding friday_btn = DayButtonBinding.bind(friday);
                                        missingId = R.id.hours_tv;
                                        TextView hours_tv = (TextView) ViewFinder.findChildViewById(view, R.id.hours_tv);
                                        if (hours_tv != null) {
                                            missingId = R.id.minutes_tv;
                                            TextView minute_tv = (TextView) ViewFinder.findChildViewById(view, R.id.minutes_tv);
                                            if (minute_tv != null) {
                                                missingId = R.id.monday_btn;
                                                View monday = ViewFinder.findChildViewById(view, R.id.monday_btn);
                                                if (monday != null) {
                                                    DayButtonBinding monday_btn = DayButtonBinding.bind(monday);
                                                    missingId = R.id.ok_btn;
                                                    TextView ok_btn = (TextView) ViewFinder.findChildViewById(view, R.id.ok_btn);
                                                    if (ok_btn != null) {
                                                        missingId = R.id.repeat_tv;
                                                        TextView repeat_tv = (TextView) ViewFinder.findChildViewById(view, R.id.repeat_tv);
                                                        if (repeat_tv != null) {
                                                            missingId = R.id.saturday_btn;
                                                            View saturday = ViewFinder.findChildViewById(view, R.id.saturday_btn);
                                                            if (saturday != null) {
                                                                DayButtonBinding saturday_btn = DayButtonBinding.bind(saturday);
                                                                missingId = R.id.select_time_tv;
                                                                TextView select_time = (TextView) ViewFinder.findChildViewById(view, R.id.select_time_tv);
                                                                if (select_time != null) {
                                                                    missingId = R.id.sunday_btn;
                                                                    View sunday = ViewFinder.findChildViewById(view, R.id.sunday_btn);
                                                                    if (sunday != null) {
                                                                        DayButtonBinding sunday_btn = DayButtonBinding.bind(sunday);
                                                                        missingId = R.id.thursday_btn;
                                                                        View thursday = ViewFinder.findChildViewById(view, R.id.thursday_btn);
                                                                        if (thursday != null) {
                                                                            DayButtonBinding thursday_btn = DayButtonBinding.bind(thursday);
                                                                            missingId = R.id.time_block;
                                                                            LinearLayout time_block = (LinearLayout) ViewFinder.findChildViewById(view, R.id.time_block);
                                                                            if (time_block != null) {
                                                                                missingId = R.id.timer_setdepth;
                                                                                ImageView timer_setdepth = (ImageView) ViewFinder.findChildViewById(view, R.id.timer_setdepth);
                                                                                if (timer_setdepth != null) {
                                                                                    missingId = R.id.title_tv;
                                                                                    TextView title_tv = (TextView) ViewFinder.findChildViewById(view, R.id.title_tv);
                                                                                    if (title_tv != null) {
                                                                                        missingId = R.id.tuesday_btn;
                                                                                        View tuesday = ViewFinder.findChildViewById(view, R.id.tuesday_btn);
                                                                                        if (tuesday != null) {
                                                                                            DayButtonBinding tuesday_btn = DayButtonBinding.bind(tuesday);
                                                                                            missingId = R.id.wednesday_btn;
                                                                                            View wednesday = ViewFinder.findChildViewById(view, R.id.wednesday_btn);
                                                                                            if (wednesday != null) {
                                                                                                DayButtonBinding wednesday_btn = DayButtonBinding.bind(wednesday);

                                                                                                // The constructor takes the views by position, and
                                                                                                // many of them share a type (TextView,
                                                                                                // DayButtonBinding). Swapping two of them, such as
                                                                                                // hours_tv and minute_tv, still compiles, but alpha
                                                                                                // changes and listeners would then reach the wrong
                                                                                                // view.
                                                                                                this.binding = new FragmentBedtimeReminderBinding(
                                                                                                    (RelativeLayout) view,
                                                                                                    back_toolbar_iv,
                                                                                                    reminderSwitch,
                                                                                                    dots,
                                                                                                    friday_btn,
                                                                                                    hours_tv,
                                                                                                    minute_tv,
                                                                                                    monday_btn,
                                                                                                    ok_btn,
                                                                                                    repeat_tv,
                                                                                                    saturday_btn,
                                                                                                    select_time,
                                                                                                    sunday_btn,
                                                                                                    thursday_btn,
                                                                                                    time_block,
                                                                                                    tuesday_btn,
                                                                                                    wednesday_btn
                                                                                                );
                                                                                                // This is the same object as the inflated view. It
                                                                                                // becomes the fragment's root, and the binding also
                                                                                                // holds it.
                                                                                                RelativeLayout root = (RelativeLayout) view;
                                                                                                return root;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/name form for the message. The exception aborts view creation, so
        // binding is never set for this layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The fragment can outlive its view, for example while it sits on the back stack. Dropping
        // the binding here stops it from holding the old view hierarchy, and the next onCreateView
        // builds a fresh one.
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * The order matters. Enabled state and labels are set before any listener is attached, and the
     * second job is launched only after every listener is in place. Both jobs run in the
     * fragment's own lifecycle scope, which is cancelled when the fragment is destroyed.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // ── Apply initial enabled/disabled state based on toggle ─────────────
        applyEnabledState(binding.bedtimeReminderSwitch.isChecked());

        // Launched before the switch listener is attached at the end of this method.
        CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new SetDataFromAlarmJob(this, null), 3);

        // The labels come from string resources and are reapplied each time the view is recreated,
        // because a new binding has no text set yet.
        binding.sundayBtn.btn.setText(getString(R.string.sunday));
        binding.mondayBtn.btn.setText(getString(R.string.monday));
        binding.tuesdayBtn.btn.setText(getString(R.string.tuesday));
        binding.wednesdayBtn.btn.setText(getString(R.string.wednesday));
        binding.thursdayBtn.btn.setText(getString(R.string.thursday));
        binding.fridayBtn.btn.setText(getString(R.string.friday));
        binding.saturdayBtn.btn.setText(getString(R.string.saturday));

        // ── Enable day buttons only while the switch is on ───────────────────
        List<Button> dayButtons = getDayButtons();
        // The day buttons follow the switch: all seven are enabled when it is checked and all are
        // disabled when it is not.
        for (Button button : dayButtons) {
            button.setEnabled(binding.bedtimeReminderSwitch.isChecked());
        }

        // ── Alarm toggle listener ────────────────────────────────────────────
        binding.bedtimeReminderSwitch.setOnCheckedChangeListener(new AlarmToggleListener(this));

        // ── Back button ──────────────────────────────────────────────────────
        binding.backToolbarIv.setOnClickListener(new BackClickListener(this, 1));

        // ── Time block ───────────────────────────────────────────────────────
        binding.timeBlock.setOnClickListener(new TimePickerClickListener(this));

        // ── OK button ────────────────────────────────────────────────────────
        binding.okBtn.setOnClickListener(new SaveAlarmClickListener(this));

        // ── Repeat day buttons ───────────────────────────────────────────────
        binding.sundayBtn.btn.setOnClickListener(new ToggleSundayOrClearClickListener(
            this, 0));
        // Each day gets its own listener instance, which holds this fragment. The Friday listener
        // is the only one built without the second argument.
        binding.mondayBtn.btn.setOnClickListener(new ToggleMondayOrPickPictureClickListener(this, 0));
        binding.tuesdayBtn.btn.setOnClickListener(new ToggleTuesdayOrPickPictureClickListener(this, 0));
        binding.wednesdayBtn.btn.setOnClickListener(new ToggleWednesdayOrBackClickListener(this, 0));
        binding.thursdayBtn.btn.setOnClickListener(new ToggleThursdayOrSaveClickListener(this, 0));
        binding.fridayBtn.btn.setOnClickListener(new ToggleFridayClickListener(this));
        binding.saturdayBtn.btn.setOnClickListener(new ToggleSaturdayOrStartTimerClickListener(this, 0));

        // Launched last, so any view change it makes happens with every listener above already
        // attached.
        CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new SetSwitchStatusJob(this, null), 3);
    }

    /** Day buttons in order from Sunday to Saturday. */
    public final List<Button> getDayButtons() {
        // A new list is built on every call, read from the current binding. Index 0 is Sunday and
        // index 6 is Saturday.
        List<Button> buttons = new ArrayList<>();
        buttons.add(binding.sundayBtn.btn);
        buttons.add(binding.mondayBtn.btn);
        buttons.add(binding.tuesdayBtn.btn);
        buttons.add(binding.wednesdayBtn.btn);
        buttons.add(binding.thursdayBtn.btn);
        buttons.add(binding.fridayBtn.btn);
        buttons.add(binding.saturdayBtn.btn);
        // Returns a copy of the list, so callers never hold the builder list.
        return CollectionsKt.toList(buttons);
    }

    /**
     * Dims and disables only the time and repeat controls. The switch, the back icon and the OK
     * button keep full alpha and stay usable, so the reminder can always be switched back on. For
     * example, false sets alpha 0.5 on the labels, dots and time block, disables all seven day
     * buttons and makes the time block ignore clicks. true restores alpha 1.0 and enables them
     * all.
     */
    public final void applyEnabledState(boolean enabled){
        float alpha = enabled ? 1.0f : 0.5f;
        binding.selectTimeTv.setAlpha(alpha);
        binding.repeatTv.setAlpha(alpha);
        binding.hoursTv.setAlpha(alpha);
        binding.minutesTv.setAlpha(alpha);
        binding.dots.setAlpha(alpha);
        binding.timeBlock.setAlpha(alpha);

        for (Button button : getDayButtons()) {
            button.setEnabled(enabled);
        }

        // The time block carries a TimePickerClickListener. Clearing both clickable and enabled
        // keeps that listener from running while the reminder is off.
        binding.timeBlock.setClickable(enabled);
        binding.timeBlock.setEnabled(enabled);
    }

    /**
     * Static so the listeners and jobs, which are given the fragment, can reach the view model.
     * The first call resolves the Lazy, and later calls return the same instance. If the supplier
     * yields another type, the cast throws ClassCastException.
     */
    public static final SettingsViewModel getViewModel(BedtimeReminderFragment fragment) {
        return (SettingsViewModel) fragment.viewModel$delegate.getValue();
    }
}
