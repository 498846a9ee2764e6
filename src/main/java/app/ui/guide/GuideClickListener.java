/*
 * Callbacks for the guide screen's two click actions, each given the clicked view.
 */
package app.ui.guide;

import android.view.View;

public interface GuideClickListener {
    void outAct(View view);

    void next(View view);
}
