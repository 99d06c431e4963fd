/*
 * Runs a connect-the-dots round and then turns the same screen into a coloring page of the
 * finished picture. onCreate reads the intent extras first, because initSize uses them to load and
 * size the picture, and builds the dot view from one JSON figure read through FunPoints. When that
 * view calls onGameComplete, the picture is copied into it and the screen switches to coloring
 * mode. Easy mode switches at once; hard mode waits for the penguin's exit animation.
 * switchToColoringBook builds the draw view, the color/pattern list and two drawers, and sets
 * isItCTD to false so onResume starts doing the coloring setup. Tool, stroke width, erase flag and
 * color are shared through static MyConstant fields, and saving goes through a storage-permission
 * request before CapturePhotoUtils.insertImage.
 */
package com.mimelix.preschoolworksheets.alphabets.connectthedots;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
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

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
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
import com.mimelix.preschoolworksheets.alphabets.draw.DrawActivity;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook2;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.util.OnPermissionListener;
import com.mimelix.preschoolworksheets.alphabets.util.PermissionRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CTDDrawActivity extends Activity implements OnClickListener {

    /**
     * Main-looper handler that carries the posted switch to coloring mode and the one-second
     * delayed panda reset; clearMemory drops everything still queued on it.
     */
    Handler handler;
    /**
     * Screen-size tags that determineScreenSize stores in SCREEN_SIZE; each category gets its own
     * value.
     */
    private static final int SMALL = 2;
    private static final int NORMAL = 3;
    private static final int LARGE = 1;
    private static final int XLARGE = 4;
    private static final int OTHER = 5;
    /**
     * Tool codes. menuSelectedClick uses all five to choose which toolbar icon is highlighted, and
     * PEN, BRUSH and ERASER are also written to MyConstant.selectedTool.
     */
    private static final int PEN = 1;
    private static final int BRUSH = 2;
    private static final int ERASER = 3;
    private static final int SAVE = 4;
    private static final int PAINT = 7;
    /**
     * Static, so the category from the latest determineScreenSize call is shared by every instance
     * of the activity.
     */
    private static int SCREEN_SIZE;
    private static final String TAG = "FlashCardCategory";
    /**
     * Spark image that switchToColoringBook places over the coloring canvas and leaves invisible;
     * being public and static, it can be reached without a reference to this activity.
     */
    public static ImageView iv;
    /**
     * Receives the coloring view's drawing cache in saveBitmapOnBackPressed, just before the
     * activity moves on to DrawActivity.
     */
    public static Bitmap myart;
    /**
     * Set by onResume from the GridActivityColoringBook flags: true when the blank or line flag
     * was pending, false otherwise.
     */
    public static boolean patternSoundplay;
    LottieAnimationView lotteImg;
    LottieAnimationView lotteImgOne;
    /**
     * Unscaled source picture loaded by initSize. insertKidBitmap and insertKidBitmapToCTDCanvas
     * scale it, then recycle and null it, so a null value means the next insert must load it
     * again.
     */
    Bitmap ctdBitmap = null;
    ImageView ctddFrame;
    FrameLayout canvasContainer;
    ConstraintLayout mainCtdLayout;
    private FrameLayout horizontal_recycler_view_frameview;
    /**
     * Items behind the side list: fill_with_data2 for colors, fill_with_data or fill_with_data1
     * for patterns. refreshData wraps whichever list is current in a new adapter.
     */
    private List<Data> data;
    RecyclerView horizontal_recycler_view;
    HorizontalAdapter horizontalAdapter;
    /**
     * Index of the selected list item. refreshData and setDefaultColor point it at the last item,
     * and a tap sets it to the tapped position. The pen button also uses it to index
     * fill_with_data2 or a pattern list, so it has to stay within those sizes (10 colors, 8 or 10
     * patterns).
     */
    private int row_index = -1;
    /**
     * True once iv2 or iv3 has swapped in a pattern list. List taps and the pen button then call
     * setPattern with the item's text instead of setting a path color. The PAINT highlight and iv1
     * set it back to false.
     */
    private boolean ispatternClicked = false;
    private ImageView pen, eraser, save, bt1, mPaint, back;
    private Button next;
    private Button previous;
    /**
     * Mirror the open state of drawerLayout and drawerLayout1, so the bt1 and pen buttons know
     * whether a tap opens or closes; every path that closes a drawer resets the matching flag.
     */
    private boolean isdraweropened = false;
    private boolean isdraweropened1 = false;
    private DrawerLayout drawerLayout, drawerLayout1;
    private LinearLayout leftTop, top_l1;
    private ImageView sound;
    private boolean writePermission;
    public MyMediaPlayer mediaPlayer;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    public CTDDrawingPicture myDrawView;
    LoadDrawnPicThree drawFunPics;
    ConstraintLayout ctddParent;
    RelativeLayout canvasParent;
    private Intent intent;
    private int mAdheight;
    private View drawerView, drawerView1;
    private View iv1, iv11;
    private View iv2, iv21;
    private View iv3, iv31;
    /**
     * Pending default selection. refreshData and setDefaultColor set it to the last index together
     * with row_index. onBindViewHolder re-applies that row's color or pattern while the two match,
     * and puts it back to -1 once it shows a tick.
     */
    private int listItemDefaultPos = -1;
    /**
     * Set to true in onCreate and to false whenever a picture has been scaled into the coloring
     * view.
     */
    private boolean isFirstTimeLoad = false;
    /**
     * Set by the next and previous buttons; once true, initialization keeps the current stroke
     * width instead of resetting it to penWidth.
     */
    private boolean navigationClicked = false;
    private ActionBarDrawerToggle mDrawerTogle, mDrawerTogle1;
    /**
     * Read from the "isItDrag" intent extra and passed to the dot view in switchToCTD.
     */
    boolean isItDrag = false;


    /**
     * CODE_TAKE_TO_SETTING tags the app-settings screen opened from the permission dialog.
     * CODE_REQUEST_PERMISSION tags runtime storage requests and is the only code
     * onRequestPermissionsResult handles.
     */
    private static final int CODE_TAKE_TO_SETTING = 1002;
    private PermissionRequest permissionRequest;
    private final int CODE_REQUEST_PERMISSION = 1001;
    /**
     * sharedPreference keeps the stored never-ask storage flag, and settings holds the "key_music"
     * switch read in onStart and onResume. sharedPref is opened on the "ah_firebase" file.
     */
    SharedPreference sharedPreference;
    SharedPreferences settings;
    SharedPreferences sharedPref;

    FirebaseAnalytics mFireBaseAnalytics;

    private ImageView backTwo;

    private MyAdView myAdView;
    FrameLayout adContainerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isItCTD already starts true, so the onResume that follows onCreate skips all coloring
        // setup until the dot round is finished.
        navigationClicked = false;
        isFirstTimeLoad = true;
        permissionRequest = new PermissionRequest(this);
        mAdheight = 0;
        // Only the "key_music" boolean is read from this file, and it defaults to false, so music
        // stays off until it is stored as true.
        settings = getSharedPreferences("name_music", Context.MODE_PRIVATE);

        if (sharedPref == null) {
            sharedPref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        }

        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");

        }

        handler = new Handler(Looper.getMainLooper());

        // getData must run first: initSize reads pos and isItEasy to pick the picture. initSize
        // also fills width, height, newWidth and newHeight, which initLotte and switchToCTD later
        // use to size the mascots and the dot view.
        getData();
        initSize();

        determineScreenSize();

        // The sound players are created before any view can deliver a click; notesound is the
        // track that onStart and onResume start when music is on.
        mediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.notesound);
        // Derives stroke widths from the screen height and clears the selected tool to -1 before
        // any view exists.
        intialize();

        // Views are looked up only after the layout is inflated. The coloring controls (pen, next,
        // previous and the drawers) are looked up later, in switchToColoringBook.
        setContentView(R.layout.activity_c_t_d_draw);

        mainCtdLayout = findViewById(R.id.main_ctd_layout);
        top_l1 = findViewById(R.id.ctdd_top_l1);

        canvasContainer = findViewById(R.id.canvas_container);
        canvasParent = findViewById(R.id.ctdd_canvas_parent);
        ctddParent=findViewById(R.id.ctdd_parent);
        ctddFrame = findViewById(R.id.ctdd_frame);
        lotteImg = findViewById(R.id.lotte_image);
        lotteImgOne = findViewById(R.id.lotte_image_one);
        backTwo = findViewById(R.id.ctd_back_1);
        backTwo.setOnClickListener(this);
        lotteImg.setOnClickListener(this);
        lotteImgOne.setOnClickListener(this);

        // Mascots are sized before the dot view is added, using height and newHeight from
        // initSize.
        initLotte();
        switchToCTD();

        // Easy mode loops the panda animation; hard mode loops the penguin, which floatBucketOne
        // later lifts step by step.
        if (isItEasy) {
            lotteImgOne.setAnimation("panda1.json");
            lotteImgOne.playAnimation();
            lotteImgOne.setRepeatCount(LottieDrawable.INFINITE);
        } else {
            lotteImg.setAnimation("penguin1.json");
            lotteImg.playAnimation();
            lotteImg.setRepeatCount(LottieDrawable.INFINITE);
        }

        // Logs a "My_Game" event whose Game_Name is Connect_Easy or Connect_Hard.
        fireBaseLog();

        // Prepares an ad through MyAdmob. The callbacks are empty, so load, close and failure
        // leave the screen unchanged.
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


    /**
     * Any stored purchase count above zero hides the top ad container; otherwise myAdView is asked
     * to fill it.
     */
    private void setAd() {
        adContainerView = findViewById(R.id.ctdd_adViewTop);

        if (SharedPreference.getBuyChoice(this) > 0) {
            adContainerView.setVisibility(View.GONE);
        } else {
            myAdView.SetAD(adContainerView);
        }
    }


    private void fireBaseLog() {
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);
        String screenName = isItEasy ? "Connect_Easy" : "Connect_Hard";
        Bundle bundle = new Bundle();
        bundle.putString("Game_Name", screenName);
        mFireBaseAnalytics.logEvent("My_Game", bundle);
    }

    /**
     * Sets the starting coloring state once the list exists: color2 on both color strips, eraser
     * turned back into the pen tool, and the last item selected. With fill_with_data2 both indices
     * become 9, so the next row bind replaces color2 with item 9's color, cred.
     */
    private void setDefaultColor() {

        MyConstant.drawColor = ContextCompat.getColor(this, R.color.color2);
        horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.drawColor);
        turnEraserToBrush();
        leftTop.setBackgroundColor(MyConstant.drawColor);
        row_index = (horizontalAdapter.getItemCount() - 1);
        listItemDefaultPos = (horizontalAdapter.getItemCount() - 1);
        horizontalAdapter.notifyDataSetChanged();
    }


    /**
     * Reached only from saveBitmapOnBackPressed. It sets MyConstant.showNewApp, stops the player,
     * plays a click, finishes this screen and starts DrawActivity.
     */
    private void finishActivity() {
        MyConstant.showNewApp = true;
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        this.finish();
        intent = new Intent(this, DrawActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resumes the background track only when the "key_music" preference is on.
        if (settings.getBoolean("key_music", false)) {
            mediaPlayerSoundAndMusic.startMainMusic();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Coloring setup runs only after switchToColoringBook has set isItCTD to false, since
        // next, previous and both drawers are looked up there. During the dot round, onResume does
        // nothing beyond the superclass call.
        if (!isItCTD) {
            // Both drawer layouts start hidden (GONE) so they take no touches meant for the
            // canvas; bt1 and the pen button enable them again.
            disableDrawer();
            disableDrawer1();

            HideNavigation.hideBackButtonBar(this);
            // The blank and line flags from GridActivityColoringBook are consumed and reset to
            // false, so each affects a single resume. Both hide the arrows, and line also swaps in
            // the sheet drawable.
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
                // Posted to top_l1, so insertKidBitmapnew runs after this onResume returns, after
                // initialization has installed the regular picture; the sheet then replaces it.
                top_l1.post(new Runnable() {
                    @Override
                    public void run() {
                        insertKidBitmapnew();
                    }
                });

            } else {
                patternSoundplay = false;
            }

            // Book 43 hides both arrows before the purchase checks. Without a purchase, its next
            // button is shown and enabled again when the picture index is 0.
            if (MainActivity.colingBookID == 43) {
                next.setVisibility(View.INVISIBLE);
                previous.setVisibility(View.INVISIBLE);
            }

            // Without a stored purchase (count zero or below), some books cap how far next can go
            // by the current picture index. For book 14, index 4 still shows next while index 5
            // hides and disables it; books 32 and 13 cut off above 8, and book 51 above 13. Books
            // 62 and 63 hide both arrows whatever the purchase state.
            if (SharedPreference.getBuyChoice(this) <= 0) {
                if (MainActivity.colingBookID == 32) {
                    if (MyConstant.selectedImageFromBitmap > 8) {
                        next.setEnabled(false);
                        next.setVisibility(View.INVISIBLE);

                    } else {
                        next.setEnabled(true);
                        next.setVisibility(View.VISIBLE);
                    }
                } else if (MainActivity.colingBookID == 13) {
                    if (MyConstant.selectedImageFromBitmap > 8) {
                        next.setEnabled(false);
                        next.setVisibility(View.INVISIBLE);

                    } else {
                        next.setEnabled(true);
                        next.setVisibility(View.VISIBLE);
                    }
                } else if (MainActivity.colingBookID == 14) {
                    if (MyConstant.selectedImageFromBitmap > 4) {
                        next.setEnabled(false);
                        next.setVisibility(View.INVISIBLE);

                    } else {
                        next.setEnabled(true);
                        next.setVisibility(View.VISIBLE);
                    }
                } else if (MainActivity.colingBookID == 51) {
                    if (MyConstant.selectedImageFromBitmap > 13) {
                        next.setEnabled(false);
                        next.setVisibility(View.INVISIBLE);

                    } else {
                        next.setEnabled(true);
                        next.setVisibility(View.VISIBLE);
                    }
                } else if (MainActivity.colingBookID == 43) {
                    if (MyConstant.selectedImageFromBitmap > 0) {
                        next.setEnabled(false);
                        next.setVisibility(View.INVISIBLE);

                    } else {
                        next.setEnabled(true);
                        next.setVisibility(View.VISIBLE);
                    }
                } else if (MainActivity.colingBookID == 62) {

                    next.setEnabled(false);
                    next.setVisibility(View.INVISIBLE);
                    previous.setEnabled(false);
                    previous.setVisibility(View.INVISIBLE);

                } else if (MainActivity.colingBookID == 63) {

                    next.setEnabled(false);
                    next.setVisibility(View.INVISIBLE);
                    previous.setEnabled(false);
                    previous.setVisibility(View.INVISIBLE);

                }
            } else {
                if (MainActivity.colingBookID == 62) {

                    next.setEnabled(false);
                    next.setVisibility(View.INVISIBLE);
                    previous.setEnabled(false);
                    previous.setVisibility(View.INVISIBLE);

                } else if (MainActivity.colingBookID == 63) {

                    next.setEnabled(false);
                    next.setVisibility(View.INVISIBLE);
                    previous.setEnabled(false);
                    previous.setVisibility(View.INVISIBLE);

                }
            }


            // Reinstalls the picture and tool state on each coloring resume, including the direct
            // onResume calls from next, previous and the mode switch.
            initialization();

            if (settings.getBoolean("key_music", false)) {
                mediaPlayerSoundAndMusic.startMainMusic();
            }

        }


    }

    /**
     * Restores pen mode when PEN is the selected tool, then loads the current picture into the
     * coloring view. The pen width is reapplied only until the first arrow press; after that, a
     * width chosen in the drawer is kept across resumes.
     */
    public void initialization() {


        if (MyConstant.selectedTool == PEN) {
            System.err.println("setDefaultColor onResume start selectedTool ");
            menuSelectedClick(PEN);

            MyConstant.selectedTool = PEN;

            if (!navigationClicked) {
                MyConstant.strokeWidth = MyConstant.penWidth;
            }
            MyConstant.erase = false;
        }
        // Clears the flag that next and previous set just before their onResume call.
        MyConstant.fromGridActivityColoringBook = false;
        insertKidBitmap();
        // Hiding and reshowing the view leaves it visible; the two visibility changes make it
        // request a fresh layout and redraw with the newly inserted picture.
        myDrawView.setVisibility(View.GONE);
        myDrawView.setVisibility(View.VISIBLE);

    }

    /**
     * Plays the zoom-in/zoom-out animation on an image; all three listener callbacks are empty.
     */
    private void startButtonAnimation(ImageView imageView) {
        Animation animation = AnimationUtils
                .loadAnimation(this, R.anim.zoomin_zoomout_coloringbook);
        animation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        imageView.startAnimation(animation);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Music is paused rather than released, so onStart can resume it; the effects player is
        // stopped.
        mediaPlayerSoundAndMusic.pauseMainMusic();
        mediaPlayer.StopMp();

    }

    @Override
    public void onPause() {
        super.onPause();

        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    /**
     * Stroke widths scale with screen height. A 1080-pixel height gives brushWidth 36, brush1Width
     * 72 and eraseWidth 90, with eraseR half the eraser width, 45. The starting width is
     * brushWidth, and selectedTool -1 means no tool yet; the insert methods turn -1 into PEN.
     */
    private void intialize() {

        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);

        // Height over width as a double; for a 1080 by 1920 landscape screen it is 0.5625.
        MyConstant.screenRatio = (double) MyConstant.heightInPixels /
                MyConstant.widthInPixels;
        MyConstant.brushWidth = (MyConstant.heightInPixels / 30);
        MyConstant.brush1Width = (MyConstant.heightInPixels / 15);
        MyConstant.penWidth = (MyConstant.heightInPixels / 70);
        MyConstant.eraseWidth = (MyConstant.heightInPixels / 12);
        MyConstant.strokeWidth = MyConstant.brushWidth;
        MyConstant.eraseR = MyConstant.eraseWidth / 2;

        MyConstant.erase = false;
        MyConstant.selectedTool = -1;
        writePermission = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Coloring-mode bitmaps are recycled only if that mode was reached; during the dot round
        // myDrawView is still null.
        if (myDrawView != null) {
            if (myDrawView.canvasBitmap != null) myDrawView.canvasBitmap.recycle();
            if (myDrawView.kidBitmap != null) myDrawView.kidBitmap.recycle();
        }
        // The music player is destroyed, while the effects player is only stopped.
        mediaPlayerSoundAndMusic.destroyMusic();
        mediaPlayer.StopMp();
        System.gc();

    }

    /**
     * Builds a new adapter over the current data and selects its last item: index 9 for the 10
     * colors, 7 for the 8-item fill_with_data list.
     */
    private void refreshData() {
        horizontalAdapter = new HorizontalAdapter(data, getApplication());
        horizontal_recycler_view.setAdapter(horizontalAdapter);
        row_index = (horizontalAdapter.getItemCount() - 1);
        listItemDefaultPos = (horizontalAdapter.getItemCount() - 1);
        horizontalAdapter.notifyDataSetChanged();
    }

    private void playSound() {

        mediaPlayer.playColorRandomSound();
    }

    @Override
    public void onClick(View v) {
        // Every click gets the pop animation and a click sound before the per-button action.
        animateClicked(v);
        mediaPlayer.playSound(R.raw.click);

        // Briefly lets the view take focus in touch mode so requestFocus can move focus onto it,
        // then turns that off again, which pulls focus away from whatever held it.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);

        switch (v.getId()) {

            // The small back button releases bitmaps and queued handler work, then finishes
            // without the exit dialog.
            case R.id.ctd_back_1:
                clearMemory();
                finish();
                break;
            // Tapping the panda spins it; tapping the penguin only plays a sound.
            case R.id.lotte_image_one:
                startPandaAnim();
                break;
            case R.id.lotte_image:
                if (mediaPlayer != null)
                    mediaPlayer.playSound(R.raw.penguin_moveup);
                break;
            // enableDrawer runs first because the drawer layout is GONE while closed; the flag
            // then decides between opening and closing.
            case R.id.ctdd_bt1:

                enableDrawer();

                if (!isdraweropened) {
                    drawerLayout.openDrawer(drawerView);
                    isdraweropened = true;
                } else {
                    drawerLayout.closeDrawer(drawerView);
                    isdraweropened = false;
                }


                break;
            // Closes both drawers before showing the save dialog, whose yes button calls
            // saveBitmap.
            case R.id.ctdd_save:
                menuSelectedClick(SAVE);
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;
                savePageDialogTwo();

                break;
            // Eraser mode sets tool ERASER, the eraser width and the erase flag. List taps and
            // brushSelectedOnClickButton check that flag to switch back to the pen tool.
            case R.id.ctdd_eraser:

                menuSelectedClick(ERASER);

                MyConstant.selectedTool = ERASER;
                MyConstant.strokeWidth = MyConstant.eraseWidth;
                MyConstant.erase = true;
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;

                break;
            // The speaker button highlights the pen icon through the BRUSH case, which plays a
            // second click, then calls playColorRandomSound.
            case R.id.ctdd_sound:

                menuSelectedClick(BRUSH);
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;

                playSound();
                break;
            // Toggles the width drawer, then re-applies the selected item. In pattern mode
            // TYPE_FILL picks the list (0 gives fill_with_data1, anything else fill_with_data) and
            // row_index picks the item. In color mode the color always comes from fill_with_data2,
            // so row_index 9 gives cred whichever list is showing.
            case R.id.ctdd_pen:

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
                    List<Data> tempData = MyConstant.TYPE_FILL == 0 ? fill_with_data1() : fill_with_data();
                    myDrawView.setPattern(tempData.get(row_index).getTxt());
                    mediaPlayer.playSound(R.raw.click);
                } else {
                    MyConstant.drawColor = ContextCompat.getColor(this, fill_with_data2().get(row_index).colorId);
                    myDrawView.setPathColor(MyConstant.drawColor);
                }

                break;
            // Calls startNew on the draw view and, through the PAINT highlight, returns the side
            // list to colors.
            case R.id.ctdd_mPaint:

                menuSelectedClick(PAINT);
                myDrawView.startNew();
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;

                System.gc();
                break;


            case R.id.ctdd_back:
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;

                savePageDialogOnBackPressedTwo();

                break;
            // Next advances MyConstant.selectedImageFromBitmap within one of two ranges. With a
            // non-empty GridActivityColoringBook2.imageList of 5 entries, the index can rise to 4;
            // otherwise the bound is selected_bitmapIds.length - 2, so with 10 ids the last step
            // goes from 7 to 8. Each step clears the shared canvas, plays a sound and reruns
            // onResume with fromGridActivityColoringBook set.
            case R.id.ctdd_next:
                navigationClicked = true;
                if (GridActivityColoringBook2.imageList != null && GridActivityColoringBook2.imageList.size() > 0) {
                    if (GridActivityColoringBook2.imageList != null && MyConstant.selectedImageFromBitmap < GridActivityColoringBook2.imageList.size() - 1) {
                        previous.setVisibility(View.VISIBLE);
                        next.setVisibility(View.VISIBLE);
                        MyConstant.selectedImageFromBitmap++;
                        MyConstant.fromGridActivityColoringBook = true;
                        MyConstant.selectedTool = PEN;
                        // drawCanvas is static on CTDDrawingPicture; drawing with CLEAR mode
                        // erases every pixel of it before onResume loads the picture again.
                        CTDDrawingPicture.drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

                        playSound();
                        onResume();

                    } else {

                        next.setVisibility(View.INVISIBLE);
                    }
                } else {

                    if (MyConstant.selectedImageFromBitmap < MyConstant.selected_bitmapIds.length - 2) {
                        previous.setVisibility(View.VISIBLE);
                        next.setVisibility(View.VISIBLE);
                        MyConstant.selectedImageFromBitmap++;
                        MyConstant.fromGridActivityColoringBook = true;
                        MyConstant.selectedTool = PEN;
                        CTDDrawingPicture.drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

                        playSound();
                        onResume();

                    } else {
                        next.setVisibility(View.INVISIBLE);
                    }
                }
                // Returns the list to colors after either branch, including the one that only
                // hides the button.
                menuSelectedClick(PAINT);

                break;
            // Previous steps the index down to 0; pressing it at 0 only hides the button.
            case R.id.ctdd_previous:
                navigationClicked = true;
                if (MyConstant.selectedImageFromBitmap > 0) {
                    previous.setVisibility(View.VISIBLE);
                    next.setVisibility(View.VISIBLE);
                    MyConstant.selectedImageFromBitmap--;
                    MyConstant.fromGridActivityColoringBook = true;
                    MyConstant.selectedTool = PEN;
                    CTDDrawingPicture.drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

                    playSound();
                    onResume();
                } else {
                    previous.setVisibility(View.INVISIBLE);
                }
                menuSelectedClick(PAINT);

                break;


        }
    }

    private void animateClicked(View v) {
        Animation animation2 = AnimationUtils
                .loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(animation2);
    }

    /**
     * Sets all five toolbar icons for the given tool: pen highlighted for PEN and BRUSH, eraser
     * for ERASER, none for PAINT and SAVE. Only PAINT also leaves pattern mode and rebuilds the
     * adapter. The other cases assign a fresh color list to data without passing it on, so the
     * adapter keeps the list it was built with.
     */
    private void menuSelectedClick(int imageViewToHighlight) {
        switch (imageViewToHighlight) {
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
            case BRUSH:
                // BRUSH is the only case here that plays a sound.
                mediaPlayer.playSound(R.raw.click);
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
            case PEN:
                pen.setImageResource(R.drawable.menu1pencil_sel);
                sound.setImageResource(R.drawable.but_10);
                eraser.setImageResource(R.drawable.menu4eraser);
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
        }
    }

    /**
     * Plain alert dialog: no finishes the activity and shows an interstitial, yes saves through
     * saveBitmap.
     */
    public void savePageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.store_picture_title)
                .setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                                MyAdmob.showInterstitial(CTDDrawActivity.this);
                            }
                        })
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                saveBitmap();
                            }
                        });
        AlertDialog dialog = builder.create();

        dialog.show();
    }


    /**
     * writePermission is read as soon as requestPermissionWrite returns. When the request goes to
     * the system dialog instead, onRequestPermissionsResult calls this method again after a grant.
     * The coloring view's drawing cache is what CapturePhotoUtils.insertImage receives.
     */
    private void saveBitmap() {

        System.err.println("saveBitmap 1::");
        requestPermissionWrite();
        System.err.println("saveBitmap 2::" + writePermission);
        if (writePermission) {
            System.err.println("saveBitmap 3::");

            try {
                // Enabling the drawing cache makes getDrawingCache return a bitmap of the view;
                // destroyDrawingCache below frees it whether or not the insert threw.
                myDrawView.setDrawingCacheEnabled(true);

                System.err.println("saveBitmap 4::");
                CapturePhotoUtils.insertImage(this, getContentResolver(),
                        myDrawView.getDrawingCache(), "drawing", "storage");

                System.err.println("saveBitmap 5::");
                mediaPlayer.playSound(R.raw.camera_click);

                System.err.println("saveBitmap 5::");
            } catch (Exception e) {
                e.printStackTrace();
            }
            myDrawView.destroyDrawingCache();
        }


    }

    /**
     * Same dialog as savePageDialog, except that no only dismisses it and yes uses saveBitmap1.
     */
    public void savePageDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.store_picture_title)
                .setNegativeButton(R.string.no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        })
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                saveBitmap1();

                            }
                        });
        AlertDialog dialog = builder.create();

        dialog.show();
    }


    private void saveBitmap1() {
        System.err.println("saveBitmap 1::");
        requestPermissionWrite();
        System.err.println("saveBitmap 2::" + writePermission);
        if (writePermission) {
            System.err.println("saveBitmap 3::");
            myDrawView.setDrawingCacheEnabled(true);
            System.err.println("saveBitmap 4::");
            try {

                // The view gets a white background for the capture, so transparent areas come out
                // white, and is set back to transparent afterwards. If insertImage throws, the
                // reset is skipped and the background stays white.
                myDrawView.setBackgroundColor(Color.WHITE);
                CapturePhotoUtils.insertImage(this, getContentResolver(),
                        myDrawView.getDrawingCache(), "drawing", "storage");

                System.err.println("saveBitmap 5::");

                myDrawView.setBackgroundColor(Color.TRANSPARENT);

                mediaPlayer.playSound(R.raw.camera_click);

                System.err.println("saveBitmap 5::");
            } catch (Exception e) {
            }

            myDrawView.destroyDrawingCache();
        }

    }


    /**
     * Save-then-leave path: it captures the view, keeps the capture in myart and goes to
     * DrawActivity through finishActivity. If permission is not yet marked as granted, nothing
     * happens and the activity stays open.
     */
    private void saveBitmapOnBackPressed() {
        requestPermissionWrite();
        if (writePermission) {
            myDrawView.setDrawingCacheEnabled(true);
            try {
                CapturePhotoUtils.insertImage(this, getContentResolver(),
                        myDrawView.getDrawingCache(), "drawing", "storage");
                mediaPlayer.playSound(R.raw.camera_click);
                myart = myDrawView.getDrawingCache();
            } catch (Exception e) {
            }
            finishActivity();
        }


    }

    /**
     * The listener has three callbacks. onUpperVersionPermission marks writing as allowed without
     * a prompt. onPermissionDialog shows the custom dialog when a never-ask flag is stored, or the
     * system prompt otherwise. onLowerVersionPermission asks for WRITE_EXTERNAL_STORAGE.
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
                if (sharedPreference.getStoragePermissionNever(CTDDrawActivity.this)) {
                    ShowDialogPermission(2);

                } else {
                    ActivityCompat.requestPermissions(CTDDrawActivity.this, permissions, CODE_REQUEST_PERMISSION);
                }
            }

            @Override
            public void onLowerVersionPermission(String[] permissions) {
                ActivityCompat.requestPermissions(CTDDrawActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
                Log.v(TAG, "Permission is granted");
            }
        });
    }


    /**
     * Handles only CODE_REQUEST_PERMISSION. A denial with no rationale to show stores the
     * never-ask flag, so the next request shows the custom dialog that links to settings; this is
     * the case after "don't ask again", and always below Android 6.0, where the check is skipped.
     * Any granted entry sets writePermission, and the save is retried.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODE_REQUEST_PERMISSION: {
                // grantResults lines up with permissions by index.
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(permission);
                        }
                        if (!showRationale) {
                            sharedPreference.saveStoragePermissionNever(CTDDrawActivity.this, true);
                        }
                    } else {
                        writePermission = true;
                    }
                }
                if (writePermission) {
                    saveBitmap();
                }
                break;
            }
        }
    }

    /**
     * Custom permission dialog sized from the screen: height minus a sixth, width minus a third
     * and a quarter, so 1920 by 1080 gives 800 wide and 900 high. count 1 shows the coloring-pages
     * message. count 2 picks the text by Android version: 13 and later, 11 to 12, or 10 and
     * earlier.
     */
    private void ShowDialogPermission(int count) {
        int height = DisplayManager.getScreenHeight(this);
        int width = DisplayManager.getScreenWidth(this);

        height = height - (height / 6);
        width = width - (width / 3) - (width / 4);

        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.height = height;
        params.width = width;

        ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;

        final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.storage_permission_layout);

        TextView msg = dialog.findViewById(R.id.msg);
        LinearLayout bgDialog = dialog.findViewById(R.id.bg_dialog);
        LinearLayout permissions_layout = dialog.findViewById(R.id.permissions_layout);
        RelativeLayout yes = dialog.findViewById(R.id.dialogbtn_yes);
        RelativeLayout no = dialog.findViewById(R.id.dialogbtn_no);
        // The yes button's second child is its label, which is relabelled with the next string.
        TextView permissionTextYes = (TextView) yes.getChildAt(1);
        permissionTextYes.setText(getString(R.string.next));
        permissions_layout.setVisibility(View.VISIBLE);
        bgDialog.setLayoutParams(params);

        switch (count) {
            case 1:
                msg.setText(getString(R.string.msg_save_coloring_pages));
                break;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    msg.setText(getString(R.string.msg_save_coloring_pages4));
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    msg.setText(getString(R.string.msg_save_coloring_pagesMiddle));
                } else {
                    msg.setText(getString(R.string.msg_save_coloring_pages2));
                }
                break;
        }
        // A short tap on yes only shows the long-press hint; the action itself is on long press.
        yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClicked(v);
                Toast.makeText(CTDDrawActivity.this, getString(R.string.long_press), Toast.LENGTH_SHORT).show();
            }
        });
        no.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playSound(R.raw.click);
                animateClicked(v);
                dialog.dismiss();
            }
        });
        yes.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mediaPlayer.playSound(R.raw.click);
                animateClicked(v);
                dialog.dismiss();
                // With the never-ask flag stored, the system no longer shows its prompt, so the
                // app-details settings screen is opened instead; otherwise the permission is
                // requested again.
                if (sharedPreference.getStoragePermissionNever(CTDDrawActivity.this)) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, CODE_TAKE_TO_SETTING);
                } else {
                    ActivityCompat.requestPermissions(CTDDrawActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
                }

                return true;
            }
        });

        dialog.show();

    }


    /**
     * Returns null when the file cannot be decoded.
     */
    private Bitmap getBitmap(String path) {

        return BitmapFactory.decodeFile(path);
    }


    /**
     * Scales the source picture to newWidth by newHeight and installs it in the coloring view,
     * reloading it through initSize first when an earlier insert has used it up. Zero sizes skip
     * the install. A NullPointerException anywhere in the sequence is printed and swallowed.
     */
    public void insertKidBitmap() {

        try {

            if (ctdBitmap == null) {
                initSize();
            }

            if (newHeight > 0 && newWidth > 0) {
                isFirstTimeLoad = false;
                myDrawView.kidBitmap = Bitmap.createScaledBitmap(ctdBitmap, newWidth, newHeight, true);
                myDrawView.setKidsImage();
                if (MyConstant.selectedTool == -1) {
                    MyConstant.selectedTool = PEN;
                }
            }

            // The source bitmap is recycled, unless the scale returned it unchanged, and nulled
            // once it has been scaled. The next insert call therefore sees null and reloads it
            // through initSize().
            if (ctdBitmap != null) {
                if (ctdBitmap != myDrawView.kidBitmap) ctdBitmap.recycle();
                ctdBitmap = null;
            }

        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Starts as the private picture directory in initSize and becomes the PNG file inside it when
     * a saved picture is loaded.
     */
    File bitmapFile = null;

    /**
     * Loads the picture for pos into ctdBitmap and computes a scaled size whose height is the
     * screen height. Positions below 4 use bundled drawables, so easy position 2 reads ctd_easy_2.
     * Higher positions read "<pos>.png" from the private connect_easy1 or connect_hard1 directory.
     * A missing or undecodable file finishes the activity and returns before any size is computed.
     */
    public void initSize() {

        calculateSize();

        int selectedImageFromBitmap = -1;
        if (MyConstant.selectedImageFromBitmap > selectedImageFromBitmap) {
            selectedImageFromBitmap = MyConstant.selectedImageFromBitmap;
        }
        System.err.println("selectedImageFromBitmap::insertKidBitmap::" + myDrawView);


        if (getIntent() != null) {
            String dic = "";
            if (isItEasy) dic = "connect_easy1";
            else dic = "connect_hard1";

            // getDir creates the directory when it does not exist yet, so this lookup itself does
            // not fail on a first run.
            bitmapFile = new ContextWrapper(this).getDir(dic, Context.MODE_PRIVATE);
            if (pos < 4) {
                if (isItEasy) {
                    ctdBitmap = BitmapFactory.decodeResource(getResources(), getResId("ctd_easy_" + pos, R.drawable.class));
                } else {
                    ctdBitmap = BitmapFactory.decodeResource(getResources(), getResId("ctd_hard_" + pos, R.drawable.class));
                }
            } else {
                Log.d("dsds", "pos4: " + pos);
                Log.d("dsds", "checkifImageExists(dic, pos + .png): " + checkifImageExists(dic, pos + ".png"));
                if (checkifImageExists(dic, pos + ".png") != null) {
                    Log.d("dsds", "pos: " + pos);
                    bitmapFile = new File(bitmapFile, pos + ".png");
                    ctdBitmap = BitmapFactory.decodeFile(bitmapFile.getAbsolutePath());
                    if (ctdBitmap == null) {
                        finish();
                        return;
                    }
                } else {
                    finish();
                    return;
                }
            }


        }

        // Both branches give newWidth = height × bitmapWidth / bitmapHeight, with newHeight equal
        // to the screen height. On a 1080-high screen, an 800-wide, 600-high picture becomes 1440
        // wide and 1080 high, and a 600-wide, 800-high one becomes 810 wide and 1080 high.
        float bitmapHeight = ctdBitmap.getHeight();
        float bitmapWidth = ctdBitmap.getWidth();


        if (bitmapHeight <= bitmapWidth) {
            float bitmapRatio = bitmapHeight / bitmapWidth;
            newHeight = height;
            newWidth = (int) (newHeight / bitmapRatio);
        } else {
            float bitmapRatio = bitmapWidth / bitmapHeight;
            newHeight = height;
            newWidth = (int) (newHeight * bitmapRatio);
        }
    }

    /**
     * Looks up a drawable id by field name through reflection; the field is static, so the object
     * passed to getInt is ignored. An unknown name prints the exception and returns -1.
     */
    public static int getResId(String resourceName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(resourceName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The first argument names the private directory and the second the file in it; returns the
     * file's absolute path when it exists, otherwise null.
     */
    public String checkifImageExists(String imagename, String imageName) {
        File direction = new ContextWrapper(this).getDir(imagename, Context.MODE_PRIVATE);
        File file = new File(direction, imageName);
        Log.d("dsds", " string " + file);
        if (file.exists()) {
            return file.getAbsolutePath();
        } else {
            return null;
        }

    }

    /**
     * Dot-round counterpart of insertKidBitmap: hands a scaled copy of the picture to drawFunPics
     * when the round completes, then recycles the source unless drawFunPics.getBitmap() returns
     * that same object.
     */
    public void insertKidBitmapToCTDCanvas() {

        try {

            if (ctdBitmap == null) {
                initSize();
            }

            // Zero sizes skip the hand-over, but the source is still released below.
            if (newHeight > 0 && newWidth > 0) {
                drawFunPics.setKidBitmap(Bitmap.createScaledBitmap(ctdBitmap, newWidth, newHeight, true));
                if (MyConstant.selectedTool == -1) {
                    MyConstant.selectedTool = PEN;
                }
            }

            if (ctdBitmap != null) {
                if (ctdBitmap != drawFunPics.getBitmap()) ctdBitmap.recycle();
                ctdBitmap = null;
            }

        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Line-sheet variant. It decodes the sheet drawable without density scaling (inScaled false
     * keeps its stored pixel size), scales it to the screen height keeping its aspect ratio, and
     * installs it in the coloring view. The drawHeight/drawWidth ratios are only printed. Its
     * sizes are locals, so newWidth and newHeight stay as initSize left them.
     */
    public void insertKidBitmapnew() {

        System.err.println("selectedImageFromBitmap::insertKidBitmap::" + myDrawView);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        myDrawView.kidBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sheet, options);
        System.err.println("selectedImageFromBitmap::this.myDrawView.kidBitmap::" + myDrawView.kidBitmap);
        double scaleRatioHeight = (double) MyConstant.drawHeight
                / (double) myDrawView.kidBitmap.getHeight();
        double scaleRatioWidth = (double) MyConstant.drawWidth
                / (double) myDrawView.kidBitmap.getWidth();
        System.err.println("selectedImageFromBitmap:: MyConstant.drawHeight::" + MyConstant.drawHeight + "," + MyConstant.drawWidth);
        System.err.println("selectedImageFromBitmap:: this.myDrawView.kidBitmap.getHeight()::" + myDrawView.kidBitmap.getHeight() + "," + myDrawView.kidBitmap.getWidth());
        System.err.println("selectedImageFromBitmap::scaleRatioHeight::" + scaleRatioHeight + "," + scaleRatioWidth);
        float bitmapHeight = myDrawView.kidBitmap.getHeight();
        float bitmapWidth = myDrawView.kidBitmap.getWidth();
        int newHeight, newWidth;

        if (bitmapHeight <= bitmapWidth) {
            float bitmapRatio = bitmapHeight / bitmapWidth;
            newHeight = height;
            newWidth = (int) (newHeight / bitmapRatio);
        } else {
            float bitmapRatio = bitmapWidth / bitmapHeight;
            newHeight = height;
            newWidth = (int) (newHeight * bitmapRatio);
        }

        if (newHeight > 0 && newWidth > 0) {
            isFirstTimeLoad = false;
            myDrawView.kidBitmap = Bitmap.createScaledBitmap(myDrawView.kidBitmap, newWidth, newHeight, true);
            myDrawView.setKidsImage();
            if (MyConstant.selectedTool == -1) {
                MyConstant.selectedTool = PEN;
            }
        }

    }

    /**
     * Target Y of the penguin after the latest float step; initLotte starts it at the penguin's
     * resting Y.
     */
    int bucketOneFloatValue = 0;
    ValueAnimator floatAnimOne;

    /**
     * Raises the penguin one step of height/30 over 800 ms each time a point is reached. With
     * height 1080 and a 360-high penguin resting at 720, it moves to 684, then 648. Each step
     * starts from the stored target rather than the current Y, so a step cancelled midway makes
     * the next one begin from its target.
     */
    public void floatBucketOne() {

        stopFloatAnim();

        int h = height / 30;
        int startValue = bucketOneFloatValue;
        int endValue = startValue - h;
        bucketOneFloatValue = endValue;
        floatAnimOne = ValueAnimator.ofInt(startValue, endValue);
        floatAnimOne.setDuration(800);
        floatAnimOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int temp = (int) animator.getAnimatedValue();
                lotteImg.setY(temp);
            }
        });
        floatAnimOne.setDuration(800);
        floatAnimOne.start();
    }

    /**
     * Sends the penguin from its last target to minus half the screen height, above the top edge,
     * over 800 ms. When that ends, the screen switches to coloring and onResume runs the coloring
     * setup.
     */
    public void hideBucketWithAnim() {

        stopFloatAnim();

        int h = height;
        int startValue = bucketOneFloatValue;
        int endValue = startValue - (h / 30);
        int finalValue = -(h / 2);
        bucketOneFloatValue = endValue;
        floatAnimOne = ValueAnimator.ofInt(startValue, finalValue);
        floatAnimOne.setDuration(800);
        floatAnimOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int temp = (int) animator.getAnimatedValue();
                lotteImg.setY(temp);
            }
        });
        floatAnimOne.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Log.d("dsds", "it got called");
                switchToColoringBook();
                onResume();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        floatAnimOne.setDuration(800);
        floatAnimOne.start();
    }

    /**
     * Cancels before removing listeners. A ValueAnimator's cancel also delivers onAnimationEnd to
     * listeners still attached, so cancelling a running hide animation here still performs its
     * switch to coloring.
     */
    public void stopFloatAnim() {
        if (floatAnimOne != null) {
            floatAnimOne.cancel();
            floatAnimOne.removeAllListeners();
        }
    }

    /*
     ********* Setup methods start ******
     * */
    private void calculateSize() {
        // Fills width and height from the current screen size; initSize calls this before choosing
        // the picture.
        width = DisplayManager.getScreenWidth(this);
        height = DisplayManager.getScreenHeight(this);
    }

    /*
     * Determines the screen size category and stores
     * the matching class constant in SCREEN_SIZE
     * (LARGE, NORMAL, SMALL, XLARGE or OTHER).
     * */
    public void determineScreenSize() {

        // The mask keeps only the size bits of screenLayout, so an undefined size falls through to
        // OTHER.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            System.err.println("Screen Size1: LARGE");
            SCREEN_SIZE = LARGE;

        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            System.err.println("Screen Size1: NORMAL");
            SCREEN_SIZE = NORMAL;
        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            System.err.println("Screen Size1: SMALL");
            SCREEN_SIZE = SMALL;
        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            System.err.println("Screen Size1: XLARGE");
            SCREEN_SIZE = XLARGE;
        } else {
            System.err.println("Screen Size1: UNKNOWN_CATEGORY_SCREEN_SIZE");
            SCREEN_SIZE = OTHER;
        }
    }

    /**
     * Back shows the exit dialog and releases bitmaps straight away, without waiting for the
     * answer. The superclass is not called, so back alone never closes the screen; leaving goes
     * through the dialog's yes button.
     */
    @Override
    public void onBackPressed() {
        System.err.println("onBackPresseddd1");
        savePageDialogOnBackPressedTwo();
        clearMemory();
    }

    /**
     * Calls clearMemory on both drawing views, recycles any unused source picture and drops queued
     * handler work such as the delayed panda reset. Each step checks for null first, so it runs in
     * either mode.
     */
    public void clearMemory() {
        if (myDrawView != null) {
            myDrawView.clearMemory();
        }
        if (drawFunPics != null) {
            drawFunPics.clearMemory();
        }
        if (ctdBitmap != null) {
            ctdBitmap.recycle();
            ctdBitmap = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Color list in display order: white, black, brown, pink, purple, blue, green, yellow, orange,
     * red. onBindViewHolder maps positions 0 to 9 to spoken color sounds in this same order, so
     * any reordering here needs the same change there.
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
     * Leaves eraser mode for the pen tool at brush width, and does the same when selectedTool is 0
     * while a pattern list is active; in every other state the tool stays as it is.
     */
    private void brushSelectedOnClickButton() {
        System.err.println("brushSelectedOnClickButton 1");
        if (MyConstant.erase) {
            System.err.println("brushSelectedOnClickButton 2");
            menuSelectedClick(BRUSH);
            MyConstant.selectedTool = PEN;

            MyConstant.strokeWidth = MyConstant.brushWidth;
            MyConstant.erase = false;
        }
        if (MyConstant.selectedTool == 0 && ispatternClicked) {
            System.err.println("brushSelectedOnClickButton 3");
            menuSelectedClick(BRUSH);
            MyConstant.selectedTool = PEN;

            MyConstant.strokeWidth = MyConstant.brushWidth;
            MyConstant.erase = false;
        }
    }

    /**
     * Forces the pen tool code with brush width and clears erase; used by list taps and
     * setDefaultColor.
     */
    public void turnEraserToBrush() {
        MyConstant.selectedTool = PEN;

        MyConstant.strokeWidth = MyConstant.brushWidth;
        MyConstant.erase = false;
    }

    /**
     * Inner, non-static adapter, so its click handlers reach the activity's drawers, draw view,
     * row_index and color strips directly. Color ids are resolved with the Application context
     * passed in.
     */
    public class HorizontalAdapter extends
            RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
        List<Data> horizontalList = Collections.emptyList();
        Context context;

        public HorizontalAdapter(List<Data> horizontalList, Application context) {
            this.horizontalList = horizontalList;
            this.context = context;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView imageviewTick;

            public MyViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageview);
                imageviewTick = view.findViewById(R.id.imageviewTick);
            }

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vertical_menu, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Each bind attaches a new listener that captures this position.
            holder.imageView.setImageResource(horizontalList.get(position).imageId);

            holder.imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // A tap always ends eraser mode, closes both drawers, selects the row and
                    // rebinds every row so the tick moves.
                    if (MyConstant.erase) {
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
                        mediaPlayer.playSound(R.raw.click);
                    } else {
                        System.out.println("3333 boom-button is clicked!");
                        MyConstant.drawColor = ContextCompat.getColor(context, horizontalList.get(position).colorId);
                        myDrawView.setPathColor(MyConstant.drawColor);

                        horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.drawColor);
                        leftTop.setBackgroundColor(MyConstant.drawColor);

                        // Sounds follow fill_with_data2's order; pattern taps take the branch
                        // above, so pattern lists never reach this chain.
                        if (position == 0) {
                            mediaPlayer.playSound(R.raw.color_white);
                        } else if (position == 1) {
                            mediaPlayer.playSound(R.raw.color_black);
                        } else if (position == 2) {
                            mediaPlayer.playSound(R.raw.color_brown);
                        } else if (position == 3) {
                            mediaPlayer.playSound(R.raw.color_pink);
                        } else if (position == 4) {
                            mediaPlayer.playSound(R.raw.color_purple);
                        } else if (position == 5) {
                            mediaPlayer.playSound(R.raw.color_blue);
                        } else if (position == 6) {
                            mediaPlayer.playSound(R.raw.color_green);
                        } else if (position == 7) {
                            mediaPlayer.playSound(R.raw.color_yellow);
                        } else if (position == 8) {
                            mediaPlayer.playSound(R.raw.color_orange);
                        } else if (position == 9) {
                            mediaPlayer.playSound(R.raw.color_red);
                        }

                    }

                }
            });

            // While row_index equals listItemDefaultPos, every bind re-applies the selected row's
            // pattern or color; this is how the default selection from refreshData and
            // setDefaultColor takes effect.
            if (row_index == listItemDefaultPos) {

                brushSelectedOnClickButton();

                if (MyConstant.erase) {
                    turnEraserToBrush();
                }

                if (ispatternClicked) {
                    myDrawView.setPattern(horizontalList.get(row_index).getTxt());
                } else {
                    MyConstant.drawColor = ContextCompat.getColor(context, horizontalList.get(row_index).colorId);
                    myDrawView.setPathColor(MyConstant.drawColor);

                    horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.drawColor);
                    leftTop.setBackgroundColor(MyConstant.drawColor);

                }

            }

            // While a default is pending, the first bind shows its own tick and clears
            // listItemDefaultPos to -1. After that, the tick goes to the holder whose position
            // equals row_index.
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
     * Sets up the width drawer. Its three buttons set the tool code and stroke width, and any
     * touch the layout itself receives closes both drawers and consumes the event.
     */
    private void drawerImplementation1() {
        drawerLayout1 = this.findViewById(R.id.ctdd_dr_layout1);
        drawerView1 = this.findViewById(R.id.ctdd_drawer1);
        drawerLayout1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;
                return true;
            }
        });

        iv11 = findViewById(R.id.ctdd_iv11);
        iv21 = findViewById(R.id.ctdd_iv21);
        iv31 = findViewById(R.id.ctdd_iv31);

        drawerLayout1.closeDrawer(drawerView1);
        isdraweropened1 = false;

        // iv31 gives BRUSH at penWidth, iv21 gives PEN at brushWidth and iv11 gives tool code 4 at
        // brush1Width; each clears erase mode.
        iv31.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened1 = false;
                mediaPlayer.playSound(R.raw.select);
                MyConstant.selectedTool = BRUSH;

                MyConstant.strokeWidth = MyConstant.penWidth;
                MyConstant.erase = false;

            }
        });


        iv21.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened1 = false;
                mediaPlayer.playSound(R.raw.select);
                MyConstant.selectedTool = PEN;

                MyConstant.strokeWidth = MyConstant.brushWidth;
                MyConstant.erase = false;

            }
        });

        iv11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened1 = false;
                mediaPlayer.playSound(R.raw.select);
                MyConstant.selectedTool = 4;

                MyConstant.strokeWidth = MyConstant.brush1Width;
                MyConstant.erase = false;

            }
        });


        // The Toolbar made here is not placed in any layout; the toggle serves as a drawer
        // listener that plays the open and close sounds, shows the layout while open and makes it
        // GONE once closed.
        mDrawerTogle1 = new ActionBarDrawerToggle(this, drawerLayout1,
                new Toolbar(this), R.string.app_name, R.string.black_bat) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                mediaPlayer.playSound(R.raw.drawer);
                enableDrawer1();
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                mediaPlayer.playSound(R.raw.drawer_close);
                disableDrawer1();
            }

        };

        drawerLayout1.addDrawerListener(mDrawerTogle1);

    }

    /**
     * A GONE, disabled drawer layout neither draws nor receives touches, so the canvas under it
     * gets them.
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
     * Sets up the list drawer: iv1 returns to colors, iv2 shows the fill_with_data patterns with
     * TYPE_FILL 1, and iv3 shows the fill_with_data1 patterns with TYPE_FILL 0. The pen button
     * reads TYPE_FILL to pick the same pattern list.
     */
    private void drawerImplementation() {
        drawerLayout = this.findViewById(R.id.ctdd_dr_layout);
        drawerView = this.findViewById(R.id.ctdd_drawer);

        drawerLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                drawerLayout.closeDrawer(drawerView);
                drawerLayout1.closeDrawer(drawerView1);
                isdraweropened = false;
                isdraweropened1 = false;
                return true;
            }
        });

        iv1 = findViewById(R.id.ctdd_iv1);
        iv2 = findViewById(R.id.ctdd_iv2);
        iv3 = findViewById(R.id.ctdd_iv3);

        drawerLayout.closeDrawer(drawerView);
        isdraweropened = false;

        iv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(drawerView);
                isdraweropened = false;
                mediaPlayer.playSound(R.raw.select);
                ispatternClicked = false;
                // Empties the list the current adapter still holds; refreshData then builds a new
                // adapter over the replacement.
                data.clear();
                data = fill_with_data2();
                refreshData();

            }
        });

        iv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(drawerView);
                isdraweropened = false;
                mediaPlayer.playSound(R.raw.select);
                // ispatternClicked ends up true; the false written above is overwritten here.
                ispatternClicked = false;
                data.clear();
                ispatternClicked = true;
                data = fill_with_data();
                MyConstant.TYPE_FILL = 1;
                refreshData();

            }
        });

        iv3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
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
     * Ten pattern items whose text, patt_1 to patt_10, is what setPattern receives.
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
     * Eight pattern items with numbers 5, 8 and 9 absent, so from position 4 on (g_6) the list
     * position and the number in the text differ.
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
     * Tears down the dot round and builds the coloring screen. The list views and adapter must
     * exist before setDefaultColor. Both drawers must be set up before the onResume that follows
     * the switch, because it hides them.
     */
    public void switchToColoringBook() {
        mainCtdLayout.setBackgroundResource(0);
        backTwo.setVisibility(View.GONE);
        mainCtdLayout.setBackgroundColor(Color.WHITE);
        isItCTD = false;
        canvasContainer.removeAllViews();
        canvasParent.removeAllViews();
        ctddParent.setVisibility(View.GONE);
        top_l1.setVisibility(View.VISIBLE);

        horizontal_recycler_view = this.findViewById(R.id.ctdd_horizontal_recycler_view);

        horizontal_recycler_view_frameview = this.findViewById(R.id.ctdd_horizontal_recycler_view_frameview);
        leftTop = this.findViewById(R.id.ctdd_leftTop);

        data = fill_with_data2();


        horizontalAdapter = new HorizontalAdapter(data, this.getApplication());


        // reverseLayout true lays later items above earlier ones, so white, item 0, sits lowest in
        // the strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        horizontal_recycler_view.setLayoutManager(linearLayoutManager);
        horizontal_recycler_view.setAdapter(horizontalAdapter);
        linearLayoutManager.setStackFromEnd(true);


        // The container takes the scaled picture size from initSize and is centered; the draw view
        // then fills it.
        RelativeLayout.LayoutParams parameter = (RelativeLayout.LayoutParams) canvasContainer.getLayoutParams();
        parameter.height = newHeight;
        parameter.width = newWidth;
        parameter.addRule(RelativeLayout.CENTER_IN_PARENT);

        myDrawView = new CTDDrawingPicture(this);

        RelativeLayout.LayoutParams layp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        myDrawView.setLayoutParams(layp);


        canvasContainer.addView(myDrawView);

        iv = new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        iv.setLayoutParams(params2);
        iv.setImageResource(R.drawable.spark);
        iv.setVisibility(View.INVISIBLE);
        canvasContainer.addView(iv);

        // setDefaultColor needs the recycler frame, leftTop and the adapter assigned above; the
        // toolbar buttons it does not touch are looked up after it.
        setDefaultColor();

        pen = this.findViewById(R.id.ctdd_pen);
        eraser = this.findViewById(R.id.ctdd_eraser);
        save = this.findViewById(R.id.ctdd_save);
        bt1 = this.findViewById(R.id.ctdd_bt1);
        mPaint = this.findViewById(R.id.ctdd_mPaint);
        back = this.findViewById(R.id.ctdd_back);
        next = this.findViewById(R.id.ctdd_next);
        sound = this.findViewById(R.id.ctdd_sound);
        previous = this.findViewById(R.id.ctdd_previous);
        next.setBackgroundResource(R.drawable.arrow1);
        previous.setBackgroundResource(R.drawable.arrow2);


        pen.setOnClickListener(this);
        eraser.setOnClickListener(this);
        save.setOnClickListener(this);
        back.setOnClickListener(this);
        backTwo.setOnClickListener(this);
        next.setOnClickListener(this);
        bt1.setOnClickListener(this);
        previous.setOnClickListener(this);
        sound.setOnClickListener(this);
        mPaint.setOnClickListener(this);
        horizontal_recycler_view_frameview.setBackgroundColor(MyConstant.drawColor);
        leftTop.setBackgroundColor(MyConstant.drawColor);


        drawerImplementation();
        drawerImplementation1();

    }

    /**
     * Shows the dot figure for pos. The dot view and a frame overlay share the scaled picture size
     * and are both centered; the frame is added second, so it is drawn on top.
     */
    public void switchToCTD() {
        isItCTD = true;
        canvasContainer.removeAllViews();
        canvasParent.removeAllViews();
        top_l1.setVisibility(View.GONE);
        JSONObject jo = getJSONModel();
        if (jo == null) {
            finish();
        }
        drawFunPics = new LoadDrawnPicThree(this, jo, isItDrag);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(newWidth, newHeight);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        drawFunPics.setLayoutParams(rlp);
        drawFunPics.setBackgroundColor(Color.TRANSPARENT);
        drawFunPics.addOnActionChangedListener(new LoadDrawnPicThree.OnActionChangedListener() {
            @Override
            public void onGameComplete() {
                if (mediaPlayer != null)
                    mediaPlayer.playSound(R.raw.random_effect_sparkle);
                insertKidBitmapToCTDCanvas();
                if (isItEasy) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            switchToColoringBook();
                            onResume();
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideBucketWithAnim();
                        }
                    });
                }
            }

            // In hard mode each reached point lifts the penguin one step.
            @Override
            public void onNewPointReached() {
                if (!isItEasy) {
                    floatBucketOne();
                }
            }

            // In easy mode the panda hides while a line is being drawn and comes back when drawing
            // ends.
            @Override
            public void onDrawingStart() {
                if (isItEasy) {
                    lotteImgOne.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDrawingEnd() {
                if (isItEasy) {
                    lotteImgOne.setVisibility(View.VISIBLE);
                }
            }

            // A wrong tap in easy mode plays panda2 and restores the looping panda1 one second
            // later; clearMemory cancels a restore that is still pending.
            @Override
            public void onWrongPointTapped() {
                if (isItEasy) {
                    lotteImgOne.cancelAnimation();
                    lotteImgOne.setAnimation("panda2.json");
                    lotteImgOne.playAnimation();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lotteImgOne.setAnimation("panda1.json");
                            lotteImgOne.playAnimation();
                            lotteImgOne.loop(true);
                        }
                    }, 1000);
                }
            }
        });
        canvasParent.addView(drawFunPics);
        RelativeLayout relativeLayout = new RelativeLayout(getApplicationContext());
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(newWidth, newHeight);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.setLayoutParams(relativeParams);
        relativeLayout.setBackgroundResource(R.drawable.frame);
        canvasParent.addView(relativeLayout);
    }
    /*
     ********* Setup methods end ******
     * */

    private JSONObject getJSONModel() {
        // pos is 1-based and the JSON array 0-based, so pos 3 reads element 2. A pos past the
        // array length returns null. A pos of 0 or below makes get throw JSONException, which
        // shows the error toast and also returns null. The asset is read twice: once for the null
        // check and once to parse.
        try {
            int pos1 = pos - 1;
            if (isItEasy) {
                FunPoints.setFileName("ctdeasy");
            } else {
                FunPoints.setFileName("ctdhard");
            }
            if (FunPoints.readJSONFromAsset(this) != null) {
                JSONObject jsonObj = new JSONObject(FunPoints.readJSONFromAsset(this));
                if (jsonObj.length() > 0) {
                    JSONArray jsonFiguresArray = jsonObj.getJSONArray("ImageFigure");
                    Log.d("dsds", "allFigures.length(): " + jsonFiguresArray.length());
                    if (pos1 < jsonFiguresArray.length()) {
                        return (JSONObject) jsonFiguresArray.get(pos1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error Occurs", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * Sizes the penguin at a third of the screen height with the ref4 drawable's aspect ratio and
     * aligns it to the bottom right (Y = height - h). A 1080-high screen and a 300-wide, 400-high
     * drawable give h 360, w 270 and Y 720. In easy mode the penguin is hidden, and the panda, a
     * third of the picture height, sits at the bottom left.
     */
    public void initLotte() {
        Drawable originalDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ref4);
        float ratio = (float) originalDrawable.getIntrinsicHeight() / (float) originalDrawable.getIntrinsicWidth();
        int h = height / 3;
        int w = (int) (h / ratio);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lotteImg.setY(height - h);
        lotteImg.setLayoutParams(params);
        if (isItEasy) {
            lotteImg.setVisibility(View.GONE);
        }
        bucketOneFloatValue = height - h;

        int h1 = newHeight / 3;
        int w1 = (int) (h1 / ratio);
        if (isItEasy) {
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(w1, h1);
            lotteImgOne.setX(0);
            lotteImgOne.setY(height - h1);
            lotteImgOne.setLayoutParams(params1);
        }

    }

    /**
     * pos is the 1-based figure number, width and height hold the screen size, and newWidth and
     * newHeight hold the scaled picture size from initSize. isItCTD stays true while the dot round
     * is showing and gates onResume.
     */
    int pos = 1, width = 0, height = 0, newWidth = 0, newHeight = 0;
    boolean isItCTD = true;

    /**
     * Missing extras default to figure 1, easy mode and no drag.
     */
    public void getData() {
        Intent data = getIntent();
        if (data != null) {
            pos = data.getIntExtra("position", 1);
            isItEasy = data.getBooleanExtra("isItEasy", true);
            isItDrag = data.getBooleanExtra("isItDrag", false);
        }
    }

    /**
     * Chooses easy or hard pictures and JSON, the mascot, the analytics name and what happens on
     * completion.
     */
    boolean isItEasy = true;

    /**
     * One full turn in 400 ms at constant speed.
     */
    public void startPandaAnim() {
        if (mediaPlayer != null)
            mediaPlayer.playSound(R.raw.panda_tap);
        lotteImgOne.clearAnimation();
        lotteImgOne.animate().rotationBy(360f).
                setDuration(400).setInterpolator(new LinearInterpolator()).start();
    }

    /**
     * Exit confirmation in the custom dialog layout. On a 1080-high screen the panel is 960 high
     * and 1066 wide (height plus a ninth). Yes leaves without saving through finishActivityNoSave;
     * no only closes the dialog.
     */
    public void savePageDialogOnBackPressedTwo() {

        int screenHeight = DisplayManager.getScreenHeight(this);
        int screenWidth = DisplayManager.getScreenWidth(this);
        int height = screenHeight - (screenHeight / 9);
        int width = height + (height / 9);

        try {
            Dialog exitDialog = new Dialog(this, R.style.AlertDialogCustom);
            // The window stays not focusable until it has been shown and its system bars hidden,
            // and is made focusable afterwards, so it takes focus only once the bars are set to
            // hidden.
            exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            exitDialog.setContentView(R.layout.dialog_save_delete);

            ConstraintLayout mob_layoutDialog = exitDialog.findViewById(R.id.bg_dialog);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mob_layoutDialog.getLayoutParams();
            params.height = height;
            params.width = width;
            mob_layoutDialog.setLayoutParams(params);

            final ImageView exitView = exitDialog.findViewById(R.id.picture);
            final ImageView yes = exitDialog.findViewById(R.id.yes);
            final ImageView no = exitDialog.findViewById(R.id.no);

            final TextView msg = exitDialog.findViewById(R.id.msg);
            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "arlrdbd.ttf");
            msg.setTypeface(typeface);
            exitView.setImageResource(R.drawable.img_exit);
            msg.setText(getString(R.string.exit_picture_title));

            yes.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClicked(v);
                    mediaPlayer.playSound(R.raw.click);
                    exitDialog.dismiss();
                    finishActivityNoSave();
                }
            });

            no.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClicked(v);
                    mediaPlayer.playSound(R.raw.click);
                    exitDialog.dismiss();
                }
            });

            exitDialog.show();

            // Android 11 and later hide the bars through WindowInsetsController and bring them
            // back briefly on swipe; earlier versions use the immersive-sticky UI flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                exitDialog.getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController controller = exitDialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                exitDialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }

            exitDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dialog as the exit one but with the save picture and title; yes dismisses it and runs
     * saveBitmap.
     */
    public void savePageDialogTwo() {


        int screenHeight = DisplayManager.getScreenHeight(this);
        int screenWidth = DisplayManager.getScreenWidth(this);
        int height = screenHeight - (screenHeight / 9);
        int width = height + (height / 9);

        try {
            Dialog exitDialog = new Dialog(this, R.style.AlertDialogCustom);
            exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            exitDialog.setContentView(R.layout.dialog_save_delete);

            ConstraintLayout mob_layoutDialog = exitDialog.findViewById(R.id.bg_dialog);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mob_layoutDialog.getLayoutParams();
            params.height = height;
            params.width = width;
            mob_layoutDialog.setLayoutParams(params);

            final ImageView exitView = exitDialog.findViewById(R.id.picture);
            final ImageView yes = exitDialog.findViewById(R.id.yes);
            final ImageView no = exitDialog.findViewById(R.id.no);

            final TextView msg = exitDialog.findViewById(R.id.msg);
            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "arlrdbd.ttf");
            msg.setTypeface(typeface);
            exitView.setImageResource(R.drawable.img_save);
            msg.setText(getString(R.string.store_picture_title));

            yes.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClicked(v);
                    mediaPlayer.playSound(R.raw.click);
                    exitDialog.dismiss();
                    saveBitmap();
                }
            });

            no.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClicked(v);
                    mediaPlayer.playSound(R.raw.click);
                    exitDialog.dismiss();
                }
            });

            exitDialog.show();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                exitDialog.getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController controller = exitDialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                exitDialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }

            exitDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves without saving: stops the effects player, plays a click, finishes with a slide-out
     * transition and shows an interstitial.
     */
    private void finishActivityNoSave() {
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        this.finish();
        overridePendingTransition(0, R.anim.slide_out_left);
        MyAdmob.showInterstitial(this);
    }

}
