package com.example.ali.smartsomotemulti;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Closing screen, opened by the exit dialog of SelectActivity. It shows a goodbye text for two
 * seconds, then finishes every screen of the app's task, so no screen stays behind.
 */
public class EndsplashscreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endsplashscreen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TextView khodahafez_TXT = (TextView) findViewById(R.id.khodahafez_TXT);
        khodahafez_TXT.setTypeface(Typeface.createFromAsset(getAssets(), "BYekan+.ttf"));

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 2000);
    }
}
