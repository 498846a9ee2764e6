/*
 * A single shared, stateless touch listener. It passes each event to
 * EventSettingActivity.preventParentIntercept and returns false, so the event is not consumed and
 * the view still handles it.
 */
package app.ui.touch;

import android.view.MotionEvent;
import android.view.View;

import com.quavozo.verbaltrick.app.countdown.EventSettingActivity;

public final class NoParentInterceptTouchListener implements View.OnTouchListener {

    public static final NoParentInterceptTouchListener INSTANCE = new NoParentInterceptTouchListener();

    private NoParentInterceptTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        EventSettingActivity.preventParentIntercept(v, event);
        return false;
    }
}
