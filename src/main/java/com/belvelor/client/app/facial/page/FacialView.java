/*
 * View contract for ending the load-more state after a page load.
 */
package com.belvelor.client.app.facial.page;

import app.ui.base.ActivityNavigator;

public interface FacialView extends ActivityNavigator {
    void finishRefresh();
}
