/*
 * Holds direct references to the views of a layout with two buttons, an icon, a header and a
 * message inside a button container, so callers reach them without searching the view tree. A
 * concrete subclass locates the views and passes them to the constructor, and the string resolver
 * variable is kept for that subclass to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class DualButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final ConstraintLayout buttonContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView headerView;

    // variables
    protected StringCache stringResolver;

    /**
     * Each view argument is stored once in a final field, and bindingComponent, root and
     * localFieldCount go to ViewDataBinding.
     */
    protected DualButtonBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull Button leftButton
            , @NonNull Button rightButton
            , @NonNull ConstraintLayout buttonContainer
            , @NonNull ImageView iconView
            , @NonNull TextView messageView
            , @NonNull TextView headerView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.buttonContainer = buttonContainer;
        this.iconView = iconView;
        this.messageView = messageView;
        this.headerView = headerView;
    }

}
