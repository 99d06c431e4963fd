/*
 * onCreate reads the paid flag and the shared letter index, then stacks the LetterCanvas, the
 * outline image and the hand image in letterContainer. showLetter moves between entries, keeping
 * letterNo and MyConstant.selectedImageFromBitmap equal. LetterCanvas calls back through
 * HandAnimListener: onShowDirection starts a looping animator that steps the hand over the given
 * points, onActionDown and onActionUp pause and resume it, and onLetterFilled claps and zooms.
 * Saving goes requestSave, then the permission helper, then saveLetter, which snapshots the
 * container for CapturePhotoUtils. PaletteAdapter swaps the brush colour or pattern on the canvas.
 */
package com.mimelix.preschoolworksheets.alphabets;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.ads.MyAdView;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdmob;
import com.mimelix.preschoolworksheets.alphabets.databinding.ActivityLetterTracingBinding;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.util.OnPermissionListener;
import com.mimelix.preschoolworksheets.alphabets.util.PermissionRequest;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Tracing screen for capitals, small letters and numbers (books 27, 28 and 35). The grid has put
 * the strokes of the current list in MyConstant.allFigures, the chosen entry in
 * selectedImageFromBitmap and the number of entries next may reach in maxUnlocked. A LetterCanvas
 * in letterContainer does the tracing; this screen moves the hand hint along the part to trace,
 * cheers a finished letter and holds the tools. The extra "paid" hides the ads.
 */
public class LetterTracingActivity extends Activity implements View.OnClickListener, LetterCanvas.HandAnimListener {

    /**
     * The same code is checked in onRequestPermissionsResult to know that a grant belongs to a
     * save.
     */
    private static final int CODE_REQUEST_PERMISSION = 1001;
    /**
     * PaletteAdapter reads icons and values with one index, so COLOR_ICONS and COLORS (ten each)
     * must keep matching length and order.
     */
    private static final int[] COLOR_ICONS = {R.drawable.white_1, R.drawable.black_10, R.drawable.brown_9, R.drawable.pink_8,
            R.drawable.blue_7, R.drawable.blue_6, R.drawable.green_5, R.drawable.yellow_4, R.drawable.orange_3, R.drawable.red_2};
    private static final int[] COLORS = {R.color.cwhite, R.color.cblack, R.color.cbrown, R.color.cpink, R.color.cpurple,
            R.color.cblue, R.color.cgreen, R.color.cyellow, R.color.corange, R.color.cred};
    /**
     * Glitters are handed to the canvas through setPattern like patterns; GLITTER_ICONS and
     * GLITTERS (eight each) must keep matching order.
     */
    private static final int[] GLITTER_ICONS = {R.drawable.git_1, R.drawable.git_2, R.drawable.git_3, R.drawable.git_4,
            R.drawable.git_6, R.drawable.git_7, R.drawable.git_10, R.drawable.git_11};
    private static final String[] GLITTERS = {"g_1", "g_2", "g_3", "g_4", "g_6", "g_7", "g_10", "g_11"};
    /**
     * PATTERN_ICONS and PATTERNS (ten each) are paired by index as well.
     */
    private static final int[] PATTERN_ICONS = {R.drawable.pat_1, R.drawable.pat_2, R.drawable.pat_3, R.drawable.pat_4,
            R.drawable.pat_5, R.drawable.pat_6, R.drawable.pat_7, R.drawable.pat_8, R.drawable.pat_9, R.drawable.pat_10};
    private static final String[] PATTERNS = {"patt_1", "patt_2", "patt_3", "patt_4", "patt_5", "patt_6", "patt_7",
            "patt_8", "patt_9", "patt_10"};

    private ActivityLetterTracingBinding binding;
    private LetterCanvas letterCanvas;
    private ImageView outline, handImage;
    private ValueAnimator handAnimator;
    private MyMediaPlayer mediaPlayer;
    private PermissionRequest permissionRequest;
    /**
     * Index into MyConstant.allFigures, the outline arrays and the sound ids at once.
     */
    private int letterNo;
    /**
     * The hint starts on, so the hand shows unless the child turns it off.
     */
    private boolean paid, hintOn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLetterTracingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        paid = getIntent().getBooleanExtra("paid", false);
        mediaPlayer = new MyMediaPlayer(this);
        permissionRequest = new PermissionRequest(this);
        // A negative shared index, such as -1, is raised to 0 here.
        letterNo = Math.max(0, MyConstant.selectedImageFromBitmap);

