/*
 * View contract for the share screen, adding nothing to ActivityNavigator.
 */
package app.facial.share;

import app.ui.base.ActivityNavigator;

public interface FacialShareView extends ActivityNavigator {

}
