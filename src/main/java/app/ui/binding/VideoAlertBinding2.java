/*
 * Binds a video alert layout to a translation cache and to four LiveData of the alert view model,
 * which drive a title, an icon, a copies count, a button text and a duration text. Setters and
 * LiveData callbacks each set their own bit in dirtyFlags under the lock; the setters also request
 * a rebind. executeBindings takes and clears the bits, re-registers and reads only the LiveData
 * whose group mask is hit, and writes the matching views. The message LiveData value selects which
 * of two translated strings becomes the subtitle text, while the result LiveData switches the
 * visibility of the subtitle and the icon in opposite directions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.ui.PlayerView;

import adapters.BindingAdapters;
import adapters.StringCache;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.video.VideoAlertViewModel;
import media.VideoItem;

public class VideoAlertBinding2 extends VideoAlertBinding {
    /**
     * No included layouts; the six views found by id fill slots 6 to 11 of the 12-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private final ImageView iconView;
    // One bit per binding that still has to be executed
    private long dirtyFlags = -1L;
    
    static {
        viewsWithIds = new SparseIntArray();
        includedLayouts = null;
        viewsWithIds.put(R.id.txtReadQR, 6);
        viewsWithIds.put(R.id.img_QR, 7);
        viewsWithIds.put(R.id.imgConfirmQR, 8);
        viewsWithIds.put(R.id.btnCancelQR, 9);
        viewsWithIds.put(R.id.car_progressQR, 10);
        viewsWithIds.put(R.id.txtContainerQR, 11);
    }
    
    public VideoAlertBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includedLayouts, VideoAlertBinding2.viewsWithIds));
    }
    
    /**
     * The 4 is the number of observable local fields, the four LiveData registered in
     * executeBindings; slots 1 and 3 are kept only in this class as titleView and iconView.
     */
    private VideoAlertBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 4, (Button) bindings[9], (FrameLayout) bindings[11], (PlayerView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[7], (ProgressBar) bindings[10], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag((Object) null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.durationText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
    
    /**
     * Local field 1 (result LiveData) sets bit 2, part of mask 194.
     */
    private boolean onChangeIsLoading(MutableLiveData lifecycleOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Local field 0 (message LiveData) sets bit 1, part of mask 225.
     */
    private boolean onChangeIsPlaying(MutableLiveData lifecycleOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Local field 3 (copies count LiveData) sets bit 8, part of mask 200.
     */
    private boolean onChangeButtonText(MutableLiveData lifecycleOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Local field 2 (validity LiveData) sets bit 4, part of mask 196.
     */
    private boolean onChangeMessage(MutableLiveData lifecycleOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        // Bit 128 is in each group mask, so the next pass recomputes every view.
        synchronized (this) {
            dirtyFlags = 128L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registration order in executeBindings; unknown ids return false and cause
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIsPlaying((MutableLiveData) object, fieldId);
            case 1:
                return onChangeIsLoading((MutableLiveData) object, fieldId);
            case 2:
                return onChangeMessage((MutableLiveData) object, fieldId);
            case 3:
                return onChangeButtonText((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1, 14 and 49 map to the setters; any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setVideoItem((VideoItem) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 == variableId) {
            setVideoAlert((VideoAlertViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setVideoItem(VideoItem videoItem) {
        // Only stores the item: no dirty bit is set and no rebind is requested.
        this.videoItem = videoItem;
    }
    
    @Override
    public void setViewModel(StringCache viewModel) {
        // Bit 32 is in masks 160 and 225, since both the duration text and the button text are
        // translations.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    public void setVideoAlert(VideoAlertViewModel videoAlert) {
        // Bit 64 is in every LiveData mask, so a new alert model re-registers all four LiveData in
        // the next pass.
        this.videoAlert = videoAlert;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock so that changes made during the pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StringCache vm = this.viewModel;
        VideoAlertViewModel videoAlert = this.videoAlert;
        // Mask 160 is invalidate plus view model; without a view model the duration text becomes
        // null.
        String durationTextViewText = (dirtyFlags & 160L) != 0 && vm != null
                ? vm.getTranslation(this.durationText.getResources().getString(2131952415))
                : null;
        String videoAlertGetValidity;
        String videoAlertGetCopiesCount;
        int isLoadingGetValue1IsNot_f;
        boolean isPlayingGetValue;
        int countGetValue1IsNot_f;
        // Mask 239 is the union of masks 194, 196, 200 and 225; when none of their bits is set,
        // the LiveData-derived values keep their null, 0 or false defaults.
        if ((dirtyFlags & 239L) != 0) {
            long isPlayingDirty = dirtyFlags & 225L;
            if (isPlayingDirty != 0) {
                // The message LiveData goes to local field 0; a null or unset value unboxes to
                // false, and the value picks bit 8192 (true) or 4096 (false) for the text choice
                // below.
                LiveData isPlaying = videoAlert != null ? videoAlert.getMessage() : null;
                updateLiveDataRegistration(0, isPlaying);
                isPlayingGetValue = ViewDataBinding.safeUnbox(isPlaying != null ? (Boolean) isPlaying.getValue() : null);
                if (isPlayingDirty != 0) {
                    if (isPlayingGetValue) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
            } else {
                isPlayingGetValue = false;
            }
            long resultDirty = dirtyFlags & 194L;
            if (resultDirty != 0) {
                // True result shows the icon and hides the subtitle; false or null hides the icon
                // and shows the subtitle.
                LiveData videoAlertResult = videoAlert != null ? videoAlert.getResult() : null;
                updateLiveDataRegistration(1, videoAlertResult);
                boolean isPlayingIsNot_result = ViewDataBinding.safeUnbox(videoAlertResult != null ? (Boolean) videoAlertResult.getValue() : null);
                if (resultDirty != 0) {
                    dirtyFlags |= isPlayingIsNot_result ? 2560L : 1280L;
                }
                isLoadingGetValue1IsNot_f = !isPlayingIsNot_result ? 0 : 8;
                countGetValue1IsNot_f = isPlayingIsNot_result ? 0 : 8;
            } else {
                countGetValue1IsNot_f = 0;
                isLoadingGetValue1IsNot_f = 0;
            }
            if ((dirtyFlags & 196L) != 0) {
                // Validity text for titleView; null when there is no alert model or no value yet.
                LiveData videoAlertValidity = videoAlert != null ? videoAlert.getValidity() : null;
                updateLiveDataRegistration(2, videoAlertValidity);
                if (videoAlertValidity != null) {
                    videoAlertGetValidity = (String) videoAlertValidity.getValue();
                } else {
                    videoAlertGetValidity = null;
                }
            } else {
                videoAlertGetValidity = null;
            }
            if ((dirtyFlags & 200L) != 0) {
                // Copies count text for titleText, with the same null handling.
                LiveData videoAlertCopiesCount = videoAlert != null ? videoAlert.getCopiesCount() : null;
                updateLiveDataRegistration(3, videoAlertCopiesCount);
                if (videoAlertCopiesCount != null) {
                    videoAlertGetCopiesCount = (String) videoAlertCopiesCount.getValue();
                } else {
                    videoAlertGetCopiesCount = null;
                }
            } else {
                videoAlertGetCopiesCount = null;
            }
        } else {
            videoAlertGetCopiesCount = null;
            videoAlertGetValidity = null;
            countGetValue1IsNot_f = 0;
            isPlayingGetValue = false;
            isLoadingGetValue1IsNot_f = 0;
        }
        String buttonTextTemp;
        String buttonTextIsPlaying;
        // Only the string for the branch chosen earlier is translated; with message false, bit
        // 4096 is set, so only the first string is looked up and the other stays null.
        if ((dirtyFlags & 12288L) != 0) {
            if ((dirtyFlags & 4096L) == 0 || vm == null) {
                buttonTextTemp = null;
            } else {
                buttonTextTemp = vm.getTranslation(this.subtitleText.getResources().getString(2131952416));
            }
            if ((dirtyFlags & 8192L) == 0 || vm == null) {
                buttonTextIsPlaying = null;
            } else {
                buttonTextIsPlaying = vm.getTranslation(this.subtitleText.getResources().getString(2131952417));
            }
        } else {
            buttonTextIsPlaying = null;
            buttonTextTemp = null;
        }
        long buttonTextDirty = dirtyFlags & 225L;
        // Mask 225 picks the translated text that matches the message value; both are null without
        // a view model.
        String buttonTextGetValue = buttonTextDirty != 0 ? isPlayingGetValue ? buttonTextIsPlaying : buttonTextTemp : null;
        if ((dirtyFlags & 196L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, videoAlertGetValidity);
        }
        // Mask 194 is invalidate, alert model and result change.
        if ((dirtyFlags & 194L) != 0) {
            this.iconView.setVisibility(countGetValue1IsNot_f);
            this.subtitleText.setVisibility(isLoadingGetValue1IsNot_f);
        }
        if ((dirtyFlags & 200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoAlertGetCopiesCount);
        }
        if (buttonTextDirty != 0) {
            // subtitleText takes its text from the message choice and its visibility from the
            // result.
            BindingAdapters.setText(this.subtitleText, buttonTextGetValue);
        }
        if ((dirtyFlags & 160L) != 0) {
            BindingAdapters.setText(this.durationText, durationTextViewText);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending exactly when this binding has dirty bits; it has no child bindings to consult.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
