/*
 * A NestedScrollView that shrinks a header while its content scrolls. Start and minimum sizes are
 * read once from layout attributes in pixels. On each scroll change a damped offset is subtracted
 * from them, each result is clamped, and the values are written into the cached layout params of
 * the background and search views. Those views take part only after setSearchBg and
 * setSearchLlSearch are called, since onScrollChanged skips any that are still null.
 */
package com.quavozo.verbaltrick.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;
import app.cache.AppUtils;

/**
 * 嵌套滑动
 */
public class AnimationNestedScrollView extends NestedScrollView {
    public float minMargin; // 最小的上下边距
    public float startMarginTop; // 最大上边距
    public float startMarginBottom; // 最大下边距
    public float startWidth;
    public float minWidth;
    public float marginLeft;
    public float startBgHeight;
    public float minBgHeight;
    public ViewGroup.MarginLayoutParams searchParams;
    public ViewGroup.MarginLayoutParams bgParams;
    public View searchLlSearch;
    public View searchTvTitle;
    public View searchBg;
    public Context mContext;

    /**
     * This constructor skips loadAttributes, so every size field stays 0.
     */
    public AnimationNestedScrollView(Context context) {
        super(context);
        mContext = context;
    }

    public AnimationNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // 1. 得到自定义属性的值
        loadAttributes(context, attrs);
    }

    public AnimationNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // 1. 得到自定义属性的值
        loadAttributes(context, attrs);
    }
    /**
     * Attributes are read by their position in the styleable array, with dp defaults. The two
     * widths are the screen width minus an inset, so a 1080 px screen and a 90 px inset give a
     * startWidth of 990.
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ANScroll_View);
        minMargin = ta.getDimension(5, AppUtils.dpToPx(5));
        startMarginTop = ta.getDimension(2, AppUtils.dpToPx(49));
        startMarginBottom = ta.getDimension(0, AppUtils.dpToPx(49));
        startBgHeight = ta.getDimension(1, AppUtils.dpToPx(170));
        minBgHeight = ta.getDimension(4, AppUtils.dpToPx(0));
        startWidth = BindingAdapters.getScreenWidth(context) - ta.getDimension(3, AppUtils.dpToPx(30));
        minWidth = BindingAdapters.getScreenWidth(context) - ta.getDimension(6, AppUtils.dpToPx(82));
        marginLeft = ta.getDimension(7, AppUtils.dpToPx(12));
        ta.recycle();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only 30% of the scroll distance drives the header, so it changes more slowly than the
        // content. The background shrinks at twice that rate and the search width at 1.3 times it.
        float scrolly = this.getScrollY() * 0.3f; // 阻尼
        Log.d("SWH_PRACRICE", scrolly + "");// 计算滑动值
        // Example in pixels: with a start top margin of 147, a background of 510 and a minimum
        // margin of 15, scrollY 100 gives scrolly 30, a top margin of 117 and a background of 450.
        // scrollY 500 gives a top margin of -3, which is raised to 15 below.
        float marginTop = startMarginTop - scrolly;
        float marginBottom = startMarginBottom - scrolly;
        float bgHeight = startBgHeight - 2 * scrolly;
        float searchWidth = startWidth - scrolly * 1.3f;
        marginTop = marginTop < minMargin ? minMargin : marginTop;
        marginBottom = marginBottom < minMargin ? minMargin : marginBottom;
        bgHeight = bgHeight < minBgHeight ? minBgHeight : bgHeight;
        searchWidth = searchWidth < minWidth ? minWidth : searchWidth;
        // 是否改变背景高度
        if (searchBg != null) {
            Log.d("SWH_PRACRICE", bgHeight + "");
            // Math.min caps the height at its start value when scrollY is negative and the
            // subtraction would otherwise grow it; the width below has no such upper cap.
            bgParams.height = (int) Math.min(bgHeight, startBgHeight);
            Log.d("SWH_PRACRICE", bgParams.height+"");
            searchBg.setLayoutParams(bgParams);
        }
        // 是否改搜索框间距、宽度
        if (searchLlSearch != null) {
            Log.d("SWH_PRACRICE", searchWidth + ""+"" + startWidth+""+minWidth);// 计算滑动值
            searchParams.topMargin = (int) Math.min(marginTop, startMarginTop);
            searchParams.bottomMargin = (int) Math.min(marginBottom, startMarginBottom);
            searchParams.width = (int) searchWidth;
            searchLlSearch.setLayoutParams(searchParams);
        }
    }

    /**
     * The title view is only stored; onScrollChanged leaves it unchanged.
     */
    public void setSearchTvTitle(View v) {
        this.searchTvTitle = v;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
    }
    public View getSearchTvTitle() {
        return searchTvTitle;
    }

    /**
     * The view must already have MarginLayoutParams or the cast fails. The params object is kept
     * and edited in place on each scroll.
     */
    public void setSearchBg(View v) {
        this.searchBg = v;
        bgParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
    }
    public void setSearchLlSearch(View v) {
        this.searchLlSearch = v;
        searchParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
    }

    public View getSearchLlSearch() {
        return searchLlSearch;
    }


}
