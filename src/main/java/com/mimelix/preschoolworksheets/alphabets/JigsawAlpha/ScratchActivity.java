/*
 * Runs the scratch-card screen for one letter: a ScratchView covers the letter image and its
 * jigsaw picture, and the child wipes the card away by touch. On every finger lift the view passes
 * its grid of touched cells to checkScrachPercentage. Once enough cells are marked, the card fades
 * out and the letter and picture are merged into one bitmap stored in MyConstant.bitmap.
 * DrawActivity then opens with the same letter index, which is also kept in the static
 * MyConstant.alpha_count shared with other screens.
 */
package com.mimelix.preschoolworksheets.alphabets.JigsawAlpha;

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

public class ScratchActivity extends AppCompatActivity {
    LinearLayout scratch_container,layer;
    ScratchView scratchView;
    /**
     * The no-argument Handler binds to the thread that builds the activity, so tasks posted to it
     * run on the UI thread.
     */
    private Handler handler = new Handler();
    MyMediaPlayer myMediaPlayer;
    ImageView iv_hand,alpha_img,item,iv_back;
    ConstraintLayout scratchLayout;


    private MyAdView myAdView;
    FrameLayout adContainerView ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
        Utils.hideStatusBar(this);
        hideSystemUI(); // Hide system bars
        // init must run first, because scratchWork and the touch callbacks use scratch_container,
        // iv_hand and myMediaPlayer, which are null until init binds them.
        init();
        scratchWork();
        Random random = new Random();

        myAdView = new MyAdView(this);
        MobileAds.initialize(this);
        setAd();


