/*
 * Hook that receives the inflated picker layout to adjust before the wheels are bound.
 */
package app.main.common.picker.listener;

import android.view.View;

public interface LayoutListener {
    void customLayout(View v);
}
