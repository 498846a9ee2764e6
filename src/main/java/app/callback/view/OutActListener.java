/*
 * Callback interface that receives the View on which an outAct event fired.
 */
package app.callback.view;

import android.view.View;

public interface OutActListener {

    void outAct(View view);
}
