/*
 * Offers timer durations in a dialog whose window background is made transparent. The dialog
 * itself is the click listener for all thirteen buttons. onClick finds which binding field was
 * clicked, passes the matching TimerDuration singleton to the TimerViewModel through
 * getViewModel(), and then dismisses. The custom button instead opens a 24-hour MaterialTimePicker
 * in the child fragment manager and hands this dialog, the picker and a shared BooleanHolder to
 * ConfirmTimerClickListener. The binding exists only from onCreateView to onDestroyView, and both
 * onViewCreated and onClick read it.
 */
package com.elnovo.gigihadid_wallpaper.ui.timer;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.elnovo.gigihadid_wallpaper.R;

import kotlin.jvm.internal.Intrinsics;
import databinding.TimerDialogBinding;
import kotlin.Lazy;
import common.ViewModelLookup;
import runtime.BooleanHolder;
import kotlin.jvm.internal.Reflection;
import app.shared.AppUtils;
import app.timer.ConfirmTimerClickListener;
import timer.TimerDuration;
import app.timer.TimerViewModel;
import viewmodel.ViewModelOwner;
import views.ViewFinder;

/**
 * A dialog that lets the user pick a timer duration.
 */
public final class TimerDialog extends DialogFragment implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public TimerDialogBinding binding;
    /**
     * The resolver lambda calls requireActivity(), which throws IllegalStateException before
     * attachment. The first read must therefore happen while attached, as getViewModel() does when
     * called from onClick.
     */
    public final Lazy viewModel;

    public TimerDialog() {
        // Resolves the shared view model from the activity's store on first use.
        viewModel = AppUtils.lazy(3, () -> ViewModelLookup.resolve(this,
                Reflection.getOrCreateKotlinClass(TimerViewModel.class), () -> {
                    // Both calls yield the same activity, typed once for its ViewModelStore and
                    // once as the FragmentActivity owner.
                    ComponentActivity activity = requireActivity();
                    FragmentActivity storeOwner = requireActivity();
                    ViewModelStore store = activity.getViewModelStore();
                    return new ViewModelOwner(store, storeOwner);
                }));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // getDialog() can be null, and then the window background is left unchanged. Otherwise it is made
        // transparent, so only the inflated layout paints a background.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
        // attachToRoot is false because the dialog machinery places the returned view itself, and
        // the cast below expects the layout root rather than container.
        View view = inflater.inflate(R.layout.dialog_timer, container, false);
        // Bind each view, remembering the first one that is missing.
        int missingId = R.id.content_end;
        // The two guidelines are required but not kept. Only the root and the thirteen buttons go
        // into the binding.
        if ((Guideline) ViewFinder.findChildViewById(view, R.id.content_end) != null) {
            missingId = R.id.content_start;
            if ((Guideline) ViewFinder.findChildViewById(view, R.id.content_start) != null) {
                missingId = R.id.custom_btn;
                Button customBtn = (Button) ViewFinder.findChildViewById(view, R.id.custom_btn);
                if (customBtn != null) {
                    missingId = R.id.hour_1_btn;
                    Button hour1Btn = (Button) ViewFinder.findChildViewById(view, R.id.hour_1_btn);
                    if (hour1Btn != null) {
                        missingId = R.id.hour_2_btn;
                        Button hour2Btn = (Button) ViewFinder.findChildViewById(view, R.id.hour_2_btn);
                        if (hour2Btn != null) {
                            missingId = R.id.hour_3_btn;
                            Button hour3Btn = (Button) ViewFinder.findChildViewById(view, R.id.hour_3_btn);
                            if (hour3Btn != null) {
                                missingId = R.id.hour_4_btn;
                                Button hour4Btn = (Button) ViewFinder.findChildViewById(view, R.id.hour_4_btn);
                                if (hour4Btn != null) {
                                    missingId = R.id.hour_8_btn;
                                    Button hour8Btn = (Button) ViewFinder.findChildViewById(view, R.id.hour_8_btn);
                                    if (hour8Btn != null) {
                                        missingId = R.id.minutes_10_btn;
                                        Button minutes10Btn = (Button) ViewFinder.findChildViewById(view, R.id.minutes_10_btn);
                                        if (minutes10Btn != null) {
                                            missingId = R.id.minutes_15_btn;
                                            Button minutes15Btn = (Button) ViewFinder.findChildViewById(view, R.id.minutes_15_btn);
                                            if (minutes15Btn != null) {
                                                missingId = R.id.minutes_20_btn;
                                                Button minutes20Btn = (Button) ViewFinder.findChildViewById(view, R.id.minutes_20_btn);
                                                if (minutes20Btn != null) {
                                                    missingId = R.id.minutes_30_btn;
                                                    Button minutes30Btn = (Button) ViewFinder.findChildViewById(view, R.id.minutes_30_btn);
                                                    if (minutes30Btn != null) {
                                                        missingId = R.id.minutes_40_btn;
                                                        Button minutes40Btn = (Button) ViewFinder.findChildViewById(view, R.id.minutes_40_btn);
                                                        if (minutes40Btn != null) {
                                                            missingId = R.id.minutes_50_btn;
                                                            Button minutes50Btn = (Button) ViewFinder.findChildViewById(view, R.id.minutes_50_btn);
                                                            if (minutes50Btn != null) {
                                                                missingId = R.id.off_btn;
                                                                Button offBtn = (Button) ViewFinder.findChildViewById(view, R.id.off_btn);
                                                                if (offBtn != null) {
                                                                    // The layout's root must be a NestedScrollView, or
                                                                    // this cast throws ClassCastException.
                                                                    NestedScrollView root = (NestedScrollView) view;
                                                                    // Arguments must follow TimerDialogBinding's
                                                                    // parameter order. Every one is a Button, so
                                                                    // swapping two would still compile, but onClick
                                                                    // would then set the wrong duration for those
                                                                    // buttons.
                                                                    binding = new TimerDialogBinding(root,
                                                                            customBtn, hour1Btn, hour2Btn, hour3Btn, hour4Btn,
                                                                            hour8Btn, minutes10Btn, minutes15Btn, minutes20Btn, minutes30Btn,
                                                                            minutes40Btn, minutes50Btn, offBtn);
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: when the first three hour buttons exist but hour_4_btn does not, the checks
        // stop there and the message names hour_4_btn. Later buttons are never looked up.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onViewCreated(View view, final Bundle savedInstanceState) {
        // Every button routes to onClick. A button in the layout that is left out here does
        // nothing when tapped, while one wired here that has no branch in onClick only dismisses.
        binding.offBtn.setOnClickListener(this);
        binding.hour1Btn.setOnClickListener(this);
        binding.hour2Btn.setOnClickListener(this);
        binding.hour3Btn.setOnClickListener(this);
        binding.hour4Btn.setOnClickListener(this);
        binding.hour8Btn.setOnClickListener(this);
        binding.minutes10Btn.setOnClickListener(this);
        binding.minutes15Btn.setOnClickListener(this);
        binding.minutes20Btn.setOnClickListener(this);
        binding.minutes30Btn.setOnClickListener(this);
        binding.minutes40Btn.setOnClickListener(this);
        binding.minutes50Btn.setOnClickListener(this);
        binding.customBtn.setOnClickListener(this);
    }

    @Override
    public final void onDestroyView() {
        // binding is cleared only after super.onDestroyView(). onClick reads binding, so it must not run after
        // this point.
        super.onDestroyView();
        binding = null;
    }

    /**
     * Sets the timer for the clicked button, or opens a time picker for a custom time.
     */
    @Override
    public final void onClick(View view) {
        // The flag is a mutable holder rather than a local boolean, so the same object can be
        // handed to ConfirmTimerClickListener. It starts true, so every path dismisses unless a
        // branch clears it.
        BooleanHolder dismiss = new BooleanHolder();
        dismiss.value = true;

        // action is assigned only in the preset branches and is not read after the chain.
        TimerDuration action;
        // Branches compare the clicked view with each binding field using the null-safe
        // Intrinsics.areEqual, and the first match wins. A click handled after onDestroyView would
        // fail here on the null binding.
        if (Intrinsics.areEqual(view, binding.offBtn)) {
            action =  TimerDuration.Off.INSTANCE;
            // Each preset passes a shared singleton INSTANCE. If the view model has not been read
            // before, this call is where it is first resolved.
            getViewModel().setTime(action);
        }else if (Intrinsics.areEqual(view, binding.hour1Btn)) {
            action =  TimerDuration.Hour1.INSTANCE;
            getViewModel().setTime(action);
        }
         else if (Intrinsics.areEqual(view, binding.hour2Btn)) {
            action =  TimerDuration.Hour2.INSTANCE;
            getViewModel().setTime(action);
        }

         else if (Intrinsics.areEqual(view, binding.hour3Btn)) {
            action =  TimerDuration.Hour3.INSTANCE;
            getViewModel().setTime(action);
        }

        else if (Intrinsics.areEqual(view, binding.hour4Btn)) {
            action =  TimerDuration.Hour4.INSTANCE;
            getViewModel().setTime(action);
        }
        else if (Intrinsics.areEqual(view, binding.hour8Btn)) {
            action =  TimerDuration.Hour8.INSTANCE;
            getViewModel().setTime(action);
        }
        else if (Intrinsics.areEqual(view, binding.minutes10Btn)) {
            action =  TimerDuration.Minutes10.INSTANCE;
            getViewModel().setTime(action);
        }
        else if (Intrinsics.areEqual(view, binding.minutes15Btn)) {
            action =  TimerDuration.Minutes15.INSTANCE;
            getViewModel().setTime(action);
        }

        else if (Intrinsics.areEqual(view, binding.minutes20Btn)) {
            action =  TimerDuration.Minutes20.INSTANCE;
            getViewModel().setTime(action);
        }
        else if (Intrinsics.areEqual(view, binding.minutes30Btn)) {
            action =  TimerDuration.Minutes30.INSTANCE;
            getViewModel().setTime(action);
        }
        else if (Intrinsics.areEqual(view, binding.minutes40Btn)) {
            action =  TimerDuration.Minutes40.INSTANCE;
            getViewModel().setTime(action);
        }

        else if (Intrinsics.areEqual(view, binding.minutes50Btn)) {
            action =  TimerDuration.Minutes50.INSTANCE;
            getViewModel().setTime(action);
        }
        else if (Intrinsics.areEqual(view, binding.customBtn)) {

            // The picker's confirm listener decides whether this dialog closes.
            dismiss.value = false;
            MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
            // A 24-hour clock starting at 00:00, so the user picks hours and minutes from zero.
            builder.setTimeFormat(TimeFormat.CLOCK_24H);
            builder.setHour(0);
            builder.setMinute(0);
            // The title is a literal string, not a string resource, so it is not localized.
            builder.setTitleText("Select Appointment time");
            MaterialTimePicker materialTimePicker = builder.build();
            // Because the picker is shown in the child fragment manager, it belongs to this
            // dialog. Dismissing the dialog now would remove the picker with it, which is why this
            // branch clears the flag.
            materialTimePicker.show(getChildFragmentManager(), "TimePicker");
            // The listener is registered right after show(). show() only commits a fragment
            // transaction, so the picker cannot be confirmed before the listener is in place.
            materialTimePicker.addOnPositiveButtonClickListener(new ConfirmTimerClickListener(this, materialTimePicker, dismiss));
        }

        // dismiss runs after every preset and after an unmatched view. It is skipped only for the
        // custom button.
        if (dismiss.value) {dismiss(); }
    }

    /**
     * Every preset branch in onClick goes through here, casting the lazily resolved value to
     * TimerViewModel.
     */
    public final TimerViewModel getViewModel() {
        return  (TimerViewModel) viewModel.getValue();

    }
}
