/*
 * Runs one maze level. It sizes a MazeGame view from the shared maze bitmap so that it fills the
 * screen height, centres it, and overlays a hand image used for hints and a full-screen balloon
 * animation. Level state lives in static MyConstant fields (mazeLevel, MAZE_BITMAP, MAZE_POS),
 * which the game-complete callback and the balloon end listener read and change. The order of
 * setup matters: screen size must be known before the drawable size, and both must be known before
 * any layout params are built. When a maze is finished, the bitmap is recycled and balloons play.
 * When they end, the next bitmap is decoded and the activity is recreated, so onCreate rebuilds
 * everything around it.
 */
package com.mimelix.preschoolworksheets.alphabets.MatchMazeAlpha;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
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
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdView;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdmob;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class MazeActivityAlpha extends AppCompatActivity {
    RelativeLayout mazeParent, mazeAnimContainer;
    MazeGame mazeGame;
    ImageView iv_back, hintImg, handImage;
    LinearLayout lock;
    SharedPreference sp;
    /**
     * newWidth and newHeight are the maze view's size and handSize is the hand's side length.
     * xValue is the maze's left offset inside its centred parent, added to maze coordinates to
     * place the hand; e.g. width 1920 and newWidth 1440 give xValue 240.
     */
    int width = 0, newWidth=0, newHeight=0, handSize=0;
    View.OnLayoutChangeListener wChangeListener;
    int height, xValue=0;
    private BalloonAnimation balloonAnimation;
    private ValueAnimator hintAnimator;
    MyMediaPlayer myMediaPlayer;
    boolean isSoundOn = true;
    FrameLayout adContainerView;
    private MyAdView myAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maze);
        myMediaPlayer = new MyMediaPlayer(MazeActivityAlpha.this);
        // calculateDrawableSize uses the screen height and width set here, so it must run second.
        // Both must run before the layout params below, which use newWidth, newHeight and
        // handSize.
        calculateScreenSize();
        // The first level takes its maze here; each later one is set before recreate().
        if (MyConstant.mazeLevel == 0)
            MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(getResources(), R.drawable.linemaze_1);
        calculateDrawableSize();

        iv_back = findViewById(R.id.back);
        lock = findViewById(R.id.lock);
        mazeParent = findViewById(R.id.maze_parent);
        // The listener built in calculateScreenSize recomputes xValue whenever the parent's width
        // changes, so hints stay aligned with the centred maze.
        mazeParent.addOnLayoutChangeListener(wChangeListener);
        hintImg = findViewById(R.id.hint_image);
        mazeAnimContainer = findViewById(R.id.maze_anim_container);

        // Any sound still playing is stopped, then the letter sound for the current level plays
        // after one second. mazeLevel indexes soundIds_alphabets and runs from 0 to 25.
        myMediaPlayer.StopMp();
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            myMediaPlayer.playSound(MyConstant.soundIds_alphabets[MyConstant.mazeLevel]);
        }, 1000);

        //getting ads
        myAdView = new MyAdView(this);
        MobileAds.initialize(this);
        setAd();

        mazeGame = new MazeGame(getApplicationContext());
        // If MAZE_BITMAP was null, calculateDrawableSize set nothing, so newWidth and newHeight
        // are still 0 here.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, newHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mazeGame.setLayoutParams(params);

        mazeGame.addOnGameCompleteListener(new MazeGame.OnGameCompleteListener() {
            @Override
            public void onGameComplete() {
                // Only a non-negative MAZE_POS leads to the balloon celebration, and only when a
                // bitmap is held and the balloons are ready. A negative MAZE_POS instead asks the
                // game to change to MyConstant.BITMAP_NO.
                if(MyConstant.MAZE_POS >= 0){
                    MyConstant.MAZE_POS++;
                    if (MyConstant.MAZE_BITMAP != null) {
                        // The finished level's bitmap is released and cleared; the balloon end
                        // listener decodes the next one.
                        MyConstant.MAZE_BITMAP.recycle();
                        MyConstant.MAZE_BITMAP = null;

                        if (balloonAnimation != null && balloonAnimation.isItReady()) {
                            Log.d("dsds", "TempData.BALLOON_WIDTH: " + TempData.BALLOON_WIDTH);
                            mazeAnimContainer.setVisibility(View.VISIBLE);
                            balloonAnimation.start(2);
                        }
                    }
                }else{
                    mazeGame.changeMaze(MyConstant.BITMAP_NO);
                }
            }

            @Override
            public void startAnimatingStartPoint(Point point) {
                MazeActivityAlpha.this.startAnimatingStartPoint(point);
            }

            @Override
            public void startAnimatingEndPoint(Point point) {
                MazeActivityAlpha.this.startAnimatingEndPoint(point);
            }

            @Override
            public void stopAnimatingHand() {
                MazeActivityAlpha.this.stopShowingHint();
            }
        });
        // The hand image is added after the maze view, so it is drawn on top of it.
        mazeParent.addView(mazeGame);

        handImage = new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams handParam = new RelativeLayout.LayoutParams(handSize, handSize);
        handImage.setLayoutParams(handParam);
        handImage.setImageResource(R.drawable.trace_hand);
        mazeParent.addView(handImage);

        //Container for balloon animation...
        balloonAnimation = new BalloonAnimation(getApplicationContext());
        RelativeLayout.LayoutParams balloonAnimParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        balloonAnimation.setLayoutParams(balloonAnimParams);
        // The balloon container is made visible when a maze is completed and hidden again when the
        // animation ends.
        mazeAnimContainer.addView(balloonAnimation);

        //runs after the balloon animation has been finished..
        balloonAnimation.addOnAnimationEndListener(new BalloonAnimation.OnAnimationEndListener() {
            @Override
            public void onFinish() {
                //hide the balloon container again
                mazeAnimContainer.setVisibility(View.INVISIBLE);
                //Go to next worksheet here
                if (MyConstant.mazeLevel >= 25)
                {
                   MyConstant.mazeLevel = 0;

                    //back to games choose screen
                    MazeActivityAlpha.this.finish();
                } else {
                    MyConstant.mazeLevel = MyConstant.mazeLevel + 1;
                    // The five maze drawables repeat in a cycle of five. E.g. going from level 5
                    // to 6 gives m = 1, which selects linemaze_2; levels 5, 10, 15… use
                    // linemaze_1.
                    int m = MyConstant.mazeLevel % 5;
                    //chose next level here
                    if (m == 0)
                        MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(MazeActivityAlpha.this.getResources(), R.drawable.linemaze_1);
                    else
                        if (m == 1)
                            MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(MazeActivityAlpha.this.getResources(), R.drawable.linemaze_2);
                        else
                            if (m == 2)
                                MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(MazeActivityAlpha.this.getResources(), R.drawable.linemaze_3);
                            else
                                if (m == 3)
                                    MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(MazeActivityAlpha.this.getResources(), R.drawable.linemaze_4);
                                else
                                    MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(MazeActivityAlpha.this.getResources(), R.drawable.linemaze_5);

                    // Recreating reruns onCreate, which sizes the view from the new bitmap and
                    // plays the new level's sound.
                    recreate();
                }
            }
        });

        hintImg.setOnClickListener(v ->
        {
            if (mazeGame != null) {
                if (isSoundOn)
                    myMediaPlayer.playSound(R.raw.click);
                mazeGame.startAnimatingEndPoint();
            }
        });

        iv_back.setOnClickListener(v ->
        {
            //back to choose section screen here
            if (isSoundOn)
            {
                animateClick(iv_back);
                myMediaPlayer.playSound(R.raw.click);
            }

            // Both the back button and the system back go through onBackPressed, which resets
            // mazeLevel to 0 so the next visit starts at the first level.
            onBackPressed();
        });

        // The empty listener makes the lock overlay clickable, so it takes taps instead of passing
        // them to the views beneath.
        lock.setOnClickListener(v ->
        {
        });

        // This runs on every onCreate, including each recreate between levels.
        MyAdmob.createAd(this, null);
        MyAdmob.showInterstitial(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, isSoundOn is false so click sounds are skipped; onResume sets it back to
        // true.
        isSoundOn = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        //reset
        isSoundOn = true;
        HideNavigation.hideBackButtonBar(this);
    }

    public void calculateScreenSize() {
        //Calculate the screen width and height
        width = DisplayManager.getScreenWidth(this);
        height = DisplayManager.getScreenHeight(this);
        wChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The width is compared with the previous one; on the first layout the old bounds
                // are 0, so this always runs once.
                if (v.getWidth() != (oldRight - oldLeft)) {
                    width = v.getWidth();
                    xValue =width/2 - newWidth/2;
                }
            }
        };
    }

    public void startAnimatingStartPoint(Point startPoint) {
        // The flag tells startAnimatingEndPoint that a start hint is running and must be stopped
        // first.
        mazeGame.isStartHintOn = true;
        handImage.setImageResource(R.drawable.trace_hand);
        // A new animator is built only when none exists. stopShowingHint sets it to null, so a
        // hint started after a stop gets a listener tied to its own point.
        if (hintAnimator == null) {
            hintAnimator = ValueAnimator.ofInt(0, width / 60);
            hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int distance = (int) animation.getAnimatedValue();
                    // With width 1920 the distance goes from 0 to 32. With startPoint.x 100,
                    // xValue 240 and handSize 135, x slides from 205 down to 173. The hand stays
                    // left of the point, and the default restart repeat snaps it back each 500 ms.
                    int x = (int) (startPoint.x + xValue) - handSize - distance;
                    handImage.setX(x);
                    handImage.setY(startPoint.y);
                }
            });
        }
        hintAnimator.setDuration(500);
        hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        hintAnimator.start();
    }

    public void startAnimatingEndPoint(Point endPoint) {
        if (mazeGame.isStartHintOn) {
            mazeGame.isStartHintOn = false;
            stopShowingHint();
        }

        // The hint button toggles: a second press while the end hint shows turns it off.
        if (mazeGame.isEndHintOn) {
            hintImg.setImageResource(R.drawable.hint_off);
            mazeGame.isEndHintOn = false;
            stopShowingHint();
        } else {
            handImage.setImageResource(R.drawable.trace_hand);
            hintImg.setImageResource(R.drawable.hint_on);
            mazeGame.isEndHintOn = true;

            int distance = width / 60;
            if (hintAnimator == null) {
                hintAnimator = ValueAnimator.ofInt(0, distance);

                // b is the hand's bottom edge if placed at the point. When that fits above the
                // screen height, the hand is dropped by half its size. E.g. with height 1080 and
                // handSize 135, y 900 gives b 1035 and a hand at 967; y 1000 gives b 1135 and the
                // hand stays at 1000.
                int b = (int) (endPoint.y + handSize);
                hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int distance = (int) animation.getAnimatedValue();

                        int x = (int) (endPoint.x + xValue) - handSize - distance;
                        handImage.setX(x);
                        if (b < height) {
                            handImage.setY(endPoint.y + handSize / 2);
                        } else {
                            handImage.setY(endPoint.y);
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
        //Calculate the drawable's height and width

        if (MyConstant.MAZE_BITMAP != null) {
            float height = MyConstant.MAZE_BITMAP.getHeight();
            float width = MyConstant.MAZE_BITMAP.getWidth();
            // The local width and height shadow the screen fields, hence the this. prefixes below.
            // E.g. an 800×600 bitmap has ratio 1.333; on a 1080-high, 1920-wide screen that gives
            // newWidth 1440, handSize 135 and xValue 240.
            float ratio = width / height;
            //scale the maze to the screen height
            newHeight = this.height;
            newWidth = (int) (ratio * newHeight);
            handSize = this.height / 8;
            xValue = this.width/2 - newWidth/2;

        }
    }

    @Override
    public void onBackPressed() {
        MyConstant.mazeLevel = 0;
        finish();
    }

    /**
     * Detaches the width listener registered in onCreate; it does nothing if either the parent or
     * the listener is still null.
     */
    public void removeWChangeListener() {
        if (mazeParent != null && wChangeListener != null) {
            mazeParent.removeOnLayoutChangeListener(wChangeListener);
        }
    }

    /**
     * Clearing the image resource hides the hand without removing the view. The animator is
     * cancelled, stripped of listeners and set to null, so the next hint builds a fresh one for
     * its own point.
     */
    public void stopShowingHint() {
        if (handImage != null) {
            handImage.setImageResource(0);
        }
        if (hintAnimator != null) {
            hintImg.setImageResource(R.drawable.hint_off);
            hintAnimator.cancel();
            hintAnimator.removeAllUpdateListeners();
            hintAnimator = null;
        }
    }

    /**
     * Shows a full-screen dialog sized to the display metrics. The close button ends the activity;
     * next dismisses the dialog and resets the game with maze.
     */
    private void dialogNextGame(int maze) {
        myMediaPlayer.playSound(R.raw.colortouch1);
        final int mazeId = maze;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        int h = displayMetrics.heightPixels;
        int w = displayMetrics.widthPixels;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = h;
        params.width = w;
        params.gravity = Gravity.CENTER;
        try {
            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            // The window stays non-focusable until after show() so the immersive flags take effect
            // without the system bars appearing. Focus is allowed again right after.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.dialog_next_game);
            FrameLayout bg_dialog = dialog.findViewById(R.id.bg_dialog);
            bg_dialog.setLayoutParams(params);
            ImageView closeBtn = dialog.findViewById(R.id.close);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSoundOn && myMediaPlayer != null)
                    {
                        animateClick(closeBtn);
                        myMediaPlayer.playSound(R.raw.click);
                    }
                    dialog.dismiss();
                    MazeActivityAlpha.this.finish();
                }
            });
            View next = dialog.findViewById(R.id.next);
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSoundOn && myMediaPlayer != null)
                    {
                        myMediaPlayer.playSound(R.raw.click);
                    }
                    dialog.dismiss();
                    mazeGame.resetMaze(mazeId);
                }
            });
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception v) {
            v.printStackTrace();
        }
    }


    private void animateClick(View view) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        anim.setDuration(100);
        view.startAnimation(anim);
    }

    /**
     * Takes the file name after the last slash of the path at pos, drops its last four characters
     * (an extension such as ".png"), and parses the rest. E.g. "maze/12.png" gives 12. It returns
     * -1 when the list is null or empty. A non-numeric name throws NumberFormatException, and an
     * out-of-range pos throws IndexOutOfBoundsException.
     */
    public int getMazeNo(int pos) {
        int drawable_id = -1;
        if (MyConstant.mazePathList != null && MyConstant.mazePathList.size() > 0) {
            String[] splitName = MyConstant.mazePathList.get(pos).split("/");
            String drawable_id_2 = splitName[splitName.length - 1];
            String id = drawable_id_2.substring(0, drawable_id_2.length() - 4);
            drawable_id = Integer.parseInt(id);
        }
        return drawable_id;
    }

    private Bitmap getPicture(String selectedImagePath) {
        File imgFile = new File(selectedImagePath);
        // BitmapFactory.decodeFile returns null when the file is missing or can't be decoded.
        return BitmapFactory.decodeFile(imgFile.getAbsolutePath());
    }

    @Override
    protected void onDestroy() {
        // The game's bitmap is cleared before the activity is torn down, then a collection is
        // requested.
        stopShowingHint();
        if (mazeGame != null) {
            mazeGame.clearBitmap();
        }
        super.onDestroy();
        System.gc();
    }

    private void setAd()
    {
        adContainerView =  findViewById(R.id.adViewTop);

        // A purchase choice above zero hides the banner container entirely; otherwise MyAdView
        // loads an ad into it.
        if (SharedPreference.getBuyChoice(this) > 0)
        {
            adContainerView.setVisibility(View.GONE);
        } else
        {
            myAdView.SetAD(adContainerView);
        }
    }
}
