/*
 * A LinearLayout that scrolls its own content under the finger and offers each vertical drag to a
 * nested-scrolling parent first. Its first measure pass is normal and records the height the
 * parent allows. Later passes measure height as UNSPECIFIED, and the first of these records the
 * full content height. The difference becomes maxScrollY, the upper bound scrollTo enforces, and
 * on each move the parent may consume part of the distance before the child scrolls by the rest.
 */
package com.quavozo.verbaltrick.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class MyNestedScrollChild extends LinearLayout implements NestedScrollingChild {
    public int lastTouchY;
    /**
     * A value of 0 means not yet recorded. Each height is recorded once, so maxScrollY is fixed
     * after the second measure pass.
     */
    public int firstMeasuredHeight;
    public int secondMeasuredHeight;
    public int maxScrollY;

    public NestedScrollingChildHelper nestedHelper;
    public final int[] consumedOffset = new int[2];
    public final int[] windowOffset = new int[2];

    public MyNestedScrollChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        nestedHelper = new NestedScrollingChildHelper(this);
        nestedHelper.setNestedScrollingEnabled(true);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (firstMeasuredHeight <= 0) {
            //第一次测量，按正常的方式来处理
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            //记录第一次测量的高度，包含折叠和展开的状态
            firstMeasuredHeight = getMeasuredHeight();
        } else {
            //第二次测量，将Y方向上的测量模式改为UNSPECIFIED
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Example: a first height of 600 and a content height of 1400 give a maxScrollY of
            // 800. Content shorter than 600 gives a negative value, which scrollTo turns into no
            // scrolling.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (secondMeasuredHeight <= 0) {
                //记录第二次测量的高度，此时的测量不受父容器的影响，是child需要呈现出来的高度
                secondMeasuredHeight = getMeasuredHeight();
                //可以滑动的最大距离
                maxScrollY = secondMeasuredHeight - firstMeasuredHeight;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            //在x，y位移累加之前，调用 startNestedScroll
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = (int) (event.getRawY() + 0.5f);
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int currentY = (int) (event.getRawY() + 0.5f);
                //手指在屏幕上，往上移动 为正
                int y = lastTouchY - currentY;
                lastTouchY = currentY;

                //调用 dispatchNestedPreScroll(这个方法会根据父view的状态，对相应的滚动距离做处理了), 消耗越过maxScrollY的滚动距离
                if (dispatchNestedPreScroll(0, y, windowOffset, consumedOffset)) {
                    //减去被父view消耗的滚动距离
                    y -= windowOffset[1];
                }
                scrollBy(0, y);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_UP:
                stopNestedScroll();
                break;
        }
        // Returning true for every event, including DOWN, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps to the range 0 to maxScrollY; the scrollBy in onTouchEvent goes through here.
        if (y > maxScrollY) y = maxScrollY;
        super.scrollTo(x, y < 0 ? 0 : y);
    }
}
