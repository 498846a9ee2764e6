/*
 * Runs once, after layout, to scale the text size down in proportion.
 */
package common.core.ui.text;

import android.util.TypedValue;
import android.view.ViewTreeObserver;

import com.quavozo.verbaltrick.ui.MyTextView;

/**
 * Once the view is laid out, shrinks its text so that the text MyTextView measured
 * (estimatedWidth) fits in the view's width.
 */
public class TextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MyTextView view;

    public TextLayoutListener(MyTextView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first because the text-size change below lays the view out again, which would
        // otherwise call this listener a second time.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (view.estimatedWidth > width) {
            // Scales by width over estimatedWidth: 40 px text, 300 px of room and 400 px estimated
            // give 30 px.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getTextSize() * width / view.estimatedWidth);
        }
    }
}
