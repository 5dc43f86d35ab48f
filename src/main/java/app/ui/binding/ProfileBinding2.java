package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.StringCache;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.profile.UserProfileViewModel;
import app.ui.GlobalActionHandler;
import com.beltera.domain.model.dto.User;

/**
 * Profile layout binding with eight label/value rows, birthDateItem to lastNameItem, plus avatar, badge and name
 * views. All are final and assigned once in the constructor.
 */
public abstract class ProfileBinding2 extends androidx.databinding.ViewDataBinding {
    public final LabelValueBaseBinding birthDateItem, cityItem, emailItem, nameItem, nifItem,
            statusItem, phoneItem, lastNameItem;
    public final ImageView avatarImage, editIcon;
    public final TextView headerText;
    public final ConstraintLayout rootLayout;

    protected StringCache viewModel;
    protected GlobalActionHandler statsViewModel;
    protected UserProfileViewModel avatarViewModel;
    /**
     * Unlike the other three variables, user has no abstract setter here, so only subclasses can
     * assign it.
     */
    protected User user;

    /**
     * Arguments are stored in the order received. All eight items share one type, so swapping two
     * of them at a call site compiles and silently swaps the rows.
     */
    protected ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount, LabelValueBaseBinding birthDateItem, LabelValueBaseBinding cityItem, LabelValueBaseBinding emailItem, LabelValueBaseBinding nameItem, LabelValueBaseBinding nifItem, LabelValueBaseBinding statusItem, LabelValueBaseBinding phoneItem, LabelValueBaseBinding lastNameItem, ImageView avatarImage, ImageView editIcon, TextView headerText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthDateItem = birthDateItem;
        this.cityItem = cityItem;
        this.emailItem = emailItem;
        this.nameItem = nameItem;
        this.nifItem = nifItem;
        this.statusItem = statusItem;
        this.phoneItem = phoneItem;
        this.lastNameItem = lastNameItem;
        this.avatarImage = avatarImage;
        this.editIcon = editIcon;
        this.headerText = headerText;
        this.rootLayout = rootLayout;
    }

    public abstract void setStatsViewModel(GlobalActionHandler viewModel);
    public GlobalActionHandler getStatsViewModel() {
        return statsViewModel;
    }

    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

    public abstract void setAvatarViewModel(UserProfileViewModel fragmentViewModel);
    public UserProfileViewModel getAvatarViewModel() {
        return avatarViewModel;
    }
}
