/*
 * Runs a picture-rotation puzzle for the numbers one to nine. Each round slides a picture in,
 * shakes it, splits it into four quarters that are spun to random off-angles, and the player taps
 * rotate buttons to turn each quarter by 90 degrees until all are upright. Control passes along a
 * chain of animation callbacks: startEntryAnim, startShakeAnim, halfImage, then rotateAnim and
 * checkDegree after each turn, then revealImage and endAnim, which opens ScratchActivity and
 * schedules the next round. num_count is the shared round index into listOfImages, and isPaused
 * mutes sound effects fired from callbacks while the activity is paused.
 */
package com.mimelix.preschoolworksheets.alphabets.JigsawNumber;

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
import java.util.Random;

/**
 * Serves as the click listener for the four rotate buttons, but setOnClick attaches it only
 * between rotations, so a turn that is still animating cannot be overlapped by another tap.
 */
public class PuzzleOrientationActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_back;

    private MyMediaPlayer myMediaPlayer;

    private ActivityPuzzleOrientationBinding binding;
    /**
     * Upright-relative rotations in tap order. increaseAngle looks up a piece's current rotation
     * here and steps to the next entry, so rotateAnim keeps every piece's final rotation on one of
     * these values.
     */
    private final Float[] angles = {0f, 90f, 180f, 270f};
    private Handler handler;
    private ArrayList<Pair> listOfImages;
    private ArrayList<StrPicModel> strpicList;
    private ArrayList<String> list;
    private ArrayList<String> listImg;
    private IStorageHelper iStorageHelper;
    LottieAnimationView lottieAnimationView;
    private DownloadHelper downloadHelper;

    private MyAdView myAdView;
    FrameLayout adContainerView;

    private boolean isPaused = false;
    /**
     * The four rotate buttons, added in onCreate in the same order as the pieces in mainLay, so
     * index i addresses the button for child i in halfImage and revealImage. Those loops call
     * rotateBtns.get(i) for every child of mainLay, so mainLay must have no more than four
     * children.
     */
    private ArrayList<ImageView> rotateBtns = new ArrayList<>();
    private final int hand = 0;
    /**
     * Index of the current picture in listOfImages. It starts at 0 and is advanced only in
     * endAnim, after a round is solved.
     */
    private int num_count;

    /**
     * Set once the hint hand has been shown in a round. halfImage shows the hand only while this
     * is false, and endAnim clears it for the next round.
     */
    private boolean handShown;

    public PuzzleOrientationActivity() {
        this.num_count = 0;
        this.handShown = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPuzzleOrientationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.hideStatusBar(this);
        myMediaPlayer = new MyMediaPlayer(PuzzleOrientationActivity.this);
        downloadHelper = new DownloadHelper(this);
        iStorageHelper = new IStorageHelper(this);

        iv_back = findViewById(R.id.iv_back);
        handler = new Handler(Looper.getMainLooper());
        lottieAnimationView = findViewById(R.id.lottieAnim);
        // Must run before startEntryAnim, which reads listOfImages.get(num_count).
        loadImages();

        rotateBtns.clear();
        rotateBtns.add(binding.ivRotate1);
        rotateBtns.add(binding.ivRotate2);
        rotateBtns.add(binding.ivRotate3);
        rotateBtns.add(binding.ivRotate4);
        // The buttons stay invisible until halfImage has scrambled the pieces, so nothing can be
        // tapped while the whole picture is on screen.
        for (int i = 0; i < rotateBtns.size(); i++) {
            rotateBtns.get(i).setVisibility(View.INVISIBLE);
        }
        startEntryAnim();


        myAdView = new MyAdView(this);
        MobileAds.initialize(this);
        // Shows the banner unless setAd finds a recorded purchase.
        setAd();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myMediaPlayer.playClickSound();
                finish();
            }
        });

        // An interstitial is requested and shown on every entry to this screen.
        MyAdmob.createAd(this, null);
        MyAdmob.showInterstitial(this);
    }

    private void animateClicked(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    /**
     * Builds nine label and picture pairs from MyConstant.num[0..8], so num_count is only valid
     * from 0 to 8.
     */
    private void loadImages() {
        listOfImages = new ArrayList<>();
        listOfImages.add(new Pair(MyConstant.num[0], R.raw.n_1));
        listOfImages.add(new Pair(MyConstant.num[1], R.raw.n_2));
        listOfImages.add(new Pair(MyConstant.num[2], R.raw.n_3));
        listOfImages.add(new Pair(MyConstant.num[3], R.raw.n_4));
        listOfImages.add(new Pair(MyConstant.num[4], R.raw.n_5));
        listOfImages.add(new Pair(MyConstant.num[5], R.raw.n_6));
        listOfImages.add(new Pair(MyConstant.num[6], R.raw.n_7));
        listOfImages.add(new Pair(MyConstant.num[7], R.raw.n_8));
        listOfImages.add(new Pair(MyConstant.num[8], R.raw.n_9));
    }

    /**
     * Shows the whole picture for num_count and slides the container in from 1500 px to the right
     * over one second. The back button is made clickable again here because revealImage disables
     * it during the celebration. The shake phase begins only when the slide ends.
     */
    private void startEntryAnim() {
        binding.mainImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(BitmapFactory.decodeResource(getResources(), listOfImages.get(num_count).getImage())).into(binding.mainImage);
        binding.ivBack.setClickable(true);
        binding.border.setVisibility(View.VISIBLE);
        Log.d("Setting_Img", "Image set -> ");

        TranslateAnimation slideInLeft = new TranslateAnimation(1500, 0, 0, 0);
        slideInLeft.setDuration(1000);

        binding.mainLay1.startAnimation(slideInLeft);

        slideInLeft.setAnimationListener(new Animation.AnimationListener() {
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
     * Waits 500 ms, then shakes the container. The listener is attached before the delayed start,
     * so its end callback still runs, and that callback is what splits the picture.
     */
    private void startShakeAnim() {
        Animation shakeAnimation = AnimationUtils.loadAnimation(PuzzleOrientationActivity.this, R.anim.shake);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.mainLay1.startAnimation(shakeAnimation);
                        if (!isPaused) {
                            myMediaPlayer.playSound(R.raw.shake);
                        }
                    }
                });
            }
        }, 500);

        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                halfImage(listOfImages.get(num_count).toString());
                Log.d("Setting_Img", "Animation End -> ");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Each rotate button turns the piece at the same position. The listeners are removed before
     * the turn starts and come back only when rotateAnim finishes, so rapid taps cannot stack
     * rotations. Any tap also hides the hint hand for the rest of the round.
     */
    @Override
    public void onClick(View view) {

        animateClicked(view);
        switch (view.getId()) {
            case R.id.ivRotate1:
                animateClick(view);
                disableOnClick();
                binding.handBtn.clearAnimation();
                binding.handBtn.setVisibility(View.GONE);
                increaseAngle(binding.ivPcs1);
                break;
            case R.id.ivRotate2:
                animateClick(view);
                disableOnClick();
                binding.handBtn.clearAnimation();
                binding.handBtn.setVisibility(View.GONE);
                increaseAngle(binding.ivPcs2);
                break;
            case R.id.ivRotate3:
                animateClick(view);
                disableOnClick();
                binding.handBtn.clearAnimation();
                binding.handBtn.setVisibility(View.GONE);
                increaseAngle(binding.ivPcs3);
                break;
            case R.id.ivRotate4:
                animateClick(view);
                disableOnClick();
                binding.handBtn.clearAnimation();
                binding.handBtn.setVisibility(View.GONE);
                increaseAngle(binding.ivPcs4);
                break;
            default:
                break;
        }
    }

    /**
     * Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes any activities stacked
     * above it in the task, then closes this screen with a slide-out transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(PuzzleOrientationActivity.this, MainActivity.class);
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
        // Checked by every sound-playing callback, so animations still running in the background
        // stay silent.
        isPaused = true;
        myMediaPlayer.StopMp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        HideNavigation.hideBackButtonBar(PuzzleOrientationActivity.this);
        isPaused = false;

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Decodes the current picture again and crops it into quarters. Integer halving drops the last
     * row or column of an odd-sized image: a 501 px wide bitmap gives halfWidth 250, so the pieces
     * cover x 0 to 499 and column 500 is never shown.
     */
    private void halfImage(String name) {
        // Decode the image from the raw resources based on the current resource ID
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), listOfImages.get(num_count).getImage());
        Log.d("Setting_Img", "Four half -> ");

        // Divide the image into four equal parts
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int halfWidth = width / 2;
        int halfHeight = height / 2;

        Bitmap img1 = Bitmap.createBitmap(bitmap, 0, 0, halfWidth, halfHeight); // Top-left section
        Bitmap img2 = Bitmap.createBitmap(bitmap, halfWidth, 0, halfWidth, halfHeight); // Top-right section
        Bitmap img3 = Bitmap.createBitmap(bitmap, 0, halfHeight, halfWidth, halfHeight); // Bottom-left section
        Bitmap img4 = Bitmap.createBitmap(bitmap, halfWidth, halfHeight, halfWidth, halfHeight); // Bottom-right section

        // Apply the cropped images to the background of ImageViews
        binding.ivPcs1.setBackground(new BitmapDrawable(getResources(), img1));
        // Piece order is top-left, top-right, bottom-left, bottom-right, so ivPcs1 to ivPcs4 must
        // sit in the same grid positions in the layout for the picture to line up.
        binding.ivPcs2.setBackground(new BitmapDrawable(getResources(), img2));
        binding.ivPcs3.setBackground(new BitmapDrawable(getResources(), img3));
        binding.ivPcs4.setBackground(new BitmapDrawable(getResources(), img4));

        // Play a sound effect if the activity is not paused
        if (!isPaused) {
            myMediaPlayer.playSound(R.raw.wood_crack);
        }

        // Make all child views visible
        for (int i = 0; i < binding.mainLay.getChildCount(); i++) {
            binding.mainLay.getChildAt(i).setVisibility(View.VISIBLE);
        }

        // Clear the main image view
        binding.mainImage.setImageResource(0);

        // Use a handler to delay certain actions on the UI thread
        handler.postDelayed(() -> runOnUiThread(() -> {
            // Rotate each child view to a random angle after a 1-second delay
            for (int i = 0; i < binding.mainLay.getChildCount(); i++) {
                // setRandomAngle returns 1 to 3, so every piece starts at 90, 180 or 270 degrees
                // and never upright. Each of these spins ends in rotateAnim's listener, which
                // re-enables the buttons and calls checkDegree, and because no piece is at 0 the
                // puzzle stays open.
                rotateAnim(0, angles[setRandomAngle()], binding.mainLay.getChildAt(i));
                rotateBtns.get(i).setVisibility(View.VISIBLE);
            }

            // Show a hand icon for the first-time instructions
            if (!handShown) {
                binding.handBtn.setVisibility(View.VISIBLE);
                handShown = true;
                showHand(binding.handBtn); // Function to show hand icon
            }
        }), 1000);
    }


    /**
     * Animates a piece's rotation from init to end over 250 ms and shrinks it to 80% while it
     * turns. When end is 0 it animates to init + 90 instead, so the piece keeps turning the same
     * way. For example, 270 goes to 360, and at the end the rotation is reset to exactly 0 so
     * checkDegree and increaseAngle see angles[0]. The listeners are added after start(), but they
     * still receive every update and the end event, because the animation runs on later frames.
     */
    private void rotateAnim(float init, float end, View view) {

        ValueAnimator valueAnimator;
        if (end == 0f) {
            valueAnimator = ValueAnimator.ofFloat(init, init + 90);
        } else {
            valueAnimator = ValueAnimator.ofFloat(init, end);
        }
        valueAnimator.setDuration(250);
        valueAnimator.start();
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);

        valueAnimator.addUpdateListener(animation -> {
            float bar = (float) animation.getAnimatedValue();
            view.setRotation(bar);
        });

        if (!isPaused) {
            myMediaPlayer.playSound(R.raw.effect_swish);
        }
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setScaleX(1f);
                view.setScaleY(1f);
                setOnClick();
                if (end == 0f) {
                    view.setRotation(0f);
                    if (!isPaused) {
                        myMediaPlayer.playSound(R.raw.drag_right);
                    }
                }
                // Runs after every turn and every scramble spin, so the round ends as soon as the
                // last piece comes upright.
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
     * nextInt(3) gives 0 to 2, and the + 1 shifts it to 1 to 3, which skips the upright entry of
     * angles.
     */
    private int setRandomAngle() {
        Random random = new Random();
        return random.nextInt(3) + 1;
    }

    private void setOnClick() {
        for (int i = 0; i < rotateBtns.size(); i++) {
            rotateBtns.get(i).setOnClickListener(this);
        }
    }

    /**
     * Leaves the buttons enabled while any child of mainLay has a rotation other than exactly 0f.
     * Only when all pieces are upright does it lock the buttons, hide the border and start the
     * reveal. The exact comparison works because rotateAnim sets 0f explicitly when a piece
     * returns upright.
     */
    private void checkDegree() {
        for (int i = 0; i < binding.mainLay.getChildCount(); i++) {
            if (binding.mainLay.getChildAt(i).getRotation() != 0f) {
                setOnClick();
                return;
            }
        }

        disableOnClick();
        binding.border.setVisibility(View.GONE);
        revealImage();
    }

    /**
     * Puts the full picture back behind the pieces, then fades out the pieces and their buttons
     * with one shared animation. The back button stays non-clickable until the next
     * startEntryAnim.
     */
    private void revealImage() {

        Glide.with(this).load(BitmapFactory.decodeResource(getResources(), listOfImages.get(num_count).getImage())).into(binding.mainImage);
        binding.ivBack.setClickable(false);
        Log.d("Setting_Img", "Resetting or what? -> ");
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        for (int i = 0; i < binding.mainLay.getChildCount(); i++) {
            binding.mainLay.getChildAt(i).startAnimation(fadeOutAnimation);
            rotateBtns.get(i).startAnimation(fadeOutAnimation);
        }

        if (!isPaused) {
            myMediaPlayer.playSound(R.raw.clap);
        }
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the pieces and buttons once the fade ends, because otherwise they would
                // reappear when the animation finishes.
                for (int i = 0; i < binding.mainLay.getChildCount(); i++) {
                    binding.mainLay.getChildAt(i).setVisibility(View.INVISIBLE);
                    rotateBtns.get(i).setVisibility(View.INVISIBLE);
                }

                handler.postDelayed(() -> {
                    Log.d("Hello", "Hi 3");
                    endAnim();
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Plays confetti, and when it finishes slides the container out 1500 px to the left while the
     * current number's sound plays.
     */
    private void endAnim() {
        lottieAnimationView.setAnimation("confetti.json");
        lottieAnimationView.playAnimation();
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                lottieAnimationView.removeAnimatorListener(this);
                TranslateAnimation slideOutLeft = new TranslateAnimation(0, -1500, 0, 0);
                slideOutLeft.setDuration(1000);
                binding.mainLay1.startAnimation(slideOutLeft);

                slideOutLeft.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        Log.d("Hello", "Hi 1");
                        myMediaPlayer.playSound(listOfImages.get(num_count).getSound());

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.border.setVisibility(View.GONE);

                        // Keeps the finished index, because num_count is incremented before the
                        // intent is built. After the ninth picture num_count goes from 8 to 9,
                        // ScratchActivity receives 8, and this screen finishes because 9 is not
                        // below 9.
                        int i = num_count;
                        num_count++;
                        if (num_count >= 10) {
                            finish();
                        }
                        handShown = false;
                        Intent intent = new Intent(PuzzleOrientationActivity.this, ScratchActivity.class);
                        intent.putExtra("num_count", i);
                        startActivity(intent);
                        Log.d("Soumik_Puzzlejigsaw", "End");
                        // Any earlier round hides the picture and starts the next entry one second
                        // later, with num_count already pointing at the new picture.
                        if (num_count < 9) {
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
     * Pulses the hint hand until onClick clears its animation and hides it.
     */
    private void showHand(View view) {
        Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low);
        view.startAnimation(blinkAnimation);
    }

    /**
     * Removing the listeners leaves the buttons visible but makes them ignore taps, both while a
     * piece turns and after the puzzle is solved.
     */
    private void disableOnClick() {
        for (int i = 0; i < rotateBtns.size(); i++) {
            rotateBtns.get(i).setOnClickListener(null);
        }
    }

    /**
     * Shortens the bounce to 100 ms so that it finishes well before the 250 ms turn.
     */
    private void animateClick(View view) {
        if (!isPaused) {
            myMediaPlayer.playSound(R.raw.click);
        }
        Animation animBounce = AnimationUtils.loadAnimation(PuzzleOrientationActivity.this, R.anim.bounce_low);
        animBounce.setDuration(100);
        view.startAnimation(animBounce);
    }

    /**
     * Finds the next angle after the piece's current rotation. For example, 180 is index 2, so the
     * piece animates to 270, and 270 is index 3, which wraps to 0 and animates 270 to 360 before
     * the reset. A rotation not found in angles gives index -1, which becomes 0, so rotateAnim
     * turns the piece a further 90 degrees and then sets it to 0.
     */
    private void increaseAngle(View view) {
        int index = Arrays.asList(angles).indexOf(view.getRotation());
        if (index == 3) {
            index = 0;
        } else {
            index++;
        }

        rotateAnim(view.getRotation(), angles[index], view);
    }

    /**
     * A buy choice above 0 hides the banner container entirely, and otherwise MyAdView fills it.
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
