/*
 * Checks the more-apps screen against the local server replacement. Each of the two tabs fills its
 * grid with three banners from a downloaded catalogue. The tests check the saved banner files and
 * stored catalogue dates, the store intent a banner sends, and three reload cases: an unchanged
 * date reuses saved files, an older stored date fetches again, and with no network the cache is
 * used. Because downloads run on their own threads, the waits go through TestServer.await, which
 * idles the main looper.
 */
package com.mimelix.preschoolworksheets.alphabets.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.TestServer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reads and writes the stored catalogue dates for both tabs.
     */
    private final SharedPreference preference = new SharedPreference("name_music", "key_music");

    @Before
    public void startServer() throws Exception {
        // Runs before each test, and only the first call in the JVM starts a server.
        TestServer.start();
    }

    private static int shown(MoreAppsActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The adapter's item count is the number of banners on the current tab.
        return grid.getAdapter().getItemCount();
    }

    /**
     * Fills the kids tab, then switches to grown-ups with a click. Each wait ends when three
     * banners are shown.
     */
    private MoreAppsActivity fetchBothTabs() throws Exception {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        TestServer.await("kids banners downloaded", () -> shown(activity) == 3);
        activity.findViewById(R.id.grownUps).performClick();
        TestServer.await("grown-ups banners downloaded", () -> shown(activity) == 3);
        return activity;
    }

    @Test
    public void tabsFillFromTheCatalogueAndABannerOpensItsStorePage() throws Exception {
        MoreAppsActivity activity = fetchBothTabs();
        // Banners are saved as files in the app's private ad_dir directory.
        File banners = context.getDir(MoreAppsNew.ad_dir, Context.MODE_PRIVATE);
        assertTrue(new File(banners, "letter_puzzle.png").exists());
        assertTrue(new File(banners, "notes.png").exists());
        // Each tab stores the date of the catalogue it fetched.
        assertEquals("2024-05-01", preference.getMoreAppsFetch(context));
        assertEquals("2024-05-01", preference.getMoreAppsFetchGrown(context));
        // the grown-ups catalogue is kept apart from the kids one
        assertTrue(context.getSharedPreferences("pref_name", Context.MODE_PRIVATE)
                .getString("downloads_kids", "").contains("letter_puzzle.png"));

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Forces an exact 1200 x 800 layout so the grid has child views to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1200, 800);
        grid.getChildAt(0).performClick();
        // A banner click sends a view intent to the store page of that banner's app.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id=com.example.daily."));
    }

    @Test
    public void sameCatalogueDateLoadsFromTheSavedFilesAndANewerOneFetchesAgain() throws Exception {
        fetchBothTabs();
        File kidsBanner = new File(context.getDir(MoreAppsNew.ad_dir, Context.MODE_PRIVATE),
                "letter_puzzle.png");
        // The file's modification time must not change if the saved banner is reused instead of
        // downloaded again.
        long saved = kidsBanner.lastModified();

        // same date as stored: nothing is downloaded, the grid comes from the saved catalogue
        MoreAppsActivity again = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        TestServer.await("kids list rebuilt from the saved catalogue", () -> shown(again) == 3);
        assertEquals(saved, kidsBanner.lastModified());

        // an older stored date means the server has news: the catalogue is parsed again
        preference.setMoreAppsFetch(context, "2000-01-01");
        MoreAppsActivity refreshed = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        TestServer.await("stored date updated", () -> "2024-05-01".equals(preference.getMoreAppsFetch(context)));
        TestServer.await("kids list filled", () -> shown(refreshed) == 3);
    }

    @Test
    public void offlineTheTabsComeFromTheCache() throws Exception {
        fetchBothTabs();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);

        MoreAppsActivity offline = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // Checked right after setup with no idling, so both tabs must be built from the cached
        // files without a download.
        assertEquals(3, shown(offline));
        offline.findViewById(R.id.grownUps).performClick();
        assertEquals(3, shown(offline));
    }
}
