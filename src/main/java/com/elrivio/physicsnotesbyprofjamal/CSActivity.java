/*
 * Shows the Class 12 screen. It sets the action bar title and up arrow, inflates its layout and
 * starts a looping text colour animation on one view, which onDestroy cancels. Up navigation goes
 * through onBackPressed, so it closes the screen the same way the back key does.
 */
package com.elrivio.physicsnotesbyprofjamal;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class CSActivity extends AppCompatActivity {

    public TextView animatedText;
    public AnimatorSet animatorSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_s);

        // getSupportActionBar() returns null when the theme has no action bar, so these calls
        // assume one is present.
        getSupportActionBar().setTitle("Class 12");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        animatedText = findViewById(R.id.cs);
        int colorFrom = Color.GREEN;
        int colorTo = Color.RED;
        // Fades green to red over 3000 ms, then back, until the screen is destroyed. ArgbEvaluator
        // blends each colour channel instead of treating the ints as plain numbers.
        ObjectAnimator colorAnimation = ObjectAnimator.ofInt(animatedText,"textColor", colorFrom, colorTo);
        colorAnimation.setInterpolator(new LinearInterpolator());
        colorAnimation.setDuration(3000); // milliseconds
        colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        animatorSet = new AnimatorSet();
        animatorSet.play(colorAnimation);
        animatorSet.start();

    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so the infinite animator stops updating a view whose
        // activity is gone; without it the animator would keep running and keep its reference to
        // the text view.
        animatorSet.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
