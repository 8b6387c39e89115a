/*
 * One click handler shared by two screens and chosen by field. With 0 it flips the Monday day
 * button on the bedtime reminder screen. With anything else it opens the system image picker for
 * the custom mix screen. The fragment is stored as a plain Fragment and cast on each click, so
 * field and fragment type must agree.
 */
package app.bedtime;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment;
import com.elnovo.gigihadid_wallpaper.ui.sounds.save_custom.SaveCustomFragment;

import databinding.FragmentBedtimeReminderBinding;

import kotlin.jvm.internal.Intrinsics;

/** Toggles the Monday button, or opens the image picker. */
public final class ToggleMondayOrPickPictureClickListener implements View.OnClickListener {

	public final androidx.fragment.app.Fragment fragment;
	/**
	 * The branch selector, fixed at construction.
	 */
	public final int field;

	public ToggleMondayOrPickPictureClickListener(androidx.fragment.app.Fragment fragment, int field) {
		this.field = field;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// field 0 means a BedtimeReminderFragment with the Monday button; any other value means a
		// SaveCustomFragment.
		switch (field) {
			case 0:
				{
					// A fragment of another type throws ClassCastException here.
					BedtimeReminderFragment reminderFragment = (BedtimeReminderFragment) fragment;
					FragmentBedtimeReminderBinding binding = reminderFragment.binding;
					Intrinsics.checkNotNull(binding);
					View button = binding.mondayBtn.btn;
					FragmentBedtimeReminderBinding currentBinding = reminderFragment.binding;
					Intrinsics.checkNotNull(currentBinding);
					// Reads the current state and writes its opposite, so the button alternates on
					// each click.
					button.setSelected(!currentBinding.mondayBtn.btn.isSelected());
					break;
				}
			default:
				{
					// The PICK action with the external images URI asks any installed gallery app
					// for one image.
					androidx.fragment.app.Fragment saveFragment = (SaveCustomFragment) fragment;
					// Request code 1 is how the picked image is recognised when the result comes
					// back to the fragment.
					saveFragment.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
					break;
				}
		}
	}
}
