/*
 * Backs a grid of worksheet thumbnails. Each cell shows a picture, shows a lock when the current
 * book is not bought and the position is outside its free range, and shows a download button only
 * after the parent check passes. Binding reads stored flags (parent verified, purchase choice,
 * per-item downloaded) and the progress map to set visibility, then installs two click handlers.
 * The download handler runs a timed progress loop on a worker thread and posts each step to the UI
 * thread; at 100 it calls saveBitmapOnClickIfUnlocked, which decodes the image, inserts it on
 * another thread and records the item as downloaded. A tap on the picture writes the position and
 * unlock limit into MyConstant static fields and opens the drawing, letter-tracing or
 * shape-tracing screen according to MainActivity.colingBookID.
 */
package com.mimelix.preschoolworksheets.alphabets.downloadAndPrintT;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.CapturePhotoUtils;
import com.mimelix.preschoolworksheets.alphabets.LetterTracingActivity;
import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.draw.DrawActivity;
import com.mimelix.preschoolworksheets.alphabets.shapeTracing.ShapeTracingActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageRecyclerAdapter extends RecyclerView.Adapter<ImageRecyclerAdapter.ImageViewHolder> {

    /**
     * Used for inflation, preferences and starting screens, and is cast to Activity to post from
     * worker threads, so a non-Activity context makes those casts throw ClassCastException.
     */
    private Context context;
    /**
     * Last intent built for the letter-tracing or drawing screen, reused across taps. The
     * shape-tracing branches build a local intent instead.
     */
    private Intent intent;
    /**
     * Holds the last progress value (0 to 100) for each adapter position. The worker loops write
     * it and onBindViewHolder reads it, so a rebound cell redraws its bar. Entries are never
     * removed, and a stored 100 means the bar is hidden.
     */
    private SparseArray<Integer> downloadProgressMap = new SparseArray<>();
    /**
     * Position of the most recently tapped cell. It is static, so it keeps its value across
     * adapter instances.
     */
    public static int gridPos;
    /**
     * Cell size in pixels, computed once in the constructor.
     */
    int height, width;
    /**
     * Copy of the parent-verified flag, refreshed on every bind. It gates whether the download
     * button is shown.
     */
    boolean isDownloadPrintButtonClick = false;

    /**
     * Bitmap last decoded by saveBitmapOnClickIfUnlocked, copied for its saving thread.
     */
    Bitmap bitmap = null;
    SharedPreference sharedPreference;
    MyMediaPlayer myMediaPlayer;

    /**
     * Static list of image sources: absolute file paths starting with "/" or resource ids written
     * as decimal strings. Its size sets the item count. The constructor replaces it, so all
     * adapters share the last list given.
     */
    public static ArrayList<String> imageList = new ArrayList<>();

    public ImageRecyclerAdapter(Context context, ArrayList<String> imageList) {
        this.context = context;

        if(sharedPreference==null) {
            // Preference store opened with the name and key shown. Every lock, parent and
            // downloaded flag below goes through it.
            sharedPreference = new SharedPreference("name_music", "key_music");
        }
        myMediaPlayer = new MyMediaPlayer(context);
        this.imageList = imageList;

        // A quarter of the screen width, so with widthInPixels 1080 the width is 270.
        width = MyConstant.widthInPixels / 4;
        // Width times 2 divided by 2 gives the width again, so cells are square: 270 by 270.
        height = width * 2 / 2;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params set below are the only ones applied to
        // the cell.
        View view = LayoutInflater.from(context).inflate(R.layout.grid_layout_view, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        params.height = height;
        params.width = width;
        // Margins differ on each side. With width 270, integer division gives a right margin of
        // 270/7 = 38 and a left margin of 270/6 = 45.
        params.rightMargin = width / 7;
        params.leftMargin = width / 6;

        view.setLayoutParams(params);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {

        // Read on each bind, so the download button follows the parent check as soon as the list
        // is rebound.
        isDownloadPrintButtonClick = sharedPreference.getParentVerified(context);
        // The downloaded flag is stored per position and per MyConstant.whichFragmentLive, so the
        // same position in another fragment has its own flag. The click handler below captures
        // this value; after a successful save, notifyDataSetChanged rebinds and reads it fresh.
        boolean isDownloaded = sharedPreference.isItemDownloaded(context.getApplicationContext(),position,MyConstant.whichFragmentLive);
        Log.d("ParentCheckTM", String.valueOf(isDownloadPrintButtonClick));

        // The picture comes from MyConstant.selected_bitmapIds, not imageList, so that array needs
        // at least getItemCount entries or this index throws.
        Picasso.get().load(MyConstant.selected_bitmapIds[position]).into(holder.imageViewInside);
        // Null when no download has started for this position.
        Integer cpb;
        synchronized (downloadProgressMap) {
            cpb = downloadProgressMap.get(position);
        }

        // The bar shows only while the stored value is below 100. A value of 100 or no entry hides
        // it, so a recycled cell does not keep an old bar.
        if (cpb != null && cpb < 100) {
            holder.circularProgressBar.setVisibility(View.VISIBLE);
            holder.circularProgressBar.setProgress(cpb);
            holder.progressText.setVisibility(View.VISIBLE);
            holder.progressText.setText(cpb+"%");

        } else {
            holder.circularProgressBar.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.GONE);

        }
        // Default visibility. The lock rules below may hide the button again for locked cells.
        if(isDownloadPrintButtonClick) {
            holder.downloadButton.setVisibility(View.VISIBLE);
        }
        else {
            holder.downloadButton.setVisibility(View.INVISIBLE);
        }

        // The icon follows the stored flag whether or not the button is visible.
        if (isDownloaded){
            holder.downloadButton.setImageResource(R.drawable.download_complete);
        }
        else {
            holder.downloadButton.setImageResource(R.drawable.download);
        }


        // Without a purchase only some items of each book are unlocked
        if(SharedPreference.getBuyChoice(context)<=0){

            // Each listed book has a free range "position below N" plus one extra position. For
            // book 13, positions 0 to 9 and 19 show no lock; position 12 gets the lock and a
            // hidden download button.
            if(MainActivity.colingBookID==13)
            {
                if (position < 10 || position == 19)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    // In a free cell the button becomes visible again only when the parent check
                    // passed; otherwise it keeps the INVISIBLE state set earlier.
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }
            else if(MainActivity.colingBookID==14)
            {
                if (position < 6 || position == 20)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }
            else if(MainActivity.colingBookID==24)
            {
                if (position < 6 || position == 24)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }
            else if(MainActivity.colingBookID==31)
            {
                if (position < 10 || position == 20)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }
            else if(MainActivity.colingBookID==32)
            {
                if (position < 10 || position == 20)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }
            else if(MainActivity.colingBookID==33)
            {
                if (position < 5 || position == 15)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }
            else if(MainActivity.colingBookID==34)
            {
                if (position < 6 || position == 25)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }
            else if(MainActivity.colingBookID==43)
            {
                // "Below 1" means only position 0 is free, plus position 10.
                if (position < 1 || position == 10)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }
            else if(MainActivity.colingBookID==44)
            {
                if (position < 6 || position == 20)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }
            else if(MainActivity.colingBookID==51)
            {
                // This book has a wide range: positions 0 to 25, plus 36.
                if (position < 26 || position == 36)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }
            else if(MainActivity.colingBookID==61)
            {
                if (position < 15 || position == 20)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }
            else if(MainActivity.colingBookID==71)
            {
                if (position < 10 || position == 21)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }



            else if(MainActivity.colingBookID==25)
            {
                // Books 25 and 26 share the same rule: positions 0 and 26.
                if (position < 1 || position == 26)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }
            else if(MainActivity.colingBookID==26)
            {
                if (position < 1 || position == 26)
                {
                    holder.lock.setVisibility(View.INVISIBLE);
                    if(isDownloadPrintButtonClick)
                    {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    holder.lock.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.INVISIBLE);
                }
            }


            else{
                // Any book not listed shows no lock on any cell. The download button keeps the
                // visibility set from the parent check.
                holder.lock.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            // With a purchase nothing is locked, and only the parent check decides whether the
            // button shows.
            holder.lock.setVisibility(View.INVISIBLE);
            if(isDownloadPrintButtonClick)
            {
                holder.downloadButton.setVisibility(View.VISIBLE);
            }
            else {
                holder.downloadButton.setVisibility(View.INVISIBLE);
            }
        }

        // The handler captures this bind's position, holder and isDownloaded. A rebind installs a
        // new handler with fresh values.
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myMediaPlayer.playSound(R.raw.click);
                // The button stays disabled until the save result or the dialog's No re-enables
                // it, which blocks a second loop on the same cell.
                holder.downloadButton.setEnabled(false);

                // An item already downloaded goes through a confirmation dialog instead of
                // starting straight away.
                if(!isDownloaded) {

                    holder.circularProgressBar.setVisibility(View.VISIBLE);
                    holder.progressText.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Progress steps from 0 through 100 with a 50 ms pause each, so the
                            // bar takes about five seconds. The image is saved only once the step
                            // reaches 100.
                            for (int i = 0; i <= 100; i++) {

                                // Stored before posting, so a rebind during the loop shows the
                                // current value.
                                synchronized (downloadProgressMap) {
                                    downloadProgressMap.put(position, i);
                                }
                                // Copied into an effectively final local because the posted
                                // Runnable cannot capture the changing loop variable.
                                int currentProgress = i;

                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // These updates run on the UI thread because views cannot
                                        // be touched from the worker thread.
                                        holder.circularProgressBar.setProgress(currentProgress);
                                        holder.progressText.setText(currentProgress + "%");

                                        // At the last step the icon switches to complete and the
                                        // save starts. The bar is hidden right away, before the
                                        // save result arrives.
                                        if (currentProgress == 100) {
                                            holder.downloadButton.setImageResource(R.drawable.download_complete);

                                            saveBitmapOnClickIfUnlocked(position, holder);

                                            holder.progressText.setVisibility(View.GONE);
                                            holder.circularProgressBar.setVisibility(View.GONE);
                                        }
                                    }
                                });

                                // An interrupt only prints the trace, and the loop goes on to the
                                // next step.
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }).start();

                }

                else{

                    showAlertDialogForReDownload(position,holder);
                }

            }
        });

        // A tap on the cell opens a screen. Whether the tap is accepted, and which screen opens,
        // depends on the purchase choice and the book ID.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    animateClicked(v);
                    myMediaPlayer.playClickSound();
                    // Set before any check, so even a refused tap records its position.
                    gridPos = position;
                    // Focus moves to the tapped cell, then focus-in-touch-mode is turned back off
                    // so later taps register as clicks instead of focus changes.
                    v.setFocusableInTouchMode(true);
                    v.requestFocus();
                    v.setFocusableInTouchMode(false);

                    // With a purchase, only books 79, 27, 28 and 35 have a limit. Every other book
                    // opens the drawing screen for any position, with maxUnlocked equal to the
                    // number of pictures.
                    if (SharedPreference.getBuyChoice(context) > 0) {
                        // Shape book: shape_trace is written even when the tap is refused.
                        // Positions 0 to 9 open ShapeTracingActivity; other positions play the
                        // "no" sound.
                        if (MainActivity.colingBookID == 79) {
                            MyConstant.shape_trace = position;
                            if (position < 10) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;

                                Intent intent = new Intent(context, ShapeTracingActivity.class);
                                // The paid extra is true on this bought path and false on the
                                // matching unbought path.
                                intent.putExtra("paid", true);
                                context.startActivity(intent);
                            } else myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 27) {

                            // Letter books 27 and 28 open LetterTracingActivity for positions 0 to
                            // 25, with maxUnlocked 26.
                            if (position < 26) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 26;

                                intent = new Intent(context, LetterTracingActivity.class);
                                intent.putExtra("paid", true);
                                context.startActivity(intent);
                            } else myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 28) {
                            if (position < 26) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 26;

                                intent = new Intent(context, LetterTracingActivity.class);
                                intent.putExtra("paid", true);
                                context.startActivity(intent);
                            } else myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 35) {
                            // Book 35 opens letter tracing for positions 0 to 9 only.
                            if (position < 10) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;

                                intent = new Intent(context, LetterTracingActivity.class);
                                intent.putExtra("paid", true);
                                context.startActivity(intent);
                            } else myMediaPlayer.playSound(R.raw.no);
                        } else {
                            // Default bought path: any position is accepted.
                            playSound(position);
                            MyConstant.selectedImageFromBitmap = position;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 1;
                            // maxUnlocked becomes the picture count, so 30 pictures give 30, the
                            // whole book.
                            MyConstant.maxUnlocked = MyConstant.selected_bitmapIds.length;

                            finishActivityOnItemSelect();
                        }
                    } else {
                        // Without a purchase, each book accepts only positions below its limit and
                        // writes that limit as maxUnlocked. For book 14, position 3 opens the
                        // drawing screen with maxUnlocked 6, while position 6 plays the "no"
                        // sound.
                        if (MainActivity.colingBookID == 79) {
                            MyConstant.shape_trace = position;
                            if (position < 10) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;
                                Intent intent = new Intent(context, ShapeTracingActivity.class);
                                intent.putExtra("paid", false);
                                context.startActivity(intent);
                            } else myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 13) {
                            // Only positions below 10 open here. Position 19, drawn without a lock
                            // in onBindViewHolder, plays the "no" sound on tap.
                            if (position < 10) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);

                        }else if (MainActivity.colingBookID == 14) {

                            if (position < 6) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 6;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);

                        } else if (MainActivity.colingBookID == 24) {

                            if (position < 6) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 6;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 61) {

                            if (position < 15) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 15;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);

                        }else if (MainActivity.colingBookID == 71) {

                            if (position < 10) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);

                        } else if (MainActivity.colingBookID == 31) {
                            if (position < 10) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 32) {
                            if (position < 10) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);
                        }  else if (MainActivity.colingBookID == 35) {
                            if (position < 10) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;

                                intent = new Intent(context, LetterTracingActivity.class);
                                intent.putExtra("paid", false);
                                context.startActivity(intent);
                            } else myMediaPlayer.playSound(R.raw.no);

                        } else if (MainActivity.colingBookID == 33) {
                            if (position < 5) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 5;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 34) {
                            if (position < 6) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 6;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);
                        }else if (MainActivity.colingBookID == 43) {
                            // Book 43 accepts only position 0.
                            if (position < 1) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 1;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);
                        }else if (MainActivity.colingBookID == 44) {
                            if (position < 6) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 6;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);
                        }else if (MainActivity.colingBookID == 51) {
                            if (position < 26) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 26;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);
                        }else if (MainActivity.colingBookID == 25 || MainActivity.colingBookID == 26) {
                            // Books 25 and 26 share one rule: only position 0 opens.
                            if (position < 1) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 1;

                                finishActivityOnItemSelect();
                            } else myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 27) {

                            // Letter books 27 and 28 accept the same positions 0 to 25 as on the
                            // bought path, with paid set to false.
                            if (position < 26) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 26;

                                intent = new Intent(context, LetterTracingActivity.class);
                                intent.putExtra("paid", false);
                                context.startActivity(intent);
                            } else myMediaPlayer.playSound(R.raw.no);
                        } else if (MainActivity.colingBookID == 28) {
                            if (position < 26) {
                                playSound(position);
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 26;

                                intent = new Intent(context, LetterTracingActivity.class);
                                intent.putExtra("paid", false);
                                context.startActivity(intent);
                            } else myMediaPlayer.playSound(R.raw.no);
                        }else {
                            // Books without a rule here open any position, matching the missing
                            // lock in onBindViewHolder.
                            playSound(position);
                            MyConstant.selectedImageFromBitmap = position;
                            MyConstant.fromGridActivityColoringBook = true;
                            MyConstant.selectedTool = 1;
                            MyConstant.maxUnlocked = MyConstant.selected_bitmapIds.length;

                            finishActivityOnItemSelect();
                        }
                    }
                    
                }catch (IndexOutOfBoundsException e){
                    // Any IndexOutOfBoundsException raised in the tap handling, including
                    // ArrayIndexOutOfBoundsException, is printed and the tap ends there.
                    e.printStackTrace();
                }


            }
        });


    }

    /**
     * Plays the sound for this position from MyConstant.selected_soundIds. It falls back to a
     * random colour sound when the array is null or too short, so with 10 sounds, position 12 gets
     * the random one.
     */
    private void playSound(int position) {
        if (MyConstant.selected_soundIds == null) {
            myMediaPlayer.playColorRandomSound();
            return;
        }
        if (position < MyConstant.selected_soundIds.length) {
            int resId = MyConstant.selected_soundIds[position];
            myMediaPlayer.playSound(resId);
        } else {
            myMediaPlayer.playColorRandomSound();
        }
    }


    /**
     * Starts DrawActivity and keeps the intent in the field. The current screen is not finished
     * here.
     */
    public void finishActivityOnItemSelect() {
        intent = new Intent(context, DrawActivity.class);
        context.startActivity(intent);
    }

    private void animateClicked(View v) {
        // Plays the pop_in_low animation on the tapped view.
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_in_low));
    }

    /**
     * Decodes the image for a position from imageList, inserts it with
     * CapturePhotoUtils.insertImageOriginal on a worker thread, then reports back on the UI
     * thread. The decode runs on the calling thread, which is the UI thread in both callers.
     */
    public void saveBitmapOnClickIfUnlocked(int position, ImageViewHolder holder) {


        // A leading "/" marks an absolute file path. Anything else must be a decimal resource id.
        if (imageList.get(position).startsWith("/")) {
            bitmap = BitmapFactory.decodeFile(imageList.get(position));
        } else {
            try {
                int resourceId = Integer.parseInt(imageList.get(position));
                bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            } catch (NumberFormatException e) {
                // A non-numeric entry only prints the trace.
                e.printStackTrace();
            }
        }

        if (bitmap != null) {

            final Bitmap bitmapToSave = bitmap;
            new Thread(() -> {
                // The insert runs off the UI thread, and its boolean result chooses the branch
                // below.
                boolean result = CapturePhotoUtils.insertImageOriginal(context, bitmapToSave, "drawing", "storage");

                ((Activity) context).runOnUiThread(() -> {
                    if (result) {

                        // Marks the item downloaded for this position and fragment, then
                        // re-enables the button. notifyDataSetChanged then rebinds every cell, so
                        // this one shows the complete icon and takes the re-download path on its
                        // next tap.
                        sharedPreference.setItemDownloaded(context, position,true, MyConstant.whichFragmentLive);

                        holder.downloadButton.setEnabled(true);
                        notifyDataSetChanged();

                    } else {
                        // On failure the button is re-enabled and the downloaded flag is left
                        // unchanged, so the next tap starts a fresh download.
                        holder.downloadButton.setEnabled(true);

                        Log.e("ImageAdapter2", "Failed to save bitmap for position: " + position);
                    }
                });
            }).start();
        } else {

            // The button is re-enabled and the cells are rebound, so the icon follows the stored flag.
            holder.downloadButton.setEnabled(true);
            notifyDataSetChanged();
            Log.e("ImageAdapter2", "Bitmap is null for position: " + position);
        }
    }

    /**
     * Asks before downloading an item again. Yes runs the same 0 to 100 loop as a first download,
     * but redraws through notifyDataSetChanged each step, so onBindViewHolder draws the bar from
     * downloadProgressMap. No re-enables the button.
     */
    private void showAlertDialogForReDownload(final int position, ImageViewHolder holder) {
        new AlertDialog.Builder(context).setTitle("Download").setMessage("Do you want to download again?")
                .setPositiveButton("Yes", (DialogInterface.OnClickListener) (dialog, which) -> {
                    dialog.dismiss();

                    holder.circularProgressBar.setVisibility(View.VISIBLE);
                    holder.progressText.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i <= 100; i++) {

                                synchronized (downloadProgressMap) {
                                    downloadProgressMap.put(position, i);
                                }
                                int currentProgress = i;

                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Rebinding every cell lets onBindViewHolder show the bar
                                        // while the stored value is below 100 and hide it at 100.
                                        notifyDataSetChanged();
                                        if (currentProgress == 100) {
                                            holder.downloadButton.setImageResource(R.drawable.download_complete);
                                            // Saves again at the last step, and on success writes
                                            // the downloaded flag as true again.
                                            saveBitmapOnClickIfUnlocked(position, holder);

                                            notifyDataSetChanged();

                                            Log.d("CurrentItemPOS",String.valueOf(position));
                                        }
                                    }
                                });

                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    // Here an interrupt is rethrown as RuntimeException, which
                                    // ends the worker thread; the first-download loop instead
                                    // carries on.
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    }).start();

                    // Logged once the thread is started, while the loop goes on in the background.
                    Log.d("CurrentItemPOS2",String.valueOf(position));

                })
                .setNegativeButton("No", (DialogInterface.OnClickListener) (dialog, which) -> {
                    dialog.dismiss();
                    // Declining undoes the disable set by the click handler.
                    holder.downloadButton.setEnabled(true);
                })
                .setOnCancelListener(dialog -> holder.downloadButton.setEnabled(true))
                .show();
    }

    @Override
    public int getItemCount() {
        // The count follows imageList, the static shared list.
        return imageList.size();
    }

    /**
     * Holds the cell's views, looked up once by id when the view holder is created.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Cell container that receives the tap; imageViewInside shows the picture.
         */
        FrameLayout imageView;
        ImageView imageViewInside, lock, downloadButton;
        /**
         * The bar and its text show only while a loop is running or a stored value below 100
         * exists.
         */
        ProgressBar circularProgressBar;
        TextView progressText;

        public ImageViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            imageViewInside = view.findViewById(R.id.imageViewInside);
            lock = view.findViewById(R.id.lock);
            downloadButton = view.findViewById(R.id.downloadButton);
            circularProgressBar = view.findViewById(R.id.progress_bar);
            progressText = view.findViewById(R.id.progress_text);
        }
    }

}
