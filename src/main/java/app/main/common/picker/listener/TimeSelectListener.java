/*
 * Receives the picker's result together with the picker's content view.
 */
package app.main.common.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Gets the picked time as a solar date, also when the picker shows the lunar calendar.
 */
public interface TimeSelectListener {
    void onTimeSelect(Date date, View v);
}
