/*
 * Binds seven variables of a detail panel to its buttons, texts and icon, and defers the view
 * updates to executeBindings. Each setter stores the value twice (in this class's field and in the
 * base's), sets one bit in mDirtyFlags, notifies the property change and requests a rebind.
 * executeBindings then snapshots and clears the flags and updates only the views whose bits are
 * set. Bit 128 stands for a full refresh and is part of every mask, so the first pass after
 * invalidateAll writes all views. setExpanded stores its value without touching the flags, so it
 * causes no view update here.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

public class DetailPanelBinding extends ButtonPanelBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Pairs binding slots 7–9 with the keys that mapBindings looks for; slots 0–6 are views
        // found by their binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361987, 7);
        sViewsWithIds.put(2131362608, 8);
        sViewsWithIds.put(2131362609, 9);
    }

    // This class's own names for variables that its base holds under other names.
    private String buttonText;
    private String footer;
    private Drawable icon;
    private String secondaryText;
    private String subtitle;
    private String title;
    // This class's own name for the variable its base holds as mEnabled.
    private Boolean expanded;
    public DetailPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array that the private constructor casts slot by slot; a
        // slot holding a different view type makes the cast throw ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DetailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[4], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[6], (ImageView) bindings[1], (Space) bindings[8], (Space) bindings[9], (TextView) bindings[3], (TextView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll below narrows it to the full-refresh bit
        // 128.
        this.mDirtyFlags = -1;
        // The tags that mapBindings used to find these views are cleared, and the root is tagged
        // with this binding.
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.containerBottom.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which writes every view because bit 128 is part of
        // every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits rather than adding to them; nothing is lost because
            // every mask in executeBindings includes 128.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and executeBindings use, so a bit set on
        // another thread is seen here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each variable id to its setter and returns false for any other id; a value of the
        // wrong type throws ClassCastException from the cast. Id 35 (footer) is handled by the
        // final else after the != test.
        if (13 == variableId) {
            setTitle((String) variable);
        } else if (24 == variableId) {
            setExpanded((Boolean) variable);
        } else if (26 == variableId) {
            setIcon((Drawable) variable);
        } else if (21 == variableId) {
            setSubtitle((String) variable);
        } else if (40 == variableId) {
            setButtonText((String) variable);
        } else if (46 == variableId) {
            setSecondaryText((String) variable);
        } else if (35 != variableId) {
            return false;
        } else {
            setFooter((String) variable);
        }
        return true;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        // Both copies must be written: executeBindings reads title, while getTitle reads mTextOne.
        this.mTextOne = Title;
        synchronized (this) {
            // Bit 1 selects the captionText update (mask 129 = 128 + 1).
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public String getTitle() {
        return mTextOne;
    }

    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        this.mTextTwo = Subtitle;
        synchronized (this) {
            // Bit 8 selects the titleText text and visibility update (mask 136).
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public String getSubtitle() {
        return mTextTwo;
    }

    public void setExpanded(@Nullable Boolean Expanded) {
        this.expanded = Expanded;
        // Neither copy is flagged or rebound, and no mask in executeBindings covers this value, so
        // the panel's views don't change when it is set.
        this.mEnabled = Expanded;
    }
    public Boolean getExpanded() {
        return mEnabled;
    }

    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
        this.mBackground = Icon;
        synchronized (this) {
            // Bit 4 drives the iconImage drawable (mask 132); a null icon is passed on to the
            // adapter as is.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public Drawable getIcon() {
        return mBackground;
    }

    public void setFooter(@Nullable String Footer) {
        this.footer = Footer;
        this.mTextThree = Footer;
        synchronized (this) {
            // Bit 64 drives buttonPrimary's text and visibility (mask 192).
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public String getFooter() {
        return mTextThree;
    }

    public void setButtonText(@Nullable String ButtonText) {
        this.buttonText = ButtonText;
        this.mTextFour = ButtonText;
        synchronized (this) {
            // Bit 16 drives buttonSecondary's text and visibility (mask 144).
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public String getButtonText() {
        return mTextFour;
    }

    public void setSecondaryText(@Nullable String SecondaryText) {
        this.secondaryText = SecondaryText;
        this.mTextFive = SecondaryText;
        synchronized (this) {
            // Bit 32 drives footerText (mask 160).
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public String getSecondaryText() {
        return mTextFive;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int buttonTexViewGoneViewVisible = 0;
        int subtitViewInvisibleVi = 0;
        int footerViewGoneViewVisi = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during the view updates
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads this class's copies, not the base fields that the getters return.
        String viewModelTitle2 = this.title;
        Drawable viewModelIcon2 = this.icon;
        String viewModelSubtitle2 = this.subtitle;
        String viewModelButtonText2 = this.buttonText;
        String viewModelSecondaryText2 = this.secondaryText;
        String viewModelFooter2 = this.footer;
        // 136 = 128 + 8, so this runs on a full refresh or a subtitle change. Example: after
        // setSubtitle(null) alone, dirtyFlags is 8, 8 & 136 = 8, so titleText is emptied and made
        // INVISIBLE.
        if ((dirtyFlags & 136) != 0) {
            boolean subtitleIsNull = viewModelSubtitle2 == null;
            if ((dirtyFlags & 136) != 0) {
                if (subtitleIsNull) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            // A missing subtitle keeps its space but hides the text.
            if (subtitleIsNull) {
                subtitViewInvisibleVi = View.INVISIBLE;
            } else {
                subtitViewInvisibleVi = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 144) != 0) {
            boolean buttonTextIsNull = viewModelButtonText2 == null;
            if ((dirtyFlags & 144) != 0) {
                if (buttonTextIsNull) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // A null button text takes buttonSecondary out of the layout with GONE, so it gives up
            // its space.
            if (buttonTextIsNull) {
                buttonTexViewGoneViewVisible = View.GONE;
            } else {
                buttonTexViewGoneViewVisible = View.VISIBLE;
            }
        }
        // A null footer hides buttonPrimary with GONE, which frees its space, unlike the
        // subtitle's INVISIBLE.
        if ((dirtyFlags & 192) != 0) {
            boolean footerIsNull = viewModelFooter2 == null;
            if ((dirtyFlags & 192) != 0) {
                if (footerIsNull) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (footerIsNull) {
                footerViewGoneViewVisi = View.GONE;
            } else {
                footerViewGoneViewVisi = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 192) != 0) {
            // buttonPrimary shows the footer value, not the button text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPrimary, viewModelFooter2);
            this.buttonPrimary.setVisibility(footerViewGoneViewVisi);
        }
        if ((dirtyFlags & 144) != 0) {
            // buttonSecondary shows the button text value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSecondary, viewModelButtonText2);
            this.buttonSecondary.setVisibility(buttonTexViewGoneViewVisible);
        }
        if ((dirtyFlags & 136) != 0) {
            // titleText shows the subtitle value through the project's bindText adapter.
            BindingAdapters.bindText(this.titleText, viewModelSubtitle2);
            this.titleText.setVisibility(subtitViewInvisibleVi);
        }
        if ((dirtyFlags & 132) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelIcon2);
        }
        if ((dirtyFlags & 129) != 0) {
            // captionText shows the title value.
            BindingAdapters.bindText(this.captionText, viewModelTitle2);
        }
        if ((dirtyFlags & 160) != 0) {
            // footerText shows the secondary text value; neither this view nor captionText nor
            // iconImage has a visibility rule.
            BindingAdapters.bindText(this.footerText, viewModelSecondaryText2);
        }
    }
}
