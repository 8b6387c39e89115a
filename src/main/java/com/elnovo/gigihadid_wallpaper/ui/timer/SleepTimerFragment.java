/*
 * Shows the sleep timer screen, with FLAG_LAYOUT_NO_LIMITS added to the host window in
 * onCreateView and cleared in onDestroyView. The binding keeps only the timer text, which gets a
 * click listener. MainActivity's timeData is observed under the view lifecycle with an observer
 * given this fragment.
 */
package com.elnovo.gigihadid_wallpaper.ui.timer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.elnovo.gigihadid_wallpaper.MainActivity;
import com.elnovo.gigihadid_wallpaper.R;

import app.bedtime.RateOrBackClickListener;
import databinding.SleepTimerBinding;
import display.RemainingTimeObserver;
import views.ViewFinder;

/**
 * A fragment that shows the sleep timer.
 */
public final class SleepTimerFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    public SleepTimerBinding binding;


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // getActivity() is null when the fragment is not attached, and then the flag step is
        // skipped rather than throwing.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend outside the screen bounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }

        View view = inflater.inflate(R.layout.fragment_sleep_timer, container, false);
        // Bind each view, remembering the first one that is missing.
        int missingId = R.id.timer_lottie;
        // The Lottie view must exist, but it is not kept in the binding.
        if ((LottieAnimationView) ViewFinder.findChildViewById(view, R.id.timer_lottie) != null) {
            missingId = R.id.timer_tv;
            TextView timerTv = (TextView) ViewFinder.findChildViewById(view, R.id.timer_tv);
            if (timerTv != null) {
                RelativeLayout root = (RelativeLayout) view;
                binding = new SleepTimerBinding(root, timerTv);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // The flag applies to the whole activity window, so clearing it keeps it from
                // affecting whatever the activity shows after this view is gone.
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }

        // Reads of binding after this point see null.
        binding = null;
    }

    /**
     * Initialize click listeners and LiveData observers.
     */
    @Override
    public final void onViewCreated(View view, final Bundle savedInstanceState) {
        // Casting requireActivity() to MainActivity ties this fragment to MainActivity as its host; any other
        // host throws ClassCastException.
        binding.timerTv.setOnClickListener(new RateOrBackClickListener(this, 1));
        ((MainActivity) requireActivity())
                .timeData
                .observe(getViewLifecycleOwner(), new RemainingTimeObserver(this));
    }
}
