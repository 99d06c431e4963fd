/*
 * Runs a scratch-card reveal for one number. The number image and its jigsaw picture sit under a
 * ScratchView cover, which reports its touched grid each time the finger lifts. Once at least 40
 * percent of the cells are marked, the cover fades out and a sound plays. After staged delays, the
 * two images are merged side by side into one 900 by 600 bitmap, stored in MyConstant.bitmap, and
 * DrawActivity starts. The selected index lives in the shared MyConstant.num_count, so this screen
 * and the next read the same value.
 */
package com.mimelix.preschoolworksheets.alphabets.JigsawNumber;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdView;
import com.mimelix.preschoolworksheets.alphabets.create.Utils;
import com.mimelix.preschoolworksheets.alphabets.draw.DrawActivity;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class ScratchActivity extends AppCompatActivity{

    ScratchView scratchView;
    LinearLayout scratch_container;
    /**
     * iv_hand is package-visible because ScratchView hides it on the first touch by casting its
     * context to this activity.
     */
    ImageView iv_hand,alpha_img,item;
    /**
     * ScratchView also reaches this player to play the eraser sound, so init must create it before
     * any touch arrives.
     */
    MyMediaPlayer myMediaPlayer;
    LinearLayout layer;
    ConstraintLayout scratchLayout;
    ImageView iv_back;
    FrameLayout adContainerView;
    private MyAdView myAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
        Utils.hideStatusBar(this);
        hideSystemUI();

        // init must run first, since scratchWork adds the cover to scratch_container and animates
        // iv_hand.
        init();
        scratchWork();
        new Random();
        // The ad view is created before setAd, which hands it the top container.
        myAdView = new MyAdView(this);
        MobileAds.initialize(this);
        setAd();

        // The index defaults to 0 when the extra is absent, and it must be a valid position in
        // both MyConstant.num and MyConstant.num_jigsaw.
        MyConstant.num_count = getIntent().getIntExtra("num_count", 0);

        alpha_img.setImageResource(MyConstant.num[MyConstant.num_count]);
        item.setImageResource(MyConstant.num_jigsaw[MyConstant.num_count]);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myMediaPlayer.playSound(R.raw.click);
                finish();
            }
        });
    }

    private void init() {
        scratch_container = findViewById(R.id.scratch_container);
        iv_hand = findViewById(R.id.hand);
        myMediaPlayer = new MyMediaPlayer(this);
        layer = findViewById(R.id.layer);
        scratchLayout = findViewById(R.id.scratchLayout);
        iv_back = findViewById(R.id.iv_back);
        alpha_img = findViewById(R.id.alpha_img);
        item = findViewById(R.id.item);

    }

    private Handler handler = new Handler();
    private void scratchWork(){
        Log.d("Alex", "Scratching");
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Clearing the container first leaves exactly one ScratchView, and its grid is the one
        // checkScrachPercentage walks.
        scratch_container.removeAllViews();

        scratchView = new ScratchView(this);
        scratchView.setLayoutParams(layout);
        scratch_container.addView(scratchView);

        final Animation transAnimation = AnimationUtils.loadAnimation(this, R.anim.move_side);
        iv_hand.startAnimation(transAnimation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);

    }

    /**
     * Counts the marked cells over the view's rows and columns, so arr_scratch must be at least
     * that size. With the default 10 by 10 grid the threshold is 100 / 100 * 40 = 40 cells. It is
     * called on every finger lift, and nothing happens until the count reaches the threshold.
     */
    public void checkScrachPercentage(boolean[][] arr_scratch){

        int count = 0;
        for (int i = 0; i < scratchView.getNumRows(); i++) {
            for (int j = 0; j < scratchView.getNumColumns(); j++) {
                if(arr_scratch[i][j]){
                    count = count + 1;
                }
            }
        }

        // The product is an int and the division happens in float, so fractions survive; a 7 by 7
        // grid gives 49 / 100 * 40 = 19.6, so 20 cells are needed.
        double total = (scratchView.getNumRows()*scratchView.getNumColumns())/100f*40f;
        Log.d("percentage", total+" : "+count);

        if(count >= total){
            Log.d("percentage_hello", total+" : "+count);
            layer.setVisibility(View.VISIBLE);
            final Animation transAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            scratch_container.startAnimation(transAnimation);

            transAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Stops any eraser sound still playing before the completion sound starts.
                    myMediaPlayer.StopMp();
                    myMediaPlayer.playSound(R.raw.drag_right);
                    scratch_container.setVisibility(View.INVISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // One second after the fade the whole scratch area is removed, and
                            // half a second later the next screen opens.
                            scratchLayout.setVisibility(View.GONE);
                            myMediaPlayer.StopMp();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // If merging fails, MyConstant.bitmap keeps whatever it
                                    // already held and DrawActivity still starts.
                                    Bitmap gameBitmap = createGameBitmap();
                                    if (gameBitmap != null) {
                                        MyConstant.bitmap = gameBitmap;
                                    }
                                    Intent intent = new Intent(ScratchActivity.this, DrawActivity.class);
                                    intent.putExtra("game_name", "Jigsaw_num");
                                    intent.putExtra("num_count", MyConstant.num_count);
                                    startActivity(intent);
                                    // Finishing here takes this screen off the back stack, so
                                    // leaving DrawActivity does not return to the scratched card.
                                    finish();
                                }
                            },500);
                        }
                    }, 1000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
    /**
     * Renders a drawable at its intrinsic size, or at 500 by 666 when it reports no positive size.
     * It returns null instead of throwing, and createGameBitmap treats null as failure.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        try {
            // Use reasonable fallback dimensions if intrinsic dimensions are not available
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (width <= 0 || height <= 0) {
                width = 500;
                height = 666;
            }

            Bitmap bitmap = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);

            return bitmap;

        } catch (Exception e) {
            Log.e("BitmapDebug", "Error in drawableToBitmap: " + e.getMessage());
            return null;
        }
    }
    /**
     * Reads the images currently shown, so it must run after onCreate has set both resources. Each
     * picture is fitted into a 450 by 600 half. The first is drawn at the top-left; the second
     * goes right after the first's actual width, centered vertically. Returns null if either image
     * is missing or cannot be rendered.
     */
    public Bitmap createGameBitmap() {
        // Get drawables from both ImageViews
        Drawable drawable1 = alpha_img.getDrawable();
        Drawable drawable2 =  item.getDrawable();

        // Check if drawables are null
        if (drawable1 == null || drawable2 == null) {
            Log.e("BitmapDebug", "One or both drawables are null");
            return null;
        }

        // Convert drawables to bitmaps
        Bitmap bitmap1 = drawableToBitmap(drawable1);
        Bitmap bitmap2 = drawableToBitmap(drawable2);

        // Check if conversion was successful
        if (bitmap1 == null || bitmap2 == null) {
            Log.e("BitmapDebug", "Failed to convert drawables to bitmaps");
            return null;
        }
        // Set each view to half the width and full height of the output
        int imageHeight = 600;
        int imageWidth = (900 / 2);

        // Resize bitmaps maintaining aspect ratio
        Bitmap scaledBitmap1 = scaleBitmap(bitmap1, imageWidth, imageHeight);
        Bitmap scaledBitmap2 = scaleBitmap(bitmap2, imageWidth, imageHeight);

        // Create combined bitmap with balanced dimensions
        Bitmap combinedBitmap = Bitmap.createBitmap(
                900,  // Total width for two views
                600,  // Full height
                Bitmap.Config.ARGB_8888
        );

        // Draw on canvas
        Canvas canvas = new Canvas(combinedBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        canvas.drawBitmap(scaledBitmap1, 0f, 0, paint);

        // For example, a second image scaled to 450 by 300 gets y = (600 - 300) / 2 = 150, while
        // one 599 high gets 0 after integer division.
        int y = (imageHeight - scaledBitmap2.getHeight()) / 2;
        // Placing the second image at the first image's width rather than at 450 means a narrow
        // first image pulls it leftward, leaving empty space on the right.
        canvas.drawBitmap(scaledBitmap2, scaledBitmap1.getWidth(), y, paint);

        return combinedBitmap;
    }

    // Utility method to resize bitmap while maintaining aspect ratio
    private Bitmap scaleBitmap(Bitmap original, int maxWidth, int maxHeight) {
        int width = original.getWidth();
        int height = original.getHeight();

        // Takes the smaller scale factor so the result fits both limits. For the 500 by 666
        // fallback fitted into 450 by 600, min(0.9, 0.9009) = 0.9, which gives 450 by 599 after
        // rounding. Images smaller than the box are enlarged, since the ratio can exceed 1.
        float ratio = Math.min(
                (float) maxWidth / width,
                (float) maxHeight / height
        );

        int scaledWidth = Math.round(width * ratio);
        int scaledHeight = Math.round(height * ratio);

        // The final true requests filtered scaling, which smooths the resized pixels.
        return Bitmap.createScaledBitmap(
                original,
                scaledWidth,
                scaledHeight,
                true
        );
    }
    private void setAd() {
        adContainerView = findViewById(R.id.adViewTop);
        // A stored purchase choice above zero hides the ad container entirely; otherwise the ad is
        // loaded into it.
        if (SharedPreference.getBuyChoice(this)> 0) {
            adContainerView.setVisibility(View.GONE);
        }else {
            myAdView.SetAD(adContainerView);
        }
    }
    /**
     * Hides the navigation and status bars and lets the layout extend beneath them, with stable
     * insets so content does not jump when the bars reappear.
     */
    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The hidden bars can come back while the window lacks focus, so the flags are set again
        // each time focus returns.
        if (hasFocus) {
            hideSystemUI();
        }
    }
}
