/*
 * A LinearLayout that collapses its top part by scrolling itself during a child's nested scroll,
 * within 0 to expandedHeight minus collapsedHeight pixels. It accepts every nested scroll. In
 * onNestedPreScroll it takes the whole drag when moving up while not yet collapsed, or when moving
 * down while the child is scrolled to its top; otherwise the child gets it all.
 */
package com.quavozo.verbaltrick.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;

import com.quavozo.verbaltrick.web.R;

import app.cache.AppUtils;

public class MyNestedScrollParent extends LinearLayout implements NestedScrollingParent {
    public NestedScrollingParentHelper parentHelper;
    public int expandedHeight;
    public int collapsedHeight;

    public MyNestedScrollParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        parentHelper = new NestedScrollingParentHelper(this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NestedScrollParent);
        expandedHeight = (int) ta.getDimension(0, AppUtils.dpToPx(170));
        collapsedHeight = (int) ta.getDimension(1, AppUtils.dpToPx(0));
        ta.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        //可以根据nestedScrollAxes指定不同的轴
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The whole dy is reported as consumed even if less remains: with 10 px left and dy 30,
        // consumed is 30 but scrollTo moves only 10.
        boolean hiddenTop = dy > 0 && getScrollY() < expandedHeight - collapsedHeight;
        boolean showTop = dy < 0 && target.getScrollY() <= 0;
        if (hiddenTop || showTop) {
            consumed[1] = dy;
            scrollBy(0, dy);
        }
    }   

    @Override
    public void scrollTo(int x, int y) {
        // Clamps every scroll into the collapse range, so scrollBy cannot push past either end.
        if (y > expandedHeight - collapsedHeight) y = expandedHeight - collapsedHeight;
        super.scrollTo(x, y < 0 ? 0 : y);
    }
}
