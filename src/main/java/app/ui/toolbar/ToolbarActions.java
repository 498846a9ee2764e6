/*
 * Declares two toolbar callbacks, outAct and rightClick, each receiving the View that triggered
 * it.
 */
package app.ui.toolbar;

import android.view.View;

//--------------------------------------------------------------------------------------------------------
// VM
//--------------------------------------------------------------------------------------------------------

/**
 * 监听layout action的widget方法
 */
public interface ToolbarActions {

    void outAct(View view);

    void rightClick(View view);

}
