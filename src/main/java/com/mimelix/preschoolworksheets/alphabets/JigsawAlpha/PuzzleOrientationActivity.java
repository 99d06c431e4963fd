/*
 * Runs a rotation puzzle over the 26 alphabet letter pictures, one letter per round. Each round
 * slides the picture in and shakes it. It then cuts the picture into four quadrant pieces, each
 * turned to a random non-zero angle. Four buttons turn the pieces in 90-degree steps until every
 * piece reads 0 degrees. The whole picture then returns, confetti plays and the card slides out
 * with the letter's sound. ScratchActivity opens for that letter, and the next round starts. The
 * rounds chain through animation end callbacks: startEntryAnim, startShakeAnim, halfImage,
 * rotateAnim with checkDegree, revealImage, endAnim, then startEntryAnim again. All of them share
 * alpha_count and isPaused.
 */
package com.mimelix.preschoolworksheets.alphabets.JigsawAlpha;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.mimelix.preschoolworksheets.alphabets.DownloadHelper;
import com.mimelix.preschoolworksheets.alphabets.IStorageHelper;
import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.Pair;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.StrPicModel;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdView;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdmob;
import com.mimelix.preschoolworksheets.alphabets.create.Utils;
import com.mimelix.preschoolworksheets.alphabets.databinding.ActivityPuzzleOrientationBinding;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The activity itself is the click listener for the four rotate buttons. It is attached only
 * through setOnClick and removed through disableOnClick, so the buttons respond only while no
 * piece rotation is running.
 */
