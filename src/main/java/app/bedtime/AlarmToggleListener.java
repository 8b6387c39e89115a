package app.bedtime;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment;

import databinding.FragmentBedtimeReminderBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;
import coroutines.CoroutineLaunchers;

/** Stores the alarm switch state and enables or disables the time selection. */
public final class AlarmToggleListener implements CompoundButton.OnCheckedChangeListener {

	public final BedtimeReminderFragment fragment;

	public AlarmToggleListener(BedtimeReminderFragment bedtimeReminderFragment) {
		fragment = bedtimeReminderFragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		// The fragment state is updated first, even when no activity is attached.
		fragment.applyEnabledState(z);
		Activity activity = fragment.getActivity();
		SharedPreferences preferences;
		// With no activity the switch state is not persisted, but the UI below still updates.
		if (activity == null) {
			preferences = null;
		} else {
			// The value lives in this activity's own preferences file.
			preferences = activity.getPreferences(Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor;
		if (preferences == null) {
			editor = null;
		} else {
			editor = preferences.edit();
		}
		if (editor != null) {
			editor.putBoolean("white.noise.sounds.baby.sleep.utils.PREFERENCE_ALARM_IS_SET", z);
		}
		if (editor != null) {
			// apply writes in the background, so the click handler does not block on disk.
			editor.apply();
		}
		// Turning off runs DisableAlarmJob in the fragment's coroutine scope and locks the time
		// selector; turning on only unlocks it.
		if (!z) {
			CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, new DisableAlarmJob(fragment, null), 3);
			FragmentBedtimeReminderBinding binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			binding.timeBlock.setEnabled(false);
		} else {
			FragmentBedtimeReminderBinding binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			binding.timeBlock.setEnabled(true);
		}
	}
}
