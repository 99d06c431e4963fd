/*
 * Runs a shape rotation puzzle, one shape per round. Each round slides the current shape in,
 * shakes it, cuts it into four quadrant pieces and turns each piece to a random 90, 180 or 270
 * degrees. The child taps a rotate button to turn its piece a further 90 degrees, until every
 * piece is back at 0. Once all four are upright, the full image fades back in, confetti plays, the
 * shape slides out with its name sound, and ScratchActivity opens for that shape. The round index
 * alpha_count, the isPaused sound gate and the handShown hint flag carry state between these
 * callback-driven steps, which the main-thread handler and animation listeners chain in a fixed
 * order.
 */
package com.mimelix.preschoolworksheets.alphabets.JigsawShape;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.mimelix.preschoolworksheets.alphabets.DownloadHelper;
import com.mimelix.preschoolworksheets.alphabets.IStorageHelper;
import com.mimelix.preschoolworksheets.alphabets.JigsawAlpha.ScratchActivity;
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
import java.util.Random;

public class PuzzleOrientationActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityPuzzleOrientationBinding binding;
    private MyMediaPlayer myMediaPlayer;
    private DownloadHelper downloadHelper;
    private IStorageHelper iStorageHelper;
    private ImageView iv_back;
   LottieAnimationView lottieAnimationView;
    private Handler handler;
    /**
     * The four allowed piece rotations. increaseAngle steps through this array in order, and
     * pieces are solved only when their rotation equals index 0.
     */
    private final Float[] angles = {0f, 90f, 180f, 270f};
    private boolean isPaused = false;
    private ArrayList<ImageView> rotateBtns = new ArrayList<>();
    /**
     * Fixed at 0, so the check in increaseAngle always passes and every tap starts a rotation.
     */
    private final int hand = 0;
    /**
     * Index into listOfImages of the shape being played. endAnim increments it after each solved
     * shape, and the game finishes once it reaches 10.
     */
    private int alpha_count = 0;
    /**
     * Limits the pointing-hand hint to one showing per shape. endAnim resets it for the next
     * round.
     */
    private boolean handShown = false;
    private ArrayList<Pair> listOfImages;
    private ArrayList<String> listImg;
    private ArrayList<String> list;
    private ArrayList<StrPicModel> strpicList;
    private MyAdView myAdView;
    FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPuzzleOrientationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Utils.hideStatusBar(this);

        myMediaPlayer = new MyMediaPlayer(this);
        downloadHelper = new DownloadHelper(this);
        iStorageHelper = new IStorageHelper(this);
        iv_back=findViewById(R.id.iv_back);
        handler = new Handler(Looper.getMainLooper());
        lottieAnimationView = findViewById(R.id.lottieAnim);
        // Must run before startEntryAnim below, which reads listOfImages at alpha_count.
        loadImages();

        // add to ImageView to a List<>
        rotateBtns.clear();
        rotateBtns.add(binding.ivRotate1);
        rotateBtns.add(binding.ivRotate2);
        rotateBtns.add(binding.ivRotate3);
        rotateBtns.add(binding.ivRotate4);

        // Rotate buttons stay hidden until halfImage has split and scrambled the pieces, so
        // nothing can be tapped before there is a puzzle.
        for (int i = 0; i < rotateBtns.size(); i++) {
            rotateBtns.get(i).setVisibility(View.INVISIBLE);
        }

        startEntryAnim();

        /* ************ ADS ************ */

        myAdView = new MyAdView(this);
        MobileAds.initialize(this);
        setAd();
        /*-------------------- back Button ---------------------------*/
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myMediaPlayer.playSound(R.raw.click);
                finish();
            }
        });

        MyAdmob.createAd(this, null);
        MyAdmob.showInterstitial(this);

    }

    private void animateClicked(View v) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(myAnim);
    }

    /**
     * Fills listOfImages with ten entries, indices 0 to 9, each pairing a shape from
     * MyConstant.shape with the raw sound played as that shape slides out. The count of ten
     * matches the alpha_count < 10 limit in endAnim.
     */
    private void loadImages() {
        listOfImages = new ArrayList<>();

        listOfImages.add(new Pair(MyConstant.shape[0],R.raw.rectangle));
        listOfImages.add(new Pair(MyConstant.shape[1], R.raw.english_semicircle));
        listOfImages.add(new Pair(MyConstant.shape[2], R.raw.english_triangle));
        listOfImages.add(new Pair(MyConstant.shape[3], R.raw.english_heart));
        listOfImages.add(new Pair(MyConstant.shape[4], R.raw.english_diamond));
        listOfImages.add(new Pair(MyConstant.shape[5], R.raw.english_oval));
        listOfImages.add(new Pair(MyConstant.shape[6], R.raw.english_pentagon));

        listOfImages.add(new Pair(MyConstant.shape[7], R.raw.english_square));
        listOfImages.add(new Pair(MyConstant.shape[8], R.raw.english_star));
        listOfImages.add(new Pair(MyConstant.shape[9], R.raw.english_circle));

    }

    /**
     * Starts a round. It shows the whole shape image, slides mainLay1 in from 1500 px to the right
     * over one second, and on arrival hands off to startShakeAnim. The back view is made clickable
     * here and made unclickable again in revealImage.
     */
    private void startEntryAnim() {
        binding.mainImage.setVisibility(View.VISIBLE);

        Bitmap photo = BitmapFactory.decodeResource(getResources(), listOfImages.get(alpha_count).getImage());
        // The image is decoded from resources and then passed to Glide as a Bitmap.
        Glide.with(this).load(photo).into(binding.mainImage);

        binding.ivBack.setClickable(true);
        binding.border.setVisibility(View.VISIBLE);

        Log.d("Setting_Img","Image set -> ");
        TranslateAnimation anim = new TranslateAnimation(1500, 0, 0, 0);
        anim.setDuration(1000);

        binding.mainLay1.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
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
     * Waits 500 ms, then shakes mainLay1. When the shake ends, halfImage splits the shape into
     * pieces.
     */
    private void startShakeAnim() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);

        // The handler is bound to the main looper, so the inner runOnUiThread body runs right away
        // on that same thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.mainLay1.startAnimation(shake);
                        if (!isPaused)
                            myMediaPlayer.playSound(R.raw.shake);
                    }
                });
            }
        }, 500);

        // The listener is attached before the delayed runnable starts the shake, so it is in place
        // when the shake ends.
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                halfImage(listOfImages.get(alpha_count).toString());
                Log.d("Setting_Img","Animation End -> ");

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Cuts the image into four pieces.
     */
    private void halfImage(String res) {
        // The image is decoded again from listOfImages at alpha_count, not from the string
        // argument.
        Bitmap original = BitmapFactory.decodeResource(getResources(), listOfImages.get(alpha_count).getImage());
        Log.d("Setting_Img","Four half -> ");
        int width = original.getWidth();
        int height = original.getHeight();

        // Integer division floors odd sizes. For a 301 x 201 bitmap each piece is 150 x 100, so
        // the last column and row of pixels are dropped from the pieces.
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        Bitmap topLeft = Bitmap.createBitmap(original, 0, 0, halfWidth, halfHeight);
        Bitmap topRight = Bitmap.createBitmap(original, halfWidth, 0, halfWidth, halfHeight);
        Bitmap bottomLeft = Bitmap.createBitmap(original, 0, halfHeight, halfWidth, halfHeight);
        Bitmap bottomRight = Bitmap.createBitmap(original, halfWidth, halfHeight, halfWidth, halfHeight);

        // ivPcs1 to ivPcs4 receive top-left, top-right, bottom-left and bottom-right in that
        // order. The layout must place them in matching quadrants for the solved picture to look
        // whole.
        binding.ivPcs1.setBackground(new BitmapDrawable(getResources(), topLeft));
        binding.ivPcs2.setBackground(new BitmapDrawable(getResources(), topRight));
        binding.ivPcs3.setBackground(new BitmapDrawable(getResources(), bottomLeft));
        binding.ivPcs4.setBackground(new BitmapDrawable(getResources(), bottomRight));

        if (!isPaused)
            myMediaPlayer.playSound(R.raw.wood_crack);

        // Makes the four pieces visible again after revealImage hid them in the previous round.
        for (int i = 0; i < binding.mainLay.getChildCount(); i++) {
            binding.mainLay.getChildAt(i).setVisibility(View.VISIBLE);
        }

        // Clears the whole image so that only the pieces are left on screen.
        binding.mainImage.setImageResource(0);

        // After one second, each child of mainLay gets a random rotation and the rotate button
        // with the same index is shown. This loop indexes rotateBtns by the child index, so
        // mainLay must hold exactly the four pieces, in the same order as ivRotate1 to ivRotate4.
        handler.postDelayed(() -> runOnUiThread(() -> {
            for (int i = 0; i < binding.mainLay.getChildCount(); i++) {
                rotateAnim(0, angles[setRandomAngle()], binding.mainLay.getChildAt(i));
                rotateBtns.get(i).setVisibility(View.VISIBLE);
            }

            if (!handShown) {
                binding.handBtn.setVisibility(View.VISIBLE);
                handShown = true;
                showHand(binding.handBtn);

            }
        }), 1000);
    }

    /**
     * Animates a view's rotation over 250 ms, with the view scaled to 0.8 while it turns. When the
     * animation ends it restores the scale, re-enables the rotate buttons and asks checkDegree
     * whether the puzzle is solved.
     */
    private void rotateAnim(float from, float to, View view) {
        ValueAnimator valueAnimator;
        // A target of 0 comes from wrapping past 270. Animating from 270 to 360 keeps the turn
        // clockwise, and onAnimationEnd then snaps the rotation to 0. Animating from 270 down to 0
        // instead would spin the piece backwards.
        if (to == 0)
            valueAnimator = ValueAnimator.ofFloat(from, 90 + from);
        else
            valueAnimator = ValueAnimator.ofFloat(from, to);

        valueAnimator.setDuration(250);
        valueAnimator.start();
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);

        // The update listener is added after start(), which is fine because updates arrive on
        // later frames of the main thread.
        valueAnimator.addUpdateListener(animator -> view.setRotation((float) animator.getAnimatedValue()));

        if (!isPaused)
            myMediaPlayer.playSound(R.raw.effect_swish);

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {

            }


            @Override
            public void onAnimationEnd(@NonNull Animator animator) {

                view.setScaleX(1);
                view.setScaleY(1);
                // Listeners are re-attached here because onClick removed them when the tap
                // started. This stops a second tap from landing while a piece is mid-turn.
                setOnClick();
                if (to == 0) {
                    view.setRotation(0);
                    if (!isPaused)
                        myMediaPlayer.playSound(R.raw.drag_right);
                }


                // Runs after every piece finishes turning, including the four initial scramble
                // turns. Those never pass the check because setRandomAngle never picks 0.
                checkDegree();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
    }

    /**
     * Returns 1, 2 or 3, which selects 90, 180 or 270 from angles. A scrambled piece therefore
     * never starts already solved.
     */
    private int setRandomAngle() {
        Random rand = new Random();
        return rand.nextInt(3) + 1;
    }

    private void setOnClick() {
        for (int i = 0; i < rotateBtns.size(); i++) {
            rotateBtns.get(i).setOnClickListener(this);
        }
    }

    /**
     * If any piece is still off zero, the buttons stay enabled. Only when all four report exactly
     * 0 does it lock input, hide the border and start revealImage.
     */
    private void checkDegree() {

        for (int i = 0; i < binding.mainLay.getChildCount(); i++) {
            float degree = binding.mainLay.getChildAt(i).getRotation();
            if (degree != 0) {
                setOnClick();
                return;
            }
        }

        disableOnClick();
        binding.border.setVisibility(View.GONE);
        revealImage();
    }

    /**
     * Puts the whole image back under the pieces, then fades out the pieces and their buttons. A
     * single fadeOut instance is shared by all eight views, and its one listener hides all of them
     * at the end before confetti is scheduled 500 ms later.
     */
    private void revealImage() {
        Glide.with(this).load(BitmapFactory.decodeResource(getResources(), listOfImages.get(alpha_count).getImage())).into(binding.mainImage);
        binding.ivBack.setClickable(false);
        Log.d("Setting_Img","Resetting or what? -> ");
        Animation fadeOut= AnimationUtils.loadAnimation(this,R.anim.fade_out);

        for (int i = 0; i < binding.mainLay.getChildCount(); i++) {
            binding.mainLay.getChildAt(i).startAnimation(fadeOut);
            rotateBtns.get(i).startAnimation(fadeOut);
        }

        if (!isPaused)
            myMediaPlayer.playSound(R.raw.clap);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                for (int i = 0; i < binding.mainLay.getChildCount(); i++) {
                    binding.mainLay.getChildAt(i).setVisibility(View.INVISIBLE);
                    rotateBtns.get(i).setVisibility(View.INVISIBLE);
                }

                // some delay before showing the confetti animation
                handler.postDelayed(() -> {

                    endAnim();

                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Plays the confetti. When it ends, mainLay1 slides 1500 px off to the left over 1.5 s while
     * the shape's name sound plays, and then the next step is chosen.
     */
    private void endAnim() {
        lottieAnimationView.setAnimation("confetti.json");
        lottieAnimationView.playAnimation();

        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                TranslateAnimation anim = new TranslateAnimation(0, -1500, 0, 0);
                anim.setDuration(1500);

                binding.mainLay1.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        myMediaPlayer.playSound(listOfImages.get(alpha_count).getSound());
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.border.setVisibility(View.GONE);
                        // Saves the index of the shape just solved before it is incremented. For
                        // example, after the first shape ScratchActivity receives shape_count 0
                        // while alpha_count becomes 1.
                        int alpha_count_check = alpha_count;
                        alpha_count++;

                        handShown = false;


                        Intent intent = new Intent(PuzzleOrientationActivity.this, ScratchActivity.class);
                        intent.putExtra("shape_count", alpha_count_check);
                        startActivity(intent);

                        // The last index is 9, so after it alpha_count is 10 and the activity
                        // finishes. Otherwise the next round starts after one second with the main
                        // image hidden, so the old shape does not show in the meantime.
                        if (alpha_count < 10) {
                            binding.mainImage.setVisibility(View.GONE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startEntryAnim();
                                }
                            }, 1000);

                        } else {
                            finish();
                        }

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

    /**
     * Pulses the hint hand with a zoom animation. onClick clears and hides it on the first rotate
     * tap.
     */
    private void showHand(View view) {
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low);
        view.startAnimation(rotateAnim);
    }

    private void disableOnClick() {
        for (int i = 0; i < rotateBtns.size(); i++) {
            rotateBtns.get(i).setOnClickListener(null);
        }
    }

    /**
     * Plays a short 100 ms bounce on the tapped button, with the click sound only while the
     * activity is not paused.
     */
    private void animateClick(View view) {
        if (!isPaused)
            myMediaPlayer.playSound(R.raw.click);

        Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnim.setDuration(100);
        view.startAnimation(bounceAnim);
    }

    /**
     * Finds where the piece's current rotation sits in angles and moves to the next entry,
     * wrapping from 270 back to 0. indexOf compares boxed Float values, so the rotation must be
     * exactly one of the four angles. A value between them gives -1 and then index 0. The button
     * listeners are off during turns, so taps only arrive at rest values.
     */
    private void increaseAngle(View v) {
        float currentRot = v.getRotation();
        int index = Arrays.asList(angles).indexOf(currentRot);
        if (index == 3) {
            index = 0;
        } else {
            index++;
        }

        float newAngle = angles[index];

        if (hand == 0) {
            rotateAnim(currentRot, newAngle, v);
        }
    }

    @Override
    public void onClick(View v) {
        // Every case follows the same order: give feedback, disable all buttons, remove the hint,
        // then turn the matching piece. ivRotateN always turns ivPcsN.
        animateClicked(v);
        switch (v.getId()) {
            case R.id.ivRotate1:
                animateClick(v);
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
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back to MainActivity with FLAG_ACTIVITY_CLEAR_TOP and a slide-out transition, after
        // stopping any current sound and playing a click.
        super.onBackPressed();
        Intent intent = new Intent(PuzzleOrientationActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        myMediaPlayer.StopMp();
        myMediaPlayer.playSound(R.raw.click);
        finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }


//////////////////////////Back button handling ends ///////////////////////////

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the flag that gates the effect sounds, so delayed callbacks that fire while the
        // activity is in the background stay silent for those sounds.
        isPaused = true;
        myMediaPlayer.StopMp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The navigation bar is hidden again on every resume, since it can reappear after the
        // activity leaves the foreground.
        HideNavigation.hideBackButtonBar(this);
        isPaused = false;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setAd() {
        adContainerView = findViewById(R.id.adViewTop);
        // A buy choice above zero hides the top ad container. Otherwise a banner is loaded into
        // it.
        if (SharedPreference.getBuyChoice(this) > 0) {

            adContainerView.setVisibility(View.GONE);
        } else {
            myAdView.SetAD(adContainerView);
        }

    }

}
