/*
 * Runs when the time picker is confirmed. It writes the picked hour and minute into the fragment's
 * hoursTv and minutesTv as two-digit text, then replaces the fragment's reminderTime, which the
 * save listener later reads.
 */
package app.bedtime;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.timepicker.MaterialTimePicker;

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment;

import time.TimeValue;

import databinding.FragmentBedtimeReminderBinding;

import kotlin.jvm.internal.Intrinsics;

/** Shows the picked time and stores it as the reminder time. */
public final class TimePickerConfirmListener implements View.OnClickListener {

	public final BedtimeReminderFragment fragment;
	public final MaterialTimePicker picker;

	public TimePickerConfirmListener(BedtimeReminderFragment fragment, MaterialTimePicker picker) {
		this.fragment = fragment;
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		// checkNotNull throws when the fragment's binding is null, so this needs the fragment's
		// view to still be bound.
		FragmentBedtimeReminderBinding binding = fragment.binding;
		Intrinsics.checkNotNull(binding);
		TextView hourText = binding.hoursTv;
		// %02d pads single digits, so hour 7 shows as 07; String.format uses the default locale.
		String hour = String.format("%02d", picker.getHour());
		hourText.setText(hour);
		FragmentBedtimeReminderBinding currentBinding = fragment.binding;
		Intrinsics.checkNotNull(currentBinding);
		TextView minuteText = currentBinding.minutesTv;
		String minute = String.format("%02d", picker.getMinute());
		minuteText.setText(minute);
		TimeValue time = TimeValue.of(picker.getHour(), picker.getMinute());
		fragment.reminderTime = time;
	}
}
