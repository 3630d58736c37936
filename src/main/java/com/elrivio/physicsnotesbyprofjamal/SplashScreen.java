/*
 * Shows a full-screen splash with a spinner for 3000 ms, then finishes itself and starts
 * MainActivity.
 */
package com.elrivio.physicsnotesbyprofjamal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import e.c.b.a.a.e.m;

public class SplashScreen extends Activity {

    public ProgressBar spinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        spinner = findViewById(R.id.spin_kit);
        m progress = new m();
        spinner.setIndeterminateDrawable(progress);

        // The no-argument Handler uses this thread's looper, so the runnable runs on the UI
        // thread; nothing removes it if the user leaves early, so MainActivity still starts when
        // the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spinner.setVisibility(View.GONE);
                // finish() only schedules the close, so MainActivity still starts after it and the
                // splash stays out of the back stack.
                finish();
                Intent splashIntent = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(splashIntent);
            }
        }, 3000);
    }
}
