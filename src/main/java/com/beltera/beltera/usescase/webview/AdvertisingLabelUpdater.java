/*
 * Sets the web-view screen's subtitle to a translated label, chosen by whether the icon image is
 * selected, and is packaged as a no-argument Kotlin function value. WebViewActivity's advertising
 * observer creates one after it writes the server's flag into the icon's selected state, then
 * passes it to runOnMainThread, so the label follows that state.
 */
package com.beltera.beltera.usescase.webview;

import adapters.StringCache;
import android.widget.TextView;
import app.ui.binding.WebViewBinding;
import com.beltera.beltera.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AdvertisingLabelUpdater extends Lambda implements Function0 {
    final WebViewActivity activity;

    AdvertisingLabelUpdater(WebViewActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * The binding is read again for each access, and a null binding throws
     * UninitializedPropertyAccessException before any text is set. The selected state picks the
     * string key: selected uses keyDesvWebAdvert and unselected uses keyDesvWebDesAdvert. The
     * resolved resource string itself is the key passed to the resolver.
     */
    public final void updateLabel() {
        WebViewBinding webViewBinding = WebViewActivity.getBinding(this.activity);
        String text = null;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding = null;
        }
        TextView subtitleText = webViewBinding.subtitleText;
        WebViewBinding webViewBinding2 = WebViewActivity.getBinding(this.activity);

        if (webViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding2 = null;
        }

        if (webViewBinding2.iconImage.isSelected()) {
            WebViewBinding webViewBinding3 = WebViewActivity.getBinding(this.activity);
            if (webViewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                webViewBinding3 = null;
            }
            StringCache resolver = webViewBinding3.getResolver();
            // With no resolver bound, text stays null, so the subtitle is cleared rather than left
            // showing its old label.
            if (resolver != null) {
                String string = this.activity.getString(R.string.keyDesvWebAdvert);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                text = resolver.getTranslation(string);
            }
        } else {
            WebViewBinding webViewBinding4 = WebViewActivity.getBinding(this.activity);
            if (webViewBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                webViewBinding4 = null;
            }
            StringCache resolver2 = webViewBinding4.getResolver();
            if (resolver2 != null) {
                String string2 = this.activity.getString(R.string.keyDesvWebDesAdvert);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                text = resolver2.getTranslation(string2);
            }
        }
        subtitleText.setText(text);
    }

    @Override
    public Object invoke() {
        updateLabel();
        return Unit.INSTANCE;
    }
}
