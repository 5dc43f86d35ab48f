package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.BindingAdapter;
import base.BaseViewModel;

/**
 * Static setters the hand-written bindings call from executeBindings. Several names stand for the
 * same setter; the bindings were written against each of them.
 */
public class BindingAdapters {

    public static void setText(TextView view, CharSequence text) {
        TextBindingAdapter.setText(view, text);
    }

    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void bindString(TextView view, CharSequence text) {
        setText(view, text);
    }

    /**
     * Shows the text, or hides the view while there is none.
     */
    public static void setTextOrHide(TextView view, CharSequence text) {
        setText(view, text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public static void bindTextOrHide(TextView view, CharSequence text) {
        setTextOrHide(view, text);
    }

    public static void setHtmlText(TextView view, String html) {
        view.setText(html == null ? null : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Puts the drawable at the start of the text.
     */
    public static void setDrawable(TextView view, Drawable drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void bindDrawable(TextView view, Drawable drawable) {
        setDrawable(view, drawable);
    }

    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Runs the animation resource on the view.
     */
    public static void setAnimation(View view, int animRes) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animRes));
    }

    public static void startIconAnimation(View view, int animRes) {
        setAnimation(view, animRes);
    }

    public static void bindAnimation(View view, int animRes) {
        setAnimation(view, animRes);
    }

    public static void animateIconIn(View view, int animRes) {
        setAnimation(view, animRes);
    }

    public static void setEnabledState(ImageView view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Tints the image with the colour the theme gives the attribute.
     */
    public static void setTintAttr(ImageView view, int attr) {
        TypedValue value = new TypedValue();
        if (view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            view.setImageTintList(ColorStateList.valueOf(value.data));
        }
    }

    public static void setImeOptions(EditText view, int imeOptions) {
        view.setImeOptions(imeOptions);
    }

    /**
     * Shows the list with one row of the layout per item; a list already shown is replaced.
     */
    public static void setItems(RecyclerView view, List items, int itemLayout, BaseViewModel callback) {
        if (view.getAdapter() instanceof BindingAdapter) {
            ((BindingAdapter) view.getAdapter()).setItems(items);
        } else {
            view.setAdapter(new BindingAdapter(itemLayout, items, callback));
        }
    }

    public static void bindList(RecyclerView view, List items, int itemLayout, BaseViewModel callback) {
        setItems(view, items, itemLayout, callback);
    }
}