        letterCanvas = new LetterCanvas(this, figure(letterNo), letterNo);
        letterCanvas.setEventListener(this);
        binding.letterContainer.addView(letterCanvas, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The outline goes over the canvas, which paints itself white; it takes no touches and
        // shows when bgToggler asks for it.
        outline = new ImageView(this);
        outline.setScaleType(ImageView.ScaleType.FIT_XY);
        outline.setVisibility(View.INVISIBLE);
        binding.letterContainer.addView(outline, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The hand is a square of one eighth of the screen height, such as 200 pixels on a 1600
        // pixel high screen.
        int handSize = DisplayManager.getScreenHeight(this) / 8;
        handImage = new ImageView(this);
        handImage.setImageResource(R.drawable.trace_hand);
        handImage.setVisibility(View.INVISIBLE);
        // Added last so it is drawn above both the canvas and the outline.
        binding.letterContainer.addView(handImage, new RelativeLayout.LayoutParams(handSize, handSize));

        for (View view : new View[]{binding.back, binding.bt1, binding.sound, binding.mPaint, binding.save, binding.bgToggler,
                binding.hintToggler, binding.next, binding.previous, binding.iv1, binding.iv2, binding.iv3})
            view.setOnClickListener(this);
        // Starts on the colour palette, laid out as one column.
        binding.horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.horizontalRecyclerView.setAdapter(new PaletteAdapter(COLOR_ICONS, null));
        updateLetterViews();

        if (paid) {
            binding.adViewTracing.setVisibility(View.GONE);
        } else {
            new MyAdView(this).SetAD(binding.adViewTracing);
            MyAdmob.createAd(this, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HideNavigation.hideBackButtonBar(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the endlessly repeating hand animator so it stops driving the hand after the
        // screen is gone.
        stopHand();
        mediaPlayer.StopMp();
    }

    private JSONArray figure(int no) {
        // optJSONArray gives null for an index past the end or an entry that isn't an array.
        return MyConstant.allFigures == null ? null : MyConstant.allFigures.optJSONArray(no);
    }

    private void updateLetterViews() {
        // With maxUnlocked 5, next shows for entries 0 to 3 and hides on entry 4.
        binding.next.setVisibility(letterNo < MyConstant.maxUnlocked - 1 ? View.VISIBLE : View.INVISIBLE);
        binding.previous.setVisibility(letterNo > 0 ? View.VISIBLE : View.INVISIBLE);
        // Any list key other than "CapsLetter" or "SmallLetter" takes the number outlines.
        Integer[] outlines = MyConstant.current_list_key.equals("CapsLetter") ? MyConstant.whiteBitmapIds_alpha_trace_caps
                : MyConstant.current_list_key.equals("SmallLetter") ? MyConstant.whiteBitmapIds_alpha_trace_small
                : MyConstant.whiteBitmapIds_num_trace;
        outline.setImageResource(outlines[letterNo]);
    }

    private void showLetter(int no) {
        // The old hand stops first so it can't keep moving over the new letter; then canvas,
        // buttons and outline follow the new index and the entry's sound plays.
        stopHand();
        letterNo = MyConstant.selectedImageFromBitmap = no;
        // Ends a zoom left from onLetterFilled on the previous letter.
        binding.letterContainer.clearAnimation();
        letterCanvas.reset();
        letterCanvas.setNewLetter(figure(no), no);
        letterCanvas.updateCanvas();
        updateLetterViews();
        playLetterSound();
    }

    private void playLetterSound() {
        // Skips the sound when the list has none or is shorter than the index.
        if (MyConstant.selected_soundIds != null && letterNo < MyConstant.selected_soundIds.length)
            mediaPlayer.playSound(MyConstant.selected_soundIds[letterNo]);
    }

    @Override
    public void onClick(View view) {
        // Every clicked view gets the same pop animation, whatever its action.
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
        switch (view.getId()) {
            case R.id.next:
                // Same bound as the next button's visibility, so the index never passes the
                // unlocked entries.
                if (letterNo < MyConstant.maxUnlocked - 1)
                    showLetter(letterNo + 1);
                break;
            case R.id.previous:
                if (letterNo > 0)
                    showLetter(letterNo - 1);
                break;
            case R.id.sound:
                playLetterSound();
                break;
            case R.id.mPaint:
                // Starts the letter again; LetterCanvas brings back its default pattern brush.
                mediaPlayer.playClickSound();
                stopHand();
                binding.letterContainer.clearAnimation();
                letterCanvas.resetCurrentLetter();
                letterCanvas.updateCanvas();
                break;
            case R.id.save:
                mediaPlayer.playClickSound();
                requestSave();
                break;
            case R.id.bgToggler:
                mediaPlayer.playClickSound();
                outline.setVisibility(outline.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.hintToggler:
                mediaPlayer.playClickSound();
                hintOn = !hintOn;
                binding.hintToggler.setImageResource(hintOn ? R.drawable.hint_on : R.drawable.hint_off);
                // The hand comes back only while the letter is still unfinished; switching the
                // hint off, or a finished letter, stops it.
                if (hintOn && !letterCanvas.isDrawingComplete)
                    letterCanvas.toggleHand(true);
                else
                    stopHand();
                break;
            case R.id.bt1:
                if (binding.drLayout.isDrawerOpen(binding.drawer)) {
                    mediaPlayer.playSound(R.raw.drawer_close);
                    binding.drLayout.closeDrawer(binding.drawer);
                } else {
                    mediaPlayer.playSound(R.raw.drawer);
                    binding.drLayout.openDrawer(binding.drawer);
                }
                break;
            case R.id.iv1:
            case R.id.iv2:
            case R.id.iv3:
                mediaPlayer.playSound(R.raw.select);
                binding.drLayout.closeDrawer(binding.drawer);
                // iv1 gives colours, iv2 glitters and iv3 patterns; a new adapter starts with no
                // tick shown.
                binding.horizontalRecyclerView.setAdapter(view.getId() == R.id.iv1 ? new PaletteAdapter(COLOR_ICONS, null)
                        : view.getId() == R.id.iv2 ? new PaletteAdapter(GLITTER_ICONS, GLITTERS)
                        : new PaletteAdapter(PATTERN_ICONS, PATTERNS));
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        mediaPlayer.playClickSound();
        // Only unpaid users see an interstitial after the screen finishes.
        finish();
        if (!paid)
            MyAdmob.showInterstitial(this);
    }

    private void requestSave() {
        // On the upper-version path the save runs at once; on the other two permission is asked,
        // and the save happens in onRequestPermissionsResult.
        permissionRequest.requestPermissionWrite(new OnPermissionListener() {
            @Override
            public void onUpperVersionPermission(String[] permissions) {
                saveLetter();
            }

            @Override
            public void onPermissionDialog(String[] permissions) {
                ActivityCompat.requestPermissions(LetterTracingActivity.this, permissions, CODE_REQUEST_PERMISSION);
            }

            @Override
            public void onLowerVersionPermission(String[] permissions) {
                ActivityCompat.requestPermissions(LetterTracingActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial saves nothing and shows nothing.
        if (requestCode == CODE_REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            saveLetter();
    }

    private void saveLetter() {
        // Hidden so the hand is not in the saved picture.
        handImage.setVisibility(View.INVISIBLE);
        binding.letterContainer.setDrawingCacheEnabled(true);
        try {
            // The snapshot holds the whole container, with the outline if shown. A failed save is
            // already reported by insertImage's toast; the camera click plays either way.
            CapturePhotoUtils.insertImage(this, getContentResolver(), binding.letterContainer.getDrawingCache(), "tracing", "storage");
            mediaPlayer.playSound(R.raw.camera_click);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Frees the snapshot once it has been written.
        binding.letterContainer.destroyDrawingCache();
    }

    private void stopHand() {
        if (handAnimator != null) {
            handAnimator.cancel();
            // Cleared so onActionDown and onActionUp treat the hand as idle.
            handAnimator = null;
        }
        handImage.setVisibility(View.INVISIBLE);
    }

    // The hand slides along the points of the part to trace, again and again, until stopped.
    @Override
    public void onShowDirection(ArrayList<ScaledPoints> scaledPoints, float border) {
        stopHand();
        // A copy, since the canvas empties its own list when the letter changes.
        final ArrayList<ScaledPoints> points = new ArrayList<>(scaledPoints);
        // The hand was already stopped above, so with the hint off it stays hidden.
        if (!hintOn || points.isEmpty())
            return;
        // Animates indices, not coordinates: 25 points give 0 to 24 over 3000 ms, about 120 ms per
        // point.
        handAnimator = ValueAnimator.ofInt(0, points.size() - 1);
        handAnimator.setDuration(points.size() * 120L);
        handAnimator.setRepeatCount(ValueAnimator.INFINITE);
        handAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ScaledPoints point = points.get((Integer) animation.getAnimatedValue());
                handImage.setX(point.getX());
                handImage.setY(point.getY());
            }
        });
        handImage.setVisibility(View.VISIBLE);
        handAnimator.start();
    }

    @Override
    public void onStopDirection() {
        stopHand();
    }

    @Override
    public void onHandHidden() {
        stopHand();
    }

    @Override
    public void onLetterFilled() {
        mediaPlayer.playSound(R.raw.clap);
        binding.letterContainer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low));
    }

    // While the finger is down the hand waits out of the way.
    @Override
    public void onActionDown() {
        if (handAnimator != null) {
            // Paused rather than cancelled, so resume carries on from the same point.
            handAnimator.pause();
            handImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActionUp() {
        // Does nothing when no animator runs, such as with the hint off or the letter done.
        if (handAnimator != null) {
            handAnimator.resume();
            handImage.setVisibility(View.VISIBLE);
        }
    }

    /** The colours, glitters or patterns of the drawer, one column; a tap gives the brush that look. */
    private class PaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int[] icons;
        private final String[] patterns;
        /**
         * -1 means no item shows the tick yet.
         */
        private int selected = -1;

        PaletteAdapter(int[] icons, String[] patterns) {
            this.icons = icons;
            this.patterns = patterns;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_menu, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ImageView image = holder.itemView.findViewById(R.id.imageview);
            image.setImageResource(icons[position]);
            holder.itemView.findViewById(R.id.imageviewTick).setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mediaPlayer.playSound(R.raw.select);
                    // notifyDataSetChanged rebinds every row so the tick moves to the new
                    // position.
                    selected = position;
                    // A null pattern list marks the colour palette, whose position picks from
                    // COLORS.
                    if (patterns != null)
                        letterCanvas.setPattern(patterns[position]);
                    else
                        letterCanvas.setPathColor(ContextCompat.getColor(LetterTracingActivity.this, COLORS[position]));
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return icons.length;
        }
    }
}
