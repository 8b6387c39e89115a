/*
 * A single shared touch listener that passes each event to the view's own handling and always
 * reports it consumed. On press and release it asks the parent not to intercept the gesture.
 */
package app.mixsounds;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPassThroughListener implements View.OnTouchListener {
    public static final TouchPassThroughListener INSTANCE = new TouchPassThroughListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // keep the parent from taking over the gesture
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        view.onTouchEvent(motionEvent);
        return true;
    }
}
