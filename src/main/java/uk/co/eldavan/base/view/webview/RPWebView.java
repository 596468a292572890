package uk.co.eldavan.base.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.BindingAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Web view of a station's On Air page. Its bindings load the page with the app's user agent,
 * referrer and JavaScript interface, and pause or resume it.
 */
public class RPWebView extends WebView {

    public RPWebView(Context context) {
        super(context);
        init();
    }

    public RPWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RPWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Links on the page open inside this view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /**
     * Loads webUrl, or defaultWebUrl when webUrl is empty, sending the referrer as the Referer
     * header. A user agent or JavaScript interface that is null is left out.
     */
    @BindingAdapter(value = {"webUrl", "defaultWebUrl", "userAgent", "referrer", "jsInterface"}, requireAll = false)
    public static void loadUrl(RPWebView webView, String webUrl, String defaultWebUrl, String userAgent, String referrer, JavaScriptInterface jsInterface) {
        final String url = TextUtils.isEmpty(webUrl) ? defaultWebUrl : webUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (userAgent != null) {
            webView.getSettings().setUserAgentString(userAgent);
        }
        if (jsInterface != null) {
            webView.addJavascriptInterface(jsInterface, JavaScriptInterface.NAME);
        }
        final Map<String, String> headers = new HashMap<>();
        if (referrer != null) {
            headers.put("Referer", referrer);
        }
        webView.loadUrl(url, headers);
    }

    /**
     * Pauses the page (timers, media, scripts) or resumes it.
     */
    @BindingAdapter(value = {"webViewPaused"})
    public static void webViewPaused(RPWebView webView, boolean paused) {
        if (paused) {
            webView.onPause();
        } else {
            webView.onResume();
        }
    }
}
