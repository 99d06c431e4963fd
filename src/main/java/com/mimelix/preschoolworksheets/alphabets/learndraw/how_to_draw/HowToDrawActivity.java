/*
 * Runs one drawing lesson. onCreate takes the lesson at the intent's index from the gallery's
 * static list and shows its last step as the reference. It then builds the palette, which also
 * sets the first pen colour, and shows step 0 on the board. After that, only the prev and forward
 * clicks change step, and each change goes through showStep, which redraws the board, the counter
 * and the arrows together. Step images come from bundled drawables or from downloaded files,
 * depending on the lesson.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.how_to_draw;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.learndraw.R;
import com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw.ColorAdapter;
import com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw.ColorItem;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.google.android.play.core.splitcompat.SplitCompat;

import java.io.File;
import java.util.ArrayList;

/**
 * One lesson of the how-to-draw gallery ("INDEX" is its position in HowToDrawGalleryActivity.list),
 * step by step: the board shows the current step over the child's strokes, the reference shows the
 * finished picture (the last step), prev and forward move between the steps, and the palette sets
 * the pen colour (white is the eraser).
 */
public class HowToDrawActivity extends AppCompatActivity implements View.OnClickListener {
    public MyMediaPlayer myMediaPlayer;
    public ImageView iv_spark;
    DrawingBoard drawingBoard;
    ImageView iv_back, iv_reference, iv_prev, iv_forward;
    TextView tv_step;
    /**
     * The lesson being shown; getMax() is its number of steps, and every step bound below is based
     * on it.
     */
    LearnItem item;
    /**
     * Zero-based index of the step on the board, kept between 0 and item.getMax() - 1 by the
     * guards in onClick.
     */
    int step = 0;
    ArrayList<ColorItem> colors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_to_draw);
        myMediaPlayer = new MyMediaPlayer(this);
        // The gallery's list must already be filled, and the index must be inside it; with no
        // extra the first lesson is used.
        item = HowToDrawGalleryActivity.list.get(getIntent().getIntExtra("INDEX", 0));

        iv_spark = findViewById(R.id.spark);
        drawingBoard = findViewById(R.id.drawing_board);
        iv_back = findViewById(R.id.back);
        iv_reference = findViewById(R.id.reference);
        iv_prev = findViewById(R.id.prev);
        iv_forward = findViewById(R.id.forward);
        tv_step = findViewById(R.id.step);
        iv_back.setOnClickListener(this);
        iv_prev.setOnClickListener(this);
        iv_forward.setOnClickListener(this);

        // The last step is the finished picture: with getMax() == 6 the reference is step 5.
        iv_reference.setImageBitmap(getStep(item.getMax() - 1));
        loadColorList();
        showStep();
    }

    /** Step k of the lesson: a drawable of its array when bundled, else the downloaded k.png. */
    private Bitmap getStep(int k) {
        if (item.isLocal()) {
            // For a bundled lesson getDir() holds the numeric id of a typed array, and element k
            // of that array is the drawable for step k.
            TypedArray ta = getResources().obtainTypedArray(Integer.parseInt(item.getDir()));
            int id = ta.getResourceId(k, 0);
            ta.recycle();
            return BitmapFactory.decodeResource(getResources(), id);
        }
        // Downloaded steps are files named by their index, so step 2 is "2.png" in the lesson's
        // directory; decodeFile gives null when the file can't be decoded.
        return BitmapFactory.decodeFile(new File(item.getDir(), k + ".png").getAbsolutePath());
    }

    private void showStep() {
        drawingBoard.setPicture(getStep(step));
        // The counter is one-based: with step 0 of 6 it reads "1 / 6", and with step 5 it reads "6
        // / 6".
        tv_step.setText((step + 1) + " / " + item.getMax());
        // INVISIBLE rather than GONE, so the arrows keep their place in the layout when one is
        // hidden at either end.
        iv_prev.setVisibility(step > 0 ? View.VISIBLE : View.INVISIBLE);
        iv_forward.setVisibility(step < item.getMax() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void loadColorList() {
        colors.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.black_10, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.black1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_black));
        colors.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.blue_6, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.color13), com.mimelix.preschoolworksheets.alphabets.R.raw.color_blue));
        colors.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.brown_9, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.brown1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_brown));
        colors.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.green_5, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.color10), com.mimelix.preschoolworksheets.alphabets.R.raw.color_green));
        colors.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.orange_3, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.orange1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_orange));
        colors.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.pink_8, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.pink1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_pink));
        colors.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.blue_7, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.purple1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_purple));
        colors.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.red_2, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.red1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_red));
        colors.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.yellow_4, getResources().getColor(com.mimelix.preschoolworksheets.alphabets.R.color.yellow1), com.mimelix.preschoolworksheets.alphabets.R.raw.color_yellow));
        // white is the board's eraser
        colors.add(new ColorItem(com.mimelix.preschoolworksheets.alphabets.R.drawable.white_1, Color.WHITE, com.mimelix.preschoolworksheets.alphabets.R.raw.color_white));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The palette runs as a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ColorAdapter colorAdapter = new ColorAdapter(this, colors);
        // A tap says the colour's name and sets it as the pen colour.
        colorAdapter.addOnItemClick(position -> {
            myMediaPlayer.playSound(colors.get(position).getSound());
            drawingBoard.setColor(colors.get(position).getColor());
        });
        recyclerView.setAdapter(colorAdapter);
        // Black, the first entry, is the pen colour until the child picks another; this must run
        // after the list is filled.
        drawingBoard.setColor(colors.get(0).getColor());
    }

    @Override
    public void onClick(View view) {
        // Every click pops and clicks, including back and the arrows at an end.
        view.startAnimation(AnimationUtils.loadAnimation(this, com.mimelix.preschoolworksheets.alphabets.R.anim.pop_in_low));
        myMediaPlayer.playClickSound();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.prev:
                // The arrow is hidden at step 0, but this check still keeps step from going below
                // zero.
                if (step > 0) {
                    step--;
                    showStep();
                }
                break;
            case R.id.forward:
                // The mirror of the prev guard, so step never passes the last index.
                if (step < item.getMax() - 1) {
                    step++;
                    showStep();
                }
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity reach the code and resources of the on-demand feature module it
        // belongs to. It must happen in attachBaseContext, before onCreate inflates the module's
        // layout.
        SplitCompat.install(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the system bars are hidden again whenever the screen returns to
        // the front.
        HideNavigation.hideBackButtonBar(this);
    }
}
