/*
 * Builds and wires the settings screen: onCreateView inflates the layout, confirms each required
 * child view exists and packs the kept ones into a SettingsBinding, and onViewCreated then fills
 * in the version text, attaches click and checked-change listeners and starts two coroutines. The
 * binding field is the state these steps share: onCreateView sets it and onDestroyView clears it.
 * The view model and alarm manager are built only on first access, through their Lazy delegates.
 */
package com.elnovo.gigihadid_wallpaper.ui.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import coroutines.CoroutineLaunchers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.bedtime.EmailReportClickListener;
import app.bedtime.NavigationClickListener;
import app.bedtime.RateOrBackClickListener;
import app.bedtime.SettingsViewModel;
import app.bedtime.EnableSwitchCoroutine;
import app.bedtime.SwitchStatusCoroutine;
import app.bedtime.ToggleCheckedListener;
import app.mixes.PlayPauseOrPolicyClickListener;
import app.mixes.NavClickListener;

import com.elnovo.gigihadid_wallpaper.R;

import databinding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import app.shared.AppUtils;

import utils.EveryDayAlarmManager;

import views.ViewFinder;

public final class SettingsFragment extends Fragment {
    /**
     * Non-null only from the end of a successful onCreateView until onDestroyView; every use in
     * onViewCreated null-checks it first.
     */
    public SettingsBinding binding;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created on first getValue through SettingsViewModelLookup, which gets its store owner from
     * SettingsOwnerProducer.
     */
    public final Lazy viewModel$delegate = AppUtils.createLazy(3, new SettingsViewModelLookup(this, new SettingsOwnerProducer(this)));
    /**
     * Resolves the EveryDayAlarmManager through AlarmManagerProvider on first access.
     */
    public final Lazy alarmManager$delegate = AppUtils.createLazy(1, new AlarmManagerProvider(this));

    /**
     * A public no-argument constructor lets the fragment manager re-create the fragment by
     * reflection after a configuration change or process restart.
     */
    public SettingsFragment() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding the destroyed view tree while the
        // fragment itself may stay alive, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.requireActivity().findViewById(R.id.container);
        // With attachToRoot false, container only supplies layout parameters, and the fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Holds the id of the view being looked up so a missing one can be reported.
        int missingId = R.id.bed_time_reminder_switch;
        // Each lookup runs only if the one before it succeeded, and missingId is updated before
        // each lookup. On the first null the chain falls out with missingId naming that view; if
        // review_tv is absent, for example, it still holds R.id.review_tv.
        SwitchCompat reminderSwitch = (SwitchCompat) ViewFinder.findChildViewById(view, R.id.bed_time_reminder_switch);
        if (reminderSwitch != null) {
            missingId = R.id.bed_time_reminder_tv;
            TextView reminderText = (TextView) ViewFinder.findChildViewById(view, R.id.bed_time_reminder_tv);
            if (reminderText != null) {
                missingId = R.id.feedback_tv;
                LinearLayout feedback = (LinearLayout) ViewFinder.findChildViewById(view, R.id.feedback_tv);
                if (feedback != null) {
                    missingId = R.id.mixes_title_tv;
                    // This view is checked for presence only and is not stored in the binding, and
                    // the same holds for the three RelativeLayouts and the toolbar below.
                    if ((TextView) ViewFinder.findChildViewById(view, R.id.mixes_title_tv) != null) {
                        missingId = R.id.more_app_tv;
                        LinearLayout moreApps = (LinearLayout) ViewFinder.findChildViewById(view, R.id.more_app_tv);
                        if (moreApps != null) {
                            missingId = R.id.privacy_policy_tv;
                            LinearLayout privacyPolicy = (LinearLayout) ViewFinder.findChildViewById(view, R.id.privacy_policy_tv);
                            if (privacyPolicy != null) {
                                missingId = R.id.review_tv;
                                LinearLayout review = (LinearLayout) ViewFinder.findChildViewById(view, R.id.review_tv);
                                if (review != null) {
                                    missingId = R.id.rl_tv01;
                                    if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.rl_tv01) != null) {
                                        missingId = R.id.rl_tv02;
                                        if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.rl_tv02) != null) {
                                            missingId = R.id.rl_tv03;
                                            if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.rl_tv03) != null) {
                                                missingId = R.id.settings_tool_bar;
                                                if ((Toolbar) ViewFinder.findChildViewById(view, R.id.settings_tool_bar) != null) {
                                                    missingId = R.id.version_tv;
                                                    TextView version = (TextView) ViewFinder.findChildViewById(view, R.id.version_tv);
                                                    if (version != null) {
                                                        // The cast requires the layout's top-level view to
                                                        // be a RelativeLayout; any other root type throws
                                                        // ClassCastException here.
                                                        RelativeLayout root = (RelativeLayout) view;
                                                        this.binding = new SettingsBinding(root, reminderSwitch, reminderText, feedback, moreApps, privacyPolicy, review, version);
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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

        // getResourceName returns the full package:type/entry name, so the exception says exactly
        // which view the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        SettingsBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        // Shows a fixed literal rather than a value read from the package information.
        current.versionTv.setText("103");
        // lifecycleScope belongs to the fragment, not to its view, so this coroutine is cancelled
        // only when the fragment is destroyed and can outlive a single view.
        CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new EnableSwitchCoroutine(this, null), 3);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        // The binding is read again and null-checked before each use, so a call made after
        // onDestroyView fails at checkNotNull instead of touching a stale view.
        current.bedTimeReminderTv.setOnClickListener(new NavigationClickListener(this, 0));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.feedbackTv.setOnClickListener(new EmailReportClickListener(this));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.reviewTv.setOnClickListener(new RateOrBackClickListener(this, 0));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.moreAppTv.setOnClickListener(new NavClickListener(this, 1));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.privacyPolicyTv.setOnClickListener(new PlayPauseOrPolicyClickListener(this, 1));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        // The listener is attached before SwitchStatusCoroutine starts. If that coroutine changes
        // the checked state, ToggleCheckedListener is called too, because SwitchCompat notifies on
        // programmatic changes.
        current.bedTimeReminderSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this));
        CoroutineLaunchers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new SwitchStatusCoroutine(this, null), 3);
    }

    // Returns the lazily created view model of the given fragment.
    public static final SettingsViewModel getViewModel(SettingsFragment fragment) {
        // Static access lets helper classes that hold only a fragment reference reach the model.
        // The first call runs SettingsViewModelLookup, and later calls return the instance already
        // built.
        return (SettingsViewModel) fragment.viewModel$delegate.getValue();
    }

    public final SettingsViewModel getViewModel() {
        // Goes through the static accessor so both entry points share the single
        // viewModel$delegate.
        return getViewModel(this);
    }

    public final EveryDayAlarmManager getAlarmManager() {
        // The first call builds the manager through AlarmManagerProvider, and the cast depends on
        // that provider yielding an EveryDayAlarmManager.
        return (EveryDayAlarmManager) alarmManager$delegate.getValue();
    }

}
