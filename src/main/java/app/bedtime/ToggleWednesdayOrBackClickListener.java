/*
 * One click handler shared by two screens and chosen by field. With 0 it flips the Wednesday day
 * button on the bedtime reminder screen. With anything else it leaves the custom mix screen. The
 * fragment is cast on each click, so field must match the fragment's real type.
 */
package app.bedtime;

import android.view.View;

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment;
import com.elnovo.gigihadid_wallpaper.ui.sounds.save_custom.SaveCustomFragment;

import databinding.FragmentBedtimeReminderBinding;

import kotlin.jvm.internal.Intrinsics;

/** Toggles the Wednesday button, or leaves the custom mix screen. */
public final class ToggleWednesdayOrBackClickListener implements View.OnClickListener {

	public final androidx.fragment.app.Fragment fragment;
	/**
	 * The branch selector, fixed at construction.
	 */
	public final int field;

	public ToggleWednesdayOrBackClickListener(androidx.fragment.app.Fragment fragment, int field) {
		this.field = field;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// field 0 means a BedtimeReminderFragment with the Wednesday button; any other value means
		// a SaveCustomFragment.
		switch (field) {
			case 0:
				{
					// A fragment of another type throws ClassCastException here.
					BedtimeReminderFragment reminderFragment = (BedtimeReminderFragment) fragment;
					FragmentBedtimeReminderBinding binding = reminderFragment.binding;
					Intrinsics.checkNotNull(binding);
					View button = binding.wednesdayBtn.btn;
					FragmentBedtimeReminderBinding currentBinding = reminderFragment.binding;
					Intrinsics.checkNotNull(currentBinding);
					// Reads the current state and writes its opposite, so the button alternates on
					// each click.
					button.setSelected(!currentBinding.wednesdayBtn.btn.isSelected());
					break;
				}
			default:
				{
					// A fragment of another type throws ClassCastException here, even though only
					// Fragment methods are used afterwards.
					androidx.fragment.app.Fragment saveFragment = (SaveCustomFragment) fragment;
					// Leaves through the activity's normal back handling, same as pressing Back.
					saveFragment.requireActivity().onBackPressed();
					break;
				}
		}
	}
}
