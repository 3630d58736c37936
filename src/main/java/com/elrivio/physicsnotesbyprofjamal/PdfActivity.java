/*
 * Opens one PDF from the app's assets in a PDFView. The "chapter" extra becomes the action bar
 * title. That title, the "name" extra and a folder chosen by the "class" extra form the asset
 * path, which is loaded with the password held in a string resource.
 */
package com.elrivio.physicsnotesbyprofjamal;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

public class PdfActivity extends AppCompatActivity {

    public PDFView pdfView;
    public String classLevel;
    public String pdfName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        // counts how many PDFs have been opened
        CategoryActivity.openCount+=1;


        String chapter = getIntent().getStringExtra("chapter");
        pdfName = getIntent().getStringExtra("name");
        classLevel = getIntent().getStringExtra("class");

        // The asset paths below read the title back from the action bar, so this must run before
        // them.
        getSupportActionBar().setTitle(chapter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pdfView = findViewById(R.id.pdfv);

        PDFView.Configurator configurator;
        // A missing "class" extra throws here. An unknown value returns before load() is called, so
        // nothing loads, though openCount was already raised.
        if (classLevel.equals("Class 9")) {
            // The path is folder, title, a space, name, then ".pdf"; for example, class "Class 9",
            // chapter "Chapter 2" and name "Kinematics" give "nine/Chapter 2 Kinematics.pdf", so
            // asset file names must match these extras exactly.
            configurator = pdfView.fromAsset("nine/"+getSupportActionBar().getTitle()+" "+pdfName+".pdf");
            configurator.password(getString(R.string.p));
        }
        else if (classLevel.equals("Class 10")) {
            configurator = pdfView.fromAsset("ten/"+getSupportActionBar().getTitle()+" "+pdfName+".pdf");
            configurator.password(getString(R.string.p));
        }
        else if (classLevel.equals("Class 11")) {
            configurator = pdfView.fromAsset("eleven/"+getSupportActionBar().getTitle()+" "+pdfName+".pdf");
            configurator.password(getString(R.string.p));
        }
        else if (classLevel.equals("Class 12")) {
            configurator = pdfView.fromAsset("twelve/"+getSupportActionBar().getTitle()+" "+pdfName+".pdf");
            configurator.password(getString(R.string.p));
        }
        else {
            return;
        }
        // Each matching branch assigns configurator and the else returns, so load() only runs on a
        // configured source.
        configurator.load();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
