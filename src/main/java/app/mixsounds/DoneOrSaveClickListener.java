/*
 * Acts as one click listener for two screens, selected by type. Type 0 launches
 * SaveMixChangesCoroutine in the view model's scope when a mix id is set and then goes back. Any
 * other type navigates from the custom mix dialog to the save screen. Each click reads the
 * fragment's current mixId and view model afresh.
 */
package app.mixsounds;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.ui.mix_sounds.AdditionalSoundsFragment;
import com.elnovo.gigihadid_wallpaper.ui.sounds.custom_mix_dialog.CustomMixDialog;

import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLaunchers;
import kotlin.jvm.internal.Intrinsics;
import app.shared.AppUtils;

/**
 * Type 0 expects AdditionalSoundsFragment and any other type expects CustomMixDialog. A fragment
 * that doesn't match its type fails the cast on click.
 */
public final class DoneOrSaveClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public DoneOrSaveClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AdditionalSoundsFragment soundsFragment = (AdditionalSoundsFragment) this.fragment;
                // A null fragment fails here with NullPointerException, before any field is read.
                Intrinsics.checkNotNullParameter(soundsFragment, "this$0");
                Long mixId = soundsFragment.mixId;
                // Changes are saved only for an existing mix. With no mixId the screen just goes
                // back.
                if (mixId != null) {
                    MixSoundsViewModel soundsViewModel = soundsFragment.getViewModel();
                    // mixId is read a second time here, and checkNotNull throws if it has turned
                    // null since the check above.
                    Long id = soundsFragment.mixId;
                    Intrinsics.checkNotNull(id);
                    // Unboxing to a primitive fixes the id the coroutine will use, so later
                    // changes to mixId don't affect this save.
                    long mixIdValue = id.longValue();
                    // The save is launched as a coroutine, and the back navigation below does not
                    // wait for it to finish.
                    CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(soundsViewModel), null, new SaveMixChangesCoroutine(soundsViewModel, mixIdValue, null), 3);
                }
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                soundsFragment.requireActivity().onBackPressed();
                return;
            default:
                CustomMixDialog dialog = (CustomMixDialog) this.fragment;
                // NavController.navigate throws IllegalArgumentException when the action is not
                // valid from the current destination.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Opens the save screen with an empty argument bundle.
                AppUtils.findNavController(dialog).navigate(R.id.action_customMixDialog_to_saveCustomFragment, new Bundle(), null);
                return;
        }
    }
}
