package listeners;

import app.ui.GlobalActionHandler;

/**
 * Screen handler that the create-PIN form hands to its toolbar (toolbar variable 1): the toolbar's
 * back icon calls handleBack on it.
 */
public interface UiStateListener extends GlobalActionHandler {
}
