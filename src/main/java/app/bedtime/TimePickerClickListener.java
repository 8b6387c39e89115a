package app.bedtime;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeModel;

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
		builder.applyTimeFormat();
		TimeValue reminderTime = fragment.reminderTime;
		byte hour = reminderTime.hour;
		TimeModel model = builder.time;
		// Period 1 marks afternoon, e.g. hour 21 gives period 1 and hour 9 gives 0.
		model.period = hour >= 12 ? 1 : 0;
		model.hour = hour;
		// Keeps the minute in 0..59, e.g. 75 becomes 15.
		model.minute = reminderTime.minute % 60;
		builder.titleText = "Select Appointment time";
		MaterialTimePicker picker = builder.build();
		picker.show(fragment.getParentFragmentManager(), "TimePicker");
		// The listener is added after show and runs only when the user confirms.
		TimePickerConfirmListener listener = new TimePickerConfirmListener(fragment, picker);
		picker.positiveButtonListeners.add(listener);
	}
}
