/*
 * Shows the chapter list for one class level. The level comes from the "level" intent extra that
 * MainActivity sets. It is stored in a static field and used as the action bar title, and it picks
 * one of three hard-coded chapter lists, which is handed to ChapterAdapter and shown vertically in
 * the RecyclerView. Only "Class 9", "Class 10" and "Class 11" match; any other value leaves the
 * list without an adapter. PdfActivity raises the static openCount each time a PDF screen is
 * created.
 */
package com.elrivio.physicsnotesbyprofjamal;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.helpers.Chapter;
import app.common.helpers.ChapterAdapter;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity {

    public RecyclerView chapterList;
    public ChapterAdapter adapter;

    /**
     * Static, so it outlives this activity and is overwritten by every onCreate; anything reading
     * it sees the level of the category screen created last.
     */
    public static String level;
    /**
     * Process-wide counter that starts at 0 when the class loads; PdfActivity adds 1 per PDF
     * screen created, and nothing shown resets it.
     */
    public static int openCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // A launch without the "level" extra gives null here, and the equals calls below then
        // throw a NullPointerException.
        level = getIntent().getStringExtra("level");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(level);

        chapterList = findViewById(R.id.recyclerViewVertical);

        // Exact, case-sensitive match against the strings MainActivity sends; MainActivity opens
        // Class 12 as CSActivity, which is why this chain has no branch for it.
        if (level.equals("Class 9")) {
            chapterList.setVisibility(View.VISIBLE);
            // Each Chapter gets a number label and a title, and the order of the add calls is the
            // order of the list passed to the adapter.
            ArrayList<Chapter> chapterArrayList = new ArrayList<>();
            chapterArrayList.add(new Chapter("Chapter 1", "Physical Quantities and Measurement"));
            chapterArrayList.add(new Chapter("Chapter 2", "Kinematics"));
            chapterArrayList.add(new Chapter("Chapter 3", "Dynamics"));
            chapterArrayList.add(new Chapter("Chapter 4", "Turning Effect of Forces"));
            chapterArrayList.add(new Chapter("Chapter 5", "Gravitation"));
            chapterArrayList.add(new Chapter("Chapter 6", "Work and Energy"));
            chapterArrayList.add(new Chapter("Chapter 7", "Properties of Matter"));
            chapterArrayList.add(new Chapter("Chapter 8", "Thermal Properties of Matter"));
            chapterArrayList.add(new Chapter("Chapter 9", "Transfer of Heat"));
            adapter = new ChapterAdapter(chapterArrayList, CategoryActivity.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            chapterList.setLayoutManager(linearLayoutManager);
            chapterList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        else if (level.equals("Class 10")) {
            chapterList.setVisibility(View.VISIBLE);
            ArrayList<Chapter> chapterArrayList = new ArrayList<>();
            // Class 10 numbering continues from Class 9, running from Chapter 10 to Chapter 18,
            // while Class 11 starts again at Chapter 1.
            chapterArrayList.add(new Chapter("Chapter 10", "Simple Harmonic Motion and Waves"));
            chapterArrayList.add(new Chapter("Chapter 11", "Sound"));
            chapterArrayList.add(new Chapter("Chapter 12", "Geomatrical Optics"));
            chapterArrayList.add(new Chapter("Chapter 13", "Electrostatics"));
            chapterArrayList.add(new Chapter("Chapter 14", "Current Electricity"));
            chapterArrayList.add(new Chapter("Chapter 15", "Electromagnetism"));
            chapterArrayList.add(new Chapter("Chapter 16", "Basic Electronics"));
            chapterArrayList.add(new Chapter("Chapter 17", "Information and Communication Technology"));
            chapterArrayList.add(new Chapter("Chapter 18", "Atomic and Nuclear Physics"));
            adapter = new ChapterAdapter(chapterArrayList, CategoryActivity.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            chapterList.setLayoutManager(linearLayoutManager);
            chapterList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        else if (level.equals("Class 11")) {
            chapterList.setVisibility(View.VISIBLE);
            ArrayList<Chapter> chapterArrayList = new ArrayList<>();
            chapterArrayList.add(new Chapter("Chapter 1", "Measurement"));
            chapterArrayList.add(new Chapter("Chapter 2", "Vectors and Equilibrium"));
            chapterArrayList.add(new Chapter("Chapter 3", "Forces and Motion"));
            chapterArrayList.add(new Chapter("Chapter 4", "Work and Energy"));
            chapterArrayList.add(new Chapter("Chapter 5", "Rotational and Circular Motion"));
            chapterArrayList.add(new Chapter("Chapter 6", "Fluid Dynamics"));
            chapterArrayList.add(new Chapter("Chapter 7", "Oscillation"));
            chapterArrayList.add(new Chapter("Chapter 8", "Waves"));
            chapterArrayList.add(new Chapter("Chapter 9", "Physical Optics"));
            chapterArrayList.add(new Chapter("Chapter 10", "Thermodynamics"));
            adapter = new ChapterAdapter(chapterArrayList, CategoryActivity.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            chapterList.setLayoutManager(linearLayoutManager);
            chapterList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes the screen through the same back path, returning to whichever screen launched
        // it.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


}
