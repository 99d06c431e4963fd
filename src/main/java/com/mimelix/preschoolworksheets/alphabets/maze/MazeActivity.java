/*
 * Runs one maze screen: a MazeGame view sized from the maze bitmap in MyConstant.MAZE_BITMAP, a
 * hand image over it that points at the start or end of the path as a hint, and a balloon
 * animation that plays on completion and then closes the screen. Sizes are worked out in onCreate
 * before the views are built. A layout listener keeps xValue, the maze's left offset inside its
 * parent, current, so maze coordinates can be turned into hand positions. MazeGame drives the
 * hints through OnGameCompleteListener, and both hints share one ValueAnimator that
 * stopShowingHint cancels and nulls. isSoundOn gates click sounds between onResume and onPause,
 * and the screen also logs a Firebase event and loads an interstitial that is shown when the
 * player goes back.
 */
package com.mimelix.preschoolworksheets.alphabets.maze;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.balloonview.BalloonAnimation;
import com.example.balloonview.TempData;
import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdmob;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

public class MazeActivity extends AppCompatActivity {

    RelativeLayout mazeParent,mazeAnimContainer;
    ImageView handImage,iv_back,hintImg;
    LinearLayout lock;
    /**
     * Shared by the start and end hints, and null when no hint is running; a new update listener
     * is attached only when this is null.
     */
    private ValueAnimator hintAnimator;
    int width = 0;
    int height, newWidth = 0, newHeight = 0, handSize = 0;
    /**
     * Horizontal distance from the parent's left edge to the maze's left edge, added to maze x
     * coordinates when placing the hand.
     */
    int xValue = 0;
    MazeGame mazeGame;
    private BalloonAnimation balloonAnimation;
    View.OnLayoutChangeListener wChangeListener;
    MyMediaPlayer myMediaPlayer;
    SharedPreference sp;
    boolean isSoundOn = true;
    FirebaseAnalytics mFireBaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maze);

        myMediaPlayer = new MyMediaPlayer(this);
        // Order matters: calculateScreenSize sets width, height and wChangeListener, which
        // calculateDrawableSize and the listener registration below both need, and the layout
        // params further down use the resulting newWidth and newHeight.
        calculateScreenSize();
        calculateDrawableSize();
        iv_back = findViewById(R.id.back);
        lock = findViewById(R.id.lock);

        mazeParent = findViewById(R.id.maze_parent);
        mazeParent.addOnLayoutChangeListener(wChangeListener);

        hintImg = findViewById(R.id.hint_image);
        mazeAnimContainer = findViewById(R.id.maze_anim_container);

        mazeGame = new MazeGame(getApplicationContext());
        // If MAZE_BITMAP was null, newWidth and newHeight are still 0 here, so the maze gets 0 by
        // 0 params.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(newWidth, newHeight);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mazeGame.setLayoutParams(lp);

        mazeGame.addOnGameCompleteListener(new MazeGame.OnGameCompleteListener() {
            @Override
            public void onGameComplete() {
                // A non-negative MAZE_POS moves to the next position, recycles the current bitmap
                // and starts the balloons; the balloons' onFinish closes the activity. A negative
                // MAZE_POS loads another maze through changeMaze in the same activity instead. The
                // balloons start only if the bitmap was still set and the animation reports it is
                // ready.
                if (MyConstant.MAZE_POS >= 0) {
                    MyConstant.MAZE_POS += 1;
                    if (MyConstant.MAZE_BITMAP != null) {
                        MyConstant.MAZE_BITMAP.recycle();
                        MyConstant.MAZE_BITMAP = null;
                        if (balloonAnimation != null && balloonAnimation.isItReady()) {
                            Log.d("dsds", "TempData.BALLOON_WIDTH: " + TempData.BALLOON_WIDTH);
                            mazeAnimContainer.setVisibility(View.VISIBLE);
                            balloonAnimation.start(2);
                        }
                    }
                } else {
                    mazeGame.changeMaze(MyConstant.BITMAP_NO);
                }
            }

            @Override
            public void startAnimatingStartPoint(Point point) {
                MazeActivity.this.startAnimatingStartPoint(point);
            }

            @Override
            public void startAnimatingEndPoint(Point point) {
                MazeActivity.this.startAnimatingEndPoint(point);
            }

            @Override
            public void stopAnimatingHand() {
                stopShowingHint();
            }
        });

        mazeParent.addView(mazeGame);

        // The hand is added after the maze, so RelativeLayout draws it on top.
        handImage = new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams hlp = new RelativeLayout.LayoutParams(handSize, handSize);
        handImage.setLayoutParams(hlp);
        handImage.setImageResource(R.drawable.trace_hand);

        mazeParent.addView(handImage);


        balloonAnimation = new BalloonAnimation(getApplicationContext());
        RelativeLayout.LayoutParams animlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        balloonAnimation.setLayoutParams(animlp);

        // The balloons sit in their own container, which is made visible only while they play.
        mazeAnimContainer.addView(balloonAnimation);
        balloonAnimation.addOnAnimationEndListener(new BalloonAnimation.OnAnimationEndListener() {
            @Override
            public void onFinish() {
                mazeAnimContainer.setVisibility(View.INVISIBLE);
                finish();
            }
        });

        hintImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mazeGame != null) {
                    // isSoundOn is false between onPause and onResume, so no click plays while the
                    // screen is in the background.
                    if(isSoundOn){
                        myMediaPlayer.playSound(R.raw.click);
                    }
                    mazeGame.startAnimatingEndPoint();
                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSoundOn){
                    animateClick(iv_back);
                    myMediaPlayer.playSound(R.raw.click);
                }

                onBackPressed();
            }
        });

        // An empty listener still makes the lock view clickable, so it absorbs taps instead of
        // passing them to views beneath it.
        lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        fireBaseLog();
        // The callbacks are empty; the ad is only requested here, and onBackPressed asks MyAdmob
        // to show an interstitial.
        MyAdmob.createAd(MazeActivity.this, new MyAdmob.AdListener() {
            @Override
            public void OnClose() {

            }

            @Override
            public void OnFailed() {

            }

            @Override
            public void OnLoad() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        isSoundOn = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSoundOn = true;
        HideNavigation.hideBackButtonBar(this);
    }

    public void calculateScreenSize() {
        width = DisplayManager.getScreenWidth(MazeActivity.this);
        height = DisplayManager.getScreenHeight(MazeActivity.this);

        wChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Recomputes only when the width really changed, e.g. width 1920 and newWidth 1440
                // give xValue 240.
                if (view.getWidth() != (oldRight - oldLeft)) {
                    width = view.getWidth();
                    xValue = (width / 2) - (newWidth / 2);
                }
            }
        };
    }

    public void startAnimatingStartPoint(Point point) {
        mazeGame.isStartHintOn = true;
        handImage.setImageResource(R.drawable.trace_hand);
        if (hintAnimator == null) {
            // The hand slides left by up to width/60 pixels every 500 ms and repeats from the
            // start, e.g. 1920 / 60 = 32 px.
            int step = width / 60;
            hintAnimator = ValueAnimator.ofInt(0, step);
            hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    // Subtracting handSize places the hand's right edge at the point, to its left.
                    int xFrom = (int) (point.x + xValue) - handSize;
                    xFrom -= val;
                    handImage.setX(xFrom);
                    handImage.setY(point.y);
                }
            });
        }
        hintAnimator.setDuration(500);
        hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        hintAnimator.start();
    }

    private void fireBaseLog(){
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);
        String gameName = "";

        // Any other id logs an empty Game_Name.
        if (MainActivity.colingBookID == 72){
            gameName = "Maze_Easy";
        }
        else if (MainActivity.colingBookID == 73){
            gameName = "Maze_Hard";
        }
        Bundle params = new Bundle();
        params.putString("Game_Name", gameName);
        mFireBaseAnalytics.logEvent("My_Game", params);
    }

    public void startAnimatingEndPoint(Point point) {
        // The start hint is stopped first because both hints use the same animator and hand.
        if (mazeGame.isStartHintOn) {
            mazeGame.isStartHintOn = false;
            stopShowingHint();
        }
        // A second call while the end hint is showing switches it off, so the hint button toggles.
        if (mazeGame.isEndHintOn) {
            hintImg.setImageResource(R.drawable.hint_off);
            mazeGame.isEndHintOn = false;
            stopShowingHint();
        } else {
            handImage.setImageResource(R.drawable.trace_hand);
            hintImg.setImageResource(R.drawable.hint_on);
            mazeGame.isEndHintOn = true;
            int step = width / 60;
            if (hintAnimator == null) {
                hintAnimator = ValueAnimator.ofInt(0, step);
                // Fixed when the listener is created. If a hand's height below the point still
                // fits on screen, the hand is drawn half a hand lower; otherwise it sits at
                // point.y. E.g. height 1080, handSize 135, point.y 900: limitY is 1035, which is
                // below 1080, so y is 967.
                final int limitY = (int) (point.y + handSize);
                hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int val = (Integer) valueAnimator.getAnimatedValue();
                        int xFrom = (int) (point.x + xValue) - handSize;
                        xFrom -= val;
                        handImage.setX(xFrom);
                        if (limitY < height) {
                            handImage.setY(point.y + (handSize / 2));
                        } else {
                            handImage.setY(point.y);
                        }
                    }
                });
            }
            hintAnimator.setDuration(500);
            hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
            hintAnimator.start();
        }
    }

    public void calculateDrawableSize() {
        // With no bitmap, newWidth, newHeight, handSize and xValue all stay 0.
        if (MyConstant.MAZE_BITMAP != null) {
            float ratio;
            int bheight = MyConstant.MAZE_BITMAP.getHeight();
            ratio = (float) MyConstant.MAZE_BITMAP.getWidth() / bheight;
            // fit by height
            newHeight = height;
            // E.g. an 800x600 bitmap gives a ratio of 1.333; with height 1080, newWidth is 1440
            // and handSize is 135; with width 1920, xValue is 240.
            newWidth = (int) (newHeight * ratio);
            handSize = height / 8;
            xValue = (width / 2) - (newWidth / 2);
        }
    }

    @Override
    public void onBackPressed() {
        // Tears down the listener, the hint and the balloons before finishing. finish only queues
        // the close, so the interstitial call after it still has a live activity.
        removeWChangeListener();
        stopShowingHint();
        if (balloonAnimation != null) {
            balloonAnimation.stopAnimation();
        }
        finish();
        MyAdmob.showInterstitial(MazeActivity.this);
    }

    public void removeWChangeListener() {
        if (mazeParent != null && wChangeListener != null) {
            mazeParent.removeOnLayoutChangeListener(wChangeListener);
        }
    }

    public void stopShowingHint() {
        if (handImage != null) {
            // Resource 0 clears the image, which hides the hand while keeping the view in place.
            handImage.setImageResource(0);
        }
        if (hintAnimator != null) {
            hintImg.setImageResource(R.drawable.hint_off);
            hintAnimator.cancel();
            // Removing the listeners and nulling the animator lets the next hint build a fresh
            // listener bound to its own point.
            hintAnimator.removeAllUpdateListeners();
            hintAnimator = null;
        }
    }

    /**
     * Shows a full-screen dialog: close dismisses it and finishes the activity, and next dismisses
     * it and resets the maze to pos.
     */
    private void dialogNextGame(final int pos){
        myMediaPlayer.playSound(R.raw.colortouch1);

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.height = height;
        params.width = width;
        params.gravity = Gravity.CENTER;

        int uiOption = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOption = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
        }
        try {
            Dialog dialog = new Dialog(this,R.style.AlertDialogCustom);
            // The window stays unfocusable while it is shown, so the immersive flags take effect
            // without the system bars reappearing; focus is restored after show.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(uiOption);
            dialog.setContentView(R.layout.dialog_next_game);

            FrameLayout bgDialog = dialog.findViewById(R.id.bg_dialog);
            bgDialog.setLayoutParams(params);
            final ImageView closeBtn = dialog.findViewById(R.id.close);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSoundOn && myMediaPlayer != null){
                        animateClick(closeBtn);
                        myMediaPlayer.playSound(R.raw.click);
                    }
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSoundOn && myMediaPlayer != null){
                        myMediaPlayer.playSound(R.raw.click);
                    }
                    dialog.dismiss();
                    mazeGame.resetMaze(pos);
                }
            });
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void animateClick(View view){
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnimation.setDuration(100);
        view.startAnimation(bounceAnimation);
    }


    /**
     * Takes the last path segment, drops its last four characters (an extension such as ".png")
     * and parses the rest, e.g. "mazes/12.png" gives 12. It returns -1 when the list is null or
     * empty. A position out of range or a non-numeric name throws.
     */
    public int getMazeNo(int position){
        if (MyConstant.mazePathList != null && MyConstant.mazePathList.size() > 0) {
            String[] arr = MyConstant.mazePathList.get(position).split("/");
            String lastPath = arr[arr.length - 1];
            lastPath = lastPath.substring(0, lastPath.length() - 4);
            return Integer.parseInt(lastPath);
        }
        return -1;
    }

    private Bitmap getPicture(String imageName) {
        File imgFile = new File(imageName);
        // decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(imgFile.getAbsolutePath());
    }

    @Override
    protected void onDestroy() {
        // The hint and the maze bitmap are released before super.onDestroy, and System.gc only
        // requests a collection.
        stopShowingHint();
        if (mazeGame != null) {
            mazeGame.clearBitmap();
        }
        super.onDestroy();
        System.gc();
    }
}
