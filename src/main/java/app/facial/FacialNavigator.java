/*
 * Navigation contract for the facial screen, adding nothing to ActivityNavigator.
 */
package app.facial;

import app.ui.base.ActivityNavigator;

public interface FacialNavigator extends ActivityNavigator {
}
