package uk.co.eldavan.base.view.webview;

/**
 * Object a station's web page can call from JavaScript. RPWebView adds it to the page under
 * NAME; the methods a page may call are the ones a subclass marks with
 * {@link android.webkit.JavascriptInterface}.
 */
public class JavaScriptInterface {

    public static final String NAME = "RPAndroid";
}
