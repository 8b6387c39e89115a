/*
 * Serves as a LiveData observer for two screens, chosen by type. Type 0 writes the remaining time
 * as text into the mixes screen's timer label, and any other type hands a fresh copy of the
 * received list to the sounds screen's adapter. As a raw Observer it accepts any value, so only
 * the casts check types, and they do so at delivery time.
 */
package app.mixes;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.elnovo.gigihadid_wallpaper.ui.mixes.MixesFragment;
import com.elnovo.gigihadid_wallpaper.ui.sounds.SoundsFragment;

import app.binding.MixesBinding;
import time.TimeValue;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TimeLeftOrSectionsObserver
        implements Observer {

    public final int type;

    public final Fragment fragment;

    /**
     * Type 0 expects a TimeValue and a MixesFragment. Other types expect a List and a
     * SoundsFragment.
     */
    @Override public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                MixesFragment mixes = (MixesFragment) fragment;
                // A null value passes this cast and then throws NullPointerException at toString.
                TimeValue time = (TimeValue) obj;
                MixesBinding binding = mixes.binding;
                binding.timerLabel.setText(time.toString());
                break;
            }

            default: {
                SoundsFragment sounds = (SoundsFragment) fragment;
                // A null list passes this cast, and then the copy call throws
                // NullPointerException.
                List list = (List) obj;
                ListAdapter adapter = sounds.adapter;
                // ListAdapter skips a submit of the list instance it already holds. The list
                // passes through CollectionsKt.toMutableList first.
                adapter.submitList(CollectionsKt.toMutableList(list));
                break;
            }

        }

    }

    public TimeLeftOrSectionsObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
