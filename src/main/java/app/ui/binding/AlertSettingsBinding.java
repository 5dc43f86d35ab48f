/*
 * Binds a settings screen with an included toolbar and one action button. A SettingsLauncher item
 * is both the button's click target and the toolbar's listener; the click reaches it through a
 * ClickHandler that calls openPermissionSettings. The StringCache view model supplies the
 * translated button label. On a full invalidate the button listener is attached and the toolbar
 * gets setVisible(false). The toolbar child is bound after this binding's own pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltera.beltera.R;

import app.permission.SettingsLauncher;
import presenters.ClickHandler;
import adapters.StringCache;
import adapters.TextBindingAdapter;

@SuppressWarnings("unchecked")
public class AlertSettingsBinding extends DetailsBaseBinding
        implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar layout is included into slot 2, and the views in slots 3 to 6 are placed by
        // view id.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPlaceholder, 3);
        sViewsWithIds.put(R.id.left, 4);
        sViewsWithIds.put(R.id.middle, 5);
        sViewsWithIds.put(R.id.right, 6);
    }

    /**
     * Bits: 0x1 toolbar child change, 0x2 item, 0x8 view model, 0x10 full invalidate; the
     * constructor's invalidateAll replaces the -1 start value with 0x10.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;
    private final View.OnClickListener mOnClickListener;

    // This class's names for views that its base holds under other names.
    private final Button button;
    public AlertSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AlertSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (ToolbarBinding) bindings[2]
        );
        this.button = this.actionButton;

        this.button.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar requests comes
        // through here.
        setContainedBinding(this.toolbar);

        setRootTag(root);
        // Listeners
        mOnClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated as well, so a full rebind also refreshes it.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0
                    :
                return onChangeToolbarViewModel((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarViewModel(ToolbarBinding object,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Id 23 only stores its value; ids 1 and 14 also set a dirty bit and request a rebind.
        if (1 == variableId) {
            setItem((SettingsLauncher) object);
        } else if (23 == variableId) {
            setEnabled((Boolean) object);
        } else if (14 == variableId) {
            setViewModel((StringCache) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SettingsLauncher item) {
        this.dataFormatter = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // Stored only: no dirty bit is set, and executeBindings does not read it.
        this.enabledFlag = enabled;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The item is read at click time, so a later setItem takes effect without attaching the
        // listener again; with no item the click does nothing.
        SettingsLauncher clickListener = this.dataFormatter;

        if (clickListener != null) {
            clickListener.openPermissionSettings();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        /***	Declare Fields	 ***/
        String alertName = null;

        SettingsLauncher settingsLauncher = this.dataFormatter;
        StringCache internationalizationCache = this.viewModel;
        /***	Init Fields	 ***/
        if ((dirtyFlags & 0x18L) != 0) {
            if (internationalizationCache != null) {
                // Translated again when the view model changes or on a full invalidate (mask
                // 0x18); with no view model the label text is null.
                alertName = internationalizationCache.getTranslation(this.button.getResources().getString(2131951792));
            }
        }
        /***	End Init Fields	 ***/


        /***    Set Fields	 ***/
        if ((dirtyFlags & 0x10L) != 0) {
            // Set OnClickListeners
            this.button.setOnClickListener(mOnClickListener);

            // Runs only on a full invalidate, so the toolbar is set not visible once per
            // invalidate rather than on every pass.
            this.toolbar.setVisible(false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextBindingAdapter.setTextValue(this.button, alertName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The same launcher that handles the button click becomes the toolbar's listener,
            // refreshed when the item changes (mask 0x12).
            this.toolbar.setListener(settingsLauncher);
        }
        /***   End Set Fields    ***/

        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts as pending for this binding.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
