/*
 * Hosts a tracing and coloring canvas for worksheet pages. onCreate picks the page and sound
 * arrays from the book id in MainActivity.colingBookID, sizes the tools from the screen height,
 * and wires a toolbar, two slide-out drawers and a vertical color or pattern list to the
 * DrawingPicture view. Tool, color, stroke width and page index live in static MyConstant fields,
 * so every handler reads and writes that shared state instead of keeping its own copy. onResume is
 * called by the system and also directly by the next and previous buttons; it sets arrow
 * visibility and reloads the page through initialization and insertKidBitmap. Saving first runs a
 * write-permission check, then hands the view's drawing cache to CapturePhotoUtils.insertImage,
 * and the exit and save dialogs hide the system bars while they are shown.
 */
package com.mimelix.preschoolworksheets.alphabets.draw;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.CapturePhotoUtils;
import com.mimelix.preschoolworksheets.alphabets.Data;
import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MediaPlayerSoundAndMusic;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdView;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdmob;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.util.OnPermissionListener;
import com.mimelix.preschoolworksheets.alphabets.util.PermissionRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements OnClickListener itself, so one switch in onClick serves every toolbar button, while
 * drawer rows and list entries get their own anonymous listeners.
 */
public class DrawActivity extends Activity implements OnClickListener {
    public static Context drawActivtyContext;
    public static ImageView iv;
    FirebaseAnalytics mFireBaseAnalytics;
    /**
     * Holds the drawing cache captured by saveBitmapOnBackPressed; because it is static, it
     * outlives this activity instance.
     */
    public static Bitmap myart;
    /**
     * Static reference to the canvas view, assigned in onCreate; every page load, color, pattern
     * and clear in this class goes through it.
     */
    public static DrawingPicture myDrawView;
    private ImageView save;
    private ImageView sound, pen, eraser, bt1, mPaint, back;
    private RelativeLayout next, previous;
    private DrawerLayout drawerLayout, drawerLayout1;
    private View iv1, iv2, iv3, iv11, iv21, iv31;
    private ActionBarDrawerToggle mDrawerTogle, mDrawerTogle1;
    private View drawerView, drawerView1;
    private Paint paint;
    private FrameLayout horizontal_recycler_view_frameview;
    private FrameLayout content;
    /**
     * Effects player for clicks, color names and page sounds; background music runs on the
     * separate mediaPlayerSoundAndMusic.
     */
    public MyMediaPlayer mediaPlayer;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    private Intent i;
    private Intent intent;
    private int mode;
    boolean pencilSelected = false;
    int a = 2;
    private LinearLayout leftTop;
    private LinearLayout top_l1;
    /**
     * Track whether the list-kind drawer (drawerLayout) and the size drawer (drawerLayout1) are
     * open. They are updated by hand next to each openDrawer and closeDrawer call, and the toolbar
     * buttons use them to decide between opening and closing.
     */
    private boolean isdraweropened = false, isdraweropened1 = false;
    HorizontalAdapter horizontalAdapter;
    RecyclerView horizontal_recycler_view;
    GestureDetector mDoubleTap;
    /**
     * Menu ids for menuSelectedClick. PEN and BRUSH are also stored in MyConstant.selectedTool as
     * tool ids, next to ERASER and the raw 4 set by the widest size row; -1 there means no tool
     * has been chosen yet.
     */
    private static final int BRUSH = 2;
    private static final int ERASER = 3;
    private static final int SAVE = 4;
    private static final int NEW_PAGE = 5;
    private static final int BOOK = 6;
    private static final int PAINT = 7;
    private static final int PEN = 1;
    /**
     * Screen-size categories written to SCREEN_SIZE by determineScreenSize; the small ints overlap
     * the tool ids but are kept in a separate field.
     */
    private static final int SMALL = 2;
    private static final int NORMAL = 3;
    private static final int LARGE = 1;
    private static final int XLARGE = 4;
    private static final int OTHER = 5;
    private static int SCREEN_SIZE;
    /**
     * True while a blank or lined sheet is open; playSound then plays one fixed sound instead of
     * the page's own sound.
     */
    public static boolean patternSoundplay = false;
    String tag = "LifeCycleEvents";
    private List<Data> data;
    /**
     * Index of the selected entry in the current list. The pen button also uses it to re-apply a
     * color or pattern, so it must stay below that list's size.
     */
    private int row_index = -1;
    ImageView volumeButton;
    /**
     * True after one of the two pattern lists is chosen in the list-kind drawer; list taps then
     * call setPattern with the entry's text instead of setting a color.
     */
    private boolean ispatternClicked = false;
    /**
     * Width of the last chosen drawing size. It is restored when the eraser is left and at the end
     * of each page reload; intialize seeds it.
     */
    private int pencil_width;
    /**
     * Set true only by the permission callbacks and set false only in intialize, so once it is
     * true every later save in this instance goes straight to the capture.
     */
    private boolean writePermission;
    /**
     * Request code that onRequestPermissionsResult checks before reading the grant results.
     */
    private final int CODE_REQUEST_PERMISSION = 1001;
    private static final int CODE_TAKE_TO_SETTING = 1002;
    SharedPreference sharedPreference;
    SharedPreferences sharedPref;
    private static final int RC_PERMISSION_WRITE_EXTERNAL_STORAGE = 101;
    /**
     * One-shot marker for the adapter: the row whose color or pattern the next bind applies. It is
     * reset to -1 once the tick has been drawn.
     */
    private int listItemDefaultPos = -1;

    private boolean isFirstTimeLoad = false;
    /**
     * Set by the next and previous buttons and never cleared afterwards, so initialization stops
     * resetting the stroke to penWidth after any arrow tap.
     */
    private boolean navigationClicked = false;
    private static final String TAG = "FlashCardCategory";
    SharedPreferences settings;
    /**
     * Main-thread handler that delays the save dialog's actions by 300 ms.
     */
    Handler handler;
    /**
     * Passed to setFixRatio before each page loads. Only book ids 41, 42 and 45 set it true, and
     * nothing sets it back to false.
     */
    boolean keepRatio;

    private PermissionRequest permissionRequest;

