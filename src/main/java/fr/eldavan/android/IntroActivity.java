package fr.eldavan.android;

import android.content.Intent;

import fr.eldavan.android.view.activity.RPOnBoardingActivity;

/**
 * The fr launcher: ie's splash and startup, with onboarding, which opens the home once done.
 */
public class IntroActivity extends ie.eldavan.android.IntroActivity {

    @Override
    public void startOnBoarding() {
        Intent intent = new Intent(this, RPOnBoardingActivity.class);
        if (getIntent().getExtras() != null)
            intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        finish();
    }
}