        // A missing extra falls back to letter 0. The value indexes both MyConstant.alphabets and
        // MyConstant.alpha_jigsaw directly, so it must be in range for both.
        MyConstant.alpha_count = getIntent().getIntExtra("alpha_count", 0);
        alpha_img.setImageResource(MyConstant.alphabets[MyConstant.alpha_count]);
        item.setImageResource(MyConstant.alpha_jigsaw[MyConstant.alpha_count]);
        // The shape jigsaw opens this screen too and hands its shape under "shape_count": the
        // shape is both the item and its picture.
        if (getIntent().hasExtra("shape_count")) {
            alpha_img.setImageResource(MyConstant.shape[getIntent().getIntExtra("shape_count", 0)]);
            item.setImageResource(MyConstant.shape[getIntent().getIntExtra("shape_count", 0)]);
        }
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
        layer=findViewById(R.id.layer);
        scratchLayout=findViewById(R.id.scratchLayout);
        iv_back=findViewById(R.id.iv_back);
        alpha_img = findViewById(R.id.alpha_img);
        item=findViewById(R.id.item);

    }
    /**
     * Each call replaces the container's contents with a fresh full-size ScratchView, so the card
     * and its cell grid start over. It then starts the hint animation on the hand image, which
     * ScratchView hides on the first touch.
     */
    private void scratchWork()
    {
        Log.d("Tomas","Scratching");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        scratch_container.removeAllViews();
        scratchView = new ScratchView(this);

        scratchView.setLayoutParams(params);

        scratch_container.addView(scratchView);


        Animation slide = AnimationUtils.loadAnimation(this, R.anim.move_side);

        iv_hand.startAnimation(slide);

        handler.postDelayed(new Runnable() {
            public void run() {



            }
        }, 1000);
    }

    /**
     * ScratchView calls this on every finger lift. It counts the true cells and reveals the
     * content once the count reaches 40 percent of the grid. Each cell counts once, however much
     * of it was erased.
     */
    public void checkScrachPercentage(boolean[][] arr_scratch) {

        int numReturn = 0;


        for (int i = 0; i < scratchView.getNumRows(); i++) {
            for (int j = 0; j < scratchView.getNumColumns(); j++) {
                if (arr_scratch[i][j]) {
                    numReturn++;
                }
            }
        }

        // With the default 10 by 10 grid this is 100 / 100 * 40 = 40.0, so the 40th distinct cell
        // touched triggers the reveal.
        double percentage = (((float) scratchView.getNumRows() * (float) scratchView.getNumColumns()) / 100f * 40f);

        Log.d("percentage", percentage + " : " + numReturn);


        // The rest of the sequence runs from the fade's end callback, so the scratch container has
        // fully faded before it is hidden and the sound changes.
        if (numReturn >= percentage) {
            layer.setVisibility(View.VISIBLE);
            Animation fade = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            scratch_container.startAnimation(fade);
            fade.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }
                public void onAnimationEnd(Animation animation) {
                    // Animation ended
                    myMediaPlayer.StopMp();
                    myMediaPlayer.playSound(R.raw.drag_right);
                    scratch_container.setVisibility(View.INVISIBLE);

                    // One second after the fade, the whole scratch layout is set to GONE. Half a
                    // second after that, the merged image is built and the next screen opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scratchLayout.setVisibility(View.GONE);
                            myMediaPlayer.StopMp();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = createGameBitmap();

                                    // If the merge returns null, MyConstant.bitmap keeps whatever
                                    // it held before.
                                    if (bitmap != null) {
                                        // Store in memory for passing to next activity
                                        MyConstant.bitmap = bitmap;
                                    }
                                    // finish() removes this screen, so going back from
                                    // DrawActivity does not return to the scratch card.
                                    Intent intent = new Intent(ScratchActivity.this, DrawActivity.class);
                                    intent.putExtra("game_name", "Jigsaw_alpha");
                                    intent.putExtra("alpha_count", MyConstant.alpha_count);
                                    startActivity(intent);
                                    finish();
                                }
                            },500);


                        }
                    },1000);

                }
                public void onAnimationRepeat(Animation animation) {
                }



            });
        }
    }

    /**
     * Converts a Drawable to Bitmap with error handling
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // A drawable that reports no usable intrinsic size (zero or negative) is drawn at a fixed
        // 500 by 666. Any exception is logged and returned as null, which createGameBitmap treats
        // as failure.
        try {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();

            // Handle very small or invalid drawables
            if (width <= 0 || height <= 0) {
                // Default size if we can't determine
                width = 500;
                height = 666;
            }

            // Create the bitmap with the drawable's dimensions
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // Draw the drawable on the canvas
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);

            return bitmap;
        } catch (Exception e) {
            Log.e("BitmapDebug", "Error in drawableToBitmap: " + e.getMessage());
            return null;
        }
    }

    /**
     * Creates a combined bitmap with error handling
     */
    public Bitmap createGameBitmap() {
        // Get drawables with error checking
        Drawable alpha_drawable = alpha_img.getDrawable();
        Drawable item_drawable = item.getDrawable();

        // The result is 900 by 600: the letter sits at the top-left and the picture to its right,
        // centred vertically. It is null if either ImageView has no drawable or either conversion
        // fails.
        if (alpha_drawable == null || item_drawable == null) {
            Log.e("BitmapDebug", "One or both drawables are null");
            return null;
        }

        // Convert drawables to bitmaps
        Bitmap alpha_bitmap = drawableToBitmap(alpha_drawable);
        Bitmap item_bitmap = drawableToBitmap(item_drawable);

        if (alpha_bitmap == null || item_bitmap == null) {
            Log.e("BitmapDebug", "Failed to convert drawables to bitmaps");
            return null;
        }

        // Scale both to uniform size if needed
        int maxWidth = 450;
        int maxHeight = 600;
        // Each image is fitted within 450 by 600 keeping its shape. For example, a 500 by 666
        // image gets ratio min(0.9, 0.9009) = 0.9 and becomes 450 by 599.
        alpha_bitmap = scaleBitmap(alpha_bitmap, maxWidth, maxHeight);
        item_bitmap = scaleBitmap(item_bitmap, maxWidth, maxHeight);

        // Create final combined bitmap
        Bitmap combined = Bitmap.createBitmap(maxWidth * 2, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Draw bitmap pieces side by side
        canvas.drawBitmap(alpha_bitmap, 0, 0, paint);
        // The picture starts where the scaled letter ends, so a narrower letter leaves blank space
        // at the right. The y offset centres the picture: a 450 by 300 picture is drawn at y =
        // (600 - 300) / 2 = 150.
        canvas.drawBitmap(item_bitmap, alpha_bitmap.getWidth(), (maxHeight - item_bitmap.getHeight()) / 2, paint);

        return combined;
    }

    /**
     * Scales a bitmap to fit within given dimensions while maintaining aspect ratio
     */
    private Bitmap scaleBitmap(Bitmap original, int targetWidth, int targetHeight) {
        // The smaller ratio is used so that neither side exceeds its target. Both sides are then
        // rounded to whole pixels.
        int originalWidth = original.getWidth();
        int originalHeight = original.getHeight();

        float ratioWidth = (float) targetWidth / originalWidth;
        float ratioHeight = (float) targetHeight / originalHeight;
        float ratio = Math.min(ratioWidth, ratioHeight);

        int scaledWidth = Math.round(originalWidth * ratio);
        int scaledHeight = Math.round(originalHeight * ratio);

        return Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);
    }



    /**
     * A buy choice above zero hides the ad container; otherwise MyAdView fills it.
     */
    private void setAd() {
        adContainerView = findViewById(R.id.adViewTop);
        int flag=SharedPreference.getBuyChoice(this);
        if(flag>0){
            adContainerView.setVisibility(View.GONE);

        }else{
            myAdView.SetAD(adContainerView);
        }
    }
    /**
     * The LAYOUT flags place content behind the system bars, so the layout does not shift when the
     * bars are hidden or shown.
     */
    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
    /**
     * Immersive flags are cleared when the bars are revealed, so they are applied again each time
     * the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI(); // Reapply fullscreen mode when the window regains focus
        }
    }


}
