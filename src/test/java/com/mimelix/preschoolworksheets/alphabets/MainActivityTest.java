/*
 * Robolectric tests start MainActivity through the launcher intent and check the behaviour of the
 * home screen. This covers the opening tab and spoken prompt, tab switching, the first-run English
 * and privacy dialog with its notification permission request, and refusal handling. It also
 * covers the rate prompt by launch count, the remove-ads flow, the quit dialog, the update check,
 * the messaging topic, the link read from the studio server and the new-app promotion. The launch
 * count and the rate choice live in SharedPreference entries. Writing the count before launch()
 * picks which launch is simulated. Static flags are reset around each test so that state from one
 * test cannot reach the next.
 */
package com.mimelix.preschoolworksheets.alphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mimelix.preschoolworksheets.alphabets.ads.AdManager;
import com.mimelix.preschoolworksheets.alphabets.ads.NewApp;
import com.mimelix.preschoolworksheets.alphabets.fragments.AlphabetsFragment;
import com.mimelix.preschoolworksheets.alphabets.fragments.ColoringFragment;
import com.mimelix.preschoolworksheets.alphabets.fragments.ConnectFragment;
import com.mimelix.preschoolworksheets.alphabets.fragments.LineFragment;
import com.mimelix.preschoolworksheets.alphabets.fragments.MazeFragment;
import com.mimelix.preschoolworksheets.alphabets.fragments.NumberFragment;
import com.mimelix.preschoolworksheets.alphabets.fragments.ShapesFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Launch counter. The first launch leaves it at 1, and saved values of 3, 6 and 9 bring up the
     * rate prompt while 1, 2 and 4 do not.
     */
    private final SharedPreference launches = new SharedPreference("pref_name", "pref_key");
    /**
     * Set to 1 by the rate dialog's yes or never; later leaves it at 0.
     */
    private final SharedPreference neverRate = new SharedPreference("pref_name_nevershow", "pref_key_nevershow");

    /**
     * Static fields outlive a single test in the same run. Clearing isBuy, updateChecked and
     * promoteMain makes each test begin as a fresh process would.
     */
    @Before
    public void freshProcess() {
        MainActivity.isBuy = false;
        MyConstant.updateChecked = false;
        AdManager.promoteMain = null;
    }

    /**
     * isBuy is cleared after the test as well, so a purchase set during a test cannot reach other
     * test classes.
     */
    @After
    public void clearPurchase() {
        MainActivity.isBuy = false;
    }

    /** Starts the app as the launcher does. */
    private ActivityController<MainActivity> launch() {
        // The package manager's launch intent is the one the launcher sends. After setup, idle
        // runs the work the launch posted.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** A launch after the first one, which has no first-run dialog. */
    private MainActivity launchAgain() {
        // A saved count of 1 makes this launch a later one, so the first-run dialog does not
        // appear.
        launches.save(app, 1);
        return launch().get();
    }

    private static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private void offline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes connectivity checks see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private Intent nextStarted() {
        // Read from the application shadow, so it catches starts from any context, not only from
        // one activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launcherStartsTheHomeWithTheLinesTab() {
        // Created before launch so it records the prompt played on opening.
        ChildTaps child = new ChildTaps();
        MainActivity activity = launch().get();
        assertTrue(child.heard(R.raw.learn_trace));
        assertTrue(shownFragment(activity) instanceof LineFragment);
        for (int tile : new int[]{R.id.iv11, R.id.iv12, R.id.iv13, R.id.iv14}) {
            assertNotNull(activity.findViewById(R.id.frame).findViewById(tile));
        }
        assertEquals("the launch is counted", 1, launches.getValue(app));
        // Without any consent step in the test, launch ends with canShowAd set.
        assertTrue("consent given, ads may start", MyConstant.canShowAd);
    }

    @Test
    public void theMusicStaysOffWhileItsSettingIsOff() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every source is given a 100 ms duration and no preparation delay, so any player can be
        // created. The create listener collects each player's shadow so the music can be found by
        // its resource. findFirst().get() throws if no player used notesound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        launchAgain();
        ShadowMediaPlayer music = players.stream().filter(player -> player.getSourceResId() == R.raw.notesound).findFirst().get();
        assertNotEquals(ShadowMediaPlayer.State.STARTED, music.getState());
    }

    @Test
    public void tabsSwapTheBooks() {
        ChildTaps child = new ChildTaps();
        MainActivity activity = launchAgain();
        // Parallel arrays: tab i must show books[i] and play prompts[i]. c1 comes last so that the
        // test switches back to the lines tab shown at launch.
        int[] tabs = {R.id.c2, R.id.c3, R.id.c4, R.id.btnColor, R.id.btnConnect, R.id.btnMaze, R.id.c1};
        Class<?>[] books = {AlphabetsFragment.class, NumberFragment.class, ShapesFragment.class,
                ColoringFragment.class, ConnectFragment.class, MazeFragment.class, LineFragment.class};
        int[] prompts = {R.raw.learn_letters, R.raw.lets_count, R.raw.learn_shapes, R.raw.coloring,
                R.raw.connect_the_dots, R.raw.mazes, R.raw.learn_trace};
        for (int i = 0; i < tabs.length; i++) {
            child.forget();
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(books[i], shownFragment(activity).getClass());
            assertTrue(child.heard(prompts[i]));
        }
    }

    @Test
    public void firstLaunchAsksForTheEnglishThenForThePermission() {
        MainActivity activity = launch().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        // The loading view is visible right after launch and gone once 2 seconds have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBox us = dialog.findViewById(R.id.ch_usa);
        CheckBox uk = dialog.findViewById(R.id.ch_uk);
        uk.performClick();
        assertTrue(uk.isChecked());
        assertFalse("the boxes exclude each other", us.isChecked());

        // A browser resolve info is registered for the policy link so that clicking link1 has a
        // target. Only the Uri of the started intent is compared.
        Intent browse = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://www.studio-host.example/privacy-policy/"));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        browser.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        browser.activityInfo.applicationInfo.packageName = "org.example.browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browse, browser);
        dialog.findViewById(R.id.link1).performClick();
        assertEquals(browse.getData(), shadowOf(activity).getNextStartedActivity().getData());

        // Confirming closes the dialog, stores isUs as false for the UK choice and then requests
        // POST_NOTIFICATIONS.
        dialog.findViewById(R.id.dialogbtn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getBoolean("isUs", true));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aRefusedPermissionExplainsItselfOrLeadsToTheSettings() {
        MainActivity activity = launchAgain();
        String[] notifications = {Manifest.permission.POST_NOTIFICATIONS};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // The package manager shadow decides what shouldShowRequestPermissionRationale reports.
        ShadowApplicationPackageManager packages = Shadow.extract(app.getPackageManager());

        packages.setShouldShowRequestPermissionRationale(notifications[0], true);
        // Request code 1000 denied with a rationale available gives the explanation dialog and
        // leaves the never flag unset.
        activity.onRequestPermissionsResult(1000, notifications, denied);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.msg);
        assertEquals(app.getString(R.string.msg_save_coloring_pages_), msg.getText().toString());
        assertFalse(launches.getStoragePermissionNever(app));

        packages.setShouldShowRequestPermissionRationale(notifications[0], false);
        // The same denial without a rationale gives the settings dialog and sets the never flag.
        activity.onRequestPermissionsResult(1000, notifications, denied);
        Dialog settings = ShadowDialog.getLatestDialog();
        msg = settings.findViewById(R.id.msg);
        assertEquals(app.getString(R.string.msg_save_coloring_pages4noti), msg.getText().toString());
        assertTrue("never asked again", launches.getStoragePermissionNever(app));

        // A long press, not a click, on yes opens the app's details page in the system settings.
        settings.findViewById(R.id.dialogbtn_yes).performLongClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void longPressOnBackChangesTheEnglish() {
        MainActivity activity = launchAgain();
        // The log is cleared first so that only messages caused by the dialog are matched.
        ShadowLog.clear();
        activity.findViewById(R.id.back).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // US English is the checked default before the change.
        assertTrue(((CheckBox) dialog.findViewById(R.id.us_checkbox)).isChecked());
        dialog.findViewById(R.id.uk_checkbox).performClick();
        dialog.findViewById(R.id.lang_ok).performClick();
        assertFalse(app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getBoolean("isUs", true));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("setUserProperty user_englishtype=UK")));
    }

    @Test
    public void everyThirdLaunchAsksForARatingUntilNever() {
        // Count 3: the prompt appears, yes opens the store page and stores 1 as the never value.
        launches.save(app, 3);
        launch();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.yes_rate), ((TextView) rate.findViewById(R.id.yes_txt)).getText().toString());
        rate.findViewById(R.id.d_yes).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
        assertEquals(1, neverRate.getValue(app));

        launches.save(app, 6);
        launch();
        // Count 6 would prompt, but the latest dialog is still the same object, so no new prompt
        // was shown.
        assertTrue("never asks again after yes", ShadowDialog.getLatestDialog() == rate);
    }

    @Test
    public void ratePromptRule() {
        for (int count : new int[]{1, 2, 4}) {
            launches.save(app, count);
            launch();
            assertNull("no prompt after launch " + count, ShadowDialog.getLatestDialog());
        }
        launches.save(app, 6);
        launch();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Later closes the dialog but keeps the value at 0, so count 9 prompts again. Never then
        // stores 1.
        rate.findViewById(R.id.d_later).performClick();
        assertFalse(rate.isShowing());
        assertEquals("later asks again", 0, neverRate.getValue(app));
        launches.save(app, 9);
        launch();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.d_never).performClick();
        assertEquals(1, neverRate.getValue(app));
    }

    @Test
    public void longPressOnRateOpensTheStorePage() {
        MainActivity activity = launchAgain();
        activity.findViewById(R.id.btnRateUs).performLongClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
    }

    @Test
    public void removeAdsAsksTheStoreAndStaysUnpaid() {
        MainActivity activity = launchAgain();
        View buy = activity.findViewById(R.id.buyButton);
        // A plain click only shows the long-press hint as a toast.
        buy.performClick();
        assertEquals(app.getString(R.string.longpress), ShadowToast.getTextOfLatestToast());

        ShadowLog.clear();
        // A long press goes to the store. In the test it ends with "purchase not completed"
        // logged, the buy choice still 0 and the button still visible.
        buy.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("IapBillingManager").stream()
                .anyMatch(log -> log.msg.contains("purchase not completed")));
        assertEquals(0, SharedPreference.getBuyChoice(app));
        assertEquals(View.VISIBLE, buy.getVisibility());

        offline();
        // Offline, the long press shows the no-internet toast.
        buy.performLongClick();
        assertEquals(app.getString(R.string.noInternet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoughtAppHidesTheBuyButton() {
        // A stored buy choice of 1 hides the buy button at launch, while the rate button stays.
        SharedPreference.setBuyChoice(app, 1);
        MainActivity activity = launchAgain();
        assertEquals(View.GONE, activity.findViewById(R.id.buyButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnRateUs).getVisibility());
    }

    @Test
    public void backAsksBeforeQuitting() {
        MainActivity activity = launchAgain();
        // Back opens the quit dialog. No closes it, and a second back followed by the more-apps
        // row opens MyConstant.moreAppLink.
        activity.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        quit.findViewById(R.id.quit_no).performClick();
        assertFalse(quit.isShowing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.quit_more_apps_rl).performClick();
        assertEquals(MyConstant.moreAppLink, nextStarted().getDataString());
        // quit_yes ends the process (System.exit): not pressed here
    }

    @Test
    public void updateIsCheckedOncePerProcessAndItsFailureLogged() throws Exception {
        ShadowLog.clear();
        launchAgain();
        // The flag is set during launch, so later launches in the same process skip the check. The
        // first UPDATE_CHECK log must report a failure.
        assertTrue(MyConstant.updateChecked);
        TestServer.await("Play answers", () -> !ShadowLog.getLogsForTag("UPDATE_CHECK").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("UPDATE_CHECK").get(0).msg.startsWith("onFailure"));
    }

    @Test
    public void registrationSubscribesToTheGlobalTopicAndResumeClearsNotifications() {
        MainActivity activity = launchAgain();
        ShadowLog.clear();
        // sendBroadcastSync delivers the broadcast at once, so the subscription log exists when
        // the assertion runs.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent("registrationComplete"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                .anyMatch(log -> log.msg.equals("subscribeToTopic global")));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 7 is posted, then a fresh MainActivity goes through setup, and none remain.
        notifications.notify(7, new NotificationCompat.Builder(app, "push").setSmallIcon(R.drawable.icon1).build());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void theYoutubeLinkComesFromTheStudioAndTheGridsOpenIt() throws Exception {
        // The server starts before launch so that the launch reads the youtube link from it. The
        // test then waits until the static field holds the expected value.
        TestServer.start();
        MainActivity activity = launchAgain();
        TestServer.await("link read", () -> "https://www.youtube.com/@example".equals(MyConstant.youtubeLink));

        // Tile iv11 starts GridActivityColoringBook2. There, long presses open the stored link and
        // MoreAppsActivity.
        activity.findViewById(R.id.iv11).performClick();
        Intent grid = shadowOf(activity).getNextStartedActivity();
        android.app.Activity book = Robolectric.buildActivity(
                com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook2.class, grid).setup().get();
        book.findViewById(R.id.youtube).performLongClick();
        assertEquals(MyConstant.youtubeLink, nextStarted().getDataString());
        book.findViewById(R.id.btnMoreApps).performLongClick();
        assertEquals(com.mimelix.preschoolworksheets.alphabets.ads.MoreAppsActivity.class.getName(),
                shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewAppIsPromotedOnceAndDontShowKeepsItAway() throws Exception {
        TestServer.start();
        // The first launch only saves the catalogue and its banners and promotes nothing.
        launches.save(app, 1);
        launch();
        java.io.File banner = new java.io.File(app.getDir("server_ad", Context.MODE_PRIVATE), "letter_puzzle.png");
        TestServer.await("catalogue and banners saved", banner::exists);
        assertNull("nothing to promote at the first launch", AdManager.promoteMain);

        // The second launch starts NewApp. Pausing and resuming the home does not start it again.
        ActivityController<MainActivity> home = launch();
        Intent promotion = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(NewApp.class.getName(), promotion.getComponent().getClassName());
        NewApp newApp = Robolectric.buildActivity(NewApp.class, promotion).setup().get();
        home.pause().resume();
        assertNull("not again on the next resume", shadowOf(home.get()).getNextStartedActivity());

        ((CheckBox) newApp.findViewById(R.id.dont_show)).setChecked(true);
        newApp.findViewById(R.id.btn_cross).performClick();
        assertTrue(newApp.isFinishing());
        ActivityController<MainActivity> later = launch();
        assertNull("don't show keeps it away", shadowOf(later.get()).getNextStartedActivity());
    }
}
