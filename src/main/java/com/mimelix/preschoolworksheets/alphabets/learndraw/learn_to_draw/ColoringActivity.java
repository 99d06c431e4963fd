/*
 * Runs the coloring screen, where the user paints over a loaded picture with colours, patterns or
 * an eraser and then saves the result or leaves for the drawing gallery. A vertical RecyclerView
 * of swatches passes the chosen colour, or a pattern name, to the DrawingPicture canvas. Two
 * drawer panels switch the swatch set and the stroke width. Tool choice, stroke width, erase mode
 * and draw colour are static fields of MyConstant shared with the canvas, so the handlers here
 * write those fields instead of passing values. onCreate must compute the widths in intialize
 * before any tool is chosen, and onResume resets the tool and reloads LearnToDrawActivity.picture
 * each time the screen returns.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw;

import android.Manifest;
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
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.CapturePhotoUtils;
import com.mimelix.preschoolworksheets.alphabets.Data;
import com.mimelix.preschoolworksheets.alphabets.MediaPlayerSoundAndMusic;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdView;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdmob;
import com.mimelix.preschoolworksheets.alphabets.learndraw.R;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.util.OnPermissionListener;
import com.mimelix.preschoolworksheets.alphabets.util.PermissionRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also acts as the click listener for the seven toolbar buttons registered in onCreate; onClick
 * dispatches on the view id.
 */
