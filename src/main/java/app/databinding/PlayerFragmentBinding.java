/*
 * Inflates fragment_player and looks up each view the player screen uses once. The five sound
 * slots and the sound counter are wrapped in their own bindings. The constructor is private, so
 * inflate is the only way to build one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.utils.CircularProgressView;

/**
 * View binding of layout fragment_player: the player screen.
 */
public final class PlayerFragmentBinding {
    public final View root;
    public final View backBtn;
    public final TextView alarmMessageText;
    /**
     * Five fixed slots, one per sound icon on the player screen.
     */
    public final SoundSlotBinding slot1;
    public final SoundSlotBinding slot2;
    public final SoundSlotBinding slot3;
    public final SoundSlotBinding slot4;
    public final SoundSlotBinding slot5;
    public final SoundsCounterBinding soundsCounter;
    public final View timerBtn;
    public final CircularProgressView timerProgress;
    public final TextView timerText;
    public final View timerPlaceholder;
    public final View playBtn;

    /**
     * A missing id leaves a plain field null, but the nested bindings below call findViewById on
     * the view they get, so a missing slot or counter view throws NullPointerException here.
     */
    private PlayerFragmentBinding(View root) {
        this.root = root;
        this.backBtn = root.findViewById(R.id.back_btn);
        this.alarmMessageText = root.findViewById(R.id.alarm_message_text);
        this.slot1 = SoundSlotBinding.bind(root.findViewById(R.id.slot_1));
        this.slot2 = SoundSlotBinding.bind(root.findViewById(R.id.slot_2));
        this.slot3 = SoundSlotBinding.bind(root.findViewById(R.id.slot_3));
        this.slot4 = SoundSlotBinding.bind(root.findViewById(R.id.slot_4));
        this.slot5 = SoundSlotBinding.bind(root.findViewById(R.id.slot_5));
        // Bound from the included view so its count text is found inside that view only.
        this.soundsCounter = SoundsCounterBinding.bind(root.findViewById(R.id.sounds_counter));
        this.timerBtn = root.findViewById(R.id.timer_btn);
        this.timerProgress = root.findViewById(R.id.timer_progress);
        this.timerText = root.findViewById(R.id.timer_text);
        this.timerPlaceholder = root.findViewById(R.id.timer_placeholder);
        this.playBtn = root.findViewById(R.id.play_btn);
    }

    /**
     * When parent is non-null and attachToParent is true, LayoutInflater.inflate returns the
     * parent rather than the inflated layout. The parent then becomes root and the search scope
     * for every lookup.
     */
    public static PlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PlayerFragmentBinding(inflater.inflate(R.layout.fragment_player, parent, attachToParent));
    }
}
