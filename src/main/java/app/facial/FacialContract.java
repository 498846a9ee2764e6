/*
 * Declares the facial screen's contract without adding any members to SearchActions.
 */
package app.facial;

import app.ui.search.SearchActions;

public interface FacialContract extends SearchActions {
}
