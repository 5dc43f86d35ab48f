/*
 * Abstract binding for the profile screen with eight label-value rows, avatar and badge images, a
 * name text and a root layout, plus four variables. Each view is stored twice, under a generic
 * name and under a second name, and both names point to the same object. Subclasses implement the
 * three abstract setters; the getters only return the stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.StringCache;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.profile.UserProfileViewModel;
import app.ui.GlobalActionHandler;
import com.beltera.domain.model.dto.User;

public abstract class ProfileBinding2 extends androidx.databinding.ViewDataBinding {
    public final LabelValueBaseBinding item1, item2, item3, item4, item5,
            item6, item7, item8;
    public final ImageView avatarImage, badgeImage;
    public final TextView nameText;
    // The names the fragment_personal_data binding gives the same rows and views, in that order.
    public final LabelValueBaseBinding birthDateItem, cityItem, emailItem, nameItem, nifItem,
            statusItem, phoneItem, lastNameItem;
    public final ImageView editIcon;
    public final TextView headerText;
    public final ConstraintLayout rootLayout;

    protected StringCache viewModel;
    protected GlobalActionHandler statsViewModel;
    protected UserProfileViewModel avatarViewModel;
    protected User user;

    protected ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount, LabelValueBaseBinding item1, LabelValueBaseBinding item2, LabelValueBaseBinding item3, LabelValueBaseBinding item4, LabelValueBaseBinding item5, LabelValueBaseBinding item6, LabelValueBaseBinding item7, LabelValueBaseBinding item8, ImageView avatarImage, ImageView badgeImage, TextView nameText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        // Aliasing goes by order: item1 becomes birthDateItem through to item8 becoming
        // lastNameItem, so reordering the constructor arguments changes both names at once.
        this.birthDateItem = item1;
        this.cityItem = item2;
        this.emailItem = item3;
        this.nameItem = item4;
        this.nifItem = item5;
        this.statusItem = item6;
        this.phoneItem = item7;
        this.lastNameItem = item8;
        // editIcon and headerText are the same objects as badgeImage and nameText.
        this.editIcon = badgeImage;
        this.headerText = nameText;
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
