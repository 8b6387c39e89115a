/*
 * One click handler shared by two screens and chosen by field. With 0 it flips the Sunday day
 * button on the bedtime reminder screen. With anything else it drops the picked image on the
 * custom mix screen. The fragment is cast on each click, so field and fragment type must agree.
 */
package app.bedtime;

import android.view.View;

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment;
import com.elnovo.gigihadid_wallpaper.ui.sounds.save_custom.SaveCustomFragment;

import databinding.FragmentBedtimeReminderBinding;

import kotlin.jvm.internal.Intrinsics;

/** Toggles the Sunday button, or clears the selected image. */
public final class ToggleSundayOrClearClickListener implements View.OnClickListener {

	public final androidx.fragment.app.Fragment fragment;
	/**
	 * The branch selector, fixed at construction.
	 */
	public final int field;

	public ToggleSundayOrClearClickListener(androidx.fragment.app.Fragment fragment, int field) {
		this.field = field;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// field 0 means a BedtimeReminderFragment with the Sunday button; any other value means a
		// SaveCustomFragment.
		switch (field) {
			case 0:
				{
					// A fragment of another type throws ClassCastException here.
					BedtimeReminderFragment reminderFragment = (BedtimeReminderFragment) fragment;
					FragmentBedtimeReminderBinding binding = reminderFragment.binding;
					Intrinsics.checkNotNull(binding);
					View button = binding.sundayBtn.btn;
					FragmentBedtimeReminderBinding currentBinding = reminderFragment.binding;
					Intrinsics.checkNotNull(currentBinding);
					// Reads the current state and writes its opposite, so the button alternates on
					// each click.
					button.setSelected(!currentBinding.sundayBtn.btn.isSelected());
					break;
				}
			default:
				{
					// A fragment of another type throws ClassCastException here.
					SaveCustomFragment saveFragment = (SaveCustomFragment) fragment;
					// Both the field and the observed value are cleared, so observers also see no
					// image.
					saveFragment.imageUri = null;
					// LiveData.setValue must run on the main thread, which holds because click
					// callbacks arrive there.
					saveFragment.imageUriData.setValue(null);
					break;
				}
		}
	}
}
