/*
 * Declares two view callbacks, search and inputContent, each receiving the View that triggered it.
 */
package app.ui.search;

import android.view.View;

//--------------------------------------------------------------------------------------------------------
// VM
//--------------------------------------------------------------------------------------------------------

/**
 * 监听layout action的widget方法
 */
public interface SearchActions {

    void search(View view);

    void inputContent(View view);

}
