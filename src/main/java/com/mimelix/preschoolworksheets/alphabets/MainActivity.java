/*
 * Runs the app's main screen, swapping worksheet category fragments into one frame as the user
 * taps two rows of tab buttons, and recoloring the background, highlighting the tab and playing a
 * voice prompt for each. onCreate sets up consent, ads, billing, the update check and background
 * music. It also keeps a launch counter in SharedPreference that decides when the first-run region
 * dialog and the rate dialog appear. onResume re-reads purchase and music state, may open the
 * NewApp promotion, and registers the push receiver that onPause removes. Purchase, language and
 * rating actions fire only on long press, while taps show a hint toast. Dialogs are sized from the
 * screen dimensions and shown immersive, and storage-permission results lead into a
 * settings-prompt dialog.
 */
package com.mimelix.preschoolworksheets.alphabets;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.mimelix.preschoolworksheets.alphabets.MyConstant.MUSIC_SETTING;
import static com.mimelix.preschoolworksheets.alphabets.MyConstant.canShowAd;
import static com.mimelix.preschoolworksheets.alphabets.MyConstant.updateChecked;
import static com.mimelix.preschoolworksheets.alphabets.MyConstant.youtubeLink;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;
import com.mimelix.preschoolworksheets.alphabets.ads.AdManager;
import com.mimelix.preschoolworksheets.alphabets.ads.MoreApps;
import com.mimelix.preschoolworksheets.alphabets.ads.NewApp;
import com.mimelix.preschoolworksheets.alphabets.billing.BillingConstants;
import com.mimelix.preschoolworksheets.alphabets.billing.BillingListener;
import com.mimelix.preschoolworksheets.alphabets.billing.IapBillingManager;
import com.mimelix.preschoolworksheets.alphabets.fragments.AlphabetsFragment;
import com.mimelix.preschoolworksheets.alphabets.fragments.ColoringFragment;
import com.mimelix.preschoolworksheets.alphabets.fragments.ConnectFragment;
import com.mimelix.preschoolworksheets.alphabets.fragments.LineFragment;
import com.mimelix.preschoolworksheets.alphabets.fragments.MazeFragment;
import com.mimelix.preschoolworksheets.alphabets.fragments.NumberFragment;
import com.mimelix.preschoolworksheets.alphabets.fragments.ShapesFragment;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.tools.NetworkStats;
import com.mimelix.preschoolworksheets.alphabets.tools.RedirectManager;
import com.mimelix.preschoolworksheets.alphabets.util.FirebaseConfig;
import com.mimelix.preschoolworksheets.alphabets.util.NotificationUtils;
import com.mimelix.preschoolworksheets.alphabets.util.OnPermissionListener;
import com.mimelix.preschoolworksheets.alphabets.util.PermissionRequestNotification;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements
        OnClickListener, View.OnLongClickListener {

    /**
     * Activity-type codes grouped by tens: 11–14 lines, 21–28 alphabets, 31–35 numbers, 41–45
     * shapes, 51–54 coloring, 61–63 connect and 71–74 mazes, so a code's tens digit identifies its
     * group.
     */
    public static final int LINES_DOTS = 11;
    public static final int LINES_LINES = 12;
    public static final int LINES_CURVES = 13;
    public static final int LINES_PRACTICE = 14;

    public static final int ALPHA_UPPERCASE = 21;
    public static final int ALPHA_LOWERCASE = 22;
    public static final int ALPHA_PRACTICE = 23;
    public static final int ALPHA_WORKSHEETS = 24;
    public static final int ALPHA_CAPS_CURSIVE = 25;
    public static final int ALPHA_SMALL_CURSIVE = 26;
    public static final int ALPHA_TRACE_CAPS = 27;
    public static final int ALPHA_TRACE_SMALL = 28;

    public static final int NUM_COUNTING = 31;
    public static final int NUM_PRACTICE = 32;
    public static final int NUM_SPELLING = 33;
    public static final int NUM_WORKSHEET = 34;
    public static final int NUM_TRACING = 35;

    public static final int SHAPE_LEARN = 41;
    public static final int SHAPE_PRACTICE = 42;
    public static final int SHAPE_DRAWING = 43;
    public static final int SHAPE_WORKSHEET = 44;
    public static final int SHAPE_GRIDDRAW = 45;

    public static final int COL_WORKSHEET = 51;
    public static final int COL_MATCHING = 52;
    public static final int COL_FILL = 53;
    public static final int COL_PIXELART = 54;

    public static final int CONNECT_PRACTICE = 61;
    public static final int CONNECT_EASY = 62;
    public static final int CONNECT_HARD = 63;

    public static final int MAZE_PRACTICE = 71;
    public static final int MAZE_EASY = 72;
    public static final int MAZE_HARD = 73;
    public static final int MAZE_WORKSHEET = 74;

    public static int flag = 0;
    private static final String TAG = MainActivity.class.getSimpleName();
    public static SharedPreference sharedPreference_isShowNewApp;
    /**
     * Filled by addMoreApps, each pairing an icon drawable with a store market link.
     */
    public static MyMoreApps i1;
    public static MyMoreApps i2;
    public static MyMoreApps i3;
    public static MyMoreApps i4;
    public static MyMoreApps i5;
    public static MyMoreApps i6;
    public static MyMoreApps i7;
    public static MyMoreApps i8;
    public static MyMoreApps i9;
    public static MyMoreApps i10;
    public static MyMoreApps i11;
    public static MyMoreApps i12;
    public static MyMoreApps i13;
    public static MyMoreApps i14;
    public static MyMoreApps i15;
    /**
     * Created in onCreate only while still null, so they survive activity recreation through these
     * static fields. sharedPreference holds the launch counter and the music, storage-permission
     * and play-pass flags, and sharedPreference_never holds the rate-prompt opt-out.
     */
    public static SharedPreference sharedPreference_never, sharedPreference;
    /**
     * Static, so the billing managers outlive one activity instance; iapBillingManager holds the
     * shared object from IapBillingManager.getInstance().
     */
    static IapBillingManager iapBillingManager;
    static BillingManager billingManager;
    /**
     * Last value drawn by getRandomAd, always in 0 to 13.
     */
    public static int random;
    public static int colingBookID;
    /**
     * Set true in onResume once a purchase choice or play pass is stored; it hides the buy button
     * and blocks the NewApp promotion.
     */
    public static Boolean isBuy = false;
    /**
     * Filled by addMoreApps; nothing clears it, so each call appends again.
     */
    public ArrayList<MyMoreApps> myMoreApps = new ArrayList<MyMoreApps>();
    /**
     * When true, onResume hides the buy button just as a purchase would.
     */
    public Boolean isProblem = false;
    /**
     * True while a rate prompt is pending; onResume checks it so the NewApp promotion doesn't open
     * over the rating prompt.
     */
    public boolean isRateDialogeShow = false;
    Intent intent;
    Handler handler;
    FirebaseAnalytics firebaseAnalytics;
    MyMediaPlayer myMediaPlayer;
    Typeface typeface;
    SharedPreferences sharedPref;
    Resources res;
    AlertDialog alert;
    /**
     * Second player, used for click sounds inside dialogs and stopped in onPause, onStop,
     * onBackPressed and onDestroy, whereas myMediaPlayer is stopped only on back and destroy.
     */
    MyMediaPlayer mediaPlayer;
    /**
     * Created only when checkforUpdate actually runs its check; otherwise null, which onDestroy
     * tests before unregistering the listener.
     */
    AppUpdateManager appUpdateManager = null;
    InstallStateUpdatedListener installStateUpdatedListener = null;
    ImageView a, e, i, o, u;
    ImageView g2, g3, g4;
    /**
     * Request code passed to the in-app update flow and matched in onActivityResult.
     */
    private final int UPDATE_REQUEST_CODE = 1002;
    /**
     * readYoutubeLink joins this base address and the file name to fetch the link text.
     */
    private String SERVER_URL = "https://studio-host.example/wp-content/uploads/MoreappsAds/";
    private String SERVER_FILE = "youtube.txt";
    private ImageView back, btnColor, btnConnect, btnMaze, btnRateUs, c1, c2, c3, c4, buyButton, btnMoreApps;
    private LinearLayout mainbg;
    private LinearLayout bg_c1, bg_c2, bg_c3, bg_c4, up_c1, up_c2, up_c3;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private SharedPreferences sharedPrefisShow;
    /**
     * Both lists accumulate billing callback results for the life of the activity.
     */
    private final List<PurchaseInfo> purchasedInfoList = new ArrayList<>();
    private final List<ProductInfo> fetchedProductInfoList = new ArrayList<>();
    private PermissionRequestNotification permissionRequest = null;
    /**
     * Request code for storage-permission requests, matched in onRequestPermissionsResult.
     */
    private final int CODE_REQUEST_PERMISSION = 1000;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    /**
     * Request code used when opening the app's system settings page from the permission dialog.
     */
    private static final int CODE_TAKE_TO_SETTING = 1002;
    /**
     * Overlay shown during the two-second delay before the first-run decision.
     */
    FrameLayout loading;

    /**
     * Setup order: consent first, then views, billing and the launch-count dialogs, then the
     * default tab, the update check and music. The players, receiver and music object used by
     * later lifecycle methods are all created here, so those methods assume onCreate finished.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads may only load after consent is known; the request runs asynchronously, so the rest
        // of onCreate continues without waiting for any form.
        consentMessageSetUp();

        setContentView(R.layout.activity_main);
        isRateDialogeShow = false;
        res = getResources();
        permissionRequest = new PermissionRequestNotification(this);
        myMediaPlayer = new MyMediaPlayer(this);
        handler = new Handler(Looper.getMainLooper());
        seReciverForPushNotification();
        billingManager = new BillingManager(this);
        // Shared rounded font applied to dialog text, loaded once per activity from assets.
        typeface = Typeface.createFromAsset(getAssets(), "arlrdbd.ttf");
        if (sharedPreference_isShowNewApp == null) {
            System.err.println("getDialogeNoShow object created:" + sharedPreference_isShowNewApp);
            sharedPreference_isShowNewApp = new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");
        }
        FirebaseConfig firebaseConfig = new FirebaseConfig(this);
        AdManager adManager = new AdManager(this);
        adManager.start();
        MoreApps moreApps = new MoreApps(this);
        moreApps.readJson();
        //SharedPreference initialization
        if (sharedPreference_never == null) {
            sharedPreference_never = new SharedPreference("pref_name_nevershow", "pref_key_nevershow");
        }
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }

        // Read before the music decision at the end of onCreate, so that decision uses the stored
        // setting.
        MUSIC_SETTING = sharedPreference.getSettingMusic(this);

        // Region choice stored by the first-run and language dialogs; with nothing stored it
        // defaults to US, so a fresh install logs US here.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("isUs", true)) {
            fireBaseLog("US");
        } else fireBaseLog("UK");

        // Must run before anything touches views; it also loads the first fragment.
        initIds();
        // Connects billing early so purchase callbacks can update the buttons through
        // updateOnBuyAndPass.
        initializeBillingManager();
        // Launch counter: the stored value is how many times onCreate ran before. A value of 0
        // means first launch, which starts the delayed first-run flow.
        int intValue = sharedPreference.getValue(this);
        System.err.println("intValue::" + intValue);
        if (intValue == 0) {
            ShowDialog_first_timeLoading();
        }

        // Stored before the rate check, which still uses the old value held in intValue.
        sharedPreference.save(this, intValue + 1);
        //Show rate us dialog in between time
        if (sharedPreference_never.getValue(this) == 0 && intValue % 3 == 0 && intValue != 0) {
            isRateDialogeShow = true;
            showRateDialog();
        }

        //Set default bg and tab colors, load first fragment
        mainbg.setBackgroundResource(R.drawable.g_);
        bg_c1.setBackgroundResource(R.drawable.g_but_2);
        loadFragment(new LineFragment());
        mediaPlayer = new MyMediaPlayer(MainActivity.this);
        myMediaPlayer.playSound(R.raw.learn_trace);
        // Skipped offline and run at most once per process (see checkforUpdate).
        checkforUpdate();
        // Must come before startMainMusic, which uses the object created here.
        initializeMediaPlayer();
        // Main music starts here only when MUSIC_SETTING is true, as it does in onResume.
        if (MUSIC_SETTING) {
            mediaPlayerSoundAndMusic.startMainMusic();
        }
        // Fetched on a worker thread, so youtubeLink stays unchanged until the download finishes.
        readYoutubeLink();
    }

    /**
     * Starts a consent info update; when it completes, the consent form is shown only if required,
     * and on dismissal canShowAd is set from canRequestAds() and the ads SDK is initialized when
     * allowed. Update failures are only logged, leaving canShowAd as the early check at the end of
     * this method set it.
     */
    private void consentMessageSetUp() {
        // Set tag for under age of consent. false means users are not under age
        // of consent.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .setAdMobAppId("ca-app-pub-0000000000000000~0000000000")
                .build();

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            new ConsentForm.OnConsentFormDismissedListener() {
                                @Override
                                public void onConsentFormDismissed(FormError loadAndShowError) {
                                    // A form error is only logged; canRequestAds is still
                                    // consulted below, so consent from an earlier session can
                                    // still allow ads.
                                    if (loadAndShowError != null) {
                                        // Consent gathering failed.
                                        Log.w(TAG, String.format("%s: %s",
                                                loadAndShowError.getErrorCode(),
                                                loadAndShowError.getMessage()));
                                    }

                                    // Consent has been gathered.
                                    if (consentInformation.canRequestAds()) {
                                        canShowAd = true;
                                        Log.d(TAG, "canRequestAds");
                                        MobileAds.initialize(getApplicationContext());
                                    }else {
                                        canShowAd = false;
                                        Log.d(TAG,"can not RequestAds");
                                    }
                                }
                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w(TAG, String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            canShowAd = true;
            Log.d(TAG, "canRequestAds");
            MobileAds.initialize(getApplicationContext());
        }
    }

    // Reads the YouTube link from the server file on a background thread
    private void readYoutubeLink() {
        // Android forbids network access on the main thread, so a plain thread does the read;
        // nothing is posted back, and the static youtubeLink is simply overwritten.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(SERVER_URL + SERVER_FILE);
                    Log.d(TAG, "url: " + SERVER_URL + SERVER_FILE);
                    StringBuilder stringBuilder = new StringBuilder();
                    // The reader and its stream are closed when reading ends, on success or error.
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                        String target;
                        // Lines are appended without separators, so a multi-line file becomes one
                        // string and an empty file gives an empty link.
                        while ((target = bufferedReader.readLine()) != null) {

                            stringBuilder.append(target);
                        }
                    }
                    youtubeLink = stringBuilder.toString();
                    Log.d(TAG, "run: " + stringBuilder);
                } catch (Exception exception) {
                    Log.d("AD_JSON", "json error: " + exception);
                }
            }
        });
        thread.start();

    }

    /**
     * Binds views and listeners. back, buyButton and btnRateUs also get long-click listeners
     * because their real actions are in onLongClick; c1–c4 form the lower tab row whose
     * backgrounds are bg_c1–bg_c4, and btnColor, btnConnect and btnMaze the upper row shown
     * through up_c1–up_c3.
     */
    private void initIds() {
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        back.setOnLongClickListener(this);
        buyButton = findViewById(R.id.buyButton);
        buyButton.setOnClickListener(this);
        buyButton.setOnLongClickListener(this);
        loading=findViewById(R.id.loading);
//for colour bomb menue----------------------------------------------------------------------------------

        btnColor = findViewById(R.id.btnColor);
        btnColor.setOnClickListener(this);
        btnConnect = findViewById(R.id.btnConnect);
        btnConnect.setOnClickListener(this);
        btnMaze = findViewById(R.id.btnMaze);
        btnMaze.setOnClickListener(this);
        btnRateUs = findViewById(R.id.btnRateUs);
        btnRateUs.setOnClickListener(this);
        btnRateUs.setOnLongClickListener(this);

        //bottom bomb menus bg colors
        mainbg = findViewById(R.id.mainlayout);

        c1 = findViewById(R.id.c1);
        c1.setOnClickListener(this);
        c2 = findViewById(R.id.c2);
        c2.setOnClickListener(this);
        c3 = findViewById(R.id.c3);
        c3.setOnClickListener(this);
        c4 = findViewById(R.id.c4);
        c4.setOnClickListener(this);

        bg_c1 = findViewById(R.id.bg_c1);
        bg_c2 = findViewById(R.id.bg_c2);
        bg_c3 = findViewById(R.id.bg_c3);
        bg_c4 = findViewById(R.id.bg_c4);

        up_c1 = findViewById(R.id.up_c1);
        up_c2 = findViewById(R.id.up_c2);
        up_c3 = findViewById(R.id.up_c3);

        //Changing mainbg color and  selected bmus color
        mainbg.setBackgroundResource(R.drawable.g_);
        bg_c1.setBackgroundResource(R.drawable.g_but_2);

        //Load first fragment.
        loadFragment(new LineFragment());

        // onCreate assigns a new player to this field right after initIds returns, so that later
        // instance is the one used.
        mediaPlayer = new MyMediaPlayer(this);

    }

    /**
     * onPause and onStop call pauseMainMusic on the object created here, so this must run in
     * onCreate before the activity can pause.
     */
    public void initializeMediaPlayer() {
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.notesound);
    }

    /**
     * Records the chosen English variant, "US" or "UK", as a user property, creating the analytics
     * instance lazily.
     */
    private void fireBaseLog(String englishType) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }

        firebaseAnalytics.setUserProperty("user_englishtype",
                englishType );
    }

    /**
     * Logs a My_Rate event whose Rate_Click value is YES or NEVER, sent from showRateDialog.
     */
    private void fireBaseLogRate(String rateClick){

        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }

        Bundle bundle = new Bundle();
        bundle.putString("Rate_Click",rateClick);

        firebaseAnalytics.logEvent("My_Rate", bundle);
    }

    /**
     * The network test comes before updateChecked is set, so an offline launch doesn't use up the
     * single check allowed per process. When an update is available and flexible updates are
     * allowed, the flexible flow starts and a progress listener is attached. If an earlier
     * flexible download already finished, completeUpdate installs it at once.
     */
    private void checkforUpdate() {
        if (!NetworkStats.isNetworkAvailable(this)) {
            return;
        }

        if (updateChecked) {
            return;
        }
        updateChecked = true;
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Asks Play for the current update state.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // Checks that the platform will allow the specified type of update.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                Log.d(TAG, "checkforUpdate: Update Available");
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    Log.d(TAG, "checkforUpdate:Flexible Update Allowed");
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                    // The current activity making the update request.
                                    this, UPDATE_REQUEST_CODE);
                        // Registered after the flow starts so that a completed download can
                        // trigger completeUpdate after this callback has returned.
                        setUpUpdateProgressListner();

                    } catch (IntentSender.SendIntentException exception) {
                        exception.printStackTrace();
                    }
                } else {
                    Log.d(TAG, "checkforUpdate: Update Not Available");
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }

            } else {
                Log.d(TAG, "checkforUpdate: Update Not Available");
            }

        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.d("UPDATE_CHECK", "onFailure: " + exception);
            }
        });
    }

    /**
     * Completes a flexible update: DOWNLOADED calls completeUpdate, which installs the update and
     * restarts the app, and INSTALLED unregisters the listener. onDestroy also unregisters it if
     * the activity ends first.
     */
    private void setUpUpdateProgressListner() {
        installStateUpdatedListener = installState -> {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateUpdatedListener);
                }
            }
        };

        appUpdateManager.registerListener(installStateUpdatedListener);

    }

    /**
     * Only the in-app update request is inspected; a non-OK result, meaning the user declined or
     * the flow failed, is logged and the app keeps running its current version.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.d(TAG, "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    /**
     * Shows the loading overlay, then decides after 2000 ms. A play-pass owner skips the region
     * dialog and gets the storage-permission request once, guarded by the first-time play-pass
     * flag. Everyone else sees the region dialog, whose confirm button requests the permission.
     * The overlay is hidden either way.
     */
    private void ShowDialog_first_timeLoading() {
        loading.setVisibility(View.VISIBLE);
        // Looper.myLooper() is the main looper here because onCreate runs on the main thread.
        Handler mainHandler = new Handler(Looper.myLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                if (SharedPreference.getBuyPlayPass(MainActivity.this)) {
                    Log.v(TAG, "BUYED");
                    if (sharedPreference.getFirstTimePlayPass(MainActivity.this)) {
                        requestPermissionWrite();
                        sharedPreference.saveFirstTimePlayPass(MainActivity.this, false);
                    }
                } else ShowDialog_first_time();
                loading.setVisibility(View.GONE);
            }
        };
        mainHandler.postDelayed(myRunnable, 2000);
    }

    /**
     * Region dialog sized to 7/8 of the screen height and 2/3 of its width; on a 2400×1080
     * landscape screen that is 1600×945 px. It can't be cancelled, so the user must confirm.
     */
    private void ShowDialog_first_time() {
        int height = DisplayManager.getScreenHeight(this);
        int width = DisplayManager.getScreenWidth(this);
        height = height - (height / 8);
        width = width - (width / 3);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.gravity = Gravity.CENTER;


        int flags;
        // These flags are used only below API 30; on 30 and later the insets controller further
        // down is used instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION                                       // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN                                            // hide status bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else flags = View.SYSTEM_UI_FLAG_VISIBLE;


        Dialog first_dialog = new Dialog(this);
        first_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        first_dialog.setCancelable(false);
        first_dialog.setContentView(R.layout.first_time_dialog);


        LinearLayout parent = first_dialog.findViewById(R.id.parent);
        ScrollView scroll = first_dialog.findViewById(R.id.ft_scroll);
        TextView title = first_dialog.findViewById(R.id.title);
        CheckBox ch_usa = first_dialog.findViewById(R.id.ch_usa);
        CheckBox ch_uk = first_dialog.findViewById(R.id.ch_uk);


        title.setTypeface(typeface);
        ((TextView) first_dialog.findViewById(R.id.desc)).setTypeface(typeface);
        TextView privacyPolicyTv = first_dialog.findViewById(R.id.link1);
        privacyPolicyTv.setTypeface(typeface);
        ((TextView) first_dialog.findViewById(R.id.desc1)).setTypeface(typeface);
        parent.setLayoutParams(layoutParams);

        privacyPolicyTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                Intent browse = new Intent(Intent.ACTION_VIEW);
                browse.setData(Uri.parse("http://www.studio-host.example/privacy-policy/"));
                if (browse.resolveActivity(getPackageManager()) != null) {
                    startActivity(browse);
                }
            }
        });


        // Clicks force one box on and the other off, so the pair acts like radio buttons and a box
        // can't be unchecked by tapping it again.
        ch_usa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                ch_usa.setChecked(true);
                ch_uk.setChecked(false);
            }
        });
        ch_uk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                ch_usa.setChecked(false);
                ch_uk.setChecked(true);
            }
        });

        RelativeLayout dialogbtn_yes = first_dialog.findViewById(R.id.dialogbtn_yes);
        dialogbtn_yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();


                // With neither box checked nothing is saved, and later reads fall back to US. Only
                // UK is logged here, because onCreate has already logged the default US.
                if (ch_usa.isChecked()) {
                    Log.d("dsds", "us");
                    editor.putBoolean("isUs", true);
                    editor.apply();

                } else if (ch_uk.isChecked()) {
                    Log.d("dsds", "uk");
                    editor.putBoolean("isUs", false);
                    editor.apply();
                    fireBaseLog("UK");
                }

                first_dialog.dismiss();

                // The storage-permission request follows dismissal, so it starts only after the
                // region is confirmed.
                requestPermissionWrite();
            }
        });

        // Keeps the boxes exclusive even when one is checked in code: checking one clears the
        // other.
        ch_usa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ch_usa.isChecked()) ch_uk.setChecked(false);
            }
        });

        ch_uk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ch_uk.isChecked()) ch_usa.setChecked(false);
            }
        });

        first_dialog.show();

        // On API 30+ the system bars are hidden through the window's insets controller and come
        // back only briefly on a swipe; older versions use the legacy flags computed above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            first_dialog.getWindow().setDecorFitsSystemWindows(false);
            final WindowInsetsController insetsController = first_dialog.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            first_dialog.getWindow().getDecorView().setSystemUiVisibility(flags);
        }

        first_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Creates fifteen icon/link pairs, appends the first fourteen to myMoreApps and returns that
     * list; the list is never cleared, so each call adds fourteen more entries.
     */
    private ArrayList<MyMoreApps> addMoreApps() {
        i1 = new MyMoreApps(R.drawable.icon1, "market://details?id=com.freeBabyGames.balloonPopKids");
        i2 = new MyMoreApps(R.drawable.icon2, "market://details?id=com.firststep.alphabats");
        i3 = new MyMoreApps(R.drawable.icon3, "market://details?id=com.KidsFreeGame.Piano.Rhymes.Rhymes");
        i4 = new MyMoreApps(R.drawable.icon4, "market://details?id=com.mimelix.coloring.princess");
        i5 = new MyMoreApps(R.drawable.icon5, "market://details?id=com.kids.preschool.learning.games");
        i6 = new MyMoreApps(R.drawable.icon6, "market://details?id=com.baby.kidsgames.babyfirstword");
        i7 = new MyMoreApps(R.drawable.icon7, "market://details?id=com.kidsgame.animal.sound");
        i8 = new MyMoreApps(R.drawable.icon8, "market://details?id=com.freeBabyGames.kidsColorsAndShapes");
        i9 = new MyMoreApps(R.drawable.icon9, "market://details?id=com.KidsFreeGames.Puzzles.NurseyRhymes");
        i10 = new MyMoreApps(R.drawable.icon10, "market://details?id=com.fitnessapps.yogakidsworkouts");
        i11 = new MyMoreApps(R.drawable.icon11, "market://details?id=com.mimelix.numbers123.tracing");
        i12 = new MyMoreApps(R.drawable.icon12, "market://details?id=com.mimelix.memory.animals");
        i13 = new MyMoreApps(R.drawable.icon13, "market://details?id=com.mimelix.coloring.games.preschool");
        i14 = new MyMoreApps(R.drawable.icon14, "market://details?id=com.KidsFreeGames.Mosaic.Puzzles");
        i15 = new MyMoreApps(R.drawable.icon15, "market://details?id=com.kidsgames.spotit.finddifferences");
        myMoreApps.add(i1);
        myMoreApps.add(i2);
        myMoreApps.add(i3);
        myMoreApps.add(i4);
        myMoreApps.add(i5);
        myMoreApps.add(i6);
        myMoreApps.add(i7);
        myMoreApps.add(i8);
        myMoreApps.add(i9);
        myMoreApps.add(i10);
        myMoreApps.add(i11);
        myMoreApps.add(i12);
        myMoreApps.add(i13);
        myMoreApps.add(i14);
        return myMoreApps;
    }

    /**
     * Returns a random index from 0 to 13 inclusive, fourteen possible values, and also stores it
     * in the static random field.
     */
    public static int getRandomAd() {
        Random r = new Random();
        random = r.nextInt(14);
        System.out.println("random--" + random);
        return random;
    }

    /**
     * The promote code is kept under key CODE in the SCORE preferences; getPromoteCode returns 0
     * when nothing was saved.
     */
    public void setPromoteCode(int code) {
        sharedPref = getSharedPreferences("SCORE", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("CODE", code);
        editor.apply();
    }

    public int getPromoteCode() {
        sharedPref = getSharedPreferences("SCORE", 0);
        int code = sharedPref.getInt("CODE", 0);
        return code;
    }

    /**
     * Only builds the receiver: onResume registers it for both actions with LocalBroadcastManager
     * and onPause unregisters it, so broadcasts are handled only while the screen is in front. A
     * registrationComplete broadcast subscribes this device to the global messaging topic.
     */
    private void seReciverForPushNotification() {
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // now subscribe to `global` topic to receive app wide
                    // notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                }
            }
        };
    }

    /**
     * SplitCompat.install gives this activity access to code and resources from feature modules
     * installed on demand after launch.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.install(this);
    }

    /**
     * super isn't called, so back never closes the activity directly and the quit dialog decides
     * instead; both players are stopped first so no prompt keeps playing behind it.
     */
    @Override
    public void onBackPressed() {
        mediaPlayer.StopMp();
        myMediaPlayer.StopMp();
        showQuitAppDialogTwo();
    }

    /**
     * Unregisters the receiver to pair with the registration in onResume, then pauses the music,
     * which onResume restarts when enabled.
     */
    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mRegistrationBroadcastReceiver);
        super.onPause();
        mediaPlayer.StopMp();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    /**
     * Runs after onCreate and on every return to this screen, so purchase state, the buy button,
     * the promotion check and the music are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        enableButtons();

        // Any stored purchase choice above 0, or a play pass, marks the user as having bought.
        if(SharedPreference.getBuyChoice(this)>0 ||SharedPreference.getBuyPlayPass(this)){
            isBuy=true;
        }

        if (isBuy || isProblem) {
            buyButton.setVisibility(View.GONE);
        } else buyButton.setVisibility(View.VISIBLE);

        Log.d("NEW_APP","Resume");
        // The NewApp promotion opens only when every check passes: no play pass, a network, no
        // pending rate prompt, the promotion enabled in MyConstant, no opt-out stored, a promotion
        // loaded in AdManager, and no purchase.
        if (!SharedPreference.getBuyPlayPass(this)) {
            Log.d("NEW_APP","No play pass");
            if (NetworkStats.isNetworkAvailable(this)) {
                Log.d("NEW_APP","Network Available");
                    if (!isRateDialogeShow) {
                        Log.d("NEW_APP","PASS 1");
                        if (MyConstant.showNewApp) {
                            Log.d("NEW_APP","PASS 2");
                            if (!sharedPreference_isShowNewApp.getDialogNoShow(this)) {
                                Log.d("NEW_APP","PASS 3");
                                if (AdManager.promoteMain != null) {
                                    Log.d("NEW_APP","PASS 4");
                                    if (!isBuy) {
                                        Log.d("NEW_APP","PASS 5");
                                        intent = new Intent(this, NewApp.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
            }
        }
        // Re-read on each resume so a changed setting takes effect on return.
        MUSIC_SETTING = sharedPreference.getSettingMusic(this);
        if(MUSIC_SETTING) {
            mediaPlayerSoundAndMusic.startMainMusic();
        }

        // Registered once per action; the same receiver serves both and is removed with a single
        // call in onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appUpdateManager != null && installStateUpdatedListener != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        myMediaPlayer.StopMp();
        mediaPlayer.StopMp();
        System.gc();
    }

    /**
     * System bars are hidden again whenever the window regains focus, for example after a dialog
     * closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
            HideNavigation.hideBackButtonBar(this);
    }

    /**
     * Long press is the real trigger for purchase, language and rating, and returning true
     * consumes the event so no click follows. A purchase needs a network; without one a toast says
     * there is no internet.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.buyButton:
                if (NetworkStats.isNetworkAvailable(this)) {
                    IapBillingManager.billingConnector.purchase(this, BillingConstants.ITEM_SKU_ADREMOVAL);
                } else Toast.makeText(this, R.string.noInternet, Toast.LENGTH_LONG).show();
                break;
            case R.id.back:
                // handler is normally set in onCreate; this fallback binds a new one to the
                // current thread's looper, and the language dialog opens 100 ms later.
                if (handler == null) {
                    handler = new Handler();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLangDialog();
                    }
                }, 100);


                break;
            case R.id.btnRateUs:
                RedirectManager.rateUs(getApplicationContext());
                break;
        }

        return true;
    }

    // Asks the user to rate the app
    private void showRateDialog() {

        myMediaPlayer.playSound(R.raw.please);

        // The dialog box is 2/3 of the screen height and 2/3 of its width; on a 2400×1080 screen
        // that is 1600×720 px.
        int height = DisplayManager.getScreenHeight(this);
        int width = DisplayManager.getScreenWidth(this);

        Dialog dialog = new Dialog(this, R.style.Theme_UserDialog);
        // The window starts unfocusable so that showing it doesn't bring the system bars back; the
        // flag is cleared at the end, after show and the immersive setup, so the dialog can then
        // take focus and key events such as back.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setContentView(R.layout.dialog_rate);

        LinearLayout bgDialog = dialog.findViewById(R.id.bg_dialog);
        TextView title = dialog.findViewById(R.id.title_dialog);
        TextView msg = dialog.findViewById(R.id.msg_dialog);
        RelativeLayout yesLay = dialog.findViewById(R.id.d_yes);
        TextView yesTxt = dialog.findViewById(R.id.yes_txt);
        RelativeLayout laterLay = dialog.findViewById(R.id.d_later);
        TextView laerTxt = dialog.findViewById(R.id.later_txt);
        RelativeLayout neverLay = dialog.findViewById(R.id.d_never);
        TextView neverTxt = dialog.findViewById(R.id.never_txt);


        title.setTypeface(typeface);
        msg.setTypeface(typeface);
        yesTxt.setTypeface(typeface);
        laerTxt.setTypeface(typeface);
        neverTxt.setTypeface(typeface);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        height = height - (height / 3);
        width = width - (width / 3);

        layoutParams.height = height;
        layoutParams.width = width;

        bgDialog.setLayoutParams(layoutParams);

        // Yes and never both store 1 in the never preference, which stops future prompts from
        // onCreate. Later only closes the dialog, so the prompt returns on the next launch whose
        // stored count is a multiple of 3.
        yesLay.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Every choice clears isRateDialogeShow so onResume can open the promotion again.
                isRateDialogeShow = false;
                sharedPreference_never.save(MainActivity.this, 1);
                dialog.dismiss();
                RedirectManager.rateUs(getApplicationContext());
                fireBaseLogRate("YES");

            }
        });

        laterLay.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                isRateDialogeShow = false;
                dialog.dismiss();
            }
        });
        neverLay.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                isRateDialogeShow = false;
                sharedPreference_never.save(MainActivity.this, 1);
                dialog.dismiss();
                fireBaseLogRate("NEVER");
            }
        });
        dialog.show();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog.getWindow().setDecorFitsSystemWindows(false);
            final WindowInsetsController insetsController = dialog.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * Every click pops the view with an animation. Short taps on back, buyButton and btnRateUs
     * only play a click and show the long-press hint, because their actions are in onLongClick.
     */
    @Override
    public void onClick(View v) {
        animateClicked(v);

        // Briefly making the view focusable in touch mode lets requestFocus move focus onto it,
        // taking focus from any other view; switching it off again means later taps act as clicks
        // rather than focus taps.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);

        switch (v.getId()) {
            case R.id.back:
                playClickSound();
                centerToast();
                break;
            // Lower tabs c1–c4 reset the upper row and give the tapped tab its _2 drawable and the
            // others _1. The main background takes that tab's color, and the tab's fragment
            // replaces the frame content.
            case R.id.c1:
                resetUpperMenu();
                myMediaPlayer.StopMp();
                myMediaPlayer.playSound(R.raw.learn_trace);
                mainbg.setBackgroundResource(R.drawable.g_);
                bg_c1.setBackgroundResource(R.drawable.g_but_2);
                bg_c2.setBackgroundResource(R.drawable.b_but_1);
                bg_c3.setBackgroundResource(R.drawable.y_but_1);
                bg_c4.setBackgroundResource(R.drawable.p_but_1);
                loadFragment(new LineFragment());
                break;
            case R.id.c2:
                resetUpperMenu();
                myMediaPlayer.StopMp();
                myMediaPlayer.playSound(R.raw.learn_letters);
                mainbg.setBackgroundResource(R.drawable.b_);
                bg_c1.setBackgroundResource(R.drawable.g_but_1);
                bg_c2.setBackgroundResource(R.drawable.b_but_2);
                bg_c3.setBackgroundResource(R.drawable.y_but_1);
                bg_c4.setBackgroundResource(R.drawable.p_but_1);
                loadFragment(new AlphabetsFragment());
                break;
            case R.id.c3:
                resetUpperMenu();
                myMediaPlayer.StopMp();
                myMediaPlayer.playSound(R.raw.lets_count);
                mainbg.setBackgroundResource(R.drawable.y_);
                bg_c1.setBackgroundResource(R.drawable.g_but_1);
                bg_c2.setBackgroundResource(R.drawable.b_but_1);
                bg_c3.setBackgroundResource(R.drawable.y_but_2);
                bg_c4.setBackgroundResource(R.drawable.p_but_1);
                loadFragment(new NumberFragment());
                break;
            case R.id.c4:
                resetUpperMenu();
                myMediaPlayer.StopMp();
                myMediaPlayer.playSound(R.raw.learn_shapes);
                mainbg.setBackgroundResource(R.drawable.p_);
                bg_c1.setBackgroundResource(R.drawable.g_but_1);
                bg_c2.setBackgroundResource(R.drawable.b_but_1);
                bg_c3.setBackgroundResource(R.drawable.y_but_1);
                bg_c4.setBackgroundResource(R.drawable.p_but_2);
                loadFragment(new ShapesFragment());
                break;
            // Upper buttons reset the lower row and give the tapped button its _1 drawable and the
            // others _2, the reverse of the lower row's pairing.
            case R.id.btnColor:
                resetLowerMenu();
                playClickSound();
                myMediaPlayer.StopMp();
                myMediaPlayer.playSound(R.raw.coloring);
                mainbg.setBackgroundResource(R.drawable.or_);
                loadFragment(new ColoringFragment());
                up_c1.setBackgroundResource(R.drawable.or_but_1);
                up_c2.setBackgroundResource(R.drawable.pink_but_2);
                up_c3.setBackgroundResource(R.drawable.cyan_but_2);
                break;
            case R.id.btnConnect:
                resetLowerMenu();
                playClickSound();
                myMediaPlayer.StopMp();
                myMediaPlayer.playSound(R.raw.connect_the_dots);
                mainbg.setBackgroundResource(R.drawable.pi_);
                loadFragment(new ConnectFragment());
                up_c1.setBackgroundResource(R.drawable.or_but_2);
                up_c2.setBackgroundResource(R.drawable.pink_but_1);
                up_c3.setBackgroundResource(R.drawable.cyan_but_2);

                break;
            case R.id.btnMaze:
                resetLowerMenu();
                playClickSound();
                myMediaPlayer.StopMp();
                myMediaPlayer.playSound(R.raw.mazes);
                mainbg.setBackgroundResource(R.drawable.cy_);
                loadFragment(new MazeFragment());
                up_c1.setBackgroundResource(R.drawable.or_but_2);
                up_c2.setBackgroundResource(R.drawable.pink_but_2);
                up_c3.setBackgroundResource(R.drawable.cyan_but_1);
                break;
            case R.id.btnRateUs:
            case R.id.buyButton:
                playClickSound();
                centerToast();
                break;

        }
    }

    /**
     * A long toast with the long-press hint, centered on screen, used by every tap that only
     * reminds the user to hold.
     */
    private void centerToast() {
        String longpress = getString(R.string.longpress);
        Toast t = Toast.makeText(this, longpress, Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }

    /**
     * Puts every lower tab in its _1 state; called when an upper button takes over the selection.
     */
    public void resetLowerMenu() {
        //Changing bg colors and bg for bottom options menu

        bg_c1.setBackgroundResource(R.drawable.g_but_1);
        bg_c2.setBackgroundResource(R.drawable.b_but_1);
        bg_c3.setBackgroundResource(R.drawable.y_but_1);
        bg_c4.setBackgroundResource(R.drawable.p_but_1);
    }

    /**
     * Puts every upper button in its _2 state, the unselected look for that row.
     */
    public void resetUpperMenu() {
        up_c1.setBackgroundResource(R.drawable.or_but_2);
        up_c2.setBackgroundResource(R.drawable.pink_but_2);
        up_c3.setBackgroundResource(R.drawable.cyan_but_2);
    }

    /**
     * Called in onResume so these five buttons are usable again whenever the screen returns;
     * disableButtons turns off the same five.
     */
    public void enableButtons() {
        buyButton.setEnabled(true);
        btnColor.setEnabled(true);
        btnConnect.setEnabled(true);
        btnMaze.setEnabled(true);
        btnRateUs.setEnabled(true);
    }

    public void disableButtons() {

        buyButton.setEnabled(false);

        btnColor.setEnabled(false);
        btnConnect.setEnabled(false);
        btnMaze.setEnabled(false);
        btnRateUs.setEnabled(false);
    }

    private void animateClicked(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    /**
     * Both branches request landscape, so any configuration change this activity handles itself
     * locks it to landscape again, whatever the screen size.
     */
    @Override

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isXLargeScreen(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Compares the masked screen-size bucket: SMALL, NORMAL, LARGE and XLARGE are ordered 1 to 4,
     * so both LARGE and XLARGE screens return true.
     */
    public static boolean isXLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Click sounds go through myMediaPlayer, the same player used for the tab prompts.
     */
    public void playClickSound() {
        myMediaPlayer.playSound(R.raw.click);
    }

    /**
     * Stops the dialog click player and pauses the music; onResume restarts the music when
     * enabled.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mediaPlayer.StopMp();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    /**
     * AlertDialog form of the quit prompt: yes exits after 200 ms, no closes it, and the neutral
     * button opens the more-apps page after 200 ms. Yes and more apps do nothing if handler is
     * null.
     */
    private void showQuitAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this,
                R.style.NoTitleDialog);

        builder.setMessage(R.string.message)
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(
                                    final DialogInterface dialog,
                                    int which) {
                                myMediaPlayer
                                        .playSound(R.raw.click);
                                if (handler != null) {
                                    handler.postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    // finishAffinity closes this task's activities, then
                                                    // the process is killed, so no static field such as
                                                    // updateChecked survives into the next start.
                                                    finishAffinity();

                                                    android.os.Process
                                                            .killProcess(android.os.Process.myPid());
                                                    System.exit(0);
                                                }
                                            }, 200);
                                }
                            }
                        })
                .setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(
                                    final DialogInterface dialog,
                                    int which) {
                                myMediaPlayer
                                        .playSound(R.raw.click);
                                dialog.dismiss();
                            }
                        })
                .setNeutralButton(R.string.moreapp, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        myMediaPlayer
                                .playSound(R.raw.click);
                        if (handler != null) {
                            handler.postDelayed(new Runnable() {
                                public void run() {

                                    dialog.dismiss();
                                    RedirectManager.moreApps(getApplicationContext());
                                }
                            }, 200);
                        }
                    }
                });
        builder.create().show();
    }

    /**
     * Quit dialog opened by onBackPressed. It takes half the screen width and 2/3 of the height,
     * and its text sizes follow the height: on a 1080 px tall screen the title is 90 px and the
     * more-apps label about 49 px.
     */
    private void showQuitAppDialogTwo() {

        int height = DisplayManager.getScreenHeight(this);
        int width = DisplayManager.getScreenWidth(this);

        Dialog dialog = new Dialog(this, R.style.Theme_UserDialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setContentView(R.layout.dialog_quit);

        LinearLayout quit_parent = dialog.findViewById(R.id.quit_parent);

        ImageView quit_yes = dialog.findViewById(R.id.quit_yes);
        ImageView quit_no = dialog.findViewById(R.id.quit_no);

        TextView quit_title = dialog.findViewById(R.id.quit_title);
        TextView quit_more_appstxt = dialog.findViewById(R.id.quit_more_appstxt);

        RelativeLayout quit_more_apps_rl = dialog.findViewById(R.id.quit_more_apps_rl);

        // Play-pass owners don't see the more-apps entry; INVISIBLE keeps its space so the layout
        // doesn't shift.
        if (SharedPreference.getBuyPlayPass(this)){
            quit_more_apps_rl.setVisibility(View.INVISIBLE);
        }


        // The existing layout params are edited in place, and the new size applies when the dialog
        // is first laid out at show().
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) quit_parent.getLayoutParams();
        layoutParams.width = width - (width / 2);
        layoutParams.height = height - (height / 3);

        quit_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 12f);
        quit_more_appstxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 22f);

        quit_title.setTypeface(typeface);
        quit_more_appstxt.setTypeface(typeface);

        quit_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The billing connection is torn down before the delayed process kill.
                IapBillingManager.destroyConnector();
                myMediaPlayer.playSound(R.raw.click);
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishAffinity();

                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }


                    }, 200);
                }
            }
        });


        quit_more_apps_rl.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                RedirectManager.moreApps(getApplicationContext());

            }
        });

        quit_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myMediaPlayer.playSound(R.raw.click);
                dialog.dismiss();
            }
        });

        dialog.show();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog.getWindow().setDecorFitsSystemWindows(false);
            final WindowInsetsController insetsController = dialog.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * Language dialog opened by a long press on back. It spans half the screen each way, with item
     * text at height/22 px and the title at height/14 px, so about 49 and 77 px on a 1080 px tall
     * screen. It opens with the stored region checked, defaulting to US.
     */
    private void showLangDialog() {

        int height = DisplayManager.getScreenHeight(this);
        int width = DisplayManager.getScreenWidth(this);

        Dialog dialog = new Dialog(this, R.style.Theme_UserDialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setContentView(R.layout.lang_dialog);

        LinearLayout lang_parent = dialog.findViewById(R.id.lang_parent);

        CheckBox us_checkbox = dialog.findViewById(R.id.us_checkbox);
        CheckBox uk_checkbox = dialog.findViewById(R.id.uk_checkbox);

        TextView lang_title = dialog.findViewById(R.id.lang_title);
        TextView us_textview = dialog.findViewById(R.id.us_textview);
        TextView uk_textview = dialog.findViewById(R.id.uk_textview);

        ImageView lang_ok = dialog.findViewById(R.id.lang_ok);


        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lang_parent.getLayoutParams();
        layoutParams.width = width - (width / 2);
        layoutParams.height = height - (height / 2);

        // This local typeface shadows the field but loads the same font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "arlrdbd.ttf");

        us_textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 22f);
        uk_textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 22f);
        lang_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 14f);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);

        us_textview.setTypeface(typeface);
        uk_textview.setTypeface(typeface);
        lang_title.setTypeface(typeface);

        if (sharedPreferences.getBoolean("isUs", true)) {
            us_checkbox.setChecked(true);
            uk_checkbox.setChecked(false);
        } else {
            us_checkbox.setChecked(false);
            uk_checkbox.setChecked(true);
        }


        // OK saves the checked region and updates the analytics property; if neither box is
        // checked nothing changes. The click handlers below keep exactly one box checked.
        lang_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClicked(v);
                mediaPlayer.playClickSound();
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();


                if (us_checkbox.isChecked()) {
                    Log.d("dsds", "us");
                    editor.putBoolean("isUs", true);
                    editor.apply();
                    fireBaseLog("US");

                } else if (uk_checkbox.isChecked()) {
                    Log.d("dsds", "uk");
                    editor.putBoolean("isUs", false);
                    editor.apply();
                    fireBaseLog("UK");
                }

                dialog.dismiss();
            }
        });

        us_checkbox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                us_checkbox.setChecked(true);
                uk_checkbox.setChecked(false);
            }
        });
        uk_checkbox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                uk_checkbox.setChecked(true);
                us_checkbox.setChecked(false);
            }
        });

        dialog.show();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog.getWindow().setDecorFitsSystemWindows(false);
            final WindowInsetsController insetsController = dialog.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * AlertDialog rate prompt that sets isRateDialogeShow. Yes and never store 1 in the never
     * preference, and yes also opens the app's store page through a market link, only logging if
     * no app can handle it. Later just closes.
     */
    private void showRateAppDialog() {
        System.out.println("intValue:: showRateAppDialog");

        isRateDialogeShow = true;
        myMediaPlayer.playSound(R.raw.please);

        AlertDialog.Builder builder;
        // The themed builder constructor exists only from API 11, so older versions fall back to
        // the default theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            builder = new AlertDialog.Builder(this,
                    R.style.NoTitleDialog);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(R.string.rate_title);
        builder.setMessage(R.string.rate_app_str)
                .setPositiveButton(R.string.yes_rate,
                        new DialogInterface.OnClickListener() {

                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {

                                sharedPreference_never.save(MainActivity.this, 1);

                                dialog.dismiss();
                                Uri uri = Uri.parse("market://details?id=com.mimelix.preschoolworksheets.alphabets");
                                Intent goToMarket = new Intent(
                                        Intent.ACTION_VIEW, uri);

                                try {
                                    startActivity(goToMarket);

                                } catch (ActivityNotFoundException e) {
                                    Log.w("", "Android Market is not installed");

                                }
                            }
                        })
                .setNegativeButton(R.string.later,
                        new DialogInterface.OnClickListener() {

                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                            }
                        })
                .setNeutralButton(R.string.never,
                        new DialogInterface.OnClickListener() {

                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                sharedPreference_never.save(MainActivity.this, 1);

                                dialog.dismiss();
                            }
                        });
        builder.create().show();
    }


    /**
     * Replaces whatever fragment is in R.id.frame. commit throws IllegalStateException once the
     * activity has saved its state; that case is only logged and leaves the previous fragment
     * showing.
     */
    private void loadFragment(Fragment fragment) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragment);
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            Log.d("FRAGMENT_TEST", "loadFragment: " + e);
        } catch (Exception e) {
            Log.d("FRAGMENT_TEST", "loadFragment: " + e);
        }


    }

    /**
     * Delegates to PermissionRequestNotification, which picks one of three callbacks. In the
     * dialog path, a stored never flag means the system prompt won't appear again, so the settings
     * dialog (type 2) is shown instead of a request.
     */
    public void requestPermissionWrite() {
        permissionRequest.requestPermissionWrite(new OnPermissionListener() {
            @Override
            public void onUpperVersionPermission(String[] permissions) {
                Log.v(TAG, "Permission is granted");
            }

            @Override
            public void onPermissionDialog(String[] permissions) {
                if (sharedPreference.getStoragePermissionNever(MainActivity.this))
                    ShowDialogPermission(2);
                else
                    ActivityCompat.requestPermissions(MainActivity.this, permissions, CODE_REQUEST_PERMISSION);
            }

            @Override
            public void onLowerVersionPermission(String[] permissions) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
                Log.v(TAG, "Permission is granted");
            }
        });
    }

    /**
     * For each denied permission on API 23+, having no rationale means the user chose don't ask
     * again, which clears writeGranted; having a rationale sets showRationale, and the last denied
     * permission decides that flag. Example: the first permission is denied for good and the
     * second denied with a rationale, so showRationale ends true, dialog type 1 shows and the
     * never flag is not saved. If everything is granted, or the result is empty, nothing is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CODE_REQUEST_PERMISSION) {
            if (grantResults.length > 1) {
                int fir = grantResults[0];
                int sec = grantResults[1];
            }

            boolean writeGranted = true, showRationale = false;
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];

                // Before API 23 permissions are granted at install time, so denials are examined
                // only on 23 and later.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // false here when the user chose "don't ask again"
                        writeGranted = shouldShowRequestPermissionRationale(permission);
                        showRationale = false;
                    } else {
                        showRationale = true;
                    }
                }
            }

            // Saving the never flag makes later requests go straight to the settings dialog.
            if (showRationale) {
                ShowDialogPermission(1);
            } else if (!writeGranted) {
                sharedPreference.saveStoragePermissionNever(this, true);
                ShowDialogPermission(2);
            }
        }

    }

    /**
     * Type 1 explains the need for the permission; type 2 is shown when the system prompt won't
     * return. The box is 5/6 of the height and 5/12 of the width (1 − 1/3 − 1/4); on a 2400×1080
     * screen that is 1000×900 px.
     */
    private void ShowDialogPermission(final int Type) {
        int height = DisplayManager.getScreenHeight(this);
        int width = DisplayManager.getScreenWidth(this);

        height = height - (height / 6);
        width = width - (width / 3) - (width / 4);


        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.gravity = Gravity.CENTER;

        Dialog first_dialog = new Dialog(this, R.style.AlertDialogCustom);
        first_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        first_dialog.setCancelable(false);
        first_dialog.setContentView(R.layout.storage_permission_layout);
        TextView msg = first_dialog.findViewById(R.id.msg);
        LinearLayout bgDialog = first_dialog.findViewById(R.id.bg_dialog);
        LinearLayout permissionsLayout = first_dialog.findViewById(R.id.permissions_layout);
        RelativeLayout rl_yes = first_dialog.findViewById(R.id.dialogbtn_yes);
        RelativeLayout rl_no = first_dialog.findViewById(R.id.dialogbtn_no);
        // Relies on the confirm layout's second child being a TextView; its label is set to next.
        TextView tvOk = (TextView) rl_yes.getChildAt(1);
        tvOk.setText(getString(R.string.next));

        permissionsLayout.setVisibility(View.VISIBLE);

        bgDialog.setLayoutParams(layoutParams);

        // The message depends on type and API level. Type 1 has one text for API 33+ and one for
        // older versions; type 2 has three, for 33+, 30–32 (above Q) and 29 or lower.
        switch (Type){
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) msg.setText(getString(R.string.msg_save_coloring_pages_));
                else msg.setText(getString(R.string.msg_save_coloring_pages));
                break;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    msg.setText(getString(R.string.msg_save_coloring_pages4noti));
                else if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                    msg.setText(getString(R.string.msg_save_coloring_pagesMiddle));
                else msg.setText(getString(R.string.msg_save_coloring_pages2));
        }

        // A tap only shows a long-press hint; the action is on long press.
        rl_yes.setOnClickListener(view -> {
            animateClicked(view);
            Toast.makeText(this,getString(R.string.long_press), Toast.LENGTH_SHORT).show();

        });
        rl_no.setOnClickListener(view -> {
            myMediaPlayer.playSound(R.raw.click);
            animateClicked(view);
            first_dialog.dismiss();

        });
        // A long press dismisses the dialog, then opens this app's details page in system settings
        // when the never flag is stored, or asks for the permission again otherwise.
        rl_yes.setOnLongClickListener(view -> {
            myMediaPlayer.playSound(R.raw.click);
            animateClicked(view);
            first_dialog.dismiss();
            if (sharedPreference.getStoragePermissionNever(this)) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(android.net.Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, CODE_TAKE_TO_SETTING);
            } else requestPermissionWrite();
            
            return true;
        });
        first_dialog.show();
    }
    /**
     * Connects to the singleton billing manager. Product details and purchases are appended to the
     * lists, and purchase callbacks use runOnUiThread so that updateOnBuyAndPass touches views on
     * the main thread whichever thread delivered the callback.
     */
    private void initializeBillingManager() {
        iapBillingManager = IapBillingManager.getInstance();
        iapBillingManager.connectWithBillingConnector(this, new BillingListener() {
            @Override
            public void onGettingProductDetails(List<ProductInfo> productInfoList) {
                    for (ProductInfo productInfo : productInfoList) {
                        productInfo.getProduct();
                        fetchedProductInfoList.add(productInfo);
                    }
            }

            @Override
            public void onPurchasedProducts(ProductType productType, final List<PurchaseInfo> purchasedProducts) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateOnBuyAndPass();
                    }
                });
            }

            @Override
            public void onProductsPurchased(List<PurchaseInfo> purchases) {
                for (PurchaseInfo purchaseInfo : purchases) {
                    purchaseInfo.getProduct();
                    purchaseInfo.getPurchaseToken();
                    purchaseInfo.getQuantity();
                    purchasedInfoList.add(purchaseInfo);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateOnBuyAndPass();
                    }
                });

            }
        });
    }
    /**
     * Reads purchase state from stored preferences, not from the callback lists: a play pass or a
     * purchase choice of exactly 1 shows the rate button and hides the buy button, and anything
     * else does the reverse.
     */
    public void updateOnBuyAndPass(){
        if(SharedPreference.getBuyPlayPass(this) || SharedPreference.getBuyChoice(this)==1){
            buyButton.setVisibility(View.GONE);
            btnRateUs.setVisibility(View.VISIBLE);
        }else {
            buyButton.setVisibility(View.VISIBLE);
            btnRateUs.setVisibility(View.GONE);
        }
    }

}
