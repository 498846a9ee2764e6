/*
 * Robolectric shadow for Toast.makeText that builds the toast as ShadowToast does and then gives
 * it a view, so app code that reads or styles toast.getView() finds one.
 */
package com.quavozo.verbaltrick;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's toast keeps only its text; Android gives an app that targets SDK 29 a text toast
 * with its view, which the app styles. This shadow adds that view.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        // ToastPresenter.getTextToastView builds the platform's text-toast layout showing the same
        // text.
        toast.setView(ToastPresenter.getTextToastView(context, text));
        return toast;
    }
}
