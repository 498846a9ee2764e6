/*
 * Builds a WheelTime picker from PickerOptions and shows it as a bottom dialog or as an overlay on
 * the activity. Construction inflates the layout, lets layoutListener adjust it, binds the wheels
 * and shows options.date. returnData parses the wheels into a Date for timeSelectListener.
 * isShowing and dismiss work for both modes.
 */
package app.main.common.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.quavozo.verbaltrick.web.R;

import java.text.ParseException;
import java.util.Calendar;

import app.main.common.picker.base.PickerOptions;
import app.main.common.util.DateFormats;

/**
 * Date and time picker that shows either the solar or the lunar calendar (lunar.isLunar). It
 * inflates options.layoutRes, which holds the wheels year, month, day, hour, min and second, and
 * hands the picked solar time to options.timeSelectListener in returnData(). As a dialog it sits
 * at the bottom of the screen; otherwise the caller adds rootView to options.decorView.
 */
public class LunarPickerView {
    public final PickerOptions options;
    public final WheelTime lunar;
    public Dialog dialog;
    public boolean showing;
    public final ViewGroup rootView;
    public final View contentContainer;
    public boolean animEnabled = true;
    public final Animation inAnimation;

    public LunarPickerView(PickerOptions options) {
        this.options = options;
        // Inflating with no parent means the root layout params of layoutRes are ignored; each
        // branch below sets its own params.
        contentContainer = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        rootView = new FrameLayout(options.context);
        if (options.isDialog) {
            rootView.addView(contentContainer);
            dialog = new Dialog(options.context, R.style.custom_dialog2);
            dialog.setCancelable(options.cancelable);
            dialog.setContentView(rootView);
            // Gravity and MATCH_PARENT width anchor the picker to the bottom edge across the full
            // screen width.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            if (options.decorView == null) {
                // The cast needs an Activity context whenever the picker is not a dialog and no
                // decorView was given.
                options.decorView = (ViewGroup) ((Activity) options.context).getWindow().getDecorView();
            }
            // A translucent black backdrop covers the screen behind the wheels.
            rootView.setBackgroundColor(0x60000000);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // A touch outside the wheels closes the picker when it is cancelable.
            contentContainer.setClickable(true);
            if (options.cancelable) {
                // Only the backdrop gets this listener, so a tap outside the wheels closes the
                // picker.
                rootView.setOnClickListener(v -> dismiss());
            }
        }
        // The slide starts one full height of the view below its place and ends in place.
        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(300);
        if (options.layoutListener != null) {
            // This runs before WheelTime looks up the wheels, so the listener can change those
            // views first.
            options.layoutListener.customLayout(contentContainer);
        }
        // Only the years of startDate and endDate bound the year wheel; the months and days inside
        // them do not limit anything.
        lunar = new WheelTime(contentContainer, options.type, options.startDate.get(Calendar.YEAR), options.endDate.get(Calendar.YEAR));
        lunar.setLabels(options.labelYear, options.labelMonth, options.labelDay, options.labelHours, options.labelMinutes, options.labelSeconds);
        // lunar.isLunar is still false here, so the first fill is solar. Setting isLunar later
        // needs setTime again to refill the wheels.
        setTime();
    }

    /**
     * Shows options.date, or now when it is null.
     */
    public void setTime() {
        Calendar date = options.date == null ? Calendar.getInstance() : options.date;
        // Calendar.MONTH is 0-11, which is the range setPicker expects.
        lunar.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            try {
                // getTime always returns a solar time, so the listener gets a solar Date in both
                // modes.
                options.timeSelectListener.onTimeSelect(DateFormats.dateFormat.parse(lunar.getTime()), contentContainer);
            } catch (ParseException e) {
                // When parsing fails, the exception is only printed and the listener is not
                // called.
                e.printStackTrace();
            }
        }
    }

    public boolean isDialog() {
        return options.isDialog;
    }

    public boolean isShowing() {
        // In overlay mode the showing flag is the only record. dismiss clears it, and the code
        // that adds rootView sets it.
        return isDialog() ? dialog.isShowing() : showing;
    }

    public void dismiss() {
        if (isDialog()) {
            dialog.dismiss();
        } else {
            // Taking rootView off decorView hides the backdrop together with the wheels.
            options.decorView.removeView(rootView);
            showing = false;
        }
    }
}
