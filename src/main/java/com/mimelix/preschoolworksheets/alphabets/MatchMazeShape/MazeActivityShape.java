/*
 * Runs one shape-maze level: it sizes a MazeGame view from the shared MyConstant.MAZE_BITMAP to
 * fill the screen height, centres it, and lays a hand image over it that bobs beside the maze's
 * start or end point as a hint. When the maze is solved, a balloon animation plays. Its end
 * listener then decodes the next maze bitmap and calls recreate(), so onCreate runs again for the
 * new level. Progress survives recreation only through the static MyConstant fields
 * (mazeLevel_shape, MAZE_BITMAP, MAZE_POS). A top banner and an interstitial ad are set up on
 * every creation.
 */
package com.mimelix.preschoolworksheets.alphabets.MatchMazeShape;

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

public class MazeActivityShape extends AppCompatActivity {
    //declare global variables

    //instances of objects
    SharedPreference sp;
    MyMediaPlayer myMediaPlayer;

    /**
     * Screen size from DisplayManager. The layout listener later replaces width with the maze
     * parent's measured width.
     */
    int width = 0, height;
    /**
     * On-screen maze size and hand-icon side length. All three stay 0 if MAZE_BITMAP is null when
     * calculateDrawableSize runs.
     */
    int newWidth = 0, newHeight = 0, handSize = 0;
    /**
     * Left offset of the centred maze inside its parent. It is added to maze-local x coordinates
     * to position the hand.
     */
    int xValue = 0;

    //booleans
    boolean isSoundOn = true;

    //views
    ImageView iv_back, hintImg, handImage;
    /**
     * Gets a do-nothing click listener, so taps on it are consumed instead of reaching views
     * underneath.
     */
    LinearLayout lock;
    RelativeLayout mazeAnimContainer;
    private BalloonAnimation balloonAnimation;
    MazeGame mazeGame;
    RelativeLayout mazeParent;
    FrameLayout adContainerView;
    private MyAdView myAdView;

