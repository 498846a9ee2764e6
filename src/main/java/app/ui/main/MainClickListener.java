/*
 * Click handlers for the main screen's controls, each receiving the clicked view.
 */
package app.ui.main;

import android.view.View;

public interface MainClickListener {

    void onBackClick(View view);

    void onNextClick(View view);

    void onHintClick(View view);

    void onReplayClick(View view);

    void onExitClick(View view);

    void outAct(View view);

    void rightClick(View view);

    /**
     * 分享
     */
    void share(View view);

}
