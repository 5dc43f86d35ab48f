/*
 * Shows a JavaScript-enabled web page loaded from the launching intent, together with an
 * advertising toggle whose state is kept in step with the server. setupViews inflates the data
 * binding, sets up the page, builds the shared ProgressObserver and fetches the current setting.
 * That one observer receives the reply to both the fetch and every later update sent from
 * onSelectionChanged; it writes the flag into the icon's selected state and queues
 * AdvertisingLabelUpdater on the main thread. Scroll callbacks from the page hide the icon, title
 * and subtitle except near the bottom of the content. Every member reads binding, so setupViews
 * must run first.
 */
package com.beltera.beltera.usescase.webview;

import adapters.CommonUtilsKt;
import adapters.StringCache;
import android.os.BaseBundle;
import android.webkit.WebViewClient;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.WebViewBinding;
import com.beltera.domain.model.dto.Advertising;
import com.beltera.domain.model.response.ResponseGlobal;
import com.beltera.beltera.App;
import com.beltera.beltera.R;
import com.beltera.beltera.utils.CustoWebView;
import kotlin.jvm.internal.Intrinsics;
import listener.ItemSelection;
import app.network.ProgressObserver;
import app.service.ApiService;
import app.ui.BaseActivity;

public final class WebViewActivity extends BaseActivity implements CustoWebView.OnScrollChangedCallback, ItemSelection {
    private WebViewBinding binding;
    private ProgressObserver advertisingObserver;

    /**
     * Static accessor that lets the observer and AdvertisingLabelUpdater reach the private
     * binding; it returns null until setupViews has assigned it.
     */
    public static final WebViewBinding getBinding(WebViewActivity activity) {
        return activity.binding;
    }

    /**
     * Must run before requestAdvertising or showAdvertising, which throw while the observer field
     * is still null.
     */
    private void createAdvertisingObserver() {
        // Kotlin default-argument constructor: the first parameter keeps its default
        advertisingObserver = new ProgressObserver(null, 1, null) {
            @Override
            public void handleData(Object obj) {
                onAdvertisingResponse((ResponseGlobal) obj);
            }

            public void onAdvertisingResponse(ResponseGlobal response) {
                Intrinsics.checkNotNullParameter(response, "response");
                WebViewBinding webViewBinding = WebViewActivity.getBinding(WebViewActivity.this);
                if (webViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    webViewBinding = null;
                }
                // Stores the server's advertising flag in the icon's selected state, which
                // AdvertisingLabelUpdater reads to choose the subtitle.
                webViewBinding.iconImage.setSelected(((Advertising) response.getData()).getAdvertising());
                // The label change is queued through runOnMainThread so the TextView is updated on
                // the main thread.
                CommonUtilsKt.runOnMainThread(new AdvertisingLabelUpdater(WebViewActivity.this));
            }
        };
    }

    /**
     * Fetches the current advertising setting; the reply arrives in the shared observer.
     */
    private void requestAdvertising() {
        ApiService apiService = new ApiService();
        ProgressObserver observer = advertisingObserver;
        if (observer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observerAdvertising");
            observer = null;
        }
        // The third argument is the default version, "v1".
        apiService.getAdvertising(this, observer, "v1", App.Companion.getServiceConfig());
    }