public class ColoringActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult when the permission dialog sends the user to
     * this app's system settings page.
     */
    static final private int CODE_TAKE_TO_SETTING = 1002;
    /**
     * Request code for runtime storage-permission requests; onRequestPermissionsResult acts only
     * on results that carry this code.
     */
    final private int CODE_REQUEST_PERMISSION = 1001;
    private static final String TAG = "FlashCardCategory";
    /**
     * Holds the drawing-cache bitmap captured when the picture is saved on the way out; being
     * static, the reference stays reachable after this activity finishes.
     */
    public static Bitmap myart;
    public static ImageView iv;
    public static boolean patternSoundplay;
    HorizontalAdapter horizontalAdapter;
    Handler handler;
    boolean clickable = true;
    boolean isClicked = false;
    SharedPreferences settings;
    SharedPreferences sharedPref;
    SharedPreference sharedPreference;
    boolean keepRatio;
    RecyclerView horizontal_recycler_view;
    String tag = "LifeCycleEvents";
    FrameLayout adContainerView;
    FirebaseAnalytics mFireBaseAnalytics;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    /**
     * Menu codes passed to menuSelectedClick to choose which toolbar icons appear selected; PEN
     * and ERASER are also written to MyConstant.selectedTool as tool codes.
     */
    private static final int PEN = 1;
    private static final int SMALL = 2;
    private static final int ERASER = 3;
    private static final int NEW_PAGE = 5;
    private static final int SAVE = 4;
    private static final int PAINT = 7;
    private static final int BOOK = 6;
    private int mAdheight;
    /**
     * Index of the selected entry in the adapter's current list, or -1 before one is chosen.
     * refreshData and setDefaultColor move it to the last entry, and the pen button and the
     * adapter read it to re-apply the colour or pattern.
     */
    private int row_index = -1;
    private boolean ispatternClicked = false;
    /**
     * Tool code written to MyConstant.selectedTool for the thin stroke. It has the same value as
     * SMALL, so the two cannot be told apart once stored.
     */
    private static final int BRUSH = 2;
    /**
     * Track whether each drawer is open. They are set by hand at every open and close call, so the
     * bt1 and pen toggles stay correct only while every closeDrawer call also clears the matching
     * flag.
     */
    private boolean isdraweropened = false;
    private boolean isdraweropened1 = false;
    private ActionBarDrawerToggle mDrawerTogle;
    private ActionBarDrawerToggle mDrawerTogle1;
    private DrawerLayout drawerLayout;
    private DrawerLayout drawerLayout1;
    private View drawerView;
    private View drawerView1;
    /**
     * Position whose colour or pattern the adapter applies and ticks on the first bind after a
     * refresh. The adapter resets it to -1 once used, and after that the tick follows row_index.
     */
    private int listItemDefaultPos = -1;
    private boolean isFirstTimeLoad = false;
    private static final int RC_PERMISSION_WRITE_EXTERNAL_STORAGE = 101;
    /**
     * Set true by a permission callback or by a granted result, and reset only in intialize. After
     * the first grant, later saves go straight to writing the image.
     */
    private boolean writePermission;
    private List<Data> data;
    /**
     * Screen-size bucket chosen in determineScreenSize from the local codes below; SMALL, NORMAL
     * and OTHER share their values with menu codes above.
     */
    private static int SCREEN_SIZE;
    private static final int LARGE = 1;
    private static final int NORMAL = 3;
    private static final int XLARGE = 4;
    private static final int OTHER = 5;
    private boolean navigationClicked = false;
    private PermissionRequest permissionRequest;
    public MyMediaPlayer mediaPlayer;

    private FrameLayout horizontal_recycler_view_frameview;
    private MyAdView myAdView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_coloring);
        handler = new Handler(Looper.getMainLooper());
        permissionRequest = new PermissionRequest(this);
        navigationClicked = false;
        isFirstTimeLoad = true;
        mAdheight = 0;
        // Music on/off preference, read under key_music in onStart and onResume.
        settings = ColoringActivity.this.getSharedPreferences("name_music", Context.MODE_PRIVATE);
        if (sharedPref == null) {
            sharedPref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        }
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }
        determineScreenSize();
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, com.mimelix.preschoolworksheets.alphabets.R.raw.notesound);
        // intialize must run before setDefaultColor, because turnEraserToBrush copies
        // pencil_width, which intialize computes from the screen height.
        intialize();

        top_l1 = findViewById(R.id.top_l1);

        horizontal_recycler_view = findViewById(R.id.color_recycler_view);
        horizontal_recycler_view_frameview = findViewById(R.id.horizontal_recycler_view_frameview);
        leftTop = findViewById(R.id.leftTop);
        data = fill_with_data2();
        horizontalAdapter = new HorizontalAdapter(data, this.getApplication());
        // A vertical manager with reverseLayout true lays index 0 at the bottom and the last entry
        // at the top.
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(ColoringActivity.this, RecyclerView.VERTICAL, true);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        horizontal_recycler_view.setAdapter(horizontalAdapter);
        horizontalLayoutManagaer.setStackFromEnd(true);

        mediaPlayer = new MyMediaPlayer(this);

        myDrawView =  findViewById(R.id.drawView);
        iv = findViewById(R.id.iv);

        ispatternClicked = false;
        // setDefaultColor and refreshData both select the last entry. refreshData builds a fresh
        // adapter, and its first bind applies that entry's colour to the canvas, replacing the
        // color2 value set here.
        setDefaultColor();
        refreshData();

        pen = findViewById(R.id.pen);
        eraser = findViewById(R.id.eraser);
        save = findViewById(R.id.save);
        bt1 = findViewById(R.id.bt1);
        mPaint = findViewById(R.id.mPaint);
        back = findViewById(R.id.back);
        sound = findViewById(R.id.sound);

        pen.setOnClickListener(this);
        eraser.setOnClickListener(this);
        save.setOnClickListener(this);
        back.setOnClickListener(this);
        bt1.setOnClickListener(this);
        sound.setOnClickListener(this);
        mPaint.setOnClickListener(this);

        // Tints the swatch frame and the top-left panel with the current draw colour.
        horizontal_recycler_view_frameview.setBackgroundColor(com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor);
        leftTop.setBackgroundColor(com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor);

        // Both drawers are wired and then hidden at once; they become visible only when bt1 or pen
        // opens them.
        drawerImplementation();
        drawerImplementation1();


        disableDrawer();
        disableDrawer1();

        // post queues this on the main thread until top_l1 is attached, then sets the MyConstant
        // flag marking that the view has been rendered.
        top_l1.post(new Runnable() {
            @Override
            public void run() {

                com.mimelix.preschoolworksheets.alphabets.MyConstant.isViewRender = true;

            }
        });
        myAdView = new MyAdView(this);
        MobileAds.initialize(this);
        setAd();

        // Creates an ad through MyAdmob with empty load, failure and close callbacks, so nothing
        // here reacts to its outcome.
        MyAdmob.createAd(ColoringActivity.this, new MyAdmob.AdListener() {
            @Override
            public void OnLoad() {

            }

            @Override
            public void OnFailed() {

            }

            @Override
            public void OnClose() {

            }
        });
    }

    /**
     * Hides the banner container when the stored purchase choice is above zero; otherwise MyAdView
     * fills it.
     */
    private void setAd() {

        adContainerView = findViewById(R.id.adViewTop);

        if (SharedPreference.getBuyChoice(this) > 0) {
            adContainerView.setVisibility(View.GONE);
        } else {
            myAdView.SetAD(adContainerView);
        }
    }

    /**
     * Resets the draw colour to color2, leaves erase mode and marks the last swatch as both
     * selected and default. It reads horizontal_recycler_view_frameview, leftTop and
     * horizontalAdapter, so it can run only after onCreate has assigned them.
     */
    private void setDefaultColor() {

        com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor = ContextCompat.getColor(this, com.mimelix.preschoolworksheets.alphabets.R.color.color2);
        horizontal_recycler_view_frameview.setBackgroundColor(com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor);
        turnEraserToBrush();
        leftTop.setBackgroundColor(com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor);
        // With the ten-colour list, both indices become 9, the red entry.
        row_index = horizontalAdapter.getItemCount() - 1;
        listItemDefaultPos = horizontalAdapter.getItemCount() - 1;
        horizontalAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves for the gallery after the exit or save-on-back path. finish only schedules the close,
     * so the gallery activity can still be started from this context afterwards.
     */
    private void finishActivity() {

        com.mimelix.preschoolworksheets.alphabets.MyConstant.showNewApp = true;
        mediaPlayer.StopMp();
        mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);
        finish();
        intent = new Intent(this, LearnToDrawGalleryActivity.class);
        startActivity(intent);
    }

    /**
     * Music starts here and again in onResume when key_music is true; onPause and onStop pause it,
     * and onDestroy releases it.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (settings.getBoolean("key_music", false))
            mediaPlayerSoundAndMusic.startMainMusic();
    }

    /**
     * Installs SplitCompat on this activity so code and resources from split modules can be
     * reached; this has to happen in attachBaseContext, before onCreate loads any layout.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.install(this);
    }

    /**
     * hideBackButtonBar hides the navigation bar again, and initialization reloads the picture
     * each time the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        HideNavigation.hideBackButtonBar(this);
        initialization();
        if (settings.getBoolean("key_music", false))
            mediaPlayerSoundAndMusic.startMainMusic();

    }


    /**
     * Runs on every resume. It selects the BRUSH tool at pen width, rebuilds the colour list so
     * any pattern list is dropped, and reloads LearnToDrawActivity.picture if one is set. Because
     * refreshData re-selects the last swatch, returning to the screen resets the chosen colour to
     * that swatch.
     */
    public void initialization() {
        com.mimelix.preschoolworksheets.alphabets.MyConstant.selectedTool = BRUSH;
        com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth = com.mimelix.preschoolworksheets.alphabets.MyConstant.penWidth;
        com.mimelix.preschoolworksheets.alphabets.MyConstant.erase = false;
        // Keeps the pen width so it can be written back after the picture reload below.
        pencil_width = com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth;
        ispatternClicked = false;

        data.clear();
        data = fill_with_data2();
        refreshData();

        if (LearnToDrawActivity.picture != null) {
            insertKidBitmap(LearnToDrawActivity.picture);
            myDrawView.setVisibility(View.VISIBLE);
        }
        // Restores the saved width whatever the canvas setup in insertKidBitmap did to
        // MyConstant.strokeWidth.
        com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth = pencil_width;
    }

    /**
     * Pauses the music and stops the effects player when the screen is hidden; onStart starts the
     * music again.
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
     * Derives every stroke size from the screen height. For a height of 840 pixels this gives
     * brush 28, wide brush 56, pen 12, eraser 70 and eraser radius 35.
     */
    private void intialize() {
        com.mimelix.preschoolworksheets.alphabets.MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        com.mimelix.preschoolworksheets.alphabets.MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);
        // Casting both values to double keeps the fraction: a screen 2400 high and 1080 wide gives
        // about 2.22 instead of 2.
        com.mimelix.preschoolworksheets.alphabets.MyConstant.screenRatio = ((double) com.mimelix.preschoolworksheets.alphabets.MyConstant.heightInPixels / (double) com.mimelix.preschoolworksheets.alphabets.MyConstant.widthInPixels);
        com.mimelix.preschoolworksheets.alphabets.MyConstant.brushWidth = com.mimelix.preschoolworksheets.alphabets.MyConstant.heightInPixels / 30;
        com.mimelix.preschoolworksheets.alphabets.MyConstant.brush1Width = com.mimelix.preschoolworksheets.alphabets.MyConstant.heightInPixels / 15;
        com.mimelix.preschoolworksheets.alphabets.MyConstant.penWidth = com.mimelix.preschoolworksheets.alphabets.MyConstant.heightInPixels / 70;

        com.mimelix.preschoolworksheets.alphabets.MyConstant.eraseWidth = com.mimelix.preschoolworksheets.alphabets.MyConstant.heightInPixels / 12;
        // Book id 45 starts with the thin pen width and every other book starts with the brush
        // width; pencil_width then copies whichever was chosen.
        if (com.mimelix.preschoolworksheets.alphabets.MainActivity.colingBookID == 45) {
            com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth = com.mimelix.preschoolworksheets.alphabets.MyConstant.penWidth;

        } else {

            com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth = com.mimelix.preschoolworksheets.alphabets.MyConstant.brushWidth;
        }
        pencil_width = com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth;

        com.mimelix.preschoolworksheets.alphabets.MyConstant.eraseR = com.mimelix.preschoolworksheets.alphabets.MyConstant.eraseWidth / 2;

        com.mimelix.preschoolworksheets.alphabets.MyConstant.erase = false;
        // -1 marks that no tool is chosen yet; insertKidBitmap replaces only this value with PEN.
        com.mimelix.preschoolworksheets.alphabets.MyConstant.selectedTool = -1;
        writePermission = false;

    }


    /**
     * Releases the music player and stops the effects player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        mediaPlayerSoundAndMusic.destroyMusic();


        mediaPlayer.StopMp();
        System.gc();
    }

    /**
     * Builds a new adapter over the current data list and selects its last entry as both row_index
     * and the default, so the next bind applies and ticks that entry. Callers must assign data
     * first, because the adapter keeps the list object it is given.
     */
    private void refreshData() {


        horizontalAdapter = new HorizontalAdapter(data, ColoringActivity.this.getApplication());
        horizontal_recycler_view.setAdapter(horizontalAdapter);

        row_index = listItemDefaultPos = horizontalAdapter.getItemCount() - 1;
        horizontalAdapter.notifyDataSetChanged();
    }


    /**
     * Canvas that receives colours, patterns and the loaded picture; its drawing cache is also
     * what gets saved.
     */
    public DrawingPicture myDrawView;


    private void playSound() {

        mediaPlayer.playColorRandomSound();


    }


    /**
     * Each toolbar tap animates the button, briefly makes it focusable so it can take focus,
     * clears focusability again and plays a click before dispatching on the view id.
     */
    @Override
    public void onClick(View view) {

        animateClicked(view);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setFocusableInTouchMode(false);
        mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);
        switch (view.getId()) {

            case R.id.pen:

                // Toggles the width drawer and then re-applies the current swatch.
                // menuSelectedClick only swaps icons here, so erase mode stays on until a width is
                // picked in that drawer or a swatch is tapped.
                menuSelectedClick(PEN);

                enableDrawer1();
                if (!isdraweropened1) {
                    drawerLayout1.openDrawer(drawerView1);
                    isdraweropened1 = true;
                } else {
                    drawerLayout1.closeDrawer(drawerView1);
                    isdraweropened1 = false;
                }
                // In pattern mode, TYPE_FILL chooses the list that row_index indexes: 0 for the
                // patt_ list, any other value for the g_ list. The entry's text is the pattern
                // name sent to the canvas.
                if (ispatternClicked) {
                    List<Data> arrayList;
                    if (com.mimelix.preschoolworksheets.alphabets.MyConstant.TYPE_FILL == 0) {

                        arrayList = fill_with_data1();

                    } else {

                        arrayList = fill_with_data();
                    }
                    myDrawView.setPattern(arrayList.get(row_index).getTxt());

                    mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);
                } else {

                    // In colour mode the colour comes from a fresh colour list at row_index; for
                    // example, row_index 6 gives cgreen.
                    com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor = ContextCompat.getColor(ColoringActivity.this, fill_with_data2().get(row_index).colorId);
                    myDrawView.setPathColor(com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor);
                }
                break;
            // The sound button sets the same icon set as the pen, closes both drawers and calls
            // playColorRandomSound.
            case R.id.sound:

                menuSelectedClick(SMALL);
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;
                playSound();
                break;


            // Erase mode switches the stroke to eraseWidth without touching pencil_width, so
            // turnEraserToBrush and brushSelectedOnClickButton can restore the earlier width
            // later.
            case R.id.eraser:

                menuSelectedClick(ERASER);
                com.mimelix.preschoolworksheets.alphabets.MyConstant.selectedTool = ERASER;
                com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth = com.mimelix.preschoolworksheets.alphabets.MyConstant.eraseWidth;

                com.mimelix.preschoolworksheets.alphabets.MyConstant.erase = true;

                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;
                break;
            // clickable blocks a second save dialog for one second after the first, so a double
            // tap opens only one.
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


            // Back uses the same one-second lock and opens the exit dialog, which leaves without
            // saving.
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


            // Starts a new page on the canvas, returns the swatches to the colour list through
            // menuSelectedClick and closes both drawers.
            case R.id.mPaint:
                menuSelectedClick(PAINT);
                myDrawView.startNew();
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;
                System.gc();

                break;

            // Toggles the swatch-type drawer. enableDrawer has to run first, because the closed
            // drawer layout is GONE and could not show the drawer opening.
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
        }

    }

    /**
     * Plays the pop_in_low animation on the tapped view as press feedback.
     */
    private void animateClicked(View view) {

        view.startAnimation(AnimationUtils.loadAnimation(this, com.mimelix.preschoolworksheets.alphabets.R.anim.pop_in_low));
    }

    /**
     * Sets clickable to false and posts a reset 1000 ms later on the main looper; save and back
     * check the flag, so taps within that second are ignored.
     */
    private void disableClick() {

        clickable = false;

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                clickable = true;
            }
        }, 1000);
    }

    /**
     * Sets the five toolbar icons for the given menu code and replaces the data field with the
     * colour list. Only PAINT also clears pattern mode and calls refreshData; in the other cases
     * the adapter keeps showing the list object it already holds.
     */
    private void menuSelectedClick(int menuSelected) {

        switch (menuSelected) {

            // PEN and SMALL set identical icons; the sound icon is but_10 in every case.
            case PEN:

                pen.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu1pencil_sel);
                sound.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.but_10);
                eraser.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu4eraser);
                save.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu5save);
                mPaint.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu7close);

                data = fill_with_data2();

                break;
            case SMALL:

                pen.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu1pencil_sel);
                sound.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.but_10);
                eraser.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu4eraser);
                save.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu5save);
                mPaint.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu7close);
                data = fill_with_data2();

                break;

            case ERASER:

                pen.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu1pencil);
                sound.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.but_10);
                eraser.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu4eraser_sel);
                save.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu5save);
                mPaint.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu7close);

                data = fill_with_data2();

                break;

            case SAVE:

                pen.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu1pencil);
                sound.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.but_10);
                eraser.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu4eraser);
                save.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu5save);
                mPaint.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu7close);

                data = fill_with_data2();

                break;

            case PAINT:

                pen.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu1pencil);
                sound.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.but_10);
                eraser.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu4eraser);
                save.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu5save);
                mPaint.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu7close);

                ispatternClicked = false;
                data = fill_with_data2();
                refreshData();


                break;

        }
    }

    /**
     * Asks whether to save before starting a new page. Yes saves through paintClass1, No skips
     * saving through paintClass2 and Cancel does nothing. In both handlers a result of 0 or more
     * reloads LearnToDrawActivity.picture, and a negative one starts a blank page.
     */
    public void createNewPageDialog(int result) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(com.mimelix.preschoolworksheets.alphabets.R.string.new_page_question);

        alertDialog.setNegativeButton(com.mimelix.preschoolworksheets.alphabets.R.string.cancel, new DialogInterface
                .OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        alertDialog.setNeutralButton(com.mimelix.preschoolworksheets.alphabets.R.string.no,
                new paintClass2(result));
        alertDialog.setPositiveButton(com.mimelix.preschoolworksheets.alphabets.R.string.yes,
                new paintClass1(result));

        alertDialog.create().show();

    }


    /**
     * Standard AlertDialog for leaving: No goes straight to the gallery through finishActivity,
     * and Yes saves first through saveBitmapOnBackPressed.
     */
    public void savePageDialogOnBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(com.mimelix.preschoolworksheets.alphabets.R.string.store_picture_title);

        alertDialog.setNegativeButton(com.mimelix.preschoolworksheets.alphabets.R.string.no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finishActivity();
                    }
                });

        alertDialog.setPositiveButton(com.mimelix.preschoolworksheets.alphabets.R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        saveBitmapOnBackPressed();
                    }
                });

        alertDialog.create().show();

    }


    /**
     * Saves the canvas and then leaves for the gallery with an interstitial. writePermission is
     * read right after the request, so the save happens in this call only if a permission callback
     * has already set it; otherwise onRequestPermissionsResult saves later through saveBitmap1 and
     * stays on screen.
     */
    private void saveBitmap() {

        System.err.println("saveBitmap 1::");


        requestPermissionWrite();

        System.err.println("saveBitmap 2::" + writePermission);
        if (writePermission) {
            System.err.println("saveBitmap 3::");
            // With the drawing cache enabled, getDrawingCache returns a bitmap of what the canvas
            // shows; the cache is destroyed below whether or not the insert threw.
            myDrawView.setDrawingCacheEnabled(true);

            System.err.println("saveBitmap 4::");

            try {

                // Any exception from the insert or the steps after it is swallowed, so a failed
                // save skips the sound and the move to the gallery and leaves the user on this
                // screen.
                CapturePhotoUtils.insertImage(this, getContentResolver(), myDrawView.getDrawingCache(), "drawing", "storage");
                System.err.println("saveBitmap 5::");

                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.camera_click);

                finish();
                intent = new Intent(this, LearnToDrawGalleryActivity.class);
                startActivity(intent);
                MyAdmob.showInterstitial(this);
                System.err.println("saveBitmap 5::");

            } catch (Exception ignored) {
            }
            myDrawView.destroyDrawingCache();
        }

    }


    /**
     * Performs the same save as saveBitmap but stays on this screen; the save dialog and the
     * permission result both use it.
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

                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.camera_click);

                System.err.println("saveBitmap 5::");

            } catch (Exception ignored) {
            }
            myDrawView.destroyDrawingCache();
        }

    }


    /**
     * Saves and then leaves through finishActivity. Without permission nothing happens and the
     * activity stays; with it, the activity leaves even if the insert threw, and myart keeps the
     * captured cache bitmap.
     */
    private void saveBitmapOnBackPressed() {

        requestPermissionWrite();

        if (writePermission) {

            myDrawView.setDrawingCacheEnabled(true);

            try {

                CapturePhotoUtils.insertImage(this, getContentResolver(), myDrawView.getDrawingCache(), "drawing", "storage");
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.camera_click);
                myart = myDrawView.getDrawingCache();
            } catch (Exception ignored) {
            }
            finishActivity();
        }

    }



    /**
     * Hands a picture to the canvas: it sets the ratio flag, stores the bitmap in kidBitmap and
     * calls setKidsImage. A NullPointerException, for example from a missing canvas, is printed,
     * and the picture is not shown.
     */
    public void insertKidBitmap(Bitmap kidBitmap) {

        try {
            myDrawView.setFixRatio(keepRatio);
            System.err.println("selectedImageFromBitmap::insertKidBitmap::" + myDrawView);

            myDrawView.kidBitmap = kidBitmap;

            myDrawView.setKidsImage();
            if (com.mimelix.preschoolworksheets.alphabets.MyConstant.selectedTool == -1)
                com.mimelix.preschoolworksheets.alphabets.MyConstant.selectedTool = PEN;

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    /**
     * The system back action opens the same exit dialog as the back button but without the
     * one-second lock. super is not called, so the activity closes only through the dialog.
     */
    @Override
    public void onBackPressed() {
        System.err.println("onBackPresseddd1");

        savePageDialogOnBackPressedTwo();
    }


    /**
     * Builds the ten colour swatches. Positions 0 to 9 hold white, black, brown, pink, purple,
     * blue, green, yellow, orange and red, matching the sound switch in onBindViewHolder. The
     * first argument counts down from 10, and the last is the colour resource the canvas draws
     * with.
     */
    public List<Data> fill_with_data2() {

        List<Data> data = new ArrayList<>();

        data.add(new Data(10, com.mimelix.preschoolworksheets.alphabets.R.drawable.white_1, "Image 1", com.mimelix.preschoolworksheets.alphabets.R.color.cwhite));
        data.add(new Data(9, com.mimelix.preschoolworksheets.alphabets.R.drawable.black_10, "Image 2", com.mimelix.preschoolworksheets.alphabets.R.color.cblack));
        data.add(new Data(8, com.mimelix.preschoolworksheets.alphabets.R.drawable.brown_9, "Image 3", com.mimelix.preschoolworksheets.alphabets.R.color.cbrown));
        data.add(new Data(7, com.mimelix.preschoolworksheets.alphabets.R.drawable.pink_8, "Image 1", com.mimelix.preschoolworksheets.alphabets.R.color.cpink));
        data.add(new Data(6, com.mimelix.preschoolworksheets.alphabets.R.drawable.blue_7, "Image 2", com.mimelix.preschoolworksheets.alphabets.R.color.cpurple));
        data.add(new Data(5, com.mimelix.preschoolworksheets.alphabets.R.drawable.blue_6, "Image 3", com.mimelix.preschoolworksheets.alphabets.R.color.cblue));
        data.add(new Data(4, com.mimelix.preschoolworksheets.alphabets.R.drawable.green_5, "Image 1", com.mimelix.preschoolworksheets.alphabets.R.color.cgreen));
        data.add(new Data(3, com.mimelix.preschoolworksheets.alphabets.R.drawable.yellow_4, "Image 2", com.mimelix.preschoolworksheets.alphabets.R.color.cyellow));
        data.add(new Data(2, com.mimelix.preschoolworksheets.alphabets.R.drawable.orange_3, "Image 3", com.mimelix.preschoolworksheets.alphabets.R.color.corange));
        data.add(new Data(1, com.mimelix.preschoolworksheets.alphabets.R.drawable.red_2, "Image 1", com.mimelix.preschoolworksheets.alphabets.R.color.cred));

        return data;
    }

    /**
     * Called on every swatch tap and on the default bind. When erase mode is on, it restores the
     * pen icon set, the PEN tool and the saved pencil_width; a selectedTool of 0 while a pattern
     * list is open gets the same reset.
     */
    private void brushSelectedOnClickButton() {
        System.err.println("brushSelectedOnClickButton 1");

        if (com.mimelix.preschoolworksheets.alphabets.MyConstant.erase) {
            System.err.println("brushSelectedOnClickButton 2");

            menuSelectedClick(SMALL);

            com.mimelix.preschoolworksheets.alphabets.MyConstant.selectedTool = PEN;
            com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth = pencil_width;

            com.mimelix.preschoolworksheets.alphabets.MyConstant.erase = false;

        }


        if (com.mimelix.preschoolworksheets.alphabets.MyConstant.selectedTool == 0 && ispatternClicked) {
            System.err.println("brushSelectedOnClickButton 3");
            menuSelectedClick(SMALL);

            com.mimelix.preschoolworksheets.alphabets.MyConstant.selectedTool = PEN;
            com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth = pencil_width;
            com.mimelix.preschoolworksheets.alphabets.MyConstant.erase = false;


        }
    }

    /**
     * Switches to the PEN tool at the saved pencil_width and turns erase mode off, leaving the
     * toolbar icons unchanged.
     */
    public void turnEraserToBrush() {
        com.mimelix.preschoolworksheets.alphabets.MyConstant.selectedTool = PEN;
        com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth = pencil_width;
        com.mimelix.preschoolworksheets.alphabets.MyConstant.erase = false;

    }


    /**
     * Masks the size bits out of screenLayout and maps them to the local codes; a LARGE layout
     * stores 1, and any size outside the four checked stores OTHER. Each branch also logs its
     * bucket to standard error.
     */
    public void determineScreenSize() {
        // Determine screen size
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

    private Intent intent;
    private LinearLayout top_l1;
    private LinearLayout leftTop;
    private ImageView pen;
    private ImageView eraser;
    private ImageView save;
    private ImageView bt1;
    private ImageView mPaint;
    private ImageView back;
    private ImageView sound;
    private View iv1;
    private View iv2;
    private View iv3;
    private View iv11;
    private View iv21;
    private View iv31;
    /**
     * Last stroke width that is not the eraser's. The eraser changes MyConstant.strokeWidth but
     * not this field, so it is what returning to a brush restores.
     */
    private int pencil_width;

    /**
     * Wires the stroke-width drawer. Each of its three items closes it, plays the select sound,
     * sets a tool code with its width and copies that width into pencil_width so it survives the
     * eraser. The toggle hides the layout whenever the drawer closes.
     */
    private void drawerImplementation1() {
        drawerLayout1 = findViewById(R.id.dr_layout1);
        drawerView1 = findViewById(R.id.drawer1);

        // A touch on the drawer layout itself closes both drawers, clears both flags and consumes
        // the event.
        drawerLayout1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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

        // Picks the thin stroke: tool code BRUSH at penWidth, which is 12 pixels on a screen 840
        // pixels high.
        iv31.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened1 = false;
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.select);
                com.mimelix.preschoolworksheets.alphabets.MyConstant.selectedTool = BRUSH;
                com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth = com.mimelix.preschoolworksheets.alphabets.MyConstant.penWidth;
                com.mimelix.preschoolworksheets.alphabets.MyConstant.erase = false;
                pencil_width = com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth;

            }
        });

        // Picks tool code PEN at brushWidth, which is 28 pixels at a height of 840.
        iv21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened1 = false;
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.select);
                com.mimelix.preschoolworksheets.alphabets.MyConstant.selectedTool = PEN;
                com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth   = com.mimelix.preschoolworksheets.alphabets.MyConstant.brushWidth;
                com.mimelix.preschoolworksheets.alphabets.MyConstant.erase = false;
                pencil_width = com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth;
            }
        });

        // Stores tool code 4 with the wide brush1Width, which is 56 pixels at a height of 840; 4
        // has no named tool constant in this class.
        iv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened1 = false;
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.select);
                com.mimelix.preschoolworksheets.alphabets.MyConstant.selectedTool = 4;
                com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth   = com.mimelix.preschoolworksheets.alphabets.MyConstant.brush1Width;
                com.mimelix.preschoolworksheets.alphabets.MyConstant.erase = false;
                pencil_width = com.mimelix.preschoolworksheets.alphabets.MyConstant.strokeWidth;
            }
        });

        // The toggle serves only as a drawer listener, and the new Toolbar is not added to any
        // layout. Opening plays a sound and keeps the layout enabled; closing plays another sound
        // and sets the layout GONE.
        mDrawerTogle1 = new ActionBarDrawerToggle(this, drawerLayout1, new Toolbar(this), com.mimelix.preschoolworksheets.alphabets.R.string.app_name, com.mimelix.preschoolworksheets.alphabets.R.string.black_bat) {
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.drawer);
                enableDrawer1();
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.drawer_close);
                disableDrawer1();
            }
        };
        drawerLayout1.addDrawerListener(mDrawerTogle1);
    }

    /**
     * A GONE view is neither drawn nor given touches, so the closed drawer layout cannot catch
     * touches meant for the views beneath.
     */
    private void disableDrawer1() {

        drawerLayout1.setVisibility(View.GONE);
        drawerLayout1.setFocusable(false);
        drawerLayout1.setClickable(false);
        drawerLayout1.setEnabled(false);
    }

    /**
     * Has to run before openDrawer, because a GONE layout cannot show its drawer.
     */
    private void enableDrawer1() {

        drawerLayout1.setVisibility(View.VISIBLE);
        drawerLayout1.setFocusable(true);
        drawerLayout1.setClickable(true);
        drawerLayout1.setEnabled(true);
    }


    /**
     * Wires the swatch-type drawer: iv1 shows the ten colours, iv2 the g_ pattern list with
     * TYPE_FILL 1, and iv3 the patt_ list with TYPE_FILL 0. Each item clears the current list,
     * assigns the new one to data and calls refreshData, which selects the last entry.
     */
    private void drawerImplementation() {
        drawerLayout = findViewById(R.id.dr_layout);
        drawerView = findViewById(R.id.drawer);

        drawerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                drawerLayout.closeDrawer(drawerView);
                isdraweropened = false;
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened1 = false;
                return true;
            }
        });

        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        drawerLayout.closeDrawer(drawerView);
        isdraweropened = false;

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                drawerLayout.closeDrawer(drawerView);
                isdraweropened = false;
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.select);
                ispatternClicked = false;

                // clear empties the list object that the old adapter also holds, before the new
                // list replaces it in data.
                data.clear();
                data = fill_with_data2();
                refreshData();
            }
        });

        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(drawerView);
                isdraweropened = false;
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.select);

                data.clear();
                // With ispatternClicked set, swatch taps call setPattern with the entry text
                // instead of setting a colour; TYPE_FILL tells the pen button which list to
                // rebuild.
                ispatternClicked = true;
                data = fill_with_data();
                com.mimelix.preschoolworksheets.alphabets.MyConstant.TYPE_FILL = 1;
                refreshData();

            }
        });

        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(drawerView);
                isdraweropened = false;
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.select);

                ispatternClicked = false;

                data.clear();
                ispatternClicked = true;
                data = fill_with_data1();
                com.mimelix.preschoolworksheets.alphabets.MyConstant.TYPE_FILL = 0;
                refreshData();
            }
        });

        mDrawerTogle = new ActionBarDrawerToggle(this, drawerLayout, new Toolbar(this), com.mimelix.preschoolworksheets.alphabets.R.string.app_name, com.mimelix.preschoolworksheets.alphabets.R.string.black_bat) {
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.drawer);
                enableDrawer();
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.drawer_close);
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
     * Ten pattern swatches whose text, patt_1 to patt_10, is the name passed to setPattern;
     * TYPE_FILL 0 selects this list.
     */
    public List<Data> fill_with_data1() {

        List<Data> data = new ArrayList<>();

        data.add(new Data(1, com.mimelix.preschoolworksheets.alphabets.R.drawable.pat_1, "patt_1", com.mimelix.preschoolworksheets.alphabets.R.color.color25));
        data.add(new Data(2, com.mimelix.preschoolworksheets.alphabets.R.drawable.pat_2, "patt_2", com.mimelix.preschoolworksheets.alphabets.R.color.color24));
        data.add(new Data(3, com.mimelix.preschoolworksheets.alphabets.R.drawable.pat_3, "patt_3", com.mimelix.preschoolworksheets.alphabets.R.color.color23));
        data.add(new Data(4, com.mimelix.preschoolworksheets.alphabets.R.drawable.pat_4, "patt_4", com.mimelix.preschoolworksheets.alphabets.R.color.color22));
        data.add(new Data(5, com.mimelix.preschoolworksheets.alphabets.R.drawable.pat_5, "patt_5", com.mimelix.preschoolworksheets.alphabets.R.color.color21));
        data.add(new Data(6, com.mimelix.preschoolworksheets.alphabets.R.drawable.pat_6, "patt_6", com.mimelix.preschoolworksheets.alphabets.R.color.color20));
        data.add(new Data(7, com.mimelix.preschoolworksheets.alphabets.R.drawable.pat_7, "patt_7", com.mimelix.preschoolworksheets.alphabets.R.color.color19));

        data.add(new Data(8, com.mimelix.preschoolworksheets.alphabets.R.drawable.pat_8, "patt_8", com.mimelix.preschoolworksheets.alphabets.R.color.color18));
        data.add(new Data(9, com.mimelix.preschoolworksheets.alphabets.R.drawable.pat_9, "patt_9", com.mimelix.preschoolworksheets.alphabets.R.color.color17));
        data.add(new Data(10, com.mimelix.preschoolworksheets.alphabets.R.drawable.pat_10, "patt_10", com.mimelix.preschoolworksheets.alphabets.R.color.color16));
        return data;
    }

    /**
     * Shows one swatch image per entry and a tick on the selected one. It reads and writes the
     * activity's row_index and listItemDefaultPos, so the selection state lives in the activity,
     * not in the adapter.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
        /**
         * The empty default is replaced in the constructor, which keeps the caller's list object
         * rather than a copy.
         */
        List<Data> horizontalList = Collections.emptyList();
        Context context;

        public HorizontalAdapter(List<Data> horizontalList, Application context) {

            this.horizontalList = horizontalList;
            this.context = context;
        }

        // holds layout
        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            ImageView imageviewTick;

            public MyViewHolder(View itemView) {
                super(itemView);
                imageView =  itemView.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.imageview);
                imageviewTick =  itemView.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.imageviewTick);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(com.mimelix.preschoolworksheets.alphabets.R.layout.vertical_menu, parent, false);

            return new MyViewHolder(itemView);
        }

        /**
         * Besides binding the image, applies the default swatch: while listItemDefaultPos equals
         * row_index, the bind being done sends that entry's colour or pattern to the canvas before
         * setting the tick.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.imageView.setImageResource(horizontalList.get(position).imageId);
            // A tap records the position as row_index and calls notifyDataSetChanged so every
            // holder rebinds and the tick moves; that rebind also refreshes the position captured
            // here.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (com.mimelix.preschoolworksheets.alphabets.MyConstant.erase) {
                        turnEraserToBrush();
                    }
                    drawerLayout.closeDrawer(drawerView);
                    isdraweropened = false;
                    drawerLayout1.closeDrawer(drawerView1);
                    isdraweropened1 = false;
                    brushSelectedOnClickButton();
                    row_index = position;
                    notifyDataSetChanged();

                    if (ispatternClicked) {

                        myDrawView.setPattern(horizontalList.get(position).getTxt());

                        mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);

                    } else {

                        System.out.println("3333 boom-button is clicked!");

                        // Colour mode looks up the colour through the Application context, sends
                        // it to the canvas and tints the swatch frame and the top-left panel. The
                        // switch plays the sound for each of the ten fixed positions of
                        // fill_with_data2; for example, position 6 plays color_green.
                        com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor = ContextCompat.getColor(context, horizontalList.get(position).colorId);
                        myDrawView.setPathColor(com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor);

                        horizontal_recycler_view_frameview.setBackgroundColor(com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor);
                        leftTop.setBackgroundColor(com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor);
                        switch (position) {

                            case 0:
                                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.color_white);
                                break;
                            case 1:
                                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.color_black);
                                break;
                            case 2:
                                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.color_brown);
                                break;
                            case 3:
                                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.color_pink);
                                break;
                            case 4:
                                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.color_purple);
                                break;
                            case 5:
                                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.color_blue);
                                break;
                            case 6:
                                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.color_green);
                                break;
                            case 7:
                                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.color_yellow);
                                break;
                            case 8:
                                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.color_orange);
                                break;
                            case 9:
                                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.color_red);
                                break;
                            default:
                                break;
                        }

                    }
                }
            });

            // Runs on the first bind after refreshData. With the colour list both indices are 9,
            // so cred becomes the draw colour; in pattern mode the last pattern's name is set
            // instead.
            if (row_index == listItemDefaultPos) {
                brushSelectedOnClickButton();

                if (com.mimelix.preschoolworksheets.alphabets.MyConstant.erase) {

                    turnEraserToBrush();

                }


                if (ispatternClicked) {
                    myDrawView.setPattern(horizontalList.get(row_index).getTxt());

                } else {

                    com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor = ContextCompat.getColor(context, horizontalList.get(row_index).colorId);
                    myDrawView.setPathColor(com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor);
                    horizontal_recycler_view_frameview.setBackgroundColor(com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor);
                    leftTop.setBackgroundColor(com.mimelix.preschoolworksheets.alphabets.MyConstant.drawColor);

                }


            }

            // While a default is pending, the holder being bound shows the tick whatever its
            // position and clears the pending value. After that, only the holder whose position
            // equals row_index shows the tick.
            if (listItemDefaultPos != -1) {

                if (row_index == listItemDefaultPos) {
                    holder.imageviewTick.setVisibility(View.VISIBLE);
                    listItemDefaultPos = -1;
                } else {
                    holder.imageviewTick.setVisibility(View.INVISIBLE);
                }
            } else {

                if (row_index == position) {
                    holder.imageviewTick.setVisibility(View.VISIBLE);

                } else {
                    holder.imageviewTick.setVisibility(View.INVISIBLE);
                }
            }


        }

        @Override
        public int getItemCount() {
            return horizontalList.size();
        }
    }

    /**
     * Eight g_ pattern swatches with ids 1 to 4, 6, 7, 10 and 11; TYPE_FILL 1 selects this list,
     * and its indices run from 0 to 7.
     */
    public List<Data> fill_with_data() {

        List<Data> data = new ArrayList<>();

        data.add(new Data(1, com.mimelix.preschoolworksheets.alphabets.R.drawable.git_1, "g_1", com.mimelix.preschoolworksheets.alphabets.R.color.color25));
        data.add(new Data(2, com.mimelix.preschoolworksheets.alphabets.R.drawable.git_2, "g_2", com.mimelix.preschoolworksheets.alphabets.R.color.color24));
        data.add(new Data(3, com.mimelix.preschoolworksheets.alphabets.R.drawable.git_3, "g_3", com.mimelix.preschoolworksheets.alphabets.R.color.color23));
        data.add(new Data(4, com.mimelix.preschoolworksheets.alphabets.R.drawable.git_4, "g_4", com.mimelix.preschoolworksheets.alphabets.R.color.color22));
        data.add(new Data(6, com.mimelix.preschoolworksheets.alphabets.R.drawable.git_6, "g_6", com.mimelix.preschoolworksheets.alphabets.R.color.color20));
        data.add(new Data(7, com.mimelix.preschoolworksheets.alphabets.R.drawable.git_7, "g_7", com.mimelix.preschoolworksheets.alphabets.R.color.color19));

        data.add(new Data(10, com.mimelix.preschoolworksheets.alphabets.R.drawable.git_10, "g_10", com.mimelix.preschoolworksheets.alphabets.R.color.color16));
        data.add(new Data(11, com.mimelix.preschoolworksheets.alphabets.R.drawable.git_11, "g_11", com.mimelix.preschoolworksheets.alphabets.R.color.color15));


        return data;
    }

    /**
     * Dialog handler for No. Without saving, a result of 0 or more reloads
     * LearnToDrawActivity.picture, and a negative result such as -1 starts a blank page.
     */
    class paintClass2 implements
            DialogInterface.OnClickListener {
        final int result;

        paintClass2(int i) {
            result = i;
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
            if (result >= 0) {
                insertKidBitmap(LearnToDrawActivity.picture);
            } else {
                myDrawView.startNew();
            }
        }
    }

    /**
     * Dialog handler for Yes. It calls saveBitmap first, which may finish the activity and open
     * the gallery, then reloads the picture for a result of 0 or more, or starts a blank page
     * otherwise.
     */
    class paintClass1 implements
            DialogInterface.OnClickListener {
        final int result;

        paintClass1(int i) {
            result = i;
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {

            saveBitmap();

            if (result >= 0) {
                insertKidBitmap(LearnToDrawActivity.picture);
            } else {
                myDrawView.startNew();
            }
        }
    }

    /**
     * Custom exit dialog: Yes leaves for the gallery without saving through finishActivityNoSave,
     * and No only closes it. Any failure while building it is printed, and no dialog appears.
     */
    public void savePageDialogOnBackPressedTwo() {
        int height = DisplayManager.getScreenHeight(this);

        int width = DisplayManager.getScreenWidth(this);
        // The box size comes from the screen height alone: a height of 1080 becomes 1080 minus
        // 120, which is 960, and the width becomes 960 plus 106, which is 1066. The screen width
        // read above is overwritten.
        height -= (height / 9);
        width = (height + (height / 9));

        Dialog dialog;

        try {
            dialog = new Dialog(this, com.mimelix.preschoolworksheets.alphabets.R.style.AlertDialogCustom);

            // The window is created unfocusable, shown, has its system bars hidden and only then
            // is made focusable again, so the dialog appears in immersive mode without the bars
            // coming back.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            dialog.setContentView(com.mimelix.preschoolworksheets.alphabets.R.layout.dialog_save_delete);
            ConstraintLayout bgDialog = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.bg_dialog);
            ConstraintLayout.LayoutParams constraintLayout = (ConstraintLayout.LayoutParams) bgDialog.getLayoutParams();
            constraintLayout.height = height;
            constraintLayout.width = width;


            bgDialog.setLayoutParams(constraintLayout);

            ImageView picture = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.picture);
            ImageView yes = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.yes);
            ImageView no = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.no);

            TextView msg = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.msg);
            msg.setTypeface(Typeface.createFromAsset(getAssets(), "arlrdbd.ttf"));

            picture.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.img_exit);
            msg.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.exit_picture_title));

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClicked(view);
                    mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);
                    dialog.dismiss();
                    finishActivityNoSave();
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClicked(view);
                    mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);
                    dialog.dismiss();
                }
            });

            dialog.show();

            // From API level R the insets controller hides the status and navigation bars and lets
            // a swipe show them briefly; older levels use the legacy immersive-sticky flags.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);

                final WindowInsetsController insetsController = dialog.getWindow().getInsetsController();

                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {

                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Custom save dialog with the same sizing and immersive handling as the exit dialog. Yes saves
     * through saveBitmap1 and stays on this screen; No only closes it.
     */
    public void savePageDialogTwo() {
        int height = DisplayManager.getScreenHeight(this);

        int width = DisplayManager.getScreenWidth(this);
        height -= (height / 9);
        width = (height + (height / 9));

        Dialog dialog;

        try {
            dialog = new Dialog(this, com.mimelix.preschoolworksheets.alphabets.R.style.AlertDialogCustom);

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            dialog.setContentView(com.mimelix.preschoolworksheets.alphabets.R.layout.dialog_save_delete);
            ConstraintLayout bgDialog = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.bg_dialog);
            ConstraintLayout.LayoutParams constraintLayout = (ConstraintLayout.LayoutParams) bgDialog.getLayoutParams();
            constraintLayout.height = height;
            constraintLayout.width = width;


            bgDialog.setLayoutParams(constraintLayout);

            ImageView picture = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.picture);
            ImageView yes = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.yes);
            ImageView no = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.no);

            TextView msg = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.msg);
            msg.setTypeface(Typeface.createFromAsset(getAssets(), "arlrdbd.ttf"));

            picture.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.img_save);
            msg.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.store_picture_title));

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // isClicked locks both buttons for two seconds after a tap, and the dismiss
                    // and save run 300 ms after the press animation starts.
                    if (!isClicked) {
                        disableButtonClick();
                        animateClicked(view);
                        mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);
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
                public void onClick(final View view) {
                    if (!isClicked) {
                        disableButtonClick();
                        animateClicked(view);
                        mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);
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

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);

                final WindowInsetsController insetsController = dialog.getWindow().getInsetsController();

                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets isClicked and clears it 2000 ms later on the calling thread's looper; both dialog
     * buttons ignore a second tap within those two seconds.
     */
    public void disableButtonClick() {
        isClicked = true;
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                isClicked = false;
            }
        }, 2000);
    }

    /**
     * Delegates to PermissionRequest, which reports one of three cases. The upper-version case
     * marks permission granted without asking. The dialog case shows the settings explanation if
     * the user earlier refused for good and otherwise asks the system. The lower-version case asks
     * for WRITE_EXTERNAL_STORAGE.
     */
    @SuppressWarnings("ConstantConditions")
    public void requestPermissionWrite() {
        permissionRequest.requestPermissionWrite(new OnPermissionListener() {
            @Override
            public void onUpperVersionPermission(String[] permission) {
                writePermission = true;
                Log.v(TAG, "Permission is granted");
            }

            @Override
            public void onPermissionDialog(String[] permission) {
                boolean alwaysReject = sharedPreference.getStoragePermissionNever(ColoringActivity.this);
                if (alwaysReject) {
                    ShowDialogPermission(2);
                } else {
                    ActivityCompat.requestPermissions(ColoringActivity.this, permission, CODE_REQUEST_PERMISSION);
                }
            }

            @Override
            public void onLowerVersionPermission(String[] permission) {
                ActivityCompat.requestPermissions(ColoringActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
                Log.v(TAG, "Permission is granted");
            }
        });

    }

    /**
     * A denial counts as permanent when the system would no longer show a rationale, or always
     * below API level M; that is stored so the next request shows the settings dialog. Any grant
     * sets writePermission, and the picture is then saved through saveBitmap1 without leaving.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_REQUEST_PERMISSION) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    boolean isDenied;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        isDenied = !shouldShowRequestPermissionRationale(permission);
                    } else {
                        isDenied = true;
                    }

                    if (isDenied) {
                        sharedPreference.saveStoragePermissionNever(ColoringActivity.this, true);
                    }

                } else {
                    writePermission = true;
                }
            }
            if (writePermission) {
                saveBitmap1();
            }
        }
    }

    /**
     * Explains why storage access is needed. The box is the screen minus an eighth of its height
     * and a fifth of its width, so 1080 by 1920 gives 945 by 1536. Type 2 chooses its message by
     * API level: TIRAMISU or newer, above Q, or Q and older.
     */
    private void ShowDialogPermission(int type) {

        int DialogWidth, DialogHeight;
        int MainLayoutHeight = DisplayManager.getScreenHeight(this);
        int MainLayoutWidth = DisplayManager.getScreenWidth(this);
        DialogHeight = MainLayoutHeight - MainLayoutHeight / 8;
        DialogWidth = MainLayoutWidth - MainLayoutWidth / 5;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DialogHeight;
        layoutParams.width = DialogWidth;
        layoutParams.gravity = Gravity.CENTER;


        Dialog dialog = new Dialog(this, com.mimelix.preschoolworksheets.alphabets.R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so only the No button or a long press on Yes dismisses
        // it.
        dialog.setCancelable(false);
        dialog.setContentView(com.mimelix.preschoolworksheets.alphabets.R.layout.storage_permission_layout);


        TextView msgTxt = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.msg);
        LinearLayout linearLayoutMain = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.bg_dialog);
        LinearLayout permissionLayout = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.permissions_layout);
        RelativeLayout btnYes = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.dialogbtn_yes);
        RelativeLayout btnNo = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.dialogbtn_no);

        // The Yes label is taken as the second child of its RelativeLayout, so the layout must
        // keep the text view at child index 1.
        TextView btnOk = (TextView) btnYes.getChildAt(1);
        btnOk.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.next));

        permissionLayout.setVisibility(View.VISIBLE);

        linearLayoutMain.setLayoutParams(layoutParams);

        switch (type) {
            case 1:
                msgTxt.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.msg_save_coloring_pages));
                break;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    msgTxt.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.msg_save_coloring_pages4));
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    msgTxt.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.msg_save_coloring_pagesMiddle));
                } else {
                    msgTxt.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.msg_save_coloring_pages2));
                }
                break;

        }


        // A short tap on Yes only shows a toast asking for a long press; the long press below does
        // the work.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClicked(v);
                Toast.makeText(ColoringActivity.this, getString(com.mimelix.preschoolworksheets.alphabets.R.string.long_press), Toast.LENGTH_SHORT).show();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);
                animateClicked(v);
                dialog.dismiss();
            }
        });

        // If the permanent-refusal flag is set, this opens the app's system settings page;
        // otherwise it asks for WRITE_EXTERNAL_STORAGE again with the request code that
        // onRequestPermissionsResult handles.
        btnYes.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);
                animateClicked(v);
                dialog.dismiss();
                boolean isDenied = sharedPreference.getStoragePermissionNever(ColoringActivity.this);

                if (isDenied) {

                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, CODE_TAKE_TO_SETTING);

                } else {
                    ActivityCompat.requestPermissions(ColoringActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
                }
                return true;
            }
        });

        dialog.show();
    }

    /**
     * Leaves without saving. It recycles the loaded picture bitmap and clears the canvas's
     * reference, since a recycled bitmap cannot be drawn again, then stops sound, starts the
     * gallery, finishes and shows an interstitial.
     */
    private void finishActivityNoSave() {
        if (myDrawView.kidBitmap != null) {
            myDrawView.kidBitmap.recycle();
            myDrawView.kidBitmap = null;
        }

        mediaPlayer.StopMp();
        mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);

        startActivity(new Intent(this, LearnToDrawGalleryActivity.class));
        finish();
        // Called right after finish, this replaces the closing animation: no enter animation, and
        // slide_out_left for this screen.
        overridePendingTransition(0, com.mimelix.preschoolworksheets.alphabets.R.anim.slide_out_left);
        MyAdmob.showInterstitial(ColoringActivity.this);
    }
}
