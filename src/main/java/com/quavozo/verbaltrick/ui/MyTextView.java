/*
 * A text view that, at construction, fills a 13-slot width array from a Paint set to its text
 * size, adds the rounded-up widths into estimatedWidth, and registers a TextLayoutListener on the
 * global layout. The one-argument constructor skips both steps, so estimatedWidth stays 0 there.
 */
package com.quavozo.verbaltrick.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import common.core.ui.text.TextLayoutListener;

public class MyTextView extends AppCompatTextView {
    public int estimatedWidth=0;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Paint paint=new Paint();
        paint.setTextSize(getTextSize());
        estimatedWidth=0;
        float[] widths = new float[13];
        paint.getTextWidths("",widths);
        for (int i=0;i<widths.length;i++) {
            estimatedWidth += (int) Math.ceil(widths[i]);
        }


        getViewTreeObserver().addOnGlobalLayoutListener(new TextLayoutListener(this));
    }
}
