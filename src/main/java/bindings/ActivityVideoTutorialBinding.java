package bindings;

import android.view.View;
import android.widget.Button;
import androidx.media3.ui.PlayerView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.R;

/**
 * Binding of activity_video_tutorial (video tutorial): the exit button, the loading view shown until the
 * player is ready, the player view and the copies.
 */
public class ActivityVideoTutorialBinding extends ViewDataBinding {
    public final Button buttonExit;
    public final View loadingView;
    public final PlayerView playerView;

    protected StringCache copies;

    public ActivityVideoTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.buttonExit = root.findViewById(R.id.buttonExit);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.playerView = root.findViewById(R.id.playerView);
        setRootTag(root);
    }

    public StringCache getCopies() {
        return copies;
    }

    public void setCopies(@Nullable StringCache copies) {
        this.copies = copies;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 14 is the copies variable, as in the other layouts.
        if (14 == variableId) {
            setCopies((StringCache) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
