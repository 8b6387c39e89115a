/*
 * One click handler shared by two screens and chosen by field. With 0 it flips the Saturday day
 * button on the bedtime reminder screen. With anything else it starts TimerService with the time
 * held in the timer view model, then closes the timer screen. The fragment is cast on each click,
 * so field must match the fragment's real type.
 */
package app.bedtime;

import android.content.Intent;
import android.view.View;

import com.elnovo.gigihadid_wallpaper.service.TimerService;
import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment;
import com.elnovo.gigihadid_wallpaper.ui.timer.SetTimerFragment;

import app.timer.TimerViewModel;

import databinding.FragmentBedtimeReminderBinding;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/** Toggles the Saturday button, or starts the timer service with the chosen time. */
public final class ToggleSaturdayOrStartTimerClickListener implements View.OnClickListener {

	public final androidx.fragment.app.Fragment fragment;
	/**
	 * The branch selector, fixed at construction.
	 */
	public final int field;

	public ToggleSaturdayOrStartTimerClickListener(androidx.fragment.app.Fragment fragment, int field) {
		this.field = field;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// field 0 means a BedtimeReminderFragment with the Saturday button; any other value means
		// a SetTimerFragment.
		switch (field) {
			case 0:
				{
					// A fragment of another type throws ClassCastException here.
					BedtimeReminderFragment reminderFragment = (BedtimeReminderFragment) fragment;
					FragmentBedtimeReminderBinding binding = reminderFragment.binding;
					Intrinsics.checkNotNull(binding);
					View button = binding.saturdayBtn.btn;
					FragmentBedtimeReminderBinding currentBinding = reminderFragment.binding;
					Intrinsics.checkNotNull(currentBinding);
					// Reads the current state and writes its opposite, so the button alternates on
					// each click.
					button.setSelected(!currentBinding.saturdayBtn.btn.isSelected());
					break;
				}
			default:
				{
					// A fragment of another type throws ClassCastException here.
					SetTimerFragment timerFragment = (SetTimerFragment) fragment;
					// An explicit intent, so only TimerService receives it.
					Intent intent = new Intent(timerFragment.requireContext(), TimerService.class);
					// The extra key and action strings are what TimerService is matched on; change
					// both sides together.
					intent.putExtra("EXTRA_TIME", (Serializable) ((TimerViewModel) timerFragment.viewModel.getValue()).time.getValue());
					// The time is read from the view model's current value at click time, so the
					// service gets whatever was chosen last.
					intent.setAction("ACTION_START_TIMER");
					// The service is started before the screen closes, so the timer keeps running
					// after navigating back.
					timerFragment.requireContext().startService(intent);
					// Back is pressed through the activity, which pops this screen the same way
					// the system Back key would.
					timerFragment.requireActivity().onBackPressed();
					break;
				}
		}
	}
}
