package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.ui.GlobalActionHandler;

/**
 * The binding of the included toolbar layout as the screens that include it see it. The toolbar
 * holds one handler (variable 1), whose handleBack runs when the back icon is clicked, a text
 * (variable 46) and the icon's visible flag (variable 23); the screens set them under the names
 * below.
 */
public abstract class ToolbarBinding extends GuidelineBaseBinding {

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, ImageView iconView, TextView textView) {
        super(bindingComponent, root, localFieldCount, guideline, iconView, textView);
    }

    public void setTitle(String title) {
        setText(title);
    }

    public void setActionHandler(GlobalActionHandler actionHandler) {
        setListener(actionHandler);
    }

    public void setPresenter(GlobalActionHandler presenter) {
        setListener(presenter);
    }

    public void setViewModel(GlobalActionHandler viewModel) {
        setListener(viewModel);
    }

    public void setUiState(GlobalActionHandler uiState) {
        setListener(uiState);
    }
}