    //for animations
    View.OnLayoutChangeListener wChangeListener;
    /**
     * One animator shared by the start and end hints. stopShowingHint nulls it, so the next hint
     * builds a fresh animator for its own point.
     */
    private ValueAnimator hintAnimator;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maze);
        myMediaPlayer = new MyMediaPlayer(this);
        // Order matters: calculateScreenSize creates wChangeListener before it is registered
        // below, and calculateDrawableSize reads the screen height it sets.
        calculateScreenSize();
        // The first level takes its maze here; each later one is set before recreate().
        if (MyConstant.mazeLevel_shape == 0)
            MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(getResources(), R.drawable.linemaze_1);
        calculateDrawableSize();
        iv_back = findViewById(R.id.back);
        lock = findViewById(R.id.lock);
        mazeParent = findViewById(R.id.maze_parent);
        mazeParent.addOnLayoutChangeListener(wChangeListener);
        hintImg = findViewById(R.id.hint_image);
        mazeAnimContainer = findViewById(R.id.maze_anim_container);
        myMediaPlayer.StopMp();
        // Any playing sound is stopped first. After one second the prompt for the current level
        // plays, indexed by mazeLevel_shape (0 to 9).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                myMediaPlayer.playSound(MyConstant.soundIds_shapesForMaze[MyConstant.mazeLevel_shape]);
            }
        }, 1000);

        myAdView = new MyAdView(this);

        MobileAds.initialize(this);
        setAd();

        mazeGame = new MazeGame(getApplicationContext());
        // For example, an 800x600 bitmap on a 1080-pixel-high screen gives newHeight 1080 and
        // newWidth (int)(1080 × 1.333) = 1440.
        RelativeLayout.LayoutParams mazeParam = new RelativeLayout.LayoutParams(newWidth, newHeight);
        mazeParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        mazeGame.setLayoutParams(mazeParam);
        mazeGame.addOnGameCompleteListener(new MazeGame.OnGameCompleteListener() {
            @Override
            public void startAnimatingStartPoint(Point startPoint) {
                MazeActivityShape.this.startAnimatingStartPoint(startPoint);
            }

            @Override
            public void onGameComplete() {
                // With a non-negative MAZE_POS, the position advances and the bitmap is recycled.
                // The balloons start only if a bitmap existed and the balloon view reports ready.
                // A negative MAZE_POS makes the maze switch to BITMAP_NO instead.
                if (MyConstant.MAZE_POS >= 0) {
                    MyConstant.MAZE_POS = MyConstant.MAZE_POS + 1;
                    if (MyConstant.MAZE_BITMAP != null) {
                        MyConstant.MAZE_BITMAP.recycle();
                        MyConstant.MAZE_BITMAP = null;
                        if (balloonAnimation != null) {
                            if (balloonAnimation.isItReady()) {
                                Log.d("dsds", "TempData.BALLOON_WIDTH: " + TempData.BALLOON_WIDTH);
                                mazeAnimContainer.setVisibility(View.VISIBLE);
                                balloonAnimation.start(2);
                            }
                        }
                    }
                } else {
                    mazeGame.changeMaze(MyConstant.BITMAP_NO);
                }
            }


            @Override
            public void startAnimatingEndPoint(Point endPoint) {
                MazeActivityShape.this.startAnimatingEndPoint(endPoint);
            }

            @Override
            public void stopAnimatingHand() {
                stopShowingHint();
            }
        });
        mazeParent.addView(mazeGame);

        // The hand is added after mazeGame, so the RelativeLayout draws it on top of the maze.
        handImage = new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams handParam = new RelativeLayout.LayoutParams(handSize, handSize);
        handImage.setLayoutParams(handParam);
        handImage.setImageResource(R.drawable.trace_hand);
        mazeParent.addView(handImage);

        balloonAnimation = new BalloonAnimation(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        balloonAnimation.setLayoutParams(layoutParams);
        mazeAnimContainer.addView(balloonAnimation);
        balloonAnimation.addOnAnimationEndListener(new BalloonAnimation.OnAnimationEndListener() {
            @Override
            public void onFinish() {
                mazeAnimContainer.setVisibility(View.INVISIBLE);
                // Levels run from 0 to 9. Below 9 the level is incremented and the bitmap is
                // chosen by level % 5; for example, level 6 gives 1, which loads linemaze_2.
                // recreate() then re-sizes everything from the new bitmap and plays the new
                // level's sound. After level 9 the level resets to 0 and the activity closes.
                if (MyConstant.mazeLevel_shape < 9) {
                    MyConstant.mazeLevel_shape = MyConstant.mazeLevel_shape + 1;
                    switch (MyConstant.mazeLevel_shape % 5) {
                        case 0:
                            MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(getResources(), R.drawable.linemaze_1);
                            break;
                        case 1:
                            MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(getResources(), R.drawable.linemaze_2);
                            break;
                        case 2:
                            MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(getResources(), R.drawable.linemaze_3);
                            break;
                        case 3:
                            MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(getResources(), R.drawable.linemaze_4);
                            break;
                        default:
                            MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(getResources(), R.drawable.linemaze_5);
                            break;
                    }
                    recreate();
                } else {
                    MyConstant.mazeLevel_shape = 0;
                    finish();
                }
            }
        });


        // The hint button calls mazeGame's parameterless startAnimatingEndPoint. The listener
        // above forwards the resulting point to this activity's method, which toggles the end
        // hint.
        hintImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mazeGame != null) {
                    if (isSoundOn) {
                        myMediaPlayer.playSound(R.raw.click);
                    }
                    mazeGame.startAnimatingEndPoint();
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounce and click sound happen only while resumed. onBackPressed always runs,
                // which resets the level.
                if (isSoundOn) {
                    animateClick(iv_back);
                    myMediaPlayer.playSound(R.raw.click);
                }
                onBackPressed();
            }
        });
        lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //do nothing...
            }
        });

        // This runs on every onCreate, including each recreate() between levels, so an
        // interstitial is requested for each level.
        MyAdmob.createAd(MazeActivityShape.this, null);
        MyAdmob.showInterstitial(MazeActivityShape.this);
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
        // The navigation bar is hidden again on every resume, because leaving and returning can
        // bring it back.
        HideNavigation.hideBackButtonBar(this);
    }


    public void calculateScreenSize() {
        width = DisplayManager.getScreenWidth(this);
        height = DisplayManager.getScreenHeight(this);

        // The listener reacts only when the parent's width changes, and then recomputes xValue.
        // For example, a width of 1920 and newWidth 1440 give xValue 240.
        wChangeListener = new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // only react when the parent's width has changed
                if (v.getWidth() != oldRight - oldLeft) {
                    width = v.getWidth();
                    xValue = (width / 2) - (newWidth / 2);
                }
            }
        };

    }

    /**
     * Marks the start hint as showing. move is width / 60; for example, 1920 / 60 = 32 pixels of
     * horizontal bob. If an animator already exists, it is restarted with its existing listener
     * and point.
     */
    public void startAnimatingStartPoint(Point startPoint) {
        mazeGame.isStartHintOn = true;
        handImage.setImageResource(R.drawable.trace_hand);
        int move = width / 60;
        if (hintAnimator == null) {
            hintAnimator = ValueAnimator.ofInt(0, move);
            hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (Integer) animation.getAnimatedValue();
                    // The point's x in maze coordinates is shifted into parent coordinates, then
                    // moved left by handSize so the hand sits beside the point. For example, 500 +
                    // 240 − 135 − 16 = 589.
                    int xCo = (int) (startPoint.x + xValue) - handSize - animatedValue;

                    handImage.setX(xCo);
                    handImage.setY(startPoint.y);
                }
            });
        }
        // A 500 ms cycle repeating indefinitely. It runs until stopShowingHint cancels it.
        hintAnimator.setDuration(500);
        hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        hintAnimator.start();
    }

    /**
     * A running start hint is cleared first. The end hint then toggles: if it was on, it is
     * switched off; otherwise it is switched on.
     */
    public void startAnimatingEndPoint(final Point endPoint) {
        if (mazeGame.isStartHintOn) {
            mazeGame.isStartHintOn = false;
            stopShowingHint();
        }
        if (mazeGame.isEndHintOn) {
            hintImg.setImageResource(R.drawable.hint_off);
            mazeGame.isEndHintOn = false;
            stopShowingHint();
        } else {
            // The hand image is set again because stopShowingHint cleared it with resource 0.
            handImage.setImageResource(R.drawable.trace_hand);
            hintImg.setImageResource(R.drawable.hint_on);
            mazeGame.isEndHintOn = true;
            int move = width / 60;
            if (hintAnimator == null) {
                hintAnimator = ValueAnimator.ofInt(0, move);
                // If a hand dropped below the point would still end inside the screen, it is
                // lowered by half its size. For example, with height 1080, y 1000 and handSize
                // 135, 1135 is not less than 1080, so y stays 1000.
                final int limitY = (int) (endPoint.y + handSize);
                hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animatedValue = (Integer) animation.getAnimatedValue();
                        int xCo = (int) (endPoint.x + xValue) - handSize - animatedValue;

                        handImage.setX(xCo);
                        if (limitY < height) {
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

    /**
     * The local width and height are the bitmap's and shadow the screen fields, which is why the
     * screen values are read through this. The maze takes the full screen height, and its width
     * keeps the bitmap's aspect ratio.
     */
    public void calculateDrawableSize() {
        if (MyConstant.MAZE_BITMAP != null) {
            int height = MyConstant.MAZE_BITMAP.getHeight();
            int width = MyConstant.MAZE_BITMAP.getWidth();
            float aspectRatio = (float) width / (float) height;
            newHeight = this.height;
            newWidth = (int) (newHeight * aspectRatio);

            // For example, a newHeight of 1080 gives a 135-pixel hand. xValue centres the maze
            // horizontally, e.g. 1920/2 − 1440/2 = 240.
            handSize = this.newHeight / 8;
            xValue = ((this.width / 2) - (newWidth / 2));
        }
    }

    @Override
    public void onBackPressed() {
        // Resets progress so the next launch starts from the first shape maze.
        MyConstant.mazeLevel_shape = 0;
        finish();
    }

    /**
     * The null checks let this be called before onCreate has built the parent or the listener.
     */
    public void removeWChangeListener() {
        if (mazeParent != null && wChangeListener != null) {
            mazeParent.removeOnLayoutChangeListener(wChangeListener);
        }
    }


    /**
     * Setting resource 0 removes the hand's picture, so nothing stays on the maze. The animator's
     * listeners are removed and the field is nulled, so the next hint attaches a listener bound to
     * its own point. The hint icon is reset only when an animator existed.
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
     * Builds a full-screen dialog sized from the display metrics. Close dismisses it and ends the
     * activity; next dismisses it and resets the maze to mazeIdToContinue.
     */
    private void dialogNextGame(final int mazeIdToContinue) {
        myMediaPlayer.playSound(R.raw.colortouch1);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWinMgr = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        mWinMgr.getDefaultDisplay().getMetrics(dm);

        int mHeight = dm.heightPixels;
        int mWidth = dm.widthPixels;

        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        param.height = mHeight;
        param.width = mWidth;
        param.gravity = Gravity.CENTER;

        try {
            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            // Not-focusable is set while the immersive system UI flags are applied and the dialog
            // is shown. It is cleared right after show() so the dialog can take focus normally.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            dialog.setContentView(R.layout.dialog_next_game);
            FrameLayout fl_background = dialog.findViewById(R.id.bg_dialog);
            fl_background.setLayoutParams(param);

            final ImageView closeBtn = dialog.findViewById(R.id.close);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSoundOn && myMediaPlayer != null) {
                        animateClick(closeBtn);
                        myMediaPlayer.playSound(R.raw.click);
                    }
                    dialog.dismiss();
                    finish();
                }
            });

            View next = dialog.findViewById(R.id.next);

            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSoundOn && myMediaPlayer != null) {
                        myMediaPlayer.playSound(R.raw.click);
                    }
                    dialog.dismiss();
                    mazeGame.resetMaze(mazeIdToContinue);
                }
            });

            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the bounce animation but shortens it to 100 ms for a quick tap response.
     */
    private void animateClick(View view) {
        Animation anim = AnimationUtils.loadAnimation(MazeActivityShape.this, R.anim.bounce_low);
        anim.setDuration(100);
        view.startAnimation(anim);
    }

    /**
     * Takes the last path segment, drops its final four characters and parses the rest. For
     * example, a path ending in "12.png" gives 12. Returns -1 when the list is null or empty. An
     * index out of range or a non-numeric name throws.
     */
    public int getMazeNo(int index) {
        if (MyConstant.mazePathList != null && MyConstant.mazePathList.size() > 0) {
            String[] arr = MyConstant.mazePathList.get(index).split("/");
            // file name without its four-character extension
            String num = arr[arr.length - 1].substring(0, arr[arr.length - 1].length() - 4);
            return Integer.parseInt(num);
        }
        return -1;
    }


    /**
     * BitmapFactory.decodeFile returns null when the file can't be decoded, so callers get null
     * rather than an exception.
     */
    private Bitmap getPicture(String path) {
        File imgFile = new File(path);
        return BitmapFactory.decodeFile(imgFile.getAbsolutePath());
    }

    @Override
    protected void onDestroy() {
        // The maze view's bitmap is cleared before the activity is torn down, and a collection is
        // then requested.
        stopShowingHint();
        if (mazeGame != null) {
            mazeGame.clearBitmap();
        }
        super.onDestroy();

        System.gc();
    }


    /**
     * A purchase choice above 0 hides the banner container. Otherwise a banner is loaded into it
     * after MobileAds.initialize has been called in onCreate.
     */
    private void setAd() {
        adContainerView = findViewById(R.id.adViewTop);
        int parseInt = SharedPreference.getBuyChoice(MazeActivityShape.this);
        if (parseInt > 0) {
            adContainerView.setVisibility(View.GONE);
        } else {
            myAdView.SetAD(adContainerView);
        }
    }

}
