/*
 * Inflates the set-timer layout, confirms that every required child view is present, and keeps the
 * four views it uses in a binding that lives from onCreateView until onDestroyView. onViewCreated
 * relies on that binding to attach click listeners to the apply, close and timer views, so
 * onCreateView must succeed first. It also observes the view model's time LiveData under the view
 * lifecycle. The TimerViewModel is resolved lazily from the activity's ViewModelStore, in the same
 * way TimerDialog resolves it.
 */
package com.elnovo.gigihadid_wallpaper.ui.timer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import com.elnovo.gigihadid_wallpaper.R;

import app.bedtime.NavigationClickListener;
import app.bedtime.ToggleSaturdayOrStartTimerClickListener;
import databinding.SetTimerBinding;
import kotlin.Lazy;
import observers.TimeObserver;
import common.ViewModelLookup;
import kotlin.jvm.internal.Reflection;
import app.shared.AppUtils;
import app.timer.BackClickListener;
import app.timer.TimerViewModel;
import viewmodel.ViewModelOwner;
import views.ViewFinder;

/**
 * A fragment that allows the user to set a timer.
 */
public final class SetTimerFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Non-null only from a successful onCreateView until onDestroyView(), so reads outside that window see
     * null.
     */
    public SetTimerBinding binding;
    /**
     * The resolver lambda must not run at construction, because requireActivity() inside it throws
     * IllegalStateException until the fragment is attached.
     */
    public final Lazy viewModel;

    public SetTimerFragment() {
        // Resolves the shared view model from the activity's store on first use.
        viewModel = AppUtils.lazy(3, () -> ViewModelLookup.resolve(this,
                Reflection.getOrCreateKotlinClass(TimerViewModel.class), () -> {
                    // Both calls return the same attached activity. It is typed once as
                    // ComponentActivity to reach its ViewModelStore and once as FragmentActivity
                    // for the owner object.
                    ComponentActivity activity = requireActivity();
                    FragmentActivity storeOwner = requireActivity();
                    ViewModelStore store = activity.getViewModelStore();
                    return new ViewModelOwner(store, storeOwner);
                }));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing true would make inflate return container and break the RelativeLayout
        // cast below.
        View view = inflater.inflate(R.layout.fragment_set_timer, container, false);
        // Bind each view, remembering the first one that is missing.
        int missingId = R.id.apply_btn;
        // Only apply_btn, close_btn, timer_btn and timer_settime are kept. con01,
        // set_timer_header, set_timer_name, timer_setdepth and title_tv are checked for presence
        // and then dropped.
        TextView applyBtn = (TextView) ViewFinder.findChildViewById(view, R.id.apply_btn);
        if (applyBtn != null) {
            missingId = R.id.close_btn;
            ImageView closeBtn = (ImageView) ViewFinder.findChildViewById(view, R.id.close_btn);
            if (closeBtn != null) {
                missingId = R.id.con01;
                if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.con01) != null) {
                    missingId = R.id.set_timer_header;
                    if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.set_timer_header) != null) {
                        missingId = R.id.set_timer_name;
                        if ((TextView) ViewFinder.findChildViewById(view, R.id.set_timer_name) != null) {
                            missingId = R.id.timer_btn;
                            LinearLayout timerBtn = (LinearLayout) ViewFinder.findChildViewById(view, R.id.timer_btn);
                            if (timerBtn != null) {
                                missingId = R.id.timer_setdepth;
                                if ((ImageView) ViewFinder.findChildViewById(view, R.id.timer_setdepth) != null) {
                                    missingId = R.id.timer_settime;
                                    TextView timerSettime = (TextView) ViewFinder.findChildViewById(view, R.id.timer_settime);
                                    if (timerSettime != null) {
                                        missingId = R.id.title_tv;
                                        if ((TextView) ViewFinder.findChildViewById(view, R.id.title_tv) != null) {
                                            // The layout's root must be a RelativeLayout, or this
                                            // cast throws ClassCastException.
                                            RelativeLayout root = (RelativeLayout) view;
                                            binding = new SetTimerBinding(root, applyBtn, closeBtn, timerBtn, timerSettime);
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
        // Example: if apply_btn and close_btn exist but con01 does not, missingId still holds
        // R.id.con01 here and the message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A fragment's view can be destroyed while the fragment instance stays alive, so dropping
        // the binding here releases the old view tree.
        binding = null;
    }

    /**
     * Initialize click listeners and LiveData observers.
     */
    @Override
    public final void onViewCreated(View view, final Bundle savedInstanceState) {
        // binding is dereferenced without a null check, which holds because onViewCreated runs
        // only after onCreateView returned a view. The time observer is tied to
        // getViewLifecycleOwner(), so it stops with this view rather than with the fragment.
        binding.applyBtn.setOnClickListener(new NavigationClickListener(this, 1));
        binding.closeBtn.setOnClickListener(new BackClickListener(this));
        binding.timerBtn.setOnClickListener(new ToggleSaturdayOrStartTimerClickListener(this, 1));
        ((TimerViewModel) viewModel.getValue()).time.observe(getViewLifecycleOwner(), new TimeObserver(this, 2));
    }

}
