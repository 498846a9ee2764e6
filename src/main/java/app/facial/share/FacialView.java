/*
 * View interface that only inherits ActivityNavigator's members, adding none.
 */
package app.facial.share;

import app.ui.base.ActivityNavigator;

public interface FacialView extends ActivityNavigator {
}
