/*
 * Abstract binding base for an audio list item with a thumbnail, a name text and a duration text,
 * holding a title, a position, a StringCache and a selection listener. The four main setters are
 * abstract. The extra accessors (text, selectedItem, selectPhoto) forward to them, so whatever
 * flag handling a subclass does applies under both names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.alerts.audio.AlertAudioFragment;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView thumbnail;
    @Nullable
    protected String title;
    @Nullable
    protected Integer position;
    @Nullable
    protected StringCache viewModel;
    @Nullable
    protected AlertAudioFragment.VideoSelectListener listener;

    /**
     * Views arrive in thumbnail, name, duration order.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail2, TextView nameText2, TextView durationText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail2;
        this.nameText = nameText2;
        this.durationText = durationText2;
    }

    public abstract void setTitle(String title);
    public String getTitle() {
        return title;
    }

    public abstract void setPosition(Integer position);
    public Integer getPosition() {
        return position;
    }

    /**
     * getResolver returns viewModel, so it reflects setResolver only if the subclass stores the
     * resolver in that field.
     */
    public abstract void setResolver(StringCache resolver);

    public abstract void setOnItemSelected(AlertAudioFragment.VideoSelectListener onItemSelected);
    public AlertAudioFragment.VideoSelectListener getOnItemSelected() {
        return listener;
    }

    // The audio list sets the variables under these names: text is the title, selectedItem the
    // position, selectPhoto the selection listener.
    public String getText() {
        return title;
    }

    public void setText(String text) {
        setTitle(text);
    }

    public Integer getSelectedItem() {
        return position;
    }

    public void setSelectedItem(Integer selectedItem) {
        setPosition(selectedItem);
    }

    public StringCache getResolver() {
        return viewModel;
    }

    public AlertAudioFragment.VideoSelectListener getSelectPhoto() {
        return listener;
    }

    public void setSelectPhoto(AlertAudioFragment.VideoSelectListener selectPhoto) {
        setOnItemSelected(selectPhoto);
    }
}
