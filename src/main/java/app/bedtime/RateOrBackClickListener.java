package app.bedtime;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elnovo.gigihadid_wallpaper.ui.settings.SettingsFragment;
import com.elnovo.gigihadid_wallpaper.ui.timer.SleepTimerFragment;

import kotlin.jvm.internal.Intrinsics;

/** Opens the store page of the app, or leaves the sleep timer screen. */
public final class RateOrBackClickListener implements View.OnClickListener {

	public final androidx.fragment.app.Fragment fragment;
	public final int field;

	public RateOrBackClickListener(androidx.fragment.app.Fragment fragment, int field) {
		this.field = field;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The field value must match the fragment's type, or the cast throws ClassCastException.
		switch (field) {
			case 0:
				{
					androidx.fragment.app.Fragment settingsFragment = (SettingsFragment) fragment;
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setData(Uri.parse(Intrinsics.stringPlus("market://details?id=", settingsFragment.requireContext().getPackageName())));
					settingsFragment.startActivity(intent);
					break;
				}
			default:
				{
					androidx.fragment.app.Fragment timerFragment = (SleepTimerFragment) fragment;
					timerFragment.requireActivity().onBackPressed();
					break;
				}
		}
	}
}
