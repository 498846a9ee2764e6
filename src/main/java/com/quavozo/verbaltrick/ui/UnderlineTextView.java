/*
 * A text view that draws a separate bar under each space-separated word after the normal text is
 * drawn. Bar widths come from its own Paint, given the text color and size at construction, so
 * later color or size changes do not reach the bars. Bars advance along one row at the bottom with
 * no wrapping.
 */
package com.quavozo.verbaltrick.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quavozo.verbaltrick.web.R;

import app.cache.AppUtils;

public class UnderlineTextView extends AppCompatTextView {

    //Underline
    public final Paint underlinePaint = new Paint();
    public int underlineThickness = AppUtils.getDimenPx(R.dimen.dp_1);
    public String wordSeparator = " ";

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        underlinePaint.setColor(getTextColors().getDefaultColor());
        underlinePaint.setTextSize(getTextSize());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float xpos = 0;
        float separatorWidth = underlinePaint.measureText(wordSeparator);

        // split treats the separator as a regex. Two spaces in a row yield an empty word, which
        // draws a zero-width bar but still advances by one separator.
        String[] words = getText().toString().split(wordSeparator);
        for (int i = 0; i < words.length; i++) {
            float wordWidth = underlinePaint.measureText(words[i]);

            float underlineRight = xpos + wordWidth;
            // With a height of 100, a thickness of 3 and a bottom padding of 10, each bar spans y
            // 87 to 90.
            canvas.drawRect(xpos + getPaddingLeft(),
                    getHeight() - underlineThickness - getPaddingBottom(),
                    underlineRight + getPaddingLeft(),
                    getHeight() - getPaddingBottom(),
                    underlinePaint);

            xpos = underlineRight + separatorWidth;
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Reserves room for the bars below the text. The thickness is added to the bottom value
        // passed in, so repeated calls with the same arguments do not add up.
        super.setPadding(left, top, right, bottom + underlineThickness);
    }
}
