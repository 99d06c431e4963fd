/*
 * Runs one numbered maze level. The screen is built around a MazeGame view that is scaled from the
 * shared MyConstant.MAZE_BITMAP to full screen height and centered. A hand image sits on top of
 * the maze and is moved by a ValueAnimator to point at the start or end of the maze as a hint.
 * MazeGame reports progress through OnGameCompleteListener. Finishing a level starts a balloon
 * animation, and when it ends MyConstant.mazeLevel_num is advanced, the next bitmap is decoded
 * into MyConstant.MAZE_BITMAP and the activity is recreated. Level state lives in static
 * MyConstant fields so that it survives recreate().
 */
package com.mimelix.preschoolworksheets.alphabets.MatchMazeNumber;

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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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

public class MazeActivityNumber extends AppCompatActivity {
    ImageView iv_back;
    RelativeLayout mazeParent,mazeAnimContainer;
    LinearLayout lock;
    FrameLayout adContainerView;
    MazeGame mazeGame;
    /**
     * width and height hold the screen size. newWidth and newHeight hold the scaled maze size and
     * stay 0 when no maze bitmap is set.
     */
    int width=0,height,newWidth=0,newHeight=0;
    ImageView handImage;
    ImageView hintImg;
    int handSize=0;
    /**
     * Horizontal offset of the centered maze's left edge inside mazeParent. It is added to
     * maze-local x coordinates to place the hand.
     */
    int xValue=0;
    /**
     * A single animator shared by the start and end hints. A null value means no hint is running,
     * and stopShowingHint sets it back to null.
     */
    private ValueAnimator hintAnimator;
    private MyAdView myAdView;
    MyMediaPlayer myMediaPlayer;
    private BalloonAnimation balloonAnimation;
    SharedPreference sp;
    /**
     * Set to false in onPause and to true in onResume. It decides whether click sounds play.
     */
    boolean isSoundOn=true;
    View.OnLayoutChangeListener wChangeListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maze);
        myMediaPlayer = new MyMediaPlayer(this);
        // Has to run before calculateDrawableSize, which reads width and height, and before the
        // listener registration below, because it creates wChangeListener.
        calculateScreenSize();
        // The first level takes its maze here; each later one is set before recreate().
        if (MyConstant.mazeLevel_num == 0)
            MyConstant.MAZE_BITMAP = BitmapFactory.decodeResource(getResources(), R.drawable.linemaze_1);
        calculateDrawableSize();
        iv_back= findViewById(R.id.back);
        lock= findViewById(R.id.lock);
        mazeParent= findViewById(R.id.maze_parent);
        mazeParent.addOnLayoutChangeListener(wChangeListener);
        hintImg= findViewById(R.id.hint_image);
        mazeAnimContainer= findViewById(R.id.maze_anim_container);
        myMediaPlayer.StopMp();
        // The spoken sound for the level is picked by MyConstant.mazeLevel_num, so after a
        // recreate() it matches the level that was just advanced.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                myMediaPlayer.playSound(MyConstant.soundIds31[MyConstant.mazeLevel_num]);
            }
        },1000);
        myAdView = new MyAdView(this);
        MobileAds.initialize(MazeActivityNumber.this);
        setAd();

        mazeGame=new MazeGame(getApplicationContext());
        // Sized from calculateDrawableSize and centered, which is the same layout that xValue =
        // width/2 - newWidth/2 assumes.
        RelativeLayout.LayoutParams mParam=new RelativeLayout.LayoutParams(newWidth,newHeight);
        mParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        mazeGame.setLayoutParams(mParam);
        mazeGame.addOnGameCompleteListener(new MazeGame.OnGameCompleteListener() {
            @Override
            public void onGameComplete() {
                // When MAZE_POS is non-negative, the position advances and the bitmap is released.
                // Balloons start only if a bitmap was held and the animation is ready. A negative
                // MAZE_POS switches the maze in place through changeMaze instead.
                if (MyConstant.MAZE_POS>=0){
                    MyConstant.MAZE_POS++;
                    if (MyConstant.MAZE_BITMAP!=null){
                        // The recycled bitmap is replaced in the balloon onFinish callback before
                        // recreate(), so the next instance has one to size against.
                        MyConstant.MAZE_BITMAP.recycle();
                        MyConstant.MAZE_BITMAP=null;
                        if (balloonAnimation!=null&&balloonAnimation.isItReady()){
                            Log.d("dsds", "TempData.BALLOON_WIDTH: " + TempData.BALLOON_WIDTH);
                            mazeAnimContainer.setVisibility(View.VISIBLE);
                            balloonAnimation.start(2);
                        }
                    }
                }else {
                    mazeGame.changeMaze(MyConstant.BITMAP_NO);
                }
            }
            @Override
            public void startAnimatingStartPoint(Point startPoint) {
                MazeActivityNumber.this.startAnimatingStartPoint(startPoint);
            }
            @Override
            public void startAnimatingEndPoint(Point endPoint) {
                MazeActivityNumber.this.startAnimatingEndPoint(endPoint);
            }
            @Override
            public void stopAnimatingHand() {
                stopShowingHint();
            }
        });
        mazeParent.addView(mazeGame);
        // Added after mazeGame, so it draws above the maze. It is a square with side handSize.
        handImage=new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(handSize,handSize);
        handImage.setLayoutParams(param);
        handImage.setImageResource(R.drawable.trace_hand);
        mazeParent.addView(handImage);
        balloonAnimation = new BalloonAnimation(getApplicationContext());
        RelativeLayout.LayoutParams param2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        balloonAnimation.setLayoutParams(param2);
        mazeAnimContainer.addView(balloonAnimation);
        balloonAnimation.addOnAnimationEndListener(new BalloonAnimation.OnAnimationEndListener() {
            @Override
            public void onFinish() {
                mazeAnimContainer.setVisibility(View.INVISIBLE);
                // Levels run from 0 to 8. At 8 the level resets to 0 and the screen closes.
                // Otherwise the level is incremented and mazeLevel_num % 5 picks one of five
                // drawables. For example, 5 becomes 6, and 6 % 5 = 1, which selects linemaze_2.
                if (MyConstant.mazeLevel_num>=8){
                    MyConstant.mazeLevel_num=0;
                    MazeActivityNumber.this.finish();
                }else {
                    MyConstant.mazeLevel_num++;
                    int posNo=MyConstant.mazeLevel_num%5;
                    if (posNo==0){
                        MyConstant.MAZE_BITMAP= BitmapFactory.decodeResource(getResources(),R.drawable.linemaze_1);
                    }else if (posNo==1){
                        MyConstant.MAZE_BITMAP= BitmapFactory.decodeResource(getResources(),R.drawable.linemaze_2);
                    }else if (posNo==2){
                        MyConstant.MAZE_BITMAP= BitmapFactory.decodeResource(getResources(),R.drawable.linemaze_3);
                    } else if (posNo==3){
                        MyConstant.MAZE_BITMAP= BitmapFactory.decodeResource(getResources(),R.drawable.linemaze_4);
                    } else{
                        MyConstant.MAZE_BITMAP= BitmapFactory.decodeResource(getResources(),R.drawable.linemaze_5);
                    }
                    // Rebuilds the activity, so onCreate runs again, sizes the maze from the new
                    // bitmap and plays the new level's sound.
                    recreate();
                }
            }
        });
        hintImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mazeGame!=null){
                   if (isSoundOn){
                        myMediaPlayer.playSound(R.raw.click);
                    }
                    mazeGame.startAnimatingEndPoint();
               }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click animation and sound only happen while sound is on. Leaving the screen
                // happens either way.
                if (isSoundOn){
                    animateClick(iv_back);
                    myMediaPlayer.playSound(R.raw.click);
                    myMediaPlayer.StopMp();
                }
                onBackPressed();
            }
        });
        // The listener does nothing, but it makes the lock overlay clickable, so taps are consumed
        // there instead of reaching the views underneath.
        lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Runs on every onCreate, including each recreate() between levels.
        MyAdmob.createAd(this,null);
        MyAdmob.showInterstitial(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        isSoundOn=false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        isSoundOn=true;
        HideNavigation.hideBackButtonBar(MazeActivityNumber.this);
    }
    public void calculateScreenSize(){
        width=DisplayManager.getScreenWidth(MazeActivityNumber.this);
        height=DisplayManager.getScreenHeight(MazeActivityNumber.this);
        wChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Reacts only when the width actually changes, then recomputes xValue so the hand
                // keeps lining up with the centered maze. Height is not updated here.
                if (view.getWidth() != oldRight - oldLeft) {
                    width=view.getWidth();
                    xValue=width/2-newWidth/2;
                }
            }
        };
    }
    public void startAnimatingStartPoint(final Point startPoint){
        // startAnimatingEndPoint reads this flag so it can stop the start hint first.
        mazeGame.isStartHintOn=true;
        handImage.setImageResource(R.drawable.trace_hand);
        // An existing animator is reused together with the listener it already has, so the point
        // captured when it was created stays in use. A new point only takes effect after
        // stopShowingHint sets the animator to null.
        if (hintAnimator == null) {
            // The animated value goes from 0 to width/60 pixels, for example 0 to 20 on a
            // 1200-pixel-wide screen. It repeats every 500 ms, which makes the hand swing left.
            hintAnimator = ValueAnimator.ofInt(0, width/60);
            hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int animatedValue = (int) valueAnimator.getAnimatedValue();
                    // Converts the maze-local x into mazeParent coordinates and moves one handSize
                    // to the left of the point. For example, x 100, xValue 150 and handSize 90
                    // give 160, and then 140 to 160 while animating.
                    int xpoint= (int) (startPoint.x+xValue)-handSize;
                    int xPoint = xpoint-animatedValue;
                    handImage.setX(xPoint);
                    handImage.setY(startPoint.y);
                  }
            });
        }
        hintAnimator.setDuration(500);
        hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        hintAnimator.start();
    }
    public void startAnimatingEndPoint(final Point endPoint){
        // Clears the start hint so the two hints never share the animator at the same time.
        if (mazeGame.isStartHintOn){
            mazeGame.isStartHintOn=false;
            stopShowingHint();
        }
        // Works as a toggle, so calling it a second time while the end hint is on turns it off.
        if (mazeGame.isEndHintOn){
            hintImg.setImageResource(R.drawable.hint_off);
            mazeGame.isEndHintOn=false;
            stopShowingHint();
        }else {
            handImage.setImageResource(R.drawable.trace_hand);
            hintImg.setImageResource(R.drawable.hint_on);
            mazeGame.isEndHintOn=true;
            final int speed=width/60;
            if (hintAnimator==null){
                hintAnimator=ValueAnimator.ofInt(0,speed);
                // If the hand would still fit above the bottom of the screen, it is placed half a
                // handSize lower. Otherwise it sits at endPoint.y.
                final int limitY=(int) (endPoint.y + handSize);
                hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animatedValue = (int) animation.getAnimatedValue();
                        int xPoint = (int) (endPoint.x+xValue)-handSize;
                        xPoint = xPoint-animatedValue;
                        handImage.setX(xPoint);
                        if (limitY<height){
                            handImage.setY(endPoint.y+handSize/2);
                        }else {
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
     * Scales the maze to full height while keeping its aspect ratio. For example, an 800x600
     * bitmap on a 1920x1080 screen gives ratio 1.333, newWidth 1440, handSize 135 and xValue 960 -
     * 720 = 240. xValue becomes negative when the scaled maze is wider than the screen.
     */
    public void calculateDrawableSize(){
        if (MyConstant.MAZE_BITMAP!=null){
            int bmpHeight = MyConstant.MAZE_BITMAP.getHeight();
            int bmpWidth = MyConstant.MAZE_BITMAP.getWidth();
            float ratio=(float)bmpWidth/bmpHeight;
            newHeight=height;
            newWidth=(int) (newHeight*ratio);
            handSize=newHeight/8;
            xValue=width/2-newWidth/2;
        }
    }
    @Override
    public void onBackPressed() {
            myMediaPlayer.StopMp();
            // Resets the level so the next visit starts from the first maze.
            MyConstant.mazeLevel_num=0;
            finish();
    }
    public void removeWChangeListener() {
        if (mazeParent != null && wChangeListener != null) {
            mazeParent.removeOnLayoutChangeListener(wChangeListener);
       }
    }
    public void stopShowingHint() {
        if (handImage != null) {
            // Resource 0 clears the hand drawable, which hides it without removing the view.
            handImage.setImageResource(0);
        }
        if (hintAnimator != null) {
            hintImg.setImageResource(R.drawable.hint_off);
            // The animator is cancelled and its listeners are removed before the field is set to
            // null, so the next hint builds a new animator around its own point.
            hintAnimator.cancel();
            hintAnimator.removeAllUpdateListeners();
            hintAnimator = null;
        }
    }
    /**
     * Shows a full-screen dialog. Close finishes the activity, and next resets the maze with the
     * given id.
     */
    private void dialogNextGame(final int mazeId) {
        myMediaPlayer.playSound(R.raw.colortouch1);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        int deviceHeight = metrics.heightPixels;
        int deviceWidth = metrics.widthPixels;
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.height = deviceHeight;
        params.width = deviceWidth;
        params.gravity = Gravity.CENTER;
        try {
            final Dialog dialog = new Dialog(MazeActivityNumber.this,R.style.AlertDialogCustom);
            // This window flag is set before show() and cleared with the same value right after it
            // at the end of the try block.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.dialog_next_game);
            FrameLayout bg_dialog = dialog.findViewById(R.id.bg_dialog);
            bg_dialog.setLayoutParams(params);
            final ImageView closeBtn = dialog.findViewById(R.id.close);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (isSoundOn){
                        if (myMediaPlayer!=null){
                            animateClick(closeBtn);
                            myMediaPlayer.playSound(R.raw.click);
                        }
                    }
                    dialog.dismiss();
                    MazeActivityNumber.this.finish();
                }
            });
            View btnStart = dialog.findViewById(R.id.next);
            btnStart.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (isSoundOn){
                        if (myMediaPlayer!=null){
                            myMediaPlayer.playSound(R.raw.click);
                        }
                    }
                    dialog.dismiss();
                    mazeGame.resetMaze(mazeId);
                }
            });dialog.show();
            // Any failure while building or showing the dialog is only printed, so the level stays
            // as it is.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void animateClick(View v){
        Animation shake = AnimationUtils.loadAnimation(MazeActivityNumber.this, R.anim.bounce_low);
        shake.setDuration(100);
        v.startAnimation(shake);
    }
    /**
     * Takes the last path segment, drops its last four characters and parses the rest. For
     * example, "a/b/12.png" becomes "12.png", then "12", then 12.
     */
    public int getMazeNo(final int MazeNo) {
        // Returned unchanged when the path list is null or empty. A name that is not numeric
        // throws NumberFormatException from parseInt.
        int mz_id = -1;
        if (MyConstant.mazePathList != null && MyConstant.mazePathList.size() > 0) {
            String path = MyConstant.mazePathList.get(MazeNo);
            String[] lastPatH = path.split("/");
            // file name without its four-character extension
            mz_id = Integer.parseInt(lastPatH[lastPatH.length - 1].substring(0, lastPatH[lastPatH.length - 1].length() - 4));
        }
        return mz_id;
    }
    private Bitmap getPicture(String path) {
        File imgFile = new File(path);
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        return  BitmapFactory.decodeFile(imgFile.getAbsolutePath());
    }
    @Override
    protected void onDestroy() {
        stopShowingHint();
        if (mazeGame!=null){
            // Lets the maze view release its bitmap before the activity is torn down.
            mazeGame.clearBitmap();
        }
        super.onDestroy();
        System.gc();
    }
    private void setAd(){
        adContainerView = findViewById(R.id.adViewTop);
        // A stored buy choice above 0 hides the banner container. Otherwise MyAdView fills it.
        if (SharedPreference.getBuyChoice(this) > 0){
            adContainerView.setVisibility(View.GONE);
        }else {
            myAdView.SetAD(adContainerView);
        }
    }
}
