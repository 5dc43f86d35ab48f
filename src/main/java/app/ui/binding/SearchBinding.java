/*
 * Binds a search screen. The search field gets a translated hint and a drawable, the empty-state
 * text gets a translated message with the current search text inserted, and tapping the icon sends
 * the presenter a back action. Each setter marks a bit in dirtyFlags and requests a rebind.
 * executeBindings copies and clears the bits under the lock, then uses masks to redo only the
 * views whose inputs changed. The presenter is read only when the icon is tapped, so setting it
 * alone updates nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.GlobalActionHandler;
import adapters.DrawableLoader;
import presenters.ClickHandler;

public class SearchBinding extends ListScreenBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;



    /**
     * Bits: 1 presenter, 2 view model, 4 search text, 8 full rebind.
     */
    private long dirtyFlags = -1L;
    
    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;
    
    static {
        // Three view ids fill slots 4 to 6, the header layout, the content layout and the list;
        // slots 0 to 3 are the root, the icon, the empty text and the search field.
        includedLayouts = null;
        (viewIds = new SparseIntArray()).put(2131361976, 4);

        SearchBinding.viewIds.put(2131362016, 5);

        SearchBinding.viewIds.put(2131362537, 6);
    }
    
    public SearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, SearchBinding.includedLayouts, SearchBinding.viewIds));
    }
    
    private SearchBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (ConstraintLayout)bindings[4], (ConstraintLayout)bindings[5], (EditText)bindings[3], (RecyclerView)bindings[6], (TextView)bindings[2]);
        this.iconView.setTag((Object)null);
        this.searchInput.setTag((Object)null);
        final ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
        (this.rootLayout = rootLayout).setTag((Object)null);
        this.emptyText.setTag((Object)null);
        this.setRootTag(root);

        // Built with source id 1; onClick does not read the id, since the icon is the only
        // clickable view.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = false;
        // Ids 1, 14 and 12 match the ids the setters notify; any other id returns false without
        // storing anything.
        if (1 == variableId) {
            this.setPresenter((GlobalActionHandler)variable);
        }
        else if (14 == variableId) {
            this.setViewModel((StringCache)variable);
        }
        else {
            if (12 != variableId) {
                return b;
            }
            this.setSearchText((String)variable);
        }
        b = true;
        return b;
    }
    
    @Override
    public void setPresenter(@Nullable final GlobalActionHandler Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public void setSearchText(@Nullable final String SearchText) {
        this.searchText = SearchText;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(@Nullable final StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        java.lang.String stringCacheGetTranslationMEmptyTextGetResourcesG = null;
        java.lang.String searchInputHint = null;
        long dirtyFlags = 0;
        int emptyVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StringCache localizer = this.viewModel;
        final String searchText = this.searchText;
        java.lang.String emptyText = null;
        // 0xE is view model (2), search text (4) or full rebind (8), so a presenter change (1)
        // alone skips this whole block.
        if ((dirtyFlags & 0xEL) != 0L) {
            // The hint depends only on the view model, so it uses 0xA and is not recomputed when
            // only the search text changes.
            if ((dirtyFlags & 0xAL) != 0L) {
                if (localizer != null) {
                    searchInputHint = localizer.getTranslation(this.searchInput.getResources().getString(2131952262));
                }
            }
            if (localizer != null) {
                emptyText = localizer.getTranslation(this.emptyText.getResources().getString(2131952276));
            }
            // If the translation were "No results for %s" and the search text "cat", the message
            // would become "No results for cat". A null search text formats as "null", and a
            // malformed format makes String.format throw.
            stringCacheGetTranslationMEmptyTextGetResourcesG = (emptyText != null) ? String.format(emptyText, searchText) : null;
            // 0xC is search text (4) or full rebind (8), the only inputs the visibility depends
            // on.
            final long dirtyFlags2 = dirtyFlags & 0xCL;
            if (dirtyFlags2 != 0L) {
                if (dirtyFlags2 != 0L) {
                    if (searchText == null) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // the empty text is hidden while there is no search text
                emptyVisibility = ((searchText == null) ? 8 : 0);
            }
        }
        final long dirtyFlags3 = dirtyFlags & 0x8L;
        // The listener and the field's drawable never change, so they are applied only on a full
        // rebind.
        if (dirtyFlags3 != 0L) {
            this.iconView.setOnClickListener(this.clickListener);
            final EditText searchInput = this.searchInput;
            BindingAdapters.setDrawable(searchInput, DrawableLoader.load(searchInput.getContext(), 2131231256));
        }
        if ((dirtyFlags & 0xA) != 0L) {
            this.searchInput.setHint((CharSequence)searchInputHint);
        }
        if ((dirtyFlags & 0xE) != 0x0L) {
            BindingAdapters.setText(this.emptyText, (String)stringCacheGetTranslationMEmptyTextGetResourcesG);
        }
        // Visibility follows 0xC rather than 0xE, so a view-model change alone leaves it
        // unchanged.
        if ((dirtyFlags & 0xC) != 0x0L) {
            this.emptyText.setVisibility(emptyVisibility);
        }
    }
    
    @Override
    public final void onClick(final int sourceId, final View view) {
        final GlobalActionHandler presenter = this.presenter;
        // Without a presenter a tap does nothing; otherwise handleBack receives the root view's
        // context.
        if (presenter != null) {
            presenter.handleBack(this.getRoot().getContext());
        }
    }
}
