/*
 * Runs a guided drawing lesson from an XML drawable named by the int extra PICTURE: the pathData
 * of each path element is read in document order into pathList and handed to
 * DrawingView_ScaleSupport. That view reports progress through an OnAnimationUpdate listener,
 * which moves the guide hand and shows or hides the hint and next buttons. On completion, or when
 * next is pressed on the last path, the canvas is copied into the static picture bitmap, turned
 * into black strokes on a transparent ground on one background thread, and ColoringActivity is
 * started from the main thread. On first use a two-page tutorial overlay comes before drawing
 * starts. A save button copies the canvas to the gallery after a write-permission flow that may
 * loop back through onRequestPermissionsResult.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.mimelix.preschoolworksheets.alphabets.CapturePhotoUtils;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.learndraw.R;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.util.OnPermissionListener;
import com.mimelix.preschoolworksheets.alphabets.util.PermissionRequest;
import com.google.android.play.core.splitcompat.SplitCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Acts as the click listener for the back, save, eraser, pen, hint and next buttons. initIds
 * registers them and onClick tells them apart by view id.
 */
public class LearnToDrawActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "LearnDrawActivity";
    /**
     * Request code passed to the ActivityCompat.requestPermissions calls here;
     * onRequestPermissionsResult acts only on this code.
     */
    private final int CODE_REQUEST_PERMISSION = 1001;
    /**
     * Request code for the app-details settings screen opened from the permission dialog's long
     * press.
     */
    private static final int CODE_TAKE_TO_SETTING = 1002;
    private PermissionRequest permissionRequest;
    /**
     * Set to true by the upper-version permission callback or by any granted result. Nothing in
     * this class sets it back to false, so once it is granted, later saves go straight to writing.
     */
    private boolean writePermission;
    SharedPreference sharedPreference;
    MyMediaPlayer mediaPlayer;
    /**
     * Static, so the converted canvas outlives this activity instance. goToDraw overwrites it on
     * each run, and the background pass edits this same bitmap in place.
     */
    public static Bitmap picture;
    ConstraintLayout loadingLay;
    /**
     * pathData strings from the picture resource, in the order the path elements appear; an
     * element without pathData still adds a null entry.
     */
    ArrayList<String> pathList = new ArrayList<>();

    //RecyclerView
    RecyclerView recyclerView;
    ColorAdapter colorAdapter;
    /**
     * Palette entries, each pairing a button drawable, a colour value and a sound resource.
     */
    ArrayList<ColorItem> list = new ArrayList<>();

    ImageView iv_picture;
    DrawingView_ScaleSupport drawingView;
    public int SVG_WIDTH = 1200;
    public int SVG_HEIGHT = 900;
    /**
     * Position of the last palette entry chosen; only the palette click writes it.
     */
    int colIndex = 0;
    /**
     * Guards onDrawComplete so the clap, confetti and move to colouring fire only once per
     * activity instance.
     */
    boolean newPicture = true;
    ImageView iv_back, iv_save;
    ImageView iv_hint, iv_next, iv_hand;
    ImageView iv_pen, iv_eraser;
    LottieAnimationView lottieAnimationView;
    /**
     * False for one second after a throttled button is pressed; see disableClick.
     */
    private boolean clickable = true;
    /**
     * One worker thread, so pixel conversions run one after another and off the main thread;
     * results come back through the main-looper handler below.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_draw);
        // The launching intent must carry this int extra; getPictureData uses it as an XML
        // resource id.
        int picture = getIntent().getExtras().getInt("PICTURE");
        permissionRequest = new PermissionRequest(this);
        if (sharedPreference == null)
            sharedPreference = new SharedPreference("pref_name", "pref_key");

        mediaPlayer = new MyMediaPlayer(this);
        Log.d("zzzz", "onCreate: height: " + DisplayManager.getScreenHeight(this));

        // Views must be bound before getPictureData and the icon changes below, and pathList must
        // be filled before either branch hands it to the drawing view.
        initIds();
        getPictureData(picture);
        iv_eraser.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu4eraser);
        iv_pen.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu1pencil_sel);

        // On first run the tutorial overlay is shown and the path setup waits for its tick button;
        // otherwise the same setup runs at once.
        if (sharedPreference.getShowLearnDrawTutorial(this)) {
            tutorialSetUp();
        } else {
            // The paths go in first as a hint; one second later the same list becomes the drawing
            // list and the hint is cleared. The tutorial's tick button repeats this exact
            // sequence.
            drawingView.setHintBmp(pathList);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawingView.setList(pathList);
                    drawingView.setHintBmp(null);
                }
            }, 1000);
        }
    }

    /**
     * Binds every view this activity uses and wires the drawing view's progress callbacks. The
     * hand starts hidden until the drawing view starts an animation or a hint is requested.
     */
    private void initIds() {
        iv_back = findViewById(R.id.back);
        iv_save = findViewById(R.id.save);
        iv_eraser = findViewById(R.id.eraser);
        iv_pen = findViewById(R.id.pen);
        iv_hand = findViewById(R.id.hand);
        iv_next = findViewById(R.id.next);
        iv_hint = findViewById(R.id.hint);
        iv_picture = findViewById(R.id.picture);
        lottieAnimationView = findViewById(R.id.lottieAnim);
        loadingLay = findViewById(R.id.loadingLay);
        drawingView = findViewById(R.id.drawingCanvas);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // LinearLayoutManager defaults to vertical, so the palette list scrolls top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        iv_hand.setVisibility(View.INVISIBLE);

        iv_back.setOnClickListener(this);
        iv_save.setOnClickListener(this);
        iv_eraser.setOnClickListener(this);
        iv_pen.setOnClickListener(this);
        iv_hint.setOnClickListener(this);
        iv_next.setOnClickListener(this);

        // The drawing view drives the UI through these callbacks: onStart and onUpdate show the
        // hand and move it to the reported coordinates, onEnd hides it, and touching a point hides
        // the hint hand.
        drawingView.setOnAnimationUpdateListener(new DrawingView_ScaleSupport.OnAnimationUpdate() {
            @Override
            public void onStart () {
                iv_hand.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPointTouched () {
                HideHintHand();
            }

            @Override
            public void onTouchUp (boolean isComplete) {
                // Hint and next appear only when a touch-up reports the current path complete; an
                // incomplete touch-up hides them again.
                if (isComplete) {
                    iv_hint.setVisibility(View.VISIBLE);
                    iv_next.setVisibility(View.VISIBLE);
                } else {
                    iv_hint.setVisibility(View.INVISIBLE);
                    iv_next.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onUpdate (float x, float y) {
                iv_hand.setX(x);
                iv_hand.setY(y);
                iv_hand.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd () {
                iv_hand.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onDrawComplete () {
                // The animator listener is added inside the guard, so only one is ever registered
                // and goToDraw runs once, when the confetti ends.
                if (newPicture) {
                    newPicture = false;
                    mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.clap);
                    lottieAnimationView.setAnimation("confetti.json");
                    lottieAnimationView.playAnimation();
                    lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart (@NonNull Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd (@NonNull Animator animation) {
                            goToDraw();
                        }

                        @Override
                        public void onAnimationCancel (@NonNull Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat (@NonNull Animator animation) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Captures the canvas, converts it on the worker thread, then starts ColoringActivity on the
     * main thread, with the loading overlay shown in between. It is reached both from the confetti
     * end and from next on the last path.
     */
    private void goToDraw () {
        // onDestroy shuts the executor down; a confetti end that comes after it starts nothing.
        if (executor.isShutdown()) return;
        drawingView.setDrawingCacheEnabled(true);
        // Copying with the mutable flag set gives a bitmap that setPixel can edit. The drawing
        // cache itself is released only later, on the main thread, after the worker has finished.
        picture = drawingView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
        loadingLay.setVisibility(View.VISIBLE);
        executor.execute(new Runnable() {
            @Override
            public void run () {
                try {
                    // Walks the bitmap column by column. Opaque pure white becomes fully
                    // transparent. Exact black and fully transparent pixels are kept. Any other
                    // fully opaque pixel becomes black with an alpha of 255 minus its red channel.
                    // Pixels with partial alpha are left untouched.
                    for (int i = 0; i < picture.getWidth(); i++) {
                        for (int j = 0; j < picture.getHeight(); j++) {
                            int c = picture.getPixel(i, j);
                            int alpha = Color.alpha(c);
                            if (picture.getPixel(i, j) == Color.WHITE) {
                                picture.setPixel(i, j, Color.argb(0, 255, 255, 255));
                            } else if (picture.getPixel(i, j) != Color.WHITE && picture.getPixel(i, j) != Color.BLACK && picture.getPixel(i, j) != Color.TRANSPARENT && alpha == 255) {
                                int red = Color.red(c);
                                // Example: red 128 gives (128 - 255) / -255 = 0.498, and times 255
                                // that rounds to 127, so a mid-grey stroke becomes black at about
                                // half opacity. Red 0 gives 255; red 255 gives 0.
                                int colorOpacity = Math.round(((red - 255) / -255f) * 255);
                                picture.setPixel(i, j, Color.argb(colorOpacity, 0, 0, 0));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The view changes and the activity start must run on the main thread, hence the
                // post through the main-looper handler.
                handler.post(new Runnable() {
                    @Override
                    public void run () {
                        drawingView.destroyDrawingCache();
                        loadingLay.setVisibility(View.GONE);
                        Intent intent = new Intent(getApplicationContext(), ColoringActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Builds an eleven-entry palette, from black to grey, and attaches the adapter. Choosing an
     * entry plays the click and the entry's colour-name sound, stores its position in colIndex,
     * turns the eraser off and sets the drawing colour. The first entry, black, is the starting
     * colour.
     */
    private void loadColorList () {
        list.clear();
        list.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.black_10, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.black1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_black));
        list.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.blue_6, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.color13), com.mimelix.preschoolworksheets.alphabets.R.raw.color_blue));
        list.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.brown_9, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.brown1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_brown));
        list.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.green_5, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.color10), com.mimelix.preschoolworksheets.alphabets.R.raw.color_green));
        list.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.orange_3, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.orange1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_orange));
        list.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.pink_8, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.pink1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_pink));
        list.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.blue_7, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.purple1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_purple));
        list.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.red_2, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.red1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_red));
        list.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.yellow_4, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.yellow1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_yellow));
        list.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.white_1, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.cwhite), com.mimelix.preschoolworksheets.alphabets.R.raw.color_white));
        list.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.grey_btn, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.grey), com.mimelix.preschoolworksheets.alphabets.R.raw.grey));

        colorAdapter = new ColorAdapter(this, list);
        recyclerView.setAdapter(colorAdapter);
        colorAdapter.addOnItemClick(new ColorAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick (int position) {
                mediaPlayer.playClickSound();
                mediaPlayer.playSound(list.get(position).getSound());
                colIndex = position;
                drawingView.setErase(false);
                drawingView.setColor(list.get(position).getColor());
                iv_eraser.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu4eraser);
            }
        });
        drawingView.setColor(list.get(0).getColor());
    }

    /**
     * Reads the pathData of each path element in a compiled XML resource into pathList; stroke
     * width and the two colours are read only for the log line.
     */
    private void getPictureData (int picture) {
        try (XmlResourceParser parser = getResources().getXml(picture)) {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName returns null for events that are not tags, which is why the name is
                // compared only inside the START_TAG check.
                String tag = parser.getName();
                if (eventType == XmlPullParser.START_TAG) {
                    if (tag.equals("path")) {
                        String path = null;
                        int pathindex = getAttrPosition(parser, "pathData");
                        if (pathindex != -1) {
                            path = parser.getAttributeValue(pathindex);
                        }

                        String strokeWidth = null;
                        int strokeWidthindex = getAttrPosition(parser, "strokeWidth");
                        if (strokeWidthindex != -1) {
                            strokeWidth = parser.getAttributeValue(strokeWidthindex);
                        }

                        String fillColor = null;
                        int fillColorindex = getAttrPosition(parser, "fillColor");
                        if (fillColorindex != -1) {
                            fillColor = parser.getAttributeValue(fillColorindex);
                        }

                        String strokeColor = null;
                        int strokeColorIndex = getAttrPosition(parser, "strokeColor");
                        if (strokeColorIndex != -1) {
                            strokeColor = parser.getAttributeValue(strokeColorIndex);
                        }

                        Log.d("SVG_READ", "PathData: " + path + "\nstrokeWidth: " + strokeWidth + "\nfillColor: " + fillColor + "\nstrokeColor: " + strokeColor);
                        // Added even when pathData is missing, so the list can hold null and each
                        // entry stays aligned with its path element.
                        pathList.add(path);
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the first attribute whose name matches exactly, case included, or -1
     * when none does. That index is what getAttributeValue expects.
     */
    private int getAttrPosition (XmlPullParser parser, String attr) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String v = parser.getAttributeName(i);
            if (v.equals(attr)) return i;
        }
        return -1;
    }

    /**
     * Places the animated hand on the first point the drawing view has not marked checked. When
     * every point is checked, nothing changes.
     */
    private void showHintForRemainingDot () {
        ArrayList<DrawPoints> list = drawingView.pointList;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).checked) {
                iv_hand.setVisibility(View.VISIBLE);
                iv_hand.setX(list.get(i).drawX);
                iv_hand.setY(list.get(i).drawY);
                animateHintHand();
                break;
            }
        }
    }

    /**
     * Replaces the hand's still image with the frame animation and starts it; HideHintHand puts
     * the still image back.
     */
    private void animateHintHand () {
        AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(com.mimelix.preschoolworksheets.alphabets.R.drawable.anim_hand);
        iv_hand.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    /**
     * Acts only while the hand is visible, so repeated calls do nothing once it is hidden. It sets
     * GONE rather than INVISIBLE; onStart and onUpdate make the hand visible again.
     */
    public void HideHintHand () {
        if (iv_hand.getVisibility() == View.VISIBLE) {
            iv_hand.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.trace_hand);
            iv_hand.clearAnimation();
            iv_hand.setVisibility(View.GONE);
        }
    }

    /**
     * A two-page overlay. Next switches from the pinch-zoom animation to the scroll animation and
     * shows prev and tick; prev switches back. Only tick closes it: it stores that the tutorial
     * was seen and starts the same hint-then-list sequence onCreate uses when the tutorial is
     * skipped.
     */
    private void tutorialSetUp () {
        ConstraintLayout tutorial_lay = findViewById(R.id.lay_tutorial);
        // This local shadows the confetti field of the same name, so the tutorial never touches
        // the confetti view.
        LottieAnimationView lottieAnimationView = findViewById(R.id.tutorial_lottie);
        ImageView next = findViewById(R.id.tutorial_next);
        ImageView prev = findViewById(R.id.tutorial_prev);
        ImageView tick = findViewById(R.id.tutorial_tick);
        tutorial_lay.setVisibility(View.VISIBLE);
        prev.setVisibility(View.GONE);
        lottieAnimationView.setAnimation("learn_to_draw/pinch_zoom_hand.json");
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimationView.playAnimation();

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                mediaPlayer.playClickSound();
                prev.setVisibility(View.VISIBLE);
                next.setVisibility(View.GONE);
                tick.setVisibility(View.VISIBLE);
                lottieAnimationView.setAnimation("learn_to_draw/scroll_hand.json");
                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                lottieAnimationView.playAnimation();
            }
        });
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                mediaPlayer.playClickSound();
                prev.setVisibility(View.GONE);
                next.setVisibility(View.VISIBLE);
                tick.setVisibility(View.GONE);
                lottieAnimationView.setAnimation("learn_to_draw/pinch_zoom_hand.json");
                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                lottieAnimationView.playAnimation();
            }
        });
        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                animateClick(v);
                mediaPlayer.playClickSound();
                // Stores the flag that onCreate checks on later launches, so the overlay is not
                // shown again.
                sharedPreference.saveShowLearnDrawTutorial(LearnToDrawActivity.this, false);
                lottieAnimationView.cancelAnimation();
                tutorial_lay.setVisibility(View.GONE);
                drawingView.setHintBmp(pathList);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run () {
                        drawingView.setList(pathList);
                        drawingView.setHintBmp(null);
                    }
                }, 1000);
            }
        });
    }

    /**
     * A confirmation dialog for saving: yes dismisses it and calls saveBitmap1; no only dismisses
     * it.
     */
    public void savePageDialogTwo () {
        int width = 0, height = 0;
        int screenHeight = DisplayManager.getScreenHeight(this);
        DisplayManager.getScreenWidth(this);
        // Height is the screen height less one ninth, and width is that height plus one ninth of
        // it. With integer division, a 900-pixel-high screen gives 900 - 100 = 800 high and 800 +
        // 88 = 888 wide.
        height -= screenHeight / 9;
        height += screenHeight;
        width = height / 9;
        width += height;
        // Any failure while building or showing the dialog is printed, and the save is simply not
        // offered.
        try {
            Dialog dialog = new Dialog(LearnToDrawActivity.this, com.mimelix.preschoolworksheets.alphabets.R.style.AlertDialogCustom);
            // FLAG_NOT_FOCUSABLE is set before show and cleared after the system
            // bars are hidden, so that showing the dialog does not bring the bars back.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(com.mimelix.preschoolworksheets.alphabets.R.layout.dialog_save_delete);

            ConstraintLayout bg_dialog = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.bg_dialog);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bg_dialog.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            bg_dialog.setLayoutParams(layoutParams);

            ImageView iv_image = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.picture);
            ImageView yes = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.yes);
            ImageView no = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.no);
            TextView msg = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.msg);
            Typeface tf = Typeface.createFromAsset(this.getAssets(), "arlrdbd.ttf");
            msg.setTypeface(tf);
            iv_image.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.img_save);
            msg.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.store_picture_title));

            yes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick (View v) {
                    animateClick(v);
                    mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);
                    dialog.dismiss();
                    saveBitmap1();
                }
            });
            no.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick (View v) {
                    animateClick(v);
                    mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);
                    dialog.dismiss();

                }
            });
            dialog.show();
            // On R and above, the bars are hidden through the insets controller and can be
            // revealed by a swipe; older platforms use the flags below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                final WindowInsetsController controller = dialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                // The combined immersive-sticky, hide-navigation, fullscreen and layout flags,
                // used on platforms below R.
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current canvas to the gallery through CapturePhotoUtils, but only when
     * writePermission is already true after requestPermissionWrite returns. Otherwise it returns,
     * and onRequestPermissionsResult calls it again after a grant.
     */
    private void saveBitmap1 () {
        System.err.println("saveBitmap 1::");
        requestPermissionWrite();
        System.err.println("saveBitmap 2::" + writePermission);
        if (writePermission) {
            System.err.println("saveBitmap 3::");

            drawingView.setDrawingCacheEnabled(true);
            System.err.println("saveBitmap 4::");
            try {

                // Any exception from the insert is swallowed, so the camera sound plays only when
                // the insert returns normally.
                CapturePhotoUtils.insertImage(this, getContentResolver(), drawingView.getDrawingCache(), "title", "desc");

                System.err.println("saveBitmap 5::");
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.camera_click);
                System.err.println("saveBitmap 5::");
            } catch (Exception ignored) {
            }
            // Runs whether or not the insert succeeded, releasing the cache enabled above.
            drawingView.destroyDrawingCache();
        }
    }

    /**
     * Handles three outcomes from PermissionRequest. The upper-version path sets writePermission
     * without asking. The dialog path shows the explainer dialog when the never-ask flag is
     * stored, and otherwise asks the system. The lower-version path always asks for
     * WRITE_EXTERNAL_STORAGE.
     */
    public void requestPermissionWrite () {
        permissionRequest.requestPermissionWrite(new OnPermissionListener() {
            @Override
            public void onUpperVersionPermission (String[] perList) {
                writePermission = true;
                Log.v(TAG, "Permission is granted");
            }

            @Override
            public void onPermissionDialog (String[] perList) {
                if (sharedPreference.getStoragePermissionNever(LearnToDrawActivity.this)) {
                    // KIND 2 selects the storage message that varies by platform version.
                    ShowDialogPermission(2);
                } else {
                    ActivityCompat.requestPermissions(LearnToDrawActivity.this, perList, CODE_REQUEST_PERMISSION);
                }
            }

            @Override
            public void onLowerVersionPermission (String[] perList) {
                ActivityCompat.requestPermissions(LearnToDrawActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
                Log.v(TAG, "Permission is granted");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODE_REQUEST_PERMISSION:
                for (int i = 0, len = permissions.length; i < len; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // Stays true below M, so the never-ask flag is stored only on M and above.
                        boolean showRationale = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(permission);
                        }
                        if (!showRationale) {
                            sharedPreference.saveStoragePermissionNever(LearnToDrawActivity.this, true);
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
     * Builds a non-cancelable explainer dialog sized to the screen less one eighth of its height
     * and one fifth of its width; a screen 2340 wide and 1080 high gives 1872 by 945. KIND 1 and 2
     * choose the message; any other value keeps the layout's own text.
     */
    private void ShowDialogPermission (final int KIND) {

        int screenHeight = DisplayManager.getScreenHeight(this);
        int screenWidth = DisplayManager.getScreenWidth(this);
        int height = screenHeight;
        int width = screenWidth;
        height -= screenHeight / 8;
        width -= screenWidth / 5;

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        params.height = height;
        params.width = width;
        params.gravity = Gravity.CENTER;
        final Dialog dialog = new Dialog(LearnToDrawActivity.this, com.mimelix.preschoolworksheets.alphabets.R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(com.mimelix.preschoolworksheets.alphabets.R.layout.storage_permission_layout);

        TextView msg = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.msg);
        LinearLayout layout = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.bg_dialog);
        LinearLayout permissions_layout = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.permissions_layout);

        final RelativeLayout ly_Yes = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.dialogbtn_yes);
        final RelativeLayout ly_No = dialog.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.dialogbtn_no);

        // Relies on the yes button's second child being a TextView; its label is replaced with the
        // next string.
        TextView txt_yes = (TextView) ly_Yes.getChildAt(1);

        txt_yes.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.next));
        permissions_layout.setVisibility(View.VISIBLE);
        layout.setLayoutParams(params);
        switch (KIND) {
            case 1:
                msg.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.msg_save_coloring_pages));
                break;
            case 2:
                // Chooses by platform: TIRAMISU and above first, then anything above Q, then Q and
                // below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    msg.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.msg_save_coloring_pages4));
                } else {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        msg.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.msg_save_coloring_pagesMiddle));
                    } else {
                        msg.setText(getString(com.mimelix.preschoolworksheets.alphabets.R.string.msg_save_coloring_pages2));
                    }
                }
                break;
        }

        // A short tap keeps the dialog open and only shows the long-press toast; the action itself
        // is on the long click below.
        ly_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                animateClick(v);

                Toast.makeText(LearnToDrawActivity.this, getString(com.mimelix.preschoolworksheets.alphabets.R.string.long_press), Toast.LENGTH_SHORT).show();
            }
        });

        ly_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);

                animateClick(v);
                dialog.dismiss();
            }
        });

        // Dismisses the dialog, then opens this app's settings page when the never-ask flag is
        // stored; otherwise it asks for WRITE_EXTERNAL_STORAGE directly. Returning true consumes
        // the long press, so no short click follows it.
        ly_Yes.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick (View v) {
                mediaPlayer.playSound(com.mimelix.preschoolworksheets.alphabets.R.raw.click);

                animateClick(v);
                dialog.dismiss();
                if (sharedPreference.getStoragePermissionNever(LearnToDrawActivity.this)) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, CODE_TAKE_TO_SETTING);
                } else {
                    ActivityCompat.requestPermissions(LearnToDrawActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
                }
                return true;
            }
        });
        dialog.show();
    }

    /**
     * Plays the pop_in_low animation on the pressed view; onClick runs it for every toolbar
     * button.
     */
    private void animateClick(View v) {
        Animation AnimleftToRight = AnimationUtils.loadAnimation(this, com.mimelix.preschoolworksheets.alphabets.R.anim.pop_in_low);
        v.startAnimation(AnimleftToRight);
    }

    /**
     * Clears clickable and restores it one second later on the main looper. The hint, next and
     * save branches check the flag, so a second press within that second is ignored.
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

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat.install makes this module's code and resources available to the activity
        // once the base context is attached.
        SplitCompat.install(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // HideNavigation is applied again on every resume, including the return from
        // ColoringActivity or the settings screen.
        HideNavigation.hideBackButtonBar(this);
    }

    @Override
    protected void onDestroy() {
        // shutdown lets an already submitted conversion finish; it does not interrupt the worker.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onClick (View view) {
        // Every button gets the pop animation and click sound, even when a throttled branch then
        // ignores the press.
        animateClick(view);
        mediaPlayer.playClickSound();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.eraser:
                drawingView.setErase(true);
                iv_eraser.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu4eraser_sel);
                iv_pen.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu1pencil);
                break;
            case R.id.hint:
                if (clickable) {
                    disableClick();
                    view.clearAnimation();
                    showHintForRemainingDot();
                }
                break;
            case R.id.next:
                if (clickable) {
                    disableClick();
                    view.clearAnimation();
                    iv_hint.setVisibility(View.INVISIBLE);
                    iv_next.setVisibility(View.INVISIBLE);
                    HideHintHand();
                    // True on the last path. With three paths, index 2 >= 3 - 1 ends the lesson
                    // and opens colouring, while index 0 or 1 moves on to the next path. An empty
                    // list gives -1, so any index of -1 or more ends it.
                    if (drawingView.index >= drawingView.list.size() - 1) {
                        drawingView.clearTutorial();
                        goToDraw();
                    } else {
                        drawingView.nextPathToDraw();
                    }
                }
                break;
            case R.id.pen:
                drawingView.setErase(false);
                // The pen always returns to black, not to the palette colour last chosen.
                drawingView.setColor(Color.BLACK);
                iv_eraser.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu4eraser);
                iv_pen.setImageResource(com.mimelix.preschoolworksheets.alphabets.R.drawable.menu1pencil_sel);
                break;

            case R.id.save:
                if (clickable) {
                    disableClick();
                    savePageDialogTwo();
                }
                break;

            default:
        }
    }

    @Override
    public void onBackPressed () {
        // Stops the drawing view's animator before finishing, then opens a new gallery activity.
        drawingView.stopAnimator();
        finish();
        startActivity(new Intent(LearnToDrawActivity.this, LearnToDrawGalleryActivity.class));
    }


}
