package com.renvolia.framework.controller.activity;

import android.os.Bundle;

import com.renvolia.framework.chromecast.AimChromecast;

/**
 * An {@link AimFragmentActivity} that can cast: when the config's app/chromecastEnabled is "true"
 * it starts {@link AimChromecast} and sets chromecastEnabled.
 */
public class AimChromecastActivity extends AimFragmentActivity {

    protected boolean chromecastEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chromecastEnabled = app != null && app.config != null && "true".equalsIgnoreCase(app.config.getValue("app", "chromecastEnabled"));
        if (chromecastEnabled) AimChromecast.getInstance().init(this);
    }
}
