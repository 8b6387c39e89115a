/*
 * One click handler shared by two screens and chosen by field. With 0 it flips the Thursday day
 * button on the bedtime reminder screen. With anything else it hands saving of the custom mix to
 * the custom mix fragment. Neither branch keeps state of its own.
 */
package app.bedtime;

import android.view.View;

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment;
import com.elnovo.gigihadid_wallpaper.ui.sounds.save_custom.SaveCustomFragment;

import databinding.FragmentBedtimeReminderBinding;

import kotlin.jvm.internal.Intrinsics;

/** Toggles the Thursday button, or saves the custom mix. */
public final class ToggleThursdayOrSaveClickListener implements View.OnClickListener {

	public final androidx.fragment.app.Fragment fragment;
	/**
	 * The branch selector, fixed at construction.
	 */
	public final int field;

	public ToggleThursdayOrSaveClickListener(androidx.fragment.app.Fragment fragment, int field) {
		this.field = field;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// field 0 means the fragment is a BedtimeReminderFragment; any other value means a
		// SaveCustomFragment, and a mismatch throws ClassCastException.
		switch (field) {
			case 0:
				{
					// The cast happens on each click, not in the constructor, so a wrong pairing
					// only fails once the button is pressed.
					BedtimeReminderFragment reminderFragment = (BedtimeReminderFragment) fragment;
					FragmentBedtimeReminderBinding binding = reminderFragment.binding;
					// Fails fast if the binding is null instead of touching a missing view.
					Intrinsics.checkNotNull(binding);
					View button = binding.thursdayBtn.btn;
					FragmentBedtimeReminderBinding currentBinding = reminderFragment.binding;
					Intrinsics.checkNotNull(currentBinding);
					// Flips the current state, so repeated clicks alternate between selected and
					// unselected.
					button.setSelected(!currentBinding.thursdayBtn.btn.isSelected());
					break;
				}
			default:
				// All saving work lives in the fragment's static saveCustomMix; this handler only
				// forwards the click to it.
				SaveCustomFragment.saveCustomMix((SaveCustomFragment) fragment);
				break;
		}
	}
}
