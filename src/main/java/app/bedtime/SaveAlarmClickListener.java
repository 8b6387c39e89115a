/*
 * Handles the save button of the bedtime reminder screen. If any day button is selected, it builds
 * an AlarmItem from the fragment's reminder time and the seven day flags, stores it in the view
 * model and schedules it. It then cancels the EveryDayAlarmManager alarm and prepares the activity
 * to leave. In every case it finishes by navigating back.
 */
package app.bedtime;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ActivityHelpers;

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment;

import app.alarm.AlarmItem;

import databinding.FragmentBedtimeReminderBinding;

import time.TimeValue;

import kotlin.jvm.internal.Intrinsics;

import utils.EveryDayAlarmManager;

import java.util.Iterator;

/** Saves the reminder when at least one day is selected, then goes back. */
public final class SaveAlarmClickListener implements View.OnClickListener {

	public final BedtimeReminderFragment fragment;

	public SaveAlarmClickListener(BedtimeReminderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The loop only ever sets the flag to true and keeps scanning after a hit, so it ends true
		// exactly when at least one day is selected.
		Iterator<Button> iterator = fragment.getDayButtons().iterator();
		boolean anySelected = false;
		while (iterator.hasNext()) {
			if (iterator.next().isSelected()) {
				anySelected = true;
			}
		}
		if (anySelected) {
			TimeValue reminderTime = fragment.reminderTime;
			byte hour = reminderTime.hour;
			byte minute = reminderTime.minute;
			FragmentBedtimeReminderBinding binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			boolean monday = binding.mondayBtn.btn.isSelected();
			binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			boolean tuesday = binding.tuesdayBtn.btn.isSelected();
			binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			boolean wednesday = binding.wednesdayBtn.btn.isSelected();
			binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			boolean thursday = binding.thursdayBtn.btn.isSelected();
			binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			boolean friday = binding.fridayBtn.btn.isSelected();
			binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			boolean saturday = binding.saturdayBtn.btn.isSelected();
			binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			boolean sunday = binding.sundayBtn.btn.isSelected();
			// The id is always 1 and the message text is fixed, and the day flags follow the
			// constructor order Monday through Sunday.
			AlarmItem alarm = new AlarmItem(1, hour, minute, "It is time to sleep", true, true, monday, tuesday,
					wednesday, thursday, friday, saturday, sunday);
			BedtimeReminderFragment.getViewModel(fragment).setAlarm(alarm);
			alarm.schedule(fragment.requireContext());
			((EveryDayAlarmManager) fragment.alarmManager$delegate.getValue()).cancelAlarm();
			ActivityHelpers.prepareToLeave(fragment.requireActivity());
		}
		// This runs whether or not a day was selected, so pressing save with no days just closes
		// the screen without storing anything.
		fragment.requireActivity().onBackPressed();
	}
}
