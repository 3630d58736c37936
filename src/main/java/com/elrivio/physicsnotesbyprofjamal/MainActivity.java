/*
 * Home screen of the app. Five cards lead onward. Three of them set selectedLevel and open
 * CategoryActivity with it as the "level" extra, while the Class 12 and buy cards start their
 * activities directly and then call the AdManager's showAd and loadAd. The AdManager is created
 * and asked to load in onCreate, before any card can be tapped. The options menu offers an about
 * dialog with an animated line of text, plus store, share and policy links, and the back key asks
 * for confirmation before leaving.
 */
package com.elrivio.physicsnotesbyprofjamal;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.common.helpers.AdManager;
import app.common.helpers.ExitListener;

public class MainActivity extends AppCompatActivity  {

    /**
     * Written by each class card's click handler just before openCategory reads it, so the two
     * steps must stay in that order.
     */
    public String selectedLevel = "";
    public CardView nineCard, tenCard, elevenCard, twelveCard, buyCard;
    public AdManager adManager;

    /**
     * Replaces the default back behaviour with a Yes/No dialog. Only Yes acts, through
     * ExitListener, and the null listener on No just dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
        dialog.setTitle("Exit");
        dialog.setMessage("Do you want to exit?");
        ExitListener yesListener = new ExitListener(MainActivity.this);
        dialog.setPositiveButton("Yes", yesListener);
        dialog.setNegativeButton("No", null);
        dialog.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        adManager = new AdManager(MainActivity.this);
        adManager.loadAd(MainActivity.this);

        nineCard = findViewById(R.id.nine);
        tenCard = findViewById(R.id.ten);
        elevenCard = findViewById(R.id.eleven);
        twelveCard = findViewById(R.id.twelve);
        buyCard = findViewById(R.id.buy);

        nineCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLevel = "Class 9";
                openCategory();
            }
        });

        tenCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLevel = "Class 10";
                openCategory();
            }
        });

        elevenCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLevel = "Class 11";
                openCategory();
            }
        });

        twelveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started first and the ad is shown afterwards; loadAd is then
                // called again, as in onCreate.
                startActivity(new Intent(getApplicationContext(), CSActivity.class));
                adManager.showAd();
                adManager.loadAd(MainActivity.this);
            }
        });


        buyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), BuyActivity.class));
                adManager.showAd();
                adManager.loadAd(MainActivity.this);
            }
        });

    }

    /**
     * Packs selectedLevel into the "level" extra; if no class card set it first, CategoryActivity
     * gets the empty string and matches none of its lists.
     */
    public void openCategory() {

        Intent i = new Intent(getApplicationContext(), CategoryActivity.class);
        i.putExtra("level", selectedLevel);
        startActivity(i);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;
        int id = item.getItemId();
        // This branch shows the dialog but does not return; control falls through to the checks
        // below, none of which match this id, and ends in the super call.
        if (id== R.id.about) {
            Dialog dialog = new Dialog(MainActivity.this);
            dialog.setContentView(R.layout.about);
            TextView animatedText = dialog.findViewById(R.id.happy);
            int colorFrom = Color.GREEN;
            int colorTo = Color.RED;
            // Same looping text effect as CSActivity: 3000 ms each way, stopped when the dialog is
            // dismissed, blended per channel by ArgbEvaluator.
            ObjectAnimator colorAnimation = ObjectAnimator.ofInt(animatedText,"textColor", colorFrom, colorTo);
            colorAnimation.setInterpolator(new LinearInterpolator());
            colorAnimation.setDuration(3000); // milliseconds
            colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
            colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
            colorAnimation.setEvaluator(new ArgbEvaluator());
            // Declared final so the anonymous dismiss listener can capture it.
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(colorAnimation);
            animatorSet.start();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    animatorSet.cancel();
                }
            });

            dialog.show();
        }
        // Each branch below starts an outside activity and returns true to mark the item handled;
        // ids not listed fall through to the super call.
        if (id == R.id.more) {
            Uri webpage = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
            intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
            return true;
        }
        else if (id== R.id.share) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The shared text is the store listing address built from the package name, so a
            // package a.b.c gives an address ending in id=a.b.c.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getPackageName());
            shareIntent.setType("text/plain"); // setting the type
            // Wrapping the intent in a chooser makes the system ask which app to share with each
            // time, rather than reusing a default.
            shareIntent = Intent.createChooser(shareIntent, "Share via");
            startActivity(shareIntent); // starting the activity
            return true;
        }
        else if (id==R.id.rate) {
            // Same listing address as the share text, opened directly so the user can rate the
            // app.
            Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName());
            intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
            return true;
        }
        else if (id==R.id.policy) {
            Uri webpage = Uri.parse("https://examplestudio.example/p/privacy-policy-june-02-2020-this-page_2.html");
            intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



}
