/*
 * Opens a 24-hour MaterialTimePicker preset from the fragment's reminderTime. Its confirm button
 * goes to a TimePickerConfirmListener, which writes the chosen time back.
 */
package app.bedtime;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment;

import time.TimeValue;

/** Opens a time picker preset to the current reminder time. */
public final class TimePickerClickListener implements View.OnClickListener {

	public final BedtimeReminderFragment fragment;

	public TimePickerClickListener(BedtimeReminderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
		builder.setTimeFormat(TimeFormat.CLOCK_24H);
		TimeValue reminderTime = fragment.reminderTime;
		byte hour = reminderTime.hour;
		builder.setHour(hour);
		// The minute is reduced modulo 60 before presetting, so a stored 75 would show as 15,
		// while the hour is passed unchanged.
		builder.setMinute(reminderTime.minute % 60);
		builder.setTitleText("Select Appointment time");
		MaterialTimePicker picker = builder.build();
		picker.show(fragment.getParentFragmentManager(), "TimePicker");
		// The listener keeps the picker so that it can read the hour and minute chosen at confirm
		// time.
		TimePickerConfirmListener listener = new TimePickerConfirmListener(fragment, picker);
		picker.addOnPositiveButtonClickListener(listener);
	}
}
