package radio;

import app.ui.GlobalActionHandler;

/**
 * Screen handler of the sensitivity form (fragment_settings_clicks): a radio button selects the
 * option value it stands for, the button submits the choice, and the included toolbar's back icon
 * calls handleBack.
 */
public interface RadioPresenter extends GlobalActionHandler {
    void selectOption(int value);

    void submit();
}
