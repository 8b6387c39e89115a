package app.mixsounds;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.ui.mix_sounds.AdditionalSoundsFragment;
import com.elnovo.gigihadid_wallpaper.ui.sounds.custom_mix_dialog.CustomMixDialog;

import common.ViewModelScopeKt;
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
                AdditionalSoundsFragment this$0 = (AdditionalSoundsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Long l = this$0.mixId;
                // Changes are saved only for an existing mix. With no mixId the screen just goes
                // back.
                if (l != null) {
                    l.longValue();
                    SoundsViewModel soundsViewModel = this$0.getViewModel();
                    Long l2 = this$0.mixId;
                    Intrinsics.checkNotNull(l2);
                    long longValue = l2.longValue();
                    // The save is launched as a coroutine, and the back navigation below does not
                    // wait for it to finish.
                    CoroutineLaunchers.launch(ViewModelScopeKt.getViewModelScope(soundsViewModel), null, new SaveMixChangesCoroutine(soundsViewModel, longValue, null), 3);
                }
                this$0.requireActivity().onBackPressed();
                return;
            default:
                CustomMixDialog this$02 = (CustomMixDialog) this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Opens the save screen with an empty argument bundle.
                AppUtils.findNavController(this$02).navigate(R.id.action_customMixDialog_to_saveCustomFragment, new Bundle(), null);
                return;
        }
    }
}
