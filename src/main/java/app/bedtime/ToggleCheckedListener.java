/*
 * Reacts to changes of the bedtime reminder switch. Each change launches a coroutine in the
 * settings fragment's lifecycle scope, so the work is cancelled when that lifecycle is destroyed.
 */
package app.bedtime;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;
import coroutines.CoroutineLaunchers;

import com.elnovo.gigihadid_wallpaper.ui.settings.SettingsFragment;

import databinding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment settingsFragment;

    public ToggleCheckedListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsFragment settingsFragment = this.settingsFragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // Checking launches EnableAlarmCoroutine and unchecking launches
        // DisableAlarmCoroutine, both in the fragment's lifecycle scope.
        if (isChecked) {
            CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment), null, new EnableAlarmCoroutine(settingsFragment, null), 3);
        } else {
            CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment), null, new DisableAlarmCoroutine(settingsFragment, null), 3);
            // Clearing the label does not wait for the coroutine to finish. The binding must be
            // non-null, which means the fragment's view must exist, or checkNotNull throws.
            SettingsBinding binding = settingsFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.bedTimeReminderSwitch.setText("");
        }
    }
}