public class PuzzleOrientationActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityPuzzleOrientationBinding binding;

    /**
     * The four legal piece rotations in clockwise order. increaseAngle relies on this order to
     * step a piece by 90 degrees, and checkDegree treats index 0 as solved.
     */
    private final Float angles[]={0F,90F,180F,270F};
    private final int hand = 0;

    private IStorageHelper iStorageHelper;

    private boolean isPaused = false;
    /**
     * Holds the rotate buttons in the same order as the pieces inside mainLay. Loops use one index
     * for both lists, so the two must stay the same length and order.
     */
    private ArrayList<ImageView> rotateBtns = new ArrayList<>();

    private DownloadHelper downloadHelper;
    private MyMediaPlayer myMediaPlayer;
    private ArrayList<String> list;
    private ArrayList<String> listImg;
    private ArrayList<Pair> listOfImages;
    /**
     * Index of the current letter, from 0 to 25, into listOfImages. Every image and sound lookup
     * in a round reads it, and only endAnim advances it.
     */
    private int alpha_count = 0;
    /**
     * Switches the pointing hand on or off. halfImage flips it, and endAnim resets it to false, so
     * a round that starts fresh always shows the hand.
     */
    private boolean handShown = false;
    private ArrayList<StrPicModel> strpicList;
    private ImageView iv_back;
    /**
     * Posts to the main looper, so the delayed steps of the round chain run on the UI thread that
     * owns the views.
     */
    private Handler handler;
    private MyAdView myAdView;
    FrameLayout adContainerView;
    LottieAnimationView lottieAnimationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPuzzleOrientationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.hideStatusBar(this);
        myMediaPlayer = new MyMediaPlayer(this);
        downloadHelper = new DownloadHelper(this);

        iStorageHelper = new IStorageHelper(this);
        iv_back = findViewById(R.id.iv_back);
        handler = new Handler(Looper.getMainLooper());
        lottieAnimationView = findViewById(R.id.lottieAnim);

        // listOfImages must be filled before startEntryAnim, because it immediately decodes the
        // entry at alpha_count.
        loadImages();

        rotateBtns.clear();
        rotateBtns.add(binding.ivRotate1);
        rotateBtns.add(binding.ivRotate2);
        rotateBtns.add(binding.ivRotate3);
        rotateBtns.add(binding.ivRotate4);

        // The buttons stay hidden until halfImage has scrambled the pieces, so nothing can be
        // tapped during the entry and shake animations.
        for (int view=0;view<rotateBtns.size();view++){
            rotateBtns.get(view).setVisibility(View.INVISIBLE);
        }
        startEntryAnim();

        myAdView = new MyAdView(this);
        MobileAds.initialize(this);
        setAd();

        //Back Button Click
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sounds are skipped while paused, but the activity still finishes.
                if (!isPaused) {
                    myMediaPlayer.playSound(R.raw.click);
                }
                finish();
            }
        });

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

        MyAdmob.showInterstitial(this);
    }

    private void animateClicked(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    /**
     * Builds the 26 entries pairing each letter from MyConstant.alphabets with its raw resource.
     * The list index equals the letter position, so alpha_count 0 is the first letter.
     */
    private void loadImages() {
        listOfImages = new ArrayList<>();
        listOfImages.add(new Pair(MyConstant.alphabets[0], R.raw.a));
        listOfImages.add(new Pair(MyConstant.alphabets[1], R.raw.b));
        listOfImages.add(new Pair(MyConstant.alphabets[2], R.raw.c));
        listOfImages.add(new Pair(MyConstant.alphabets[3], R.raw.d));
        listOfImages.add(new Pair(MyConstant.alphabets[4], R.raw.e));
        listOfImages.add(new Pair(MyConstant.alphabets[5], R.raw.f));
        listOfImages.add(new Pair(MyConstant.alphabets[6], R.raw.g));
        listOfImages.add(new Pair(MyConstant.alphabets[7], R.raw.h));
        listOfImages.add(new Pair(MyConstant.alphabets[8], R.raw.i));
        listOfImages.add(new Pair(MyConstant.alphabets[9], R.raw.j));
        listOfImages.add(new Pair(MyConstant.alphabets[10], R.raw.k));
        listOfImages.add(new Pair(MyConstant.alphabets[11], R.raw.l));
        listOfImages.add(new Pair(MyConstant.alphabets[12], R.raw.m));
        listOfImages.add(new Pair(MyConstant.alphabets[13], R.raw.n));
        listOfImages.add(new Pair(MyConstant.alphabets[14], R.raw.o));
        listOfImages.add(new Pair(MyConstant.alphabets[15], R.raw.p));
        listOfImages.add(new Pair(MyConstant.alphabets[16], R.raw.q));
        listOfImages.add(new Pair(MyConstant.alphabets[17], R.raw.r));
        listOfImages.add(new Pair(MyConstant.alphabets[18], R.raw.s));
        listOfImages.add(new Pair(MyConstant.alphabets[19], R.raw.t));
        listOfImages.add(new Pair(MyConstant.alphabets[20], R.raw.u));
        listOfImages.add(new Pair(MyConstant.alphabets[21], R.raw.v));
        listOfImages.add(new Pair(MyConstant.alphabets[22], R.raw.w));
        listOfImages.add(new Pair(MyConstant.alphabets[23], R.raw.x));
        listOfImages.add(new Pair(MyConstant.alphabets[24], R.raw.y));
        listOfImages.add(new Pair(MyConstant.alphabets[25], R.raw.z));
    }

    /**
     * Starts a round. The full letter is shown while mainLay1 slides in from 1500 pixels to the
     * right over one second. When the slide ends, the shake step follows.
     */
    private void startEntryAnim() {
        binding.mainImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(BitmapFactory.decodeResource(getResources(), listOfImages.get(alpha_count).getImage())).into(binding.mainImage);
        // Re-enables the back view that revealImage made unclickable at the end of the previous
        // round.
        binding.ivBack.setClickable(true);
        binding.border.setVisibility(View.VISIBLE);
        Log.d("Setting_Img", "Image set -> ");
        TranslateAnimation translateAnimation = new TranslateAnimation(1500F, 0F, 0F, 0F);
        translateAnimation.setDuration(1000);
        binding.mainLay1.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                myMediaPlayer.playSound(R.raw.appear);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startShakeAnim();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Waits 500 ms, then shakes the card. When the shake ends, the picture is split into pieces.
     */
    private void startShakeAnim() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.mainLay1.startAnimation(shake);
                        if (!isPaused) {
                            myMediaPlayer.playSound(R.raw.shake);
                        }
                    }
                });
            }
        }, 500);
        // The listener is attached right after the delayed start is scheduled. The shake itself
        // begins 500 ms later, so its end callback is already in place.
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // halfImage reads the current letter from alpha_count itself, so the string passed
                // here does not select the image.
                halfImage(listOfImages.get(alpha_count).toString());
                Log.d("Setting_Img", "Animation End -> ");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        animateClicked(v);
        switch (v.getId()){
            // Every case follows the same steps. It plays a click, bounces the button and disables
            // all buttons until the rotation ends. It then removes the hand hint and turns the
            // matching piece one step. ivRotate1 turns ivPcs1, and so on.
            case R.id.ivRotate1:
                animateClick(v);
                // Without this, a second tap during the 250 ms rotation would start a turn from a
                // half-rotated angle. That angle would not be found in angles.
                disableOnClick();
                binding.handBtn.clearAnimation();
                binding.handBtn.setVisibility(View.GONE);
                increaseAngle(binding.ivPcs1);
                break;

            case R.id.ivRotate2:
                animateClick(v);
                disableOnClick();
                binding.handBtn.clearAnimation();
                binding.handBtn.setVisibility(View.GONE);
                increaseAngle(binding.ivPcs2);
                break;

            case R.id.ivRotate3:
                animateClick(v);
                disableOnClick();
                binding.handBtn.clearAnimation();
                binding.handBtn.setVisibility(View.GONE);
                increaseAngle(binding.ivPcs3);
                break;

            case R.id.ivRotate4:
                animateClick(v);
                disableOnClick();
                binding.handBtn.clearAnimation();
                binding.handBtn.setVisibility(View.GONE);
                increaseAngle(binding.ivPcs4);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Besides leaving the screen, back reopens MainActivity with FLAG_ACTIVITY_CLEAR_TOP and
        // uses a slide-out transition.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        myMediaPlayer.StopMp();
        myMediaPlayer.playSound(R.raw.click);
        finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every sound guarded by isPaused is skipped from here until onResume clears the flag.
        isPaused = true;
        myMediaPlayer.StopMp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        HideNavigation.hideBackButtonBar(this);
        isPaused = false;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Cuts the current letter bitmap into four equal quadrants using integer halves. The pieces
     * are top-left, top-right, bottom-left and bottom-right, and they become the backgrounds of
     * ivPcs1 to ivPcs4. For example, a 301 by 200 bitmap gives 150 by 100 pieces starting at x 0
     * and 150, so the last pixel column is left out.
     */
    private void halfImage(String url){

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), listOfImages.get(alpha_count).getImage());
        Log.d("Setting_Img", "Four half -> ");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap piece1 = Bitmap.createBitmap(bitmap, 0, 0, width / 2, height / 2);
        Bitmap piece2 = Bitmap.createBitmap(bitmap, width / 2, 0, width / 2, height / 2);
        Bitmap piece3 = Bitmap.createBitmap(bitmap, 0, height / 2, width / 2, height / 2);
        Bitmap piece4 = Bitmap.createBitmap(bitmap, width / 2, height / 2, width / 2, height / 2);

        binding.ivPcs1.setBackground(new BitmapDrawable(getResources(), piece1));
        binding.ivPcs2.setBackground(new BitmapDrawable(getResources(), piece2));
        binding.ivPcs3.setBackground(new BitmapDrawable(getResources(), piece3));
        binding.ivPcs4.setBackground(new BitmapDrawable(getResources(), piece4));

        if (!isPaused) {
            myMediaPlayer.playSound(R.raw.wood_crack);
        }

        // The pieces appear unrotated first, in place of the whole image. Clearing mainImage
        // leaves only the four pieces visible as the picture.
        for (int view = 0; view < binding.mainLay.getChildCount(); view++) {
            binding.mainLay.getChildAt(view).setVisibility(View.VISIBLE);
        }
        binding.mainImage.setImageResource(0);
        // After one second, each piece is turned from 0 to a random angle and its button is shown.
        // The loop indexes rotateBtns by the child index of mainLay, so mainLay must not hold more
        // children than there are buttons.
        handler.postDelayed(() -> runOnUiThread(() -> {
            for (int view = 0; view < binding.mainLay.getChildCount(); view++) {
                rotateAnim(0F, angles[setRandomAngle()], binding.mainLay.getChildAt(view));
                rotateBtns.get(view).setVisibility(View.VISIBLE);
            }

            if(!handShown){
                Log.d("DevTag","Hand");
                binding.handBtn.setVisibility(View.VISIBLE);
                handShown = !handShown;
                showHand(binding.handBtn);
            }
            else {
                Log.d("DevTag","Hand Not0 -> "+handShown);
                binding.handBtn.setVisibility(View.GONE);
                handShown = !handShown;
            }

        }), 1000);

    }

    /**
     * Animates a view's rotation over 250 ms, shrinking it to 0.8 scale while it turns. A target
     * of 0 is animated as start plus 90, so 270 goes to 360 instead of spinning back through 180.
     * The rotation is then set to exactly 0 at the end. This keeps every resting rotation within
     * the values in angles.
     */
    private void rotateAnim(float start, float end, View view) {
        ValueAnimator rotateAnim;
        if (end == 0F) {
            rotateAnim = ValueAnimator.ofFloat(start, 90F + start);
        } else {
            rotateAnim = ValueAnimator.ofFloat(start, end);
        }
        rotateAnim.setDuration(250);
        rotateAnim.start();
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        // The update listener is added after start(). Animation frames arrive later on the looper,
        // so the first update still reaches it.
        rotateAnim.addUpdateListener(valueAnimator -> view.setRotation((Float) valueAnimator.getAnimatedValue()));
        if (!isPaused) {
            myMediaPlayer.playSound(R.raw.effect_swish);
        }

        rotateAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setScaleX(1f);
                view.setScaleY(1f);
                // Re-enables the buttons after every rotation. This includes the four scrambling
                // rotations from halfImage, and each of those also runs checkDegree.
                setOnClick();
                if (end == 0F) {
                    // Snaps 360 back to 0. checkDegree and increaseAngle compare exact float
                    // values and would not recognise 360.
                    view.setRotation(0F);
                    if (!isPaused) {
                        myMediaPlayer.playSound(R.raw.drag_right);
                    }
                }
                checkDegree();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Returns an index from 1 to 3, never 0. Every piece therefore starts at 90, 180 or 270
     * degrees and the puzzle is never solved at the start. A random draw of 0 gives index 1, which
     * is 90 degrees.
     */
    private int setRandomAngle() {
        Random random = new Random();
        return random.nextInt(3) + 1;
    }

    private void setOnClick() {
        for (int view = 0; view < rotateBtns.size(); view++) {
            rotateBtns.get(view).setOnClickListener(this);
        }
    }

    /**
     * The puzzle counts as solved only when every piece has rotation exactly 0. Any other value
     * re-enables the buttons and returns early.
     */
    private void checkDegree() {
        boolean check = true;
        for (int view = 0; view < binding.mainLay.getChildCount(); view++) {
            if (binding.mainLay.getChildAt(view).getRotation() == 0F) {
                continue;
            } else {
                check = false;
                break;
            }
        }

        if (!check) {
            setOnClick();
            return;
        } else {
            // Buttons stay disabled for the rest of the round. Only the next round's rotations
            // call setOnClick again.
            disableOnClick();
            binding.border.setVisibility(View.GONE);
            revealImage();
        }
    }

    /**
     * Shows the whole letter again under the pieces and fades out the pieces and their buttons
     * together using one shared Animation. When the fade ends, the pieces and buttons are hidden,
     * and endAnim runs after a further 500 ms.
     */
    private void revealImage() {
        Glide.with(this).load(BitmapFactory.decodeResource(getResources(), listOfImages.get(alpha_count).getImage())).into(binding.mainImage);
        // Keeps the back view unclickable during the closing animations. startEntryAnim turns it
        // back on.
        binding.ivBack.setClickable(false);
        Log.d("Setting_Img", "Resetting or what? -> ");
        Animation fadeAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        for(int view = 0;view<binding.mainLay.getChildCount();view++){
            binding.mainLay.getChildAt(view).startAnimation(fadeAnim);
            rotateBtns.get(view).startAnimation(fadeAnim);
        }

        if(!isPaused){myMediaPlayer.playSound(R.raw.clap);}

        fadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                for(int view=0;view<binding.mainLay.getChildCount();view++){
                    binding.mainLay.getChildAt(view).setVisibility(View.INVISIBLE);
                    rotateBtns.get(view).setVisibility(View.INVISIBLE);
                }
                handler.postDelayed(() -> endAnim(), 500);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Plays the confetti animation, then slides mainLay1 1500 pixels to the left over one second.
     * The current letter's sound starts when the slide begins.
     */
    private void endAnim() {
        lottieAnimationView.setAnimation("confetti.json");
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.playAnimation();
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                TranslateAnimation translateAnimation = new TranslateAnimation(0F, -1500F, 0F, 0F);
                translateAnimation.setDuration(1000);
                binding.mainLay1.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        myMediaPlayer.playSound(listOfImages.get(alpha_count).getSound());
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        binding.border.setVisibility(View.GONE);
                        // pos keeps the index of the letter just solved. ScratchActivity receives
                        // it under "alpha_count" after alpha_count has already moved to the next
                        // letter.
                        int pos = alpha_count;
                        alpha_count++;
                        // Past the 26th letter the activity finishes. ScratchActivity is still
                        // started for the last letter before the activity closes.
                        if(alpha_count>=26){
                            finish();
                        }
                        // Resets the hint so the next round's halfImage shows the hand again.
                        handShown=false;

                        Intent intent = new Intent(PuzzleOrientationActivity.this, ScratchActivity.class);
                        intent.putExtra("alpha_count", pos);
                        startActivity(intent);

                       Log.d("DevTag_Puzzlejigsaw","End");

                       // While letters remain, the next round starts one second later with the new
                       // alpha_count. mainImage is hidden meanwhile, and startEntryAnim makes it
                       // visible again.
                       if(alpha_count<26){
                           binding.mainImage.setVisibility(View.GONE);
                           handler.postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   startEntryAnim();
                               }
                           }, 1000);
                       }else {
                           finish();
                       }
                       // Stops playback when the slide-out ends, which can cut off the letter
                       // sound started at its beginning.
                       myMediaPlayer.StopMp();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void showHand(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low));
    }

    /**
     * Removing the listeners, rather than hiding the buttons, keeps them on screen while ignoring
     * taps.
     */
    private void disableOnClick() {
        for (int area = 0; area < rotateBtns.size(); area++) {
            rotateBtns.get(area).setOnClickListener(null);
        }
    }

    private void animateClick(View view) {
        if(!isPaused){myMediaPlayer.playSound(R.raw.click);}
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100);
        view.startAnimation(animation);
    }

    /**
     * Moves a piece to the next angle in angles. For example, 90 is at index 1, so the target
     * becomes 180. 270 at index 3 wraps to index 0, which rotateAnim plays as 270 to 360. The
     * lookup compares the exact boxed Float, so a rotation missing from angles gives -1 and steps
     * to index 0.
     */
    private void increaseAngle(View view){
        List<Float> angle = Arrays.asList(angles);
        int pos = angle.indexOf(view.getRotation());
        if(pos==3){
            pos=0;
        }else {
            pos++;
        }
        rotateAnim(view.getRotation(),angles[pos],view);
    }

    /**
     * A buy choice above 0 hides the banner container. Otherwise MyAdView loads a banner into it.
     */
    private void setAd() {

        adContainerView = findViewById(R.id.adViewTop);

        if (SharedPreference.getBuyChoice(this) > 0) {
            adContainerView.setVisibility(View.GONE);
        } else {
            myAdView.SetAD(adContainerView);
        }
    }

}
