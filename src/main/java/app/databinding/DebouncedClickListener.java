/*
 * Wraps a click listener with a time gate measured on the monotonic elapsedRealtime clock.
 */
package app.databinding;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on only when the previous one passed at least half a second earlier.
 * lastClick[0] holds the time of the last click passed on.
 */
public class DebouncedClickListener implements View.OnClickListener {
    public final long[] lastClick;
    public final View.OnClickListener listener;

    /**
     * lastClick is a one-element array, so several listeners can share one gate; when they do, a
     * click on one blocks all of them for 500 ms.
     */
    public DebouncedClickListener(long[] lastClick, View.OnClickListener listener) {
        this.lastClick = lastClick;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A stored 0 means no click has passed yet, so the first click always gets through.
        if (lastClick[0] != 0 && now - lastClick[0] < 500) {
            return;
        }
        lastClick[0] = now;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
