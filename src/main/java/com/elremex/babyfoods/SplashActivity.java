package com.elremex.babyfoods;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elremex.babyfoods.databinding.ActivitySplashBinding;
import com.gardenia.base.ADHelper;
import com.gardenia.base.router.RouterPath;
import com.gardenia.base.router.RouterUtils;

/**
 * The launcher: reads the ad settings from the server, shows the splash ad, then the main screen
 * (at once when the ad settings can't be had).
 */
public class SplashActivity extends AppCompatActivity {
    /** The ad position of the splash screen in the server's ad settings. */
    static final String SPLASH_AD_TAG = "splash";
    private static final int FETCH_DELAY = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ADHelper.getInstance().initADData(this, new ADHelper.OnInitCallback() {
            @Override
            public void onSuccess(boolean isShowAd) {
                ADHelper.getInstance().showSplashAD(SplashActivity.this, SPLASH_AD_TAG,
                        binding.adContainer, binding.adSkipView, FETCH_DELAY);
            }

            @Override
            public void onFailed() {
                RouterUtils.navigation(RouterPath.MAIN_ACTIVITY, SplashActivity.this);
                finish();
            }
        });
    }
}