    private int mAdheight;
    /**
     * Order matters here. The book id picks the page and sound arrays before anything loads.
     * intialize computes the widths and pencil_width before setDefaultColor uses them. The adapter
     * and myDrawView must exist before setDefaultColor touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());

        navigationClicked = false;
        isFirstTimeLoad = true;

        mAdheight = 0;

        permissionRequest = new PermissionRequest(this);
        settings = getSharedPreferences("name_music", MODE_PRIVATE);

        // Created lazily; the 'ah_firebase' file holds the isUs flag that chooses between two
        // sound sets below, and an unset flag counts as true, picking the first set of each pair.
        if (sharedPref == null)
            sharedPref = this.getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);

        if (sharedPreference == null)
            sharedPreference = new SharedPreference("pref_name", "pref_key");


        // A chain of book ids chooses the page bitmaps and per-page sounds. A null sound array
        // makes playSound fall back to a random color sound. An id that matches no branch leaves
        // whatever MyConstant already held from an earlier screen.
        if (MainActivity.colingBookID == 11) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_line_dots;
            MyConstant.selected_soundIds = null;
        } else if (MainActivity.colingBookID == 12) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_line_lines;
            MyConstant.selected_soundIds = null;
        } else if (MainActivity.colingBookID == 13) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_lines_curves;
            MyConstant.selected_soundIds = null;
        } else if (MainActivity.colingBookID == 14) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_lines_practice;
            MyConstant.selected_soundIds = null;
        } else if (MainActivity.colingBookID == 21) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_alpha_uppercase;

            if (sharedPref.getBoolean("isUs", true))
                MyConstant.selected_soundIds = MyConstant.soundIds_alpha_objects;
            else
                MyConstant.selected_soundIds = MyConstant.soundIds_alpha_objects_uk;

        } else if (MainActivity.colingBookID == 22) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_alpha_lowercase;
            if (sharedPref.getBoolean("isUs", true))
                MyConstant.selected_soundIds = MyConstant.soundIds_alpha_objects;
            else
                MyConstant.selected_soundIds = MyConstant.soundIds_alpha_objects_uk;

        } else if (MainActivity.colingBookID == 23) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds__alpha_practice;
            if (sharedPref.getBoolean("isUs", true))
                MyConstant.selected_soundIds = MyConstant.soundIds_alphabets;
            else
                MyConstant.selected_soundIds = MyConstant.soundIds_alphabets_uk;

        } else if (MainActivity.colingBookID == 31) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_num_counting;
            MyConstant.selected_soundIds = MyConstant.soundIds31;
        } else if (MainActivity.colingBookID == 32) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_num_practice;
            MyConstant.selected_soundIds = MyConstant.soundIds32;
        } else if (MainActivity.colingBookID == 33) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_num_spelling;
            MyConstant.selected_soundIds = null;
        } else if (MainActivity.colingBookID == 41) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_shape_learn;
            MyConstant.selected_soundIds = MyConstant.soundIds41;
            keepRatio = true;
        } else if (MainActivity.colingBookID == 42) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_shape_practice;
            MyConstant.selected_soundIds = MyConstant.soundIds42;
            keepRatio = true;
        } else if (MainActivity.colingBookID == 43) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_shape_drawing;
            MyConstant.selected_soundIds = null;
        } else if (MainActivity.colingBookID == 45) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapIds_shape_grid;
            MyConstant.selected_soundIds = null;
            keepRatio = true;
        }

        // determineScreenSize only fills SCREEN_SIZE. intialize can run before setContentView
        // because it needs only the display size, not any view.
        determineScreenSize();
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        // Music is prepared here but started only in onStart and onResume, and only when the
        // key_music setting is true.
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.notesound);

        intialize();
        setContentView(R.layout.activity_draw);

        top_l1 = findViewById(R.id.top_l1);
        horizontal_recycler_view = findViewById(R.id.horizontal_recycler_view);
        horizontal_recycler_view_frameview = findViewById(R.id.horizontal_recycler_view_frameview);
        leftTop = findViewById(R.id.leftTop);
        // The list starts with the ten colors of fill_with_data2; data stays the same list object
        // the adapter holds until refreshData swaps adapters.
        data = fill_with_data2();
        horizontalAdapter = new HorizontalAdapter(data, getApplication());
        // Vertical with reversed layout and stack-from-end, so position 0 is laid out at the
        // bottom of the strip and the last entry at the top.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(DrawActivity.this, LinearLayoutManager.VERTICAL, true);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
        horizontal_recycler_view.setAdapter(horizontalAdapter);
        horizontalLayoutManager.setStackFromEnd(true);
        mediaPlayer = new MyMediaPlayer(this);
        myDrawView = findViewById(R.id.draw);
        iv = findViewById(R.id.iv);

        // Must come after the adapter, the strip views and myDrawView are found, because it reads
        // the item count and sets the default row to the last entry. With ten colors, row_index
        // becomes 9, the red entry, and the first bind applies that color.
        setDefaultColor();

        pen = findViewById(R.id.pen);
        eraser = findViewById(R.id.eraser);
        save = findViewById(R.id.save);
        bt1 = findViewById(R.id.bt1);
        mPaint = findViewById(R.id.mPaint);
        back = findViewById(R.id.back);
        next = findViewById(R.id.next);
        sound = findViewById(R.id.sound);

        previous = findViewById(R.id.previous);

        next.setBackgroundResource(R.drawable.arrow1);
        previous.setBackgroundResource(R.drawable.arrow2);


        pen.setOnClickListener(this);
        eraser.setOnClickListener(this);
        save.setOnClickListener(this);
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        bt1.setOnClickListener(this);
        previous.setOnClickListener(this);
        sound.setOnClickListener(this);

        mPaint.setOnClickListener(this);

        // drawColor now holds color2 from setDefaultColor; the strip and the top-left panel use it
        // as background until a list entry is chosen or bound.
        horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.drawColor);
        leftTop.setBackgroundColor(MyConstant.drawColor);
        drawerImplementation();
        drawerImplementation1();

        // Posted so that MyConstant.isViewRender becomes true only when this queued runnable runs
        // after attachment, not during onCreate.
        top_l1.post(new Runnable() {
            @Override
            public void run() {
                MyConstant.isViewRender = true;
            }
        });
        FirebaseLog();

        // The banner view is created before setAd, which either hides the container for buyers or
        // loads the banner into it. The interstitial created here is shown later by saveBitmap and
        // finishActivityNoSave; its callbacks are left empty.
        myAdView = new MyAdView(this);
        MobileAds.initialize(this);
        setAd();
        MyAdmob.createAd(this, new MyAdmob.AdListener() {
            @Override
            public void OnLoad() {

            }

            @Override
            public void OnClose() {

            }

            @Override
            public void OnFailed() {

            }
        });

    }

    FrameLayout adContainerView;
    private MyAdView myAdView;

    /**
     * A stored buy choice above zero means no banner, and the container is hidden rather than
     * removed. onResume repeats the check, so a buy choice recorded while the screen was paused
     * hides the banner on return.
     */
    private void setAd() {
        adContainerView = findViewById(R.id.adViewTop);
        int num = SharedPreference.getBuyChoice(this);
        if (num > 0) {
            adContainerView.setVisibility(View.GONE);
        } else {
            myAdView.SetAD(adContainerView);
        }
    }

    /**
     * Logs one 'My_Game' event per onCreate, with a label chosen from the book id; an id not in
     * the chain sends an empty Game_Name.
     */
    private void FirebaseLog() {

        mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);

        String gameName =
                (MainActivity.colingBookID == 11) ? "Lines_Dots" :
                        (MainActivity.colingBookID == 12) ? "Lines_Lines" :
                                (MainActivity.colingBookID == 13) ? "Lines_Curves" :
                                        (MainActivity.colingBookID == 14) ? "Lines_Practice" :
                                                (MainActivity.colingBookID == 21) ? "Alphabets_Uppercase" :
                                                        (MainActivity.colingBookID == 22) ? "Alphabets_Lowercase" :
                                                                (MainActivity.colingBookID == 23) ? "Alphabets_Practice" :
                                                                        (MainActivity.colingBookID == 31) ? "Numbers_Counting" :
                                                                                (MainActivity.colingBookID == 32) ? "Numbers_Spelling" :
                                                                                        (MainActivity.colingBookID == 33) ? "Numbers_Practice" :
                                                                                                (MainActivity.colingBookID == 41) ? "Shape_Learn" :
                                                                                                        (MainActivity.colingBookID == 42) ? "Shape_Practice" :
                                                                                                                (MainActivity.colingBookID == 43) ? "Shape_Drawing" :
                                                                                                                        (MainActivity.colingBookID == 45) ? "Shape_Match" :
                                                                                                                                (MainActivity.colingBookID == 25) ? "Alphabets_Cursive_AZ" :
                                                                                                                                        (MainActivity.colingBookID == 26) ? "Alphabets_Cursive_az" :

                                                                                                                                                (MainActivity.colingBookID == 24) ? "Alphabets_Worksheets" :
                                                                                                                                                        (MainActivity.colingBookID == 34) ? "Numbers_Worksheets" :
                                                                                                                                                                (MainActivity.colingBookID == 44) ? "Shape_Worksheet" :
                                                                                                                                                                        (MainActivity.colingBookID == 51) ? "Coloring_Worksheet" :


                                                                                                                                                                                (MainActivity.colingBookID == 61) ? "Connect_Practice" :
                                                                                                                                                                                        (MainActivity.colingBookID == 71) ? "Maze_Practice" :
                                                                                                                                                                                                (MainActivity.colingBookID == 74) ? "Maze_Worksheet" : "";


        Bundle params = new Bundle();
        params.putString("Game_Name", gameName);

