/*
 * Shows the activity_buy layout under an action bar titled Buy, with an up arrow that goes back.
 */
package com.elrivio.physicsnotesbyprofjamal;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen for the "Buy" card. MainActivity opens it directly, as it does CSActivity.
 */
public class BuyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);

        // getSupportActionBar returns null when the theme provides no action bar, so these calls
        // rely on this activity's theme having one.
        getSupportActionBar().setTitle("Buy");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
