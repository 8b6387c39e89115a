/*
 * Wraps a day_button view as its single AppCompatButton.
 */
package common;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/** Binding of layout day_button: a single button, included once per weekday. */
public final class DayButtonBinding {
    public final AppCompatButton btn;

    private DayButtonBinding(AppCompatButton btn) {
        this.btn = btn;
    }

    public static DayButtonBinding bind(View view) {
        // The cast throws ClassCastException if the given view is not an AppCompatButton.
        return new DayButtonBinding((AppCompatButton) view);
    }
}