        mFireBaseAnalytics.logEvent("My_Game", params);

    }

    /**
     * Besides the color, forces the pen tool at pencil_width and points both row markers at the
     * last list position, so the first adapter bind applies that entry and ticks it.
     */
    private void setDefaultColor() {
        MyConstant.drawColor = ContextCompat.getColor(this, R.color.color2);

        horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.drawColor);

        turnEraserToBrush();

        leftTop.setBackgroundColor(MyConstant.drawColor);

        row_index = horizontalAdapter.getItemCount() - 1;
        listItemDefaultPos = horizontalAdapter.getItemCount() - 1;

        horizontalAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes this instance and at once starts a fresh DrawActivity; showNewApp is raised first,
     * and the player is stopped before the click so only the click is heard.
     */
    private void finishActivity() {
        MyConstant.showNewApp = true;
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        finish();
        intent = new Intent(this, DrawActivity.class);
        startActivity(intent);
    }

    /**
     * Starts music only when the key_music preference is true; onResume repeats the same check.
     */
    @Override
    public void onStart() {
        super.onStart();
        boolean checkMusic = settings.getBoolean("key_music", false);
        {
            if (checkMusic)
                mediaPlayerSoundAndMusic.startMainMusic();
        }

    }

    /**
     * Runs on resume and also when next and previous call it directly, so every step here must be
     * safe to repeat on a live activity. It rechecks ads, hides both drawer layouts and the
     * navigation bar, sets the arrows and reloads the page through initialization.
     */
    @Override
    public void onResume() {
        super.onResume();


        int num = SharedPreference.getBuyChoice(this);
        if (num > 0) {
            adContainerView.setVisibility(View.GONE);
        }

        // Drawer layouts stay GONE until a toolbar button enables them, so closed drawers never
        // cover the canvas.
        disableDrawer();
        disableDrawer1();
        HideNavigation.hideBackButtonBar(this);


        // The blank and line flags are one-shot: each is cleared here once read, hides both arrows
        // and switches playSound to the fixed pattern sound.
        if (GridActivityColoringBook.blank) {
            next.setVisibility(View.INVISIBLE);
            previous.setVisibility(View.INVISIBLE);
            patternSoundplay = true;
            GridActivityColoringBook.blank = false;
        } else if (GridActivityColoringBook.line) {
            next.setVisibility(View.INVISIBLE);
            previous.setVisibility(View.INVISIBLE);
            patternSoundplay = true;
            GridActivityColoringBook.line = false;
            // The lined sheet loads in a runnable posted to top_l1, so it runs after onResume
            // returns rather than inside it.
            top_l1.post(new Runnable() {
                @Override
                public void run() {

                    insertKidBitmapnew();
                }
            });
        } else {
            patternSoundplay = false;
            // Arrows follow the page index. With maxUnlocked 5, index 3 shows both, index 4 hides
            // next and index 0 hides previous. In a single-page book, index 0 hides both.
            if (MyConstant.selectedImageFromBitmap < MyConstant.maxUnlocked - 1) {
                previous.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
            } else {
                next.setVisibility(View.INVISIBLE);
            }
            if (MyConstant.selectedImageFromBitmap == 0) {
                previous.setVisibility(View.INVISIBLE);
            }
        }

        initialization();
        boolean checkMusic = settings.getBoolean("key_music", false);
        {
            if (checkMusic)
                mediaPlayerSoundAndMusic.startMainMusic();
        }
    }

    /**
     * Applies pen state when PEN is active and loads the page when a grid or arrow request is
     * pending. It takes over a game's picture once and finally restores pencil_width unless the
     * eraser is on.
     */
    public void initialization() {
        if (MyConstant.selectedTool == PEN) {

            System.err.println("setDefaultColor onResume start selectedTool ");
            menuSelectedClick(PEN);
            MyConstant.selectedTool = PEN;

            if (!navigationClicked)
                MyConstant.strokeWidth = MyConstant.penWidth;
            MyConstant.erase = false;
        }

        // fromGridActivityColoringBook is the load request, set by the grid screen or the arrows.
        // It is cleared before loading so that further onResume calls do not reload the page.
        // Switching visibility to GONE and back makes the canvas request a fresh layout and redraw
        // with the new page.
        if (MyConstant.selectedImageFromBitmap > (-1) && MyConstant.fromGridActivityColoringBook) {
            System.err.println("setDefaultColor onResume start selectedTool2 ");
            MyConstant.fromGridActivityColoringBook = false;

            insertKidBitmap(MyConstant.selectedImageFromBitmap);
            myDrawView.setVisibility(View.GONE);
            myDrawView.setVisibility(View.VISIBLE);
        }
        // A game (the jigsaw's scratch card) hands over its picture in MyConstant.bitmap: it
        // becomes the page, once.
        if (getIntent().hasExtra("game_name") && MyConstant.bitmap != null) {
            myDrawView.kidBitmap = MyConstant.bitmap;
            MyConstant.bitmap = null;
            myDrawView.setKidsImage();
        }

        // Restores the saved tool width unless the eraser is active, overriding the penWidth set
        // above.
        if (!MyConstant.erase)
            MyConstant.strokeWidth = pencil_width;

    }

    /**
     * Loads a new copy of the zoom animation on each call, so several buttons can animate at the
     * same time; the listener reacts to nothing.
     */
    private void startButtonAnimation(ImageView imageView) {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(animation);
    }

    /**
     * Music pauses in both onPause and onStop, but only onStop also calls StopMp on the effects
     * player, so effects keep playing while the screen is merely covered.
     */
    @Override
    public void onStop() {
        super.onStop();

        mediaPlayerSoundAndMusic.pauseMainMusic();
        mediaPlayer.StopMp();
    }

    @Override
    public void onPause() {
        super.onPause();

        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    /**
     * All tool sizes scale with screen height. At 1080 px the brush is 36, the wide brush 72, the
     * pen 15 (1080/70 truncated) and the eraser 90, with radius 45. Book 45 starts with the pen
     * width and every other book with the brush width, and pencil_width keeps that choice.
     * selectedTool -1 marks that no tool is chosen yet; insertKidBitmap turns it into PEN.
     */
    private void intialize() {

        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);
        MyConstant.screenRatio = (double) MyConstant.heightInPixels / (double) MyConstant.widthInPixels;
        MyConstant.brushWidth = MyConstant.heightInPixels / 30;
        MyConstant.brush1Width = MyConstant.heightInPixels / 15;
        MyConstant.penWidth = MyConstant.heightInPixels / 70;
        MyConstant.eraseWidth = MyConstant.heightInPixels / 12;
        if (MainActivity.colingBookID == 45)
            MyConstant.strokeWidth = MyConstant.penWidth;
        else
            MyConstant.strokeWidth = MyConstant.brushWidth;
        pencil_width = MyConstant.strokeWidth;
        MyConstant.eraseR = MyConstant.eraseWidth / 2;
        MyConstant.erase = false;
        MyConstant.selectedTool = -1;
        writePermission = false;
    }

    /**
     * Releases the music player and stops the effects player; the gc call is only a request to the
     * runtime.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayerSoundAndMusic.destroyMusic();
        mediaPlayer.StopMp();
        System.gc();
    }

    /**
     * Replaces the adapter instead of notifying the old one, because data may now be a different
     * list object. Both row markers point to the last entry, for example 7 for the eight-entry
     * list, so the next bind applies it.
     */
    private void refreshData() {

        horizontalAdapter = new HorizontalAdapter(data, getApplication());
        horizontal_recycler_view.setAdapter(horizontalAdapter);

        row_index = listItemDefaultPos = horizontalAdapter.getItemCount() - 1;
        horizontalAdapter.notifyDataSetChanged();
    }

    /**
     * Picks one sound: the fixed pattern sound on blank or lined sheets, a random color sound when
     * the book has no sound array, and otherwise the entry at the current page index. An index
     * past the sound array throws, the catch only prints it, and the tap stays silent.
     */
    private void playSound() {
        try {
            if (patternSoundplay)
                mediaPlayer.playSound(R.raw.colortouch6);
            else {
                if (MyConstant.selected_soundIds == null)
                    mediaPlayer.playColorRandomSound();
                else
                    mediaPlayer.playSound(MyConstant.selected_soundIds[MyConstant.selectedImageFromBitmap]);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Every button first pops, takes focus and plays a click before the switch acts. next and
     * previous rerun onResume to show the new page, and save and back are debounced for one second
     * through clickable.
     */
    @Override
    public void onClick(final View v) {

        animateClicked(v);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        mediaPlayer.playSound(R.raw.click);
        switch (v.getId()) {
            case R.id.next:

                navigationClicked = true;

                // Each branch steps forward the same way. While the index is below maxUnlocked -
                // 1, it is incremented, a load is requested through fromGridActivityColoringBook,
                // the pen is selected, the drawing layer is cleared and onResume reloads. For
                // example, with maxUnlocked 5, index 3 becomes 4 and onResume then hides next. If
                // that step throws, the index is clamped to maxUnlocked - 1 and the page reloads.
                if (GridActivityColoringBook2.imageList != null && GridActivityColoringBook2.imageList.size() > 0) {
                    if (GridActivityColoringBook2.imageList != null && MyConstant.selectedImageFromBitmap < (MyConstant.maxUnlocked - 1)) {
                        try {
                            previous.setVisibility(View.VISIBLE);
                            next.setVisibility(View.VISIBLE);

                            MyConstant.selectedImageFromBitmap++;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = PEN;
                            // CLEAR mode sets every pixel of the drawing layer to transparent, so
                            // strokes from the old page do not carry over.
                            myDrawView.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            playSound();
                            onResume();

                        } catch (Exception e) {
                            MyConstant.selectedImageFromBitmap = MyConstant.maxUnlocked - 1;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = PEN;
                            myDrawView.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            onResume();
                        }

                    } else {
                        next.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Same step when the grid's image list is null or empty; a null list hides
                    // next instead of advancing.
                    try {
                        if (GridActivityColoringBook2.imageList != null && MyConstant.selectedImageFromBitmap < (MyConstant.maxUnlocked - 1)) {
                            previous.setVisibility(View.VISIBLE);
                            next.setVisibility(View.VISIBLE);

                            MyConstant.selectedImageFromBitmap++;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = PEN;
                            myDrawView.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            playSound();
                            onResume();
                        } else {
                            next.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        next.setVisibility(View.INVISIBLE);
                        MyConstant.selectedImageFromBitmap = MyConstant.maxUnlocked - 1;
                        MyConstant.fromGridActivityColoringBook = true;
                        MyConstant.selectedTool = PEN;
                        myDrawView.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        playSound();
                        onResume();
                    }
                }
                // Afterwards PAINT leaves pattern mode and rebuilds the list with colors,
                // resetting the row to the last entry.
                menuSelectedClick(PAINT);
                break;
            // Toggles the size drawer, then re-applies the entry at row_index. In pattern mode the
            // pattern comes from the list named by TYPE_FILL (0 for the patt list, otherwise the g
            // list); otherwise the color comes from the ten-color list. row_index must be valid
            // for that list, and refreshData keeps it so by resetting it to the last entry.
            case R.id.pen:
                menuSelectedClick(PEN);
                enableDrawer1();
                if (!isdraweropened1) {
                    drawerLayout1.openDrawer(drawerView1);
                    isdraweropened1 = true;

                } else {
                    drawerLayout1.closeDrawer(drawerView1);
                    isdraweropened1 = false;
                }
                if (ispatternClicked) {
                    List<Data> data;
                    if (MyConstant.TYPE_FILL == 0) {
                        data = fill_with_data1();
                    } else {
                        data = fill_with_data();
                    }
                    myDrawView.setPattern(data.get(row_index).getTxt());
                    mediaPlayer.playSound(R.raw.click);

                } else {
                    List<Data> data = fill_with_data2();
                    MyConstant.drawColor = ContextCompat.getColor(this, data.get(row_index).colorId);

                    myDrawView.setPathColor(MyConstant.drawColor);
                }
                break;

            // Mirrors next: above index 0 it steps back and reloads, and at 0 it only hides
            // previous. The catch handles only IndexOutOfBoundsException and resets to the first
            // page.
            case R.id.previous:
                navigationClicked = true;

                try {

                    if (MyConstant.selectedImageFromBitmap > 0) {
                        previous.setVisibility(View.VISIBLE);
                        next.setVisibility(View.VISIBLE);

                        MyConstant.selectedImageFromBitmap--;
                        MyConstant.fromGridActivityColoringBook = true;
                        MyConstant.selectedTool = PEN;
                        myDrawView.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        playSound();
                        onResume();
                    } else {
                        previous.setVisibility(View.INVISIBLE);
                    }
                } catch (IndexOutOfBoundsException e) {
                    previous.setVisibility(View.INVISIBLE);
                    MyConstant.selectedImageFromBitmap = 0;
                    MyConstant.fromGridActivityColoringBook = true;
                    MyConstant.selectedTool = PEN;
                    myDrawView.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    playSound();
                    onResume();
                }
                menuSelectedClick(PAINT);
                break;

            // The icon state changes even when the tap is debounced; only the dialog is guarded by
            // clickable, and both drawers close either way.
            case R.id.save:
                menuSelectedClick(SAVE);
                if (clickable) {
                    disableClick();
                    savePageDialogTwo();
                }
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;
                break;

            // Opens or closes the list-kind drawer; enableDrawer first makes its layout visible,
            // because closed drawers are kept GONE.
            case R.id.bt1:
                enableDrawer();
                if (!isdraweropened) {
                    drawerLayout.openDrawer(drawerView);
                    isdraweropened = true;

                } else {
                    drawerLayout.closeDrawer(drawerView);
                    isdraweropened = false;

                }
                break;

            // Eraser mode uses eraseWidth with erase = true and leaves pencil_width untouched, so
            // turnEraserToBrush and brushSelectedOnClickButton can later restore the last drawing
            // size.
            case R.id.eraser:
                menuSelectedClick(ERASER);
                MyConstant.selectedTool = ERASER;
                MyConstant.strokeWidth = MyConstant.eraseWidth;
                MyConstant.erase = true;
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;
                break;

            // Returns the list to colors, then calls startNew on the canvas.
            case R.id.mPaint:
                menuSelectedClick(PAINT);
                myDrawView.startNew();
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;
                System.gc();
                break;

            // Shows the exit dialog, debounced like save; this path saves nothing.
            case R.id.back:
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;
                if (clickable) {
                    disableClick();
                    savePageDialogOnBackPressedTwo();

                }
                break;

            // Marks the pencil icon and replays the sound chosen by playSound.
            case R.id.sound:
                menuSelectedClick(BRUSH);
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;
                playSound();
                break;
        }
    }

    /**
     * Loads a new pop animation for each tap, so quick taps on different views do not share one
     * animation.
     */
    private void animateClicked(View v) {
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(startAnimation);
    }

    //   ############################## disable clicked for menu views #############################
    boolean clickable = true;

    /**
     * Blocks save and back for one second; the re-enable runnable is posted to the main looper, so
     * clickable is only changed on the UI thread.
     */
    private void disableClick() {

        clickable = false;

        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                clickable = true;
            }
        }, 1000);
    }
    //   ############################# menu view click routines ############################

    private void menuSelectedClick(int id) {
        // Only the pencil and eraser icons differ between states, and PEN and BRUSH look the same.
        // Every case points data at a new ten-color list, but only PAINT hands it to a new adapter
        // through refreshData; the others leave the shown list as it was.
        switch (id) {
            case PEN:
                pen.setImageResource(R.drawable.menu1pencil_sel);
                sound.setImageResource(R.drawable.but_10);
                eraser.setImageResource(R.drawable.menu4eraser);
                save.setImageResource(R.drawable.menu5save);
                mPaint.setImageResource(R.drawable.menu7close);
                data = fill_with_data2();
                break;

            case BRUSH:
                pen.setImageResource(R.drawable.menu1pencil_sel);
                sound.setImageResource(R.drawable.but_10);
                eraser.setImageResource(R.drawable.menu4eraser);
                save.setImageResource(R.drawable.menu5save);
                mPaint.setImageResource(R.drawable.menu7close);
                data = fill_with_data2();
                break;

            case ERASER:
                pen.setImageResource(R.drawable.menu1pencil);
                sound.setImageResource(R.drawable.but_10);
                eraser.setImageResource(R.drawable.menu4eraser_sel);
                save.setImageResource(R.drawable.menu5save);
                mPaint.setImageResource(R.drawable.menu7close);
                data = fill_with_data2();
                break;

            case SAVE:
                pen.setImageResource(R.drawable.menu1pencil);
                sound.setImageResource(R.drawable.but_10);
                eraser.setImageResource(R.drawable.menu4eraser);
                save.setImageResource(R.drawable.menu5save);
                mPaint.setImageResource(R.drawable.menu7close);
                data = fill_with_data2();
                break;
            case PAINT:
                pen.setImageResource(R.drawable.menu1pencil);
                sound.setImageResource(R.drawable.but_10);
                eraser.setImageResource(R.drawable.menu4eraser);
                save.setImageResource(R.drawable.menu5save);
                mPaint.setImageResource(R.drawable.menu7close);
                ispatternClicked = false;
                data = fill_with_data2();
                refreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Offers three choices: yes saves and then loads page bitmapIndex, no loads it without saving,
     * and cancel changes nothing. A negative index gives a blank canvas through startNew instead
     * of a page bitmap.
     */
    public void createNewPageDialog(final int bitmapIndex) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DialogInterface.OnClickListener dialListener = new paintClass1(bitmapIndex);
        final DialogInterface.OnClickListener dialListener2 = new paintClass2(bitmapIndex);

        builder.setTitle(R.string.new_page_question)
                .setNegativeButton(
                        R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).setNeutralButton(R.string.no, dialListener2).
                setPositiveButton(R.string.yes, dialListener);


        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * No restarts the drawing screen through finishActivity without saving; yes saves first and
     * restarts only if write permission is already held.
     */
    public void savePageDialogOnBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.store_picture_title)
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        finishActivity();
                    }
                }).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                saveBitmapOnBackPressed();

            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * requestPermissionWrite either sets writePermission at once or only starts an asynchronous
     * system request. In the second case this call does nothing, and onRequestPermissionsResult
     * later saves through saveBitmap1. On success the screen closes, the grid for the book opens
     * and an interstitial is shown.
     */
    private void saveBitmap() {
        System.err.println("saveBitmap 1::");
        requestPermissionWrite();
        System.err.println("saveBitmap 2::" + writePermission);
        if (writePermission) {
            System.err.println("saveBitmap 3::");
            // Capture uses the view's drawing cache, which is destroyed after the save attempt.
            myDrawView.setDrawingCacheEnabled(true);
            System.err.println("saveBitmap 4::");
            try {
                CapturePhotoUtils.insertImage(this, getContentResolver(), myDrawView.getDrawingCache(), "drawing", "storage");

                System.err.println("saveBitmap 5::");
                mediaPlayer.playSound(R.raw.camera_click);

                finish();

                // These book ids go back to the second grid screen and all others to the first;
                // insertKidBitmap uses the same id list to allow file-backed pages.
                if (MainActivity.colingBookID == 24 || MainActivity.colingBookID == 34 || MainActivity.colingBookID == 44 || MainActivity.colingBookID == 43 || MainActivity.colingBookID == 45 || MainActivity.colingBookID == 51 || MainActivity.colingBookID == 61 || MainActivity.colingBookID == 71 || MainActivity.colingBookID == 11 || MainActivity.colingBookID == 12 || MainActivity.colingBookID == 13 || MainActivity.colingBookID == 14 || MainActivity.colingBookID == 74)
                    intent = new Intent(this, GridActivityColoringBook2.class);
                else
                    intent = new Intent(this, GridActivityColoringBook.class);

                startActivity(intent);
                MyAdmob.showInterstitial(this);
                System.err.println("saveBitmap 5::");

            } catch (Exception e) {
            }
            myDrawView.destroyDrawingCache();
        }
    }

    /**
     * Yes saves and stays on the page; no only dismisses.
     */
    public void savePageDialog1() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.store_picture_title)
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                }).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                saveBitmap1();

            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same capture as saveBitmap without leaving the screen; onRequestPermissionsResult also calls
     * it once access is granted.
     */
    private void saveBitmap1() {
        System.err.println("saveBitmap 1::");
        requestPermissionWrite();
        System.err.println("saveBitmap 2::" + writePermission);
        if (writePermission) {
            System.err.println("saveBitmap 3::");
            myDrawView.setDrawingCacheEnabled(true);
            System.err.println("saveBitmap 4::");
            try {
                CapturePhotoUtils.insertImage(this, getContentResolver(), myDrawView.getDrawingCache(), "drawing", "storage");

                System.err.println("saveBitmap 5::");
                mediaPlayer.playSound(R.raw.camera_click);
                System.err.println("saveBitmap 5::");

            } catch (Exception e) {
            }
            myDrawView.destroyDrawingCache();
        }
    }

    /**
     * Keeps the captured cache in myart, then restarts the screen. The restart runs even if the
     * capture threw, but not while permission is still pending.
     */
    private void saveBitmapOnBackPressed() {
        requestPermissionWrite();
        if (writePermission) {
            myDrawView.setDrawingCacheEnabled(true);
            try {
                CapturePhotoUtils.insertImage(this, getContentResolver(), myDrawView.getDrawingCache(), "drawing", "storage");
                mediaPlayer.playSound(R.raw.camera_click);
                myart = myDrawView.getDrawingCache();
            } catch (Exception e) {
            }
            finishActivity();
        }
    }

    /**
     * Decodes straight from a file path; BitmapFactory returns null when the file cannot be
     * decoded.
     */
    private Bitmap getBitmap(String filename) {
        return BitmapFactory.decodeFile(filename);
    }

    /**
     * Loads page bitmapIndex into the canvas, choosing bundled resources or files from the second
     * grid's image list by book id. Out-of-range indices are clamped to the last page instead of
     * failing. A NullPointerException anywhere is printed and leaves the old page in place.
     */
    public void insertKidBitmap(int bitmapIndex) {
        try {

            myDrawView.setFixRatio(keepRatio);
            System.err.println("selectedImageFromBitmap::insertKidBitmap::" + myDrawView);

            BitmapFactory.Options options = new BitmapFactory.Options();

            if (MainActivity.colingBookID == 24 || MainActivity.colingBookID == 34 || MainActivity.colingBookID == 44 || MainActivity.colingBookID == 43 || MainActivity.colingBookID == 45 || MainActivity.colingBookID == 51 || MainActivity.colingBookID == 61 || MainActivity.colingBookID == 71 || MainActivity.colingBookID == 11 || MainActivity.colingBookID == 12 || MainActivity.colingBookID == 13 || MainActivity.colingBookID == 14 || MainActivity.colingBookID == 74) {

                try {
                    // Resources come first; when the index is at or past the resource array,
                    // imageList is read at the same index. The test reads selectedImageFromBitmap,
                    // which equals bitmapIndex when initialization calls this method. Example:
                    // with 20 resources and 10 files, index 22 overflows the list, and the catch
                    // loads the last file, index 9.
                    if (MyConstant.selectedImageFromBitmap < MyConstant.selected_bitmapIds.length) {
                        int bitmapID = MyConstant.selected_bitmapIds[bitmapIndex];
                        myDrawView.kidBitmap = BitmapFactory.decodeResource(getResources(), bitmapID, options);

                    } else {
                        myDrawView.kidBitmap = BitmapFactory.decodeFile(GridActivityColoringBook2.imageList.get(bitmapIndex));

                    }
                } catch (IndexOutOfBoundsException e) {

                    if (bitmapIndex >= GridActivityColoringBook2.imageList.size())
                        myDrawView.kidBitmap = BitmapFactory.decodeFile(
                                GridActivityColoringBook2.imageList.get(GridActivityColoringBook2.imageList.size() - 1));
                    else
                        myDrawView.kidBitmap = BitmapFactory.decodeFile(GridActivityColoringBook2.imageList.get(bitmapIndex));

                }

            } else {

                // Books without file pages clamp an overflowing index to the last bitmap in the
                // array.
                try {
                    int bitmapID = MyConstant.selected_bitmapIds[bitmapIndex];
                    myDrawView.kidBitmap = BitmapFactory.decodeResource(getResources(), bitmapID, options);
                } catch (ArrayIndexOutOfBoundsException e) {
                    int bitmapID = MyConstant.selected_bitmapIds[MyConstant.selected_bitmapIds.length - 1];
                    myDrawView.kidBitmap = BitmapFactory.decodeResource(getResources(), bitmapID, options);

                }
            }

            options.inScaled = false;

            // The view is told to take up the kidBitmap assigned just above, so the assignment
            // must come first.
            myDrawView.setKidsImage();

            // A page load also selects the pen when no tool has been chosen since intialize.
            if (MyConstant.selectedTool == -1)
                MyConstant.selectedTool = PEN;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the single lined-sheet resource without density scaling, so the bitmap keeps its pixel
     * size, and hands it to the canvas the same way insertKidBitmap does.
     */
    public void insertKidBitmapnew() {


        myDrawView.setFixRatio(keepRatio);
        System.err.println("selectedImageFromBitmap::insertKidBitmap::" + myDrawView);
        int bitmapID = R.drawable.sheet;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;

        myDrawView.kidBitmap = BitmapFactory.decodeResource(getResources(), bitmapID, options);
        System.err.println("selectedImageFromBitmap::this.myDrawView.kidBitmap::" + myDrawView.kidBitmap);

        myDrawView.setKidsImage();

        if (MyConstant.selectedTool == -1)
            MyConstant.selectedTool = PEN;

    }

    /**
     * Buckets by screen height alone: 480 or less gives mdpi, up to 720 hdpi, up to 1080 xhdpi and
     * above that xxhdpi; for example, a height of 800 gives xhdpi.
     */
    private String getDensityName() {
        int height = DisplayManager.getScreenHeight(this);
        int width = DisplayManager.getScreenWidth(this);

        if (height <= 480)
            return "mdpi";
        else if (height <= 720 && height > 480)
            return "hdpi";
        else if (height <= 1080 && height > 720)
            return "xhdpi";
        else if (height > 1080)
            return "xxhdpi";

        return "mdpi";
    }

    /**
     * super is not called, so the back key never closes the screen by itself; only the dialog's
     * yes does, through finishActivityNoSave.
     */
    @Override
    public void onBackPressed() {
        System.err.println("onBackPresseddd1");
        savePageDialogOnBackPressedTwo();
    }

    /**
     * Ten color entries in a fixed order that the adapter's tap handler depends on: position 0
     * speaks white and position 9 red. The first number counts down from 10 to 1, and the last
     * field is the color resource applied to the pen.
     */
    public List<Data> fill_with_data2() {

        List<Data> data = new ArrayList<>();
        data.add(new Data(10, R.drawable.white_1, "Image 1", R.color.cwhite));
        data.add(new Data(9, R.drawable.black_10, "Image 2", R.color.cblack));
        data.add(new Data(8, R.drawable.brown_9, "Image 3", R.color.cbrown));

        data.add(new Data(7, R.drawable.pink_8, "Image 1", R.color.cpink));
        data.add(new Data(6, R.drawable.blue_7, "Image 2", R.color.cpurple));
        data.add(new Data(5, R.drawable.blue_6, "Image 3", R.color.cblue));

        data.add(new Data(4, R.drawable.green_5, "Image 1", R.color.cgreen));
        data.add(new Data(3, R.drawable.yellow_4, "Image 2", R.color.cyellow));
        data.add(new Data(2, R.drawable.orange_3, "Image 3", R.color.corange));

        data.add(new Data(1, R.drawable.red_2, "Image 1", R.color.cred));

        return data;
    }

    /**
     * Runs before a list pick is applied. If the eraser was active, it switches back to the pen at
     * pencil_width; the second check does the same in pattern mode when selectedTool is 0.
     */
    private void brushSelectedOnClickButton() {
        System.err.println("brushSelectedOnClickButton 1");
        if (MyConstant.erase) {
            System.err.println("brushSelectedOnClickButton 2");
            menuSelectedClick(BRUSH);
            MyConstant.selectedTool = PEN;
            MyConstant.strokeWidth = pencil_width;
            MyConstant.erase = false;
        }
        if (MyConstant.selectedTool == 0 && ispatternClicked) {
            System.err.println("brushSelectedOnClickButton 3");
            menuSelectedClick(BRUSH);
            MyConstant.selectedTool = PEN;
            MyConstant.strokeWidth = pencil_width;
            MyConstant.erase = false;
        }
    }

    /**
     * Always selects PEN at the remembered pencil_width. Some callers test MyConstant.erase first,
     * but setDefaultColor calls it regardless.
     */
    public void turnEraserToBrush() {
        MyConstant.selectedTool = PEN;
        MyConstant.strokeWidth = pencil_width;
        MyConstant.erase = false;
    }

    /**
     * Masks the size bits out of screenLayout and maps them to the size constants; any other
     * value, such as an undefined size, becomes OTHER.
     */
    public void determineScreenSize() {

        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            System.err.println("Screen Size1: LARGE");
            SCREEN_SIZE = LARGE;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            System.err.println("Screen Size1: NORMAL");
            SCREEN_SIZE = NORMAL;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            System.err.println("Screen Size1: SMALL");
            SCREEN_SIZE = SMALL;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            System.err.println("Screen Size1: XLARGE");
            SCREEN_SIZE = XLARGE;
        } else {
            System.err.println("Screen Size1: UNKNOWN_CATEGORY_SCREEN_SIZE");
            SCREEN_SIZE = OTHER;
        }

    }

    /**
     * Sets up the size drawer. Its three rows set the tool and stroke width and copy the width
     * into pencil_width, so the choice survives eraser use and page reloads.
     */
    private void drawerImplementation1() {
        drawerLayout1 = findViewById(R.id.dr_layout1);
        drawerView1 = findViewById(R.id.drawer1);
        // Touches that reach the drawer layout itself close both drawers and are consumed, so they
        // do not reach the canvas underneath.
        drawerLayout1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;

                return true;
            }
        });
        iv11 = findViewById(R.id.iv11);
        iv21 = findViewById(R.id.iv21);
        iv31 = findViewById(R.id.iv31);
        drawerLayout1.closeDrawer(drawerView1);
        isdraweropened1 = false;
        // Smallest size: penWidth (15 at a 1080 px height) with tool id BRUSH.
        iv31.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened1 = false;

                mediaPlayer.playSound(R.raw.select);
                MyConstant.selectedTool = BRUSH;
                MyConstant.strokeWidth = MyConstant.penWidth;

                MyConstant.erase = false;
                pencil_width = MyConstant.strokeWidth;

            }
        });
        // Middle size: brushWidth (36 at 1080 px) with tool id PEN.
        iv21.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened1 = false;

                mediaPlayer.playSound(R.raw.select);
                MyConstant.selectedTool = PEN;
                MyConstant.strokeWidth = MyConstant.brushWidth;

                MyConstant.erase = false;
                pencil_width = MyConstant.strokeWidth;

            }
        });
        // Widest size: brush1Width (72 at 1080 px) with tool id 4.
        iv11.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened1 = false;

                mediaPlayer.playSound(R.raw.select);
                MyConstant.selectedTool = 4;
                MyConstant.strokeWidth = MyConstant.brush1Width;

                MyConstant.erase = false;
                pencil_width = MyConstant.strokeWidth;

            }
        });


        // The toggle serves only as a drawer listener, and the Toolbar is created here just for
        // its constructor. Opening plays a sound and enables the layout; closing plays another
        // sound and sets it GONE again.
        mDrawerTogle1 = new ActionBarDrawerToggle(this, drawerLayout1,

                new Toolbar(this), R.string.app_name, R.string.black_bat) {

            @Override
            public void onDrawerOpened(View drawerView) {

                super.onDrawerOpened(drawerView);
                mediaPlayer.playSound(R.raw.drawer);
                enableDrawer1();
            }

            @Override

            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mediaPlayer.playSound(R.raw.drawer_close);
                disableDrawer1();
            }
        };
        drawerLayout1.addDrawerListener(mDrawerTogle1);
    }


    /**
     * A closed drawer layout is made GONE and inert, so it cannot take touches meant for the
     * canvas.
     */
    private void disableDrawer1() {
        drawerLayout1.setVisibility(View.GONE);
        drawerLayout1.setFocusable(false);
        drawerLayout1.setClickable(false);
        drawerLayout1.setEnabled(false);
    }

    private void enableDrawer1() {
        drawerLayout1.setVisibility(View.VISIBLE);
        drawerLayout1.setFocusable(true);
        drawerLayout1.setClickable(true);
        drawerLayout1.setEnabled(true);
    }

    /**
     * Sets up the list-kind drawer: iv1 returns to colors, iv2 shows the g patterns (TYPE_FILL 1)
     * and iv3 the patt patterns (TYPE_FILL 0). Each row ends with refreshData so the strip shows
     * the new kind.
     */
    private void drawerImplementation() {
        drawerLayout = findViewById(R.id.dr_layout);
        drawerView = findViewById(R.id.drawer);
        drawerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;

                return true;
            }
        });
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        drawerLayout.closeDrawer(drawerView);
        isdraweropened = false;
        iv1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                drawerLayout.closeDrawer(drawerView);
                isdraweropened = false;

                mediaPlayer.playSound(R.raw.select);
                ispatternClicked = false;
                // Empties the list the current adapter still holds before data points at a new
                // one; refreshData then replaces the adapter, so the emptied list is not bound
                // again.
                data.clear();
                data = fill_with_data2();
                refreshData();
            }
        });
        iv2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                drawerLayout.closeDrawer(drawerView);
                isdraweropened = false;

                mediaPlayer.playSound(R.raw.select);
                ispatternClicked = false;
                data.clear();
                ispatternClicked = true;
                data = fill_with_data();
                // TYPE_FILL records which pattern list is active, so the pen button rebuilds the
                // same list when it re-applies row_index.
                MyConstant.TYPE_FILL = 1;
                refreshData();

            }
        });
        iv3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                drawerLayout.closeDrawer(drawerView);
                isdraweropened = false;

                mediaPlayer.playSound(R.raw.select);
                ispatternClicked = false;
                data.clear();
                ispatternClicked = true;
                data = fill_with_data1();
                MyConstant.TYPE_FILL = 0;
                refreshData();
            }
        });
        mDrawerTogle = new ActionBarDrawerToggle(this, drawerLayout,

                new Toolbar(this), R.string.app_name, R.string.black_bat) {

            @Override
            public void onDrawerOpened(View drawerView) {

                super.onDrawerOpened(drawerView);
                mediaPlayer.playSound(R.raw.drawer);
                enableDrawer();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mediaPlayer.playSound(R.raw.drawer_close);
                disableDrawer();
            }
        };
        drawerLayout.addDrawerListener(mDrawerTogle);
    }

    private void disableDrawer() {
        drawerLayout.setVisibility(View.GONE);
        drawerLayout.setFocusable(false);
        drawerLayout.setClickable(false);
        drawerLayout.setEnabled(false);
    }

    private void enableDrawer() {
        drawerLayout.setVisibility(View.VISIBLE);
        drawerLayout.setFocusable(true);
        drawerLayout.setClickable(true);
        drawerLayout.setEnabled(true);

    }

    /**
     * Ten pattern entries; the text field, patt_1 to patt_10, is what setPattern receives.
     */
    public List<Data> fill_with_data1() {

        List<Data> data = new ArrayList<>();
        data.add(new Data(1, R.drawable.pat_1, "patt_1", R.color.color25));
        data.add(new Data(2, R.drawable.pat_2, "patt_2", R.color.color24));
        data.add(new Data(3, R.drawable.pat_3, "patt_3", R.color.color23));
        data.add(new Data(4, R.drawable.pat_4, "patt_4", R.color.color22));
        data.add(new Data(5, R.drawable.pat_5, "patt_5", R.color.color21));
        data.add(new Data(6, R.drawable.pat_6, "patt_6", R.color.color20));
        data.add(new Data(7, R.drawable.pat_7, "patt_7", R.color.color19));
        data.add(new Data(8, R.drawable.pat_8, "patt_8", R.color.color18));
        data.add(new Data(9, R.drawable.pat_9, "patt_9", R.color.color17));
        data.add(new Data(10, R.drawable.pat_10, "patt_10", R.color.color16));

        return data;
    }

    /**
     * Eight entries with ids 5, 8 and 9 absent, so positions and ids differ: position 4 holds g_6,
     * and refreshData's default row is 7, g_11.
     */
    public List<Data> fill_with_data() {

        List<Data> data = new ArrayList<>();
        data.add(new Data(1, R.drawable.git_1, "g_1", R.color.color25));

        data.add(new Data(2, R.drawable.git_2, "g_2", R.color.color24));
        data.add(new Data(3, R.drawable.git_3, "g_3", R.color.color23));
        data.add(new Data(4, R.drawable.git_4, "g_4", R.color.color22));

        data.add(new Data(6, R.drawable.git_6, "g_6", R.color.color20));
        data.add(new Data(7, R.drawable.git_7, "g_7", R.color.color19));
        data.add(new Data(10, R.drawable.git_10, "g_10", R.color.color16));
        data.add(new Data(11, R.drawable.git_11, "g_11", R.color.color15));

        return data;
    }

    /**
     * Listener for the dialog's no: loads the page without saving, or starts a blank canvas when
     * the index is negative.
     */
    class paintClass2 implements DialogInterface.OnClickListener {
        final int bitmapIndex;

        paintClass2(int index) {
            this.bitmapIndex = index;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

            if (this.bitmapIndex >= 0) {
                insertKidBitmap(this.bitmapIndex);
            } else {
                myDrawView.startNew();
            }
        }
    }

    /**
     * Shows the side strip of Data icons. A tap applies the entry as a color or a pattern
     * depending on ispatternClicked, and the tick marks row_index. The Application context is used
     * only to resolve colors.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
        List<Data> horizontalList = Collections.emptyList();
        Context context;

        public HorizontalAdapter(List<Data> horizontalList, Application context) {
            this.horizontalList = horizontalList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vertical_menu, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.imageView.setImageResource(horizontalList.get(position).imageId);

            // A new listener is set on every bind and captures the bound position.
            holder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Leaving the eraser restores pencil_width, then both drawers close before the
                    // pick is applied.
                    if (MyConstant.erase)
                        turnEraserToBrush();

                    drawerLayout.closeDrawer(drawerView);
                    isdraweropened = false;
                    drawerLayout1.closeDrawer(drawerView1);
                    isdraweropened1 = false;
                    brushSelectedOnClickButton();

                    // row_index is updated and the whole list rebound, so the tick moves to this
                    // entry on the next bind pass.
                    row_index = position;
                    notifyDataSetChanged();
                    if (ispatternClicked) {
                        myDrawView.setPattern(horizontalList.get(position).getTxt());
                        mediaPlayer.playSound(R.raw.click);
                    } else {
                        System.out.println("3333 boom-button is clicked!");
                        // Resolves the color resource and applies it to the pen, the strip and the
                        // top-left panel.
                        MyConstant.drawColor = ContextCompat.getColor(context, horizontalList.get(position).colorId);

                        myDrawView.setPathColor(MyConstant.drawColor);
                        horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.drawColor);
                        leftTop.setBackgroundColor(MyConstant.drawColor);

                        // Spoken color names follow the order of fill_with_data2; positions beyond
                        // 9 play nothing.
                        if (position == 0)
                            mediaPlayer.playSound(R.raw.color_white);
                        else if (position == 1)
                            mediaPlayer.playSound(R.raw.color_black);
                        else if (position == 2)
                            mediaPlayer.playSound(R.raw.color_brown);
                        else if (position == 3)
                            mediaPlayer.playSound(R.raw.color_pink);
                        else if (position == 4)
                            mediaPlayer.playSound(R.raw.color_purple);
                        else if (position == 5)
                            mediaPlayer.playSound(R.raw.color_blue);
                        else if (position == 6)
                            mediaPlayer.playSound(R.raw.color_green);
                        else if (position == 7)
                            mediaPlayer.playSound(R.raw.color_yellow);
                        else if (position == 8)
                            mediaPlayer.playSound(R.raw.color_orange);
                        else if (position == 9)
                            mediaPlayer.playSound(R.raw.color_red);
                    }
                }
            });

//###################################  highlight the selected tool ###########################
            if (row_index == listItemDefaultPos) {
                // While the default marker is pending and equals row_index, this bind re-applies
                // that entry to the pen, leaving the eraser first if needed.
                brushSelectedOnClickButton();
                if (MyConstant.erase)
                    turnEraserToBrush();
                if (ispatternClicked) {
                    myDrawView.setPattern(horizontalList.get(row_index).getTxt());
                } else {
                    MyConstant.drawColor = ContextCompat.getColor(context, horizontalList.get(row_index).colorId);

                    myDrawView.setPathColor(MyConstant.drawColor);
                    horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.drawColor);
                    leftTop.setBackgroundColor(MyConstant.drawColor);
                }
            }
            // While the marker is set and equals row_index, the holder being bound shows the tick
            // and the marker becomes -1. After that, ticks follow row_index == position.
            if (listItemDefaultPos != -1) {
                if (row_index == listItemDefaultPos) {
                    // show the tick on selected tool
                    holder.imageviewTick.setVisibility(View.VISIBLE);
                    listItemDefaultPos = -1;
                } else {
                    // hide the tick on selected tool
                    holder.imageviewTick.setVisibility(View.INVISIBLE);
                }
            } else {
                if (row_index == position) {
                    // show the tick on selected tool
                    holder.imageviewTick.setVisibility(View.VISIBLE);

                } else {
                    // hide the tick on selected tool
                    holder.imageviewTick.setVisibility(View.INVISIBLE);
                }
            }

        }

        @Override
        public int getItemCount() {
            return horizontalList.size();
        }

        /**
         * Caches the icon and the tick overlay of one list row.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView, imageviewTick;

            public MyViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageview);
                imageviewTick = itemView.findViewById(R.id.imageviewTick);

            }


        }
    }


    /**
     * Listener for the dialog's yes: saveBitmap runs before the page changes, so the capture holds
     * the old drawing; then the page or a blank canvas loads.
     */
    class paintClass1 implements DialogInterface.OnClickListener {
        final int bitmapIndex;

        paintClass1(int index) {
            this.bitmapIndex = index;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            saveBitmap();

            if (this.bitmapIndex >= 0) {
                insertKidBitmap(this.bitmapIndex);
            } else {
                myDrawView.startNew();
            }
        }
    }


    /**
     * Sizes the dialog from the screen height: at 1080 px it is 960 high (1080 - 120) and 1066
     * wide (960 + 106). Yes leaves without saving and no only dismisses. Failures while building
     * it are printed, and then no dialog appears.
     */
    public void savePageDialogOnBackPressedTwo() {

        int sHeight = DisplayManager.getScreenHeight((Activity) this);
        int wHeight = DisplayManager.getScreenWidth((Activity) this);

        int newHeight = sHeight - sHeight / 9;
        int newWidth = (newHeight / 9) + newHeight;

        try {

            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            // The window stays not focusable until the system bars are hidden after show, so
            // showing it does not bring the bars back; the flag is cleared at the end so the
            // dialog window can take focus again.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(R.layout.dialog_save_delete);

            ConstraintLayout dialog_bg = dialog.findViewById(R.id.bg_dialog);
            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) dialog_bg.getLayoutParams();
            params2.height = newHeight;
            params2.width = newWidth;
            dialog_bg.setLayoutParams(params2);

            ImageView picture = dialog.findViewById(R.id.picture);
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);

            TextView msg = dialog.findViewById(R.id.msg);
            // The font is loaded from assets each time the dialog is built.
            msg.setTypeface(Typeface.createFromAsset(getAssets(), "arlrdbd.ttf"));

            picture.setImageResource(R.drawable.img_exit);
            msg.setText(getString(R.string.exit_picture_title));

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClicked(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();

                    finishActivityNoSave();
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClicked(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();

                }
            });
            dialog.show();

            // From Android 11, the insets controller hides both bars and lets a swipe show them
            // briefly; older versions use the immersive-sticky UI flags for the same effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController insetsController = dialog.getWindow().getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same sizing and bar hiding as the exit dialog, with the save image and question.
     * Yes and no share isClicked, which blocks both for two seconds after either tap. Each waits
     * 300 ms so the pop animation plays before the dialog closes; yes then saves through
     * saveBitmap1 and stays on the page.
     */
    public void savePageDialogTwo() {

        int sHeight = DisplayManager.getScreenHeight((Activity) this);
        int wHeight = DisplayManager.getScreenWidth((Activity) this);

        int newHeight = sHeight - sHeight / 9;
        int newWidth = (newHeight / 9) + newHeight;

        try {

            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(R.layout.dialog_save_delete);

            ConstraintLayout dialog_bg = dialog.findViewById(R.id.bg_dialog);
            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) dialog_bg.getLayoutParams();
            params2.height = newHeight;
            params2.width = newWidth;
            dialog_bg.setLayoutParams(params2);


            ImageView picture = dialog.findViewById(R.id.picture);
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);

            TextView msg = dialog.findViewById(R.id.msg);
            msg.setTypeface(Typeface.createFromAsset(getAssets(), "arlrdbd.ttf"));

            picture.setImageResource(R.drawable.img_save);
            msg.setText(getString(R.string.store_picture_title));

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isClicked) {
                        disableButtonClick();

                        animateClicked(v);
                        mediaPlayer.playSound(R.raw.click);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                dialog.dismiss();
                                saveBitmap1();
                            }
                        }, 300);
                    }
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isClicked) {
                        disableButtonClick();
                        animateClicked(v);
                        mediaPlayer.playSound(R.raw.click);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 300);

                    }
                }
            });
            dialog.show();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController insetsController = dialog.getWindow().getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //##################################### disable button click #################################
    boolean isClicked = false;

    /**
     * Uses the calling thread's looper; the dialog buttons call it on the main thread, where
     * isClicked is also read.
     */
    public void disableButtonClick() {

        isClicked = true;
        Handler mHandler = new Handler(Looper.myLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isClicked = false;
            }
        }, 2000);
    }

    /**
     * Handles three callbacks. The first sets writePermission true straight away. The second shows
     * the settings dialog when a never-ask flag is stored, and otherwise asks the system. The
     * third always asks the system for WRITE_EXTERNAL_STORAGE, and its answer arrives in
     * onRequestPermissionsResult.
     */
    public void requestPermissionWrite() {


        permissionRequest.requestPermissionWrite(new OnPermissionListener() {
            @Override
            public void onUpperVersionPermission(String[] permissions) {
                writePermission = true;
                Log.v(TAG, "Permission is granted");
            }

            @Override
            public void onPermissionDialog(String[] permissions) {

                /*Check if user click never ask again*/
                if (sharedPreference.getStoragePermissionNever(DrawActivity.this))
                    ShowDialogPermission(2);
                else
                    ActivityCompat.requestPermissions(DrawActivity.this, permissions, CODE_REQUEST_PERMISSION);
            }

            @Override
            public void onLowerVersionPermission(String[] permissions) {
                ActivityCompat.requestPermissions(DrawActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        CODE_REQUEST_PERMISSION);
                Log.v(TAG, "Permission is granted");
            }
        });

    }

    /**
     * A denial with no rationale to show is treated as never-ask-again and stored, so the next
     * save opens the settings dialog. Below Android 6, showRationale stays false, so a denial
     * there is stored too. Any grant sets writePermission and triggers saveBitmap1, whichever save
     * path made the request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CODE_REQUEST_PERMISSION) {
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        showRationale = shouldShowRequestPermissionRationale(permission);

                    if (!showRationale)
                        sharedPreference.saveStoragePermissionNever(this, true);
                } else
                    writePermission = true;
            }

            if (writePermission)
                saveBitmap1();
        }
    }

    /*Show dialog to jump to app setting*/
    private void ShowDialogPermission(int type) {

        // Sizes the dialog from the screen: at 1920 x 1080 it is 900 high (1080 - 180) and 800
        // wide (1920 - 640 - 480). It cannot be cancelled, so only its two buttons close it.
        int pHeight = DisplayManager.getScreenHeight((Activity) this);
        int pWidth = DisplayManager.getScreenWidth((Activity) this);

        int newHeight = pHeight - pHeight / 6;
        int newWidth = pWidth - (pWidth / 3 + pWidth / 4);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.height = newHeight;
        params.width = newWidth;
        params.gravity = Gravity.CENTER;

        final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.storage_permission_layout);

        TextView msg = dialog.findViewById(R.id.msg);
        LinearLayout bgDialog = dialog.findViewById(R.id.bg_dialog);
        LinearLayout permissionsLayout = dialog.findViewById(R.id.permissions_layout);
        RelativeLayout next = dialog.findViewById(R.id.dialogbtn_yes);
        RelativeLayout cancel = dialog.findViewById(R.id.dialogbtn_no);
        TextView txtNext = (TextView) next.getChildAt(1);
        txtNext.setText(getString(R.string.next));

        permissionsLayout.setVisibility(View.VISIBLE);
        bgDialog.setLayoutParams(params);

        // Type 2 chooses its message by platform version: one text from Android 13, another above
        // Android 10, and a third otherwise.
        switch (type) {
            case 1:
                msg.setText(getString(R.string.msg_save_coloring_pages));
                break;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    msg.setText(getString(R.string.msg_save_coloring_pages4));
                else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                    msg.setText(getString(R.string.msg_save_coloring_pagesMiddle));
                else
                    msg.setText(getString(R.string.msg_save_coloring_pages2));
                break;
        }

        // A short tap only shows a toast. The action needs a long press, which opens the app's
        // settings page when the never flag is stored and otherwise asks the system again.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClicked(v);
                Toast.makeText(DrawActivity.this, getString(R.string.long_press), Toast.LENGTH_SHORT).show();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playSound(R.raw.click);
                animateClicked(v);
                dialog.dismiss();
            }
        });
        next.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mediaPlayer.playSound(R.raw.click);
                animateClicked(v);
                dialog.dismiss();

                if (sharedPreference.getStoragePermissionNever(DrawActivity.this)) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, CODE_TAKE_TO_SETTING);
                } else
                    ActivityCompat.requestPermissions(DrawActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            CODE_REQUEST_PERMISSION);
                return true;
            }
        });
        dialog.show();
    }


    /**
     * Leaves without saving: stops the player, plays the click, closes with a slide-out transition
     * and shows the interstitial created in onCreate.
     */
    private void finishActivityNoSave() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        finish();
        overridePendingTransition(0, R.anim.slide_out_left);
        MyAdmob.showInterstitial(this);
    }

}
