/*
 * A click handler for the bedtime reminder screen that flips the selected state of the Friday day
 * button. Selection on that view is the only state it touches.
 */
package app.bedtime;

import android.view.View;

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment;

import databinding.FragmentBedtimeReminderBinding;

import kotlin.jvm.internal.Intrinsics;

/** Toggles the Friday button. */
public final class ToggleFridayClickListener implements View.OnClickListener {

	/**
	 * The fragment whose binding is read on every click.
	 */
	public final BedtimeReminderFragment fragment;

	public ToggleFridayClickListener(BedtimeReminderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The binding is read and null-checked twice; both reads must be non-null.
		FragmentBedtimeReminderBinding binding = fragment.binding;
		// Intrinsics.checkNotNull throws NullPointerException when the binding is null, so clicks
		// must arrive while the fragment's views exist.
		Intrinsics.checkNotNull(binding);
		View button = binding.fridayBtn.btn;
		FragmentBedtimeReminderBinding currentBinding = fragment.binding;
		Intrinsics.checkNotNull(currentBinding);
		// Flips the current state, so repeated clicks alternate between selected and unselected.
		button.setSelected(!currentBinding.fridayBtn.btn.isSelected());
	}
}
