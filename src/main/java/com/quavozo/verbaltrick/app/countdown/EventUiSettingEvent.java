/*
 * Marker interface for the style screen's bindings; it adds nothing beyond the toolbar actions.
 */
package com.quavozo.verbaltrick.app.countdown;

import app.ui.toolbar.ToolbarActions;

public interface EventUiSettingEvent extends ToolbarActions {
    
}
