/*
 * Copies each new set of sounds that the observed LiveData emits into the mix view model's
 * mutableSounds as a list. It does so only while PlayerService.launcher is "MIX_LAUNCHER". A null
 * set or any other launcher leaves the model as it was.
 */
package app.mixsounds;

import androidx.lifecycle.Observer;

import com.elnovo.gigihadid_wallpaper.service.PlayerService;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.model.Sound;

public final class MixObserver implements Observer {
    public final MixSoundsViewModel viewModel;

    public MixObserver(MixSoundsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MixSoundsViewModel viewModel = this.viewModel;
        Set<Sound> set = (Set) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (Intrinsics.areEqual(PlayerService.launcher, "MIX_LAUNCHER") && set != null) {
            // postValue hands the list to the main thread, so onChanged may run on any thread; the
            // list keeps the set's iteration order.
            viewModel.mutableSounds.postValue(CollectionsKt.toList(set));
        }
    }
}
