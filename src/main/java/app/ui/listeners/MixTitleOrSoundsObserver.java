/*
 * Lets one observer class update either of two screens. The kind fixed at construction picks the
 * branch on every change. The fragment and the value are cast only then, so a mismatched pairing
 * throws ClassCastException at the first delivery rather than at construction.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.model.Mix;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.PlayerFragmentBinding;

import com.elnovo.gigihadid_wallpaper.ui.player.PlayerFragment;
import com.elnovo.gigihadid_wallpaper.ui.sounds.custom_mix_dialog.CustomMixDialog;

import java.util.List;

/**
 * Kind 0 expects a PlayerFragment receiving Mix. Any other kind expects a CustomMixDialog
 * receiving lists of sounds.
 */
public final class MixTitleOrSoundsObserver implements Observer {
    public final Fragment fragment;
    public final int kind;

    public MixTitleOrSoundsObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind is final, so every change takes the same branch.
        int which = this.kind;
        String text = null;
        switch (which) {
            case 0:
                {
                    PlayerFragment playerFragment = (PlayerFragment) this.fragment;
                    Mix mix = (Mix) obj;
                    Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                    PlayerFragmentBinding binding = playerFragment.binding;
                    // checkNotNull throws when the binding is null, so this observer must receive
                    // values only while the fragment's binding is set.
                    Intrinsics.checkNotNull(binding);
                    // A null mix clears the alarm message, because the text stays null.
                    binding.alarmMessageText.setText(mix != null ? mix.title : text);
                    return;
                }
            default:
                {
                    CustomMixDialog dialog = (CustomMixDialog) this.fragment;
                    // A null value reaches submitList unchanged, and ListAdapter treats a null
                    // list as empty, so every row is removed.
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The adapter is read again on each change, so an adapter assigned later still
                    // receives the next list.
                    ListAdapter adapter = dialog.adapter;
                    // The dialog's adapter must be assigned before the first list arrives;
                    // otherwise this reports an uninitialized property and throws.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // ListAdapter diffs the submitted list against the current one and updates
                    // only the changed rows.
                    adapter.submitList(list);
                    return;
                }
        }
    }
}
