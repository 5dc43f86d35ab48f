package listener;

import app.ui.GlobalActionHandler;

/**
 * Screen handler of the web page: the toolbar's back icon calls handleBack, and a tap on the
 * advertising-consent icon reports the new selected state.
 */
public interface ItemSelection extends GlobalActionHandler {
    void onSelectionChanged(boolean selected);

    /**
     * The name the web page binding uses for the same report.
     */
    default void setSelected(boolean selected) {
        onSelectionChanged(selected);
    }
}
