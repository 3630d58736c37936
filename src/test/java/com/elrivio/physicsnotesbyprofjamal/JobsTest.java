/*
 * Drives the app through Robolectric the way a user does, starting from the launcher intent. Each
 * screen after the first is built from the intent the previous screen started, found by next, so
 * the wiring between screens is checked along with the screens themselves. The PDF viewer's
 * background work is queued on a paused executor that is installed before every test and released
 * with runAll. Animations are stepped by pausing the choreographer and advancing the main looper's
 * clock. An ad showing is detected through the "Ad" Toast that InterstitialAd.show posts.
 */
package com.elrivio.physicsnotesbyprofjamal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.common.helpers.AdManager;
import app.common.helpers.ChapterAdapter;

import e.c.b.a.a.e.m;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** One test for each thing a user does in the app, each started as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /** Holds the PDF viewer's decoding task until runAll. */
    private final PausedExecutorService executor = new PausedExecutorService();

    /**
     * Installed before each test, ahead of any activity creation, so the viewer's task is queued
     * on the paused executor from the start.
     */
    @Before
    public void holdBackgroundTasks() {
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    /**
     * setup takes the activity through create, start, resume and visible, so all of its onCreate
     * work, such as the ad load, has run by the time this returns.
     */
    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the activity that `from` started last, checking that it is of the given class. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each start can be taken only
        // once; if nothing was started it gives null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the activity from that same intent keeps the extras, so the new screen sees
        // exactly what the caller sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void assertTitleAndUp(AppCompatActivity activity, String title) {
        ActionBar bar = activity.getSupportActionBar();
        assertEquals(title, bar.getTitle());
        // Only the DISPLAY_HOME_AS_UP bit is tested, because other display options may be set as
        // well.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    private CategoryActivity chapters(int card) {
        MainActivity main = home();
        // A real click, so MainActivity's own listener runs just as it does for a user.
        main.findViewById(card).performClick();
        return next(main, CategoryActivity.class);
    }

    private PdfActivity openChapter(CategoryActivity category, int row) {
        // Making and binding a holder by hand gives a row at any index, whether or not the list
        // has laid that row out; the list is the parent so the row inflates with its layout
        // params.
        ChapterAdapter.ViewHolder holder = category.adapter.onCreateViewHolder(category.chapterList, 0);
        category.adapter.onBindViewHolder(holder, row);
        // Runs the listener that onBindViewHolder set; next then finds the PdfActivity intent
        // among the activities started from the category.
        holder.itemView.performClick();
        return next(category, PdfActivity.class);
    }

    /** Needs ShadowChoreographer.setPaused(true) before the animation starts. */
    private void assertFadesGreenToRed(TextView text) {
        // Checking pure green first shows that the animation starts from green and has not yet
        // moved.
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        // Twenty 100 ms steps move the clock two seconds in all.
        for (int i = 0; i < 20; i++) {
            // One frame a step: a single long idleFor runs just one frame.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        int colour = text.getCurrentTextColor();
        // Pure green, 0xFF00FF00, has red 0 and green 255 and so fails twice; any blend between
        // green and red, with blue 0, passes.
        assertTrue(Color.red(colour) > 0 && Color.green(colour) < 255 && Color.blue(colour) == 0);
    }

    @Test
    public void launcherSplashShowsSpinnerThenOpensMain() {
        // The package manager resolves the manifest's launcher entry, so the test starts where the
        // home screen would.
        Intent launch = Robolectric.setupActivity(Activity.class).getPackageManager()
                .getLaunchIntentForPackage("com.elrivio.physicsnotesbyprofjamal");
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertTrue(splash.spinner.getIndeterminateDrawable() instanceof m);
        assertEquals(View.VISIBLE, splash.spinner.getVisibility());
        // Still open at 2.9 s but finishing at 3.1 s, so the move to MainActivity happens
        // somewhere between those two times.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, splash.spinner.getVisibility());
        assertTrue(splash.isFinishing());
        next(splash, MainActivity.class);
    }

    @Test
    public void homeShowsLabelledCardsAndLoadsAnAd() {
        MainActivity main = home();
        // Each card's first child is read as its label TextView, so the card layouts must keep the
        // label first.
        CardView[] cards = {main.nineCard, main.tenCard, main.elevenCard, main.twelveCard, main.buyCard};
        String[] labels = {"Class 9", "Class 10", "Class 11", "Class 12", "Buy"};
        for (int i = 0; i < cards.length; i++) {
            assertEquals(labels[i], ((TextView) cards[i].getChildAt(0)).getText().toString());
        }
        // InterstitialAd.load calls its callback before it returns, so the ad is already set when
        // setup returns.
        assertTrue(main.adManager.ad != null);
    }

    @Test
    public void levelCardsListTheirChapters() {
        int[] cards = {R.id.nine, R.id.ten, R.id.eleven};
        String[] levels = {"Class 9", "Class 10", "Class 11"};
        // Chapter counts per level; Class 12 is left out because its card opens CSActivity
        // instead.
        int[] counts = {9, 9, 10};
        CategoryActivity[] categories = new CategoryActivity[cards.length];
        for (int i = 0; i < cards.length; i++) {
            categories[i] = chapters(cards[i]);
            assertTitleAndUp(categories[i], levels[i]);
            assertEquals(counts[i], categories[i].chapterList.getAdapter().getItemCount());
        }
        ChapterAdapter.ViewHolder row = categories[0].adapter.onCreateViewHolder(categories[0].chapterList, 0);
        // Index 1 is the second row of Class 9.
        categories[0].adapter.onBindViewHolder(row, 1);
        assertEquals("Chapter 2", row.chapterText.getText().toString());
        assertEquals("Kinematics", row.nameText.getText().toString());
    }

    @Test
    public void otherLevelLeavesTheListWithoutAdapter() {
        // Built directly with the level extra, because the Class 12 card never reaches
        // CategoryActivity from home.
        Intent intent = new Intent().putExtra("level", "Class 12");
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        assertNull(category.chapterList.getAdapter());
    }

    @Test
    public void chapterRowOpensItsNotes() {
        // Read first so the check counts only this opening, whatever the static field held before.
        int before = CategoryActivity.openCount;
        // Row 2 of Class 10 holds Chapter 12, so chapter labels do not follow row indices.
        PdfActivity pdf = openChapter(chapters(R.id.ten), 2);
        assertEquals("Chapter 12", pdf.getIntent().getStringExtra("chapter"));
        assertEquals("Geomatrical Optics", pdf.getIntent().getStringExtra("name"));
        assertEquals("Class 10", pdf.getIntent().getStringExtra("class"));
        assertTitleAndUp(pdf, "Chapter 12");
        assertEquals(before + 1, CategoryActivity.openCount);
        // Lets the queued decoding task run now; its cache copy is named folder/label name.pdf
        // followed by -pdfview.pdf, for example ten/Chapter 12 Geomatrical Optics.pdf-pdfview.pdf.
        executor.runAll();
        // The viewer copies the asset it found to its cache before pdfium, which the JVM lacks, fails.
        assertTrue(new File(pdf.getCacheDir(), "ten/Chapter 12 Geomatrical Optics.pdf-pdfview.pdf").isFile());

        // Class 12 looks in its own folder, not in the ninth level's.
        Intent twelve = new Intent().putExtra("chapter", "Chapter 1")
                .putExtra("name", "Physical Quantities and Measurement").putExtra("class", "Class 12");
        pdf = Robolectric.buildActivity(PdfActivity.class, twelve).setup().get();
        executor.runAll();
        // Only the absence of the ninth level's copy is checked, which rules out a fallback to
        // that folder.
        assertFalse(new File(pdf.getCacheDir(), "nine/Chapter 1 Physical Quantities and Measurement.pdf-pdfview.pdf").exists());
    }

    @Test
    public void unknownClassLoadsNothing() {
        Intent intent = new Intent().putExtra("chapter", "Chapter 1").putExtra("name", "Measurement")
                .putExtra("class", "Class 13");
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        // For an unknown level the viewer must be left recycled, with no document loaded.
        assertTrue(pdf.pdfView.isRecycled());
    }

    @Test
    public void twelveCardOpensClass12AndShowsTheAd() {
        // Frames then advance only with the looper's clock, so the animation runs in step with idleFor.
        ShadowChoreographer.setPaused(true);
        MainActivity main = home();
        main.twelveCard.performClick();
        // The Toast is the only sign the test has that InterstitialAd.show ran.
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        // showAd clears the ad, so finding one again means the click also started a fresh load.
        assertTrue(main.adManager.ad != null);
        CSActivity cs = next(main, CSActivity.class);
        assertTitleAndUp(cs, "Class 12");
        assertFadesGreenToRed(cs.animatedText);
    }

    @Test
    public void buyCardOpensBuyAndShowsTheAd() {
        MainActivity main = home();
        main.buyCard.performClick();
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        assertTrue(main.adManager.ad != null);
        next(main, BuyActivity.class);
    }

    @Test
    public void adShowsOnceAndNotWithoutLoad() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdManager adManager = new AdManager(activity);
        // With nothing loaded, showAd returns without showing anything, so no Toast appears.
        adManager.showAd();
        assertEquals(0, ShadowToast.shownToastCount());
        adManager.loadAd(activity);
        adManager.showAd();
        // The second call finds the ad already cleared, so the count stays at 1.
        adManager.showAd();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity main = home();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title view comes from AppCompat's alert layout, so its id is taken from
        // androidx.appcompat's R rather than android's.
        assertEquals("Exit", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // An AlertDialog button posts its dismissal to the main looper, so idle has to run before
        // isShowing reflects the click.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutShowsFadingText() {
        ShadowChoreographer.setPaused(true);
        MainActivity main = home();
        // clickMenuItem calls the activity's menu item handling directly, so no menu has to be
        // opened.
        shadowOf(main).clickMenuItem(R.id.about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.happy);
        // Only that the text is present is checked, not its wording.
        assertFalse(text.getText().toString().isEmpty());
        assertFadesGreenToRed(text);
    }

    @Test
    public void linksOpenTheirPages() {
        MainActivity main = home();
        int[] items = {R.id.more, R.id.rate, R.id.policy};
        // The URLs are in the same order as items, one per menu entry.
        String[] urls = {"https://play.google.com/store/apps/developer?id=Example+Studio",
                "https://play.google.com/store/apps/details?id=com.elrivio.physicsnotesbyprofjamal",
                "https://examplestudio.example/p/privacy-policy-june-02-2020-this-page_2.html"};
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void shareOffersTheStoreLink() {
        MainActivity main = home();
        shadowOf(main).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // Intent.createChooser places the wrapped send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.elrivio.physicsnotesbyprofjamal",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upArrowGoesBack() {
        CategoryActivity category = chapters(R.id.eleven);
        PdfActivity pdf = openChapter(category, 0);
        // chapters keeps its MainActivity to itself, so a fresh home is built to reach CSActivity.
        MainActivity main = home();
        main.twelveCard.performClick();
        CSActivity cs = next(main, CSActivity.class);
        for (Activity activity : new Activity[] {pdf, category, cs}) {
            // android.R.id.home is the item the up arrow sends, so clicking it acts as the up
            // arrow on each screen.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }
}
