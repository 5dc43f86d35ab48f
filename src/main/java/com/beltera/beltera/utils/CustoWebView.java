/*
 * Extends WebView so scroll changes reach a single listener that can be replaced. The setter
 * stores one callback. Each scroll the view reports goes through the WebView's own handling first
 * and is then passed on to that callback.
 */
package com.beltera.beltera.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class CustoWebView extends WebView {

    private OnScrollChangedCallback scrollCallback;

    public CustoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructor arguments must be non-null, and these checks throw otherwise, so the
        // view can only be built with an attribute set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    public final OnScrollChangedCallback getOnScrollChangedCallback() {
        return this.scrollCallback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no callback set, scrolling still updates the WebView through super but notifies no
        // one.
        if (this.scrollCallback != null) {
            OnScrollChangedCallback onScrollChangedCallback = this.scrollCallback;
            Intrinsics.checkNotNull(onScrollChangedCallback);
            onScrollChangedCallback.onScrolled(l, t, oldl, oldt);
        }
    }

    public final void setOnScrollChangedCallback(OnScrollChangedCallback scrollChangedCallback) {
        // Passing null clears the listener.
        this.scrollCallback = scrollChangedCallback;
    }

    public interface OnScrollChangedCallback {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
