/*
 * Handles a back-button click on one of two fragment screens. Type 0 treats the held fragment as
 * the additional-sounds screen, and any other type treats it as the bedtime-reminder screen.
 * Either way, it asks that fragment's activity to run its back handling.
 */
package app.mixsounds;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnovo.gigihadid_wallpaper.ui.mix_sounds.AdditionalSoundsFragment;
import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public BackClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cast in each branch must match the type passed to the constructor, or the click
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                AdditionalSoundsFragment soundsFragment = (AdditionalSoundsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(soundsFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                soundsFragment.requireActivity().onBackPressed();
                return;
            default:
                BedtimeReminderFragment reminderFragment = (BedtimeReminderFragment) this.fragment;
                Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
                reminderFragment.requireActivity().onBackPressed();
                return;
        }
    }
}