    /**
     * The argument acts as a hide flag: true gives 4 (View.INVISIBLE) and false gives 0
     * (View.VISIBLE). So setControlsVisible(true) makes the icon, subtitle and title invisible
     * while keeping their space in the layout.
     */
    private void setControlsVisible(boolean hidden) {
        WebViewBinding webViewBinding = binding;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding = null;
        }
        webViewBinding.iconImage.setVisibility(hidden ? 4 : 0);
        webViewBinding.subtitleText.setVisibility(hidden ? 4 : 0);
        webViewBinding.titleText.setVisibility(hidden ? 4 : 0);
    }

    private void setupWebView() {
        WebViewBinding webViewBinding = binding;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding = null;
        }
        CustoWebView custoWebView = webViewBinding.webView;
        custoWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        custoWebView.setWebViewClient(new WebViewClient());

        BaseBundle extras = getIntent().getExtras();
        String url = extras != null ? extras.getString("extra_webview_url") : null;
        // A missing extras bundle or a missing key loads the empty string instead of passing null
        // to loadUrl.
        if (url == null) {
            url = "";
        }

        WebViewBinding webViewBinding2 = binding;
        if (webViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding2 = null;
        }
        CustoWebView customWebView = webViewBinding2.webView;
        customWebView.loadUrl(url);

        WebViewBinding webViewBinding3 = binding;
        if (webViewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding3 = null;
        }
        CustoWebView customWebView2 = webViewBinding3.webView;
        // Registers this activity for scroll callbacks, which drive control visibility in
        // onScrolled.
        customWebView2.setOnScrollChangedCallback(this);
    }

    /**
     * Sends the new toggle value. The server's reply goes through the same observer as the initial
     * fetch, so the icon and label show the server's answer rather than only the tap.
     */
    private void showAdvertising(Advertising advertising) {
        ApiService apiService = new ApiService();
        ProgressObserver observer = advertisingObserver;
        if (observer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observerAdvertising");
            observer = null;
        }
        // The fourth argument is the default version, "v1".
        apiService.updateAdvertising(this, advertising, observer, "v1", App.Companion.getServiceConfig());
    }

    @Override
    public void setupViews() {
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(...)");
        // The binding must be assigned first, because every later step and each callback reads it.
        binding = (WebViewBinding) dataBinding;
        WebViewBinding webViewBinding = binding;
        WebViewBinding webViewBinding2 = null;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding = null;
        }
        webViewBinding.setItemSelection(this);
        WebViewBinding webViewBinding3 = binding;
        if (webViewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding3 = null;
        }
        BaseBundle extras = getIntent().getExtras();
        // Selected is true unless the intent carries extra_pop_back_stack set to true; an absent
        // extra counts as false.
        webViewBinding3.setSelected(!(extras != null && extras.getBoolean("extra_pop_back_stack")));
        WebViewBinding webViewBinding4 = binding;
        if (webViewBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            webViewBinding2 = webViewBinding4;
        }
        // The resolver is bound before the first fetch, so AdvertisingLabelUpdater can translate
        // the label when the reply arrives.
        webViewBinding2.setResolver(StringCache.Companion.getInstance());
        setupWebView();
        // The observer has to exist before requestAdvertising reads it, otherwise that call
        // throws.
        createAdvertisingObserver();
        requestAdvertising();
    }

    @Override
    public void onScrolled(int x, int y, int oldX, int oldY) {
        WebViewBinding webViewBinding = binding;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding = null;
        }
        CustoWebView custoWebView = webViewBinding.webView;
        // Content height is in CSS pixels, so it is scaled to view pixels and floored. For
        // example, content height 2000 at scale 1.5 gives 3000. With a measured height of 800,
        // scrollY 2150 sums to 2950, which reaches 2900, so the controls show. scrollY 2000 sums
        // to 2800, which falls short, so they are hidden.
        int height = (int) Math.floor((double) custoWebView.getContentHeight() * custoWebView.getScale());
        WebViewBinding webViewBinding2 = binding;
        if (webViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding2 = null;
        }
        CustoWebView customWebView = webViewBinding2.webView;
        int webViewHeight = customWebView.getMeasuredHeight();
        WebViewBinding webViewBinding3 = binding;
        if (webViewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding3 = null;
        }
        CustoWebView customWebView2 = webViewBinding3.webView;
        // Controls reappear once the page is scrolled to within 100px of its bottom
        if (webViewHeight + customWebView2.getScrollY() >= height - 100) {
            setControlsVisible(false);
        } else {
            setControlsVisible(true);
        }
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        // Called when the user toggles the item; it wraps the new state in an Advertising and
        // pushes it to the server.
        showAdvertising(new Advertising(selected));
    }
}
