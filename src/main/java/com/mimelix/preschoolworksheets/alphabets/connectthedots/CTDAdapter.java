/*
 * Feeds a RecyclerView of square connect-the-dots picture tiles and launches the drawing screen
 * when a tile is tapped. The first localSize positions show bundled drawables named ctd_easy_N or
 * ctd_hard_N, where N = position + 1. Later positions load an image from the file path stored in
 * list and show a lock while SharedPreference.getBuyChoice returns 0. A tile tap starts
 * CTDDrawActivity with drag, easy and position extras, and a lock tap is forwarded to the
 * registered OnItemTouchListener. A shared clickable flag, cleared for one second after each tile
 * tap, throttles launches across all tiles.
 */
package com.mimelix.preschoolworksheets.alphabets.connectthedots;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.colorbynumber.ColorByNumberActivity;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class CTDAdapter extends RecyclerView.Adapter<CTDAdapter.ImageViewHolder> {
    private int mainWidth = 0;
    private int mainHeight = 0;
    private int width;
    private int height;
    private Context mCtx;
    private ArrayList<String> list;
    MyMediaPlayer mediaPlayer;

    private OnItemTouchListener onItemTouchListener;
    boolean isItDrag;
    boolean isItEasy;
    int localSize;
    MyMediaPlayer myMediaPlayer;
    /**
     * All tiles share this flag: disableClick clears it on a tile tap, and a main-thread callback
     * restores it 1000 ms later.
     */
    private boolean clickable = true;

    /**
     * mCtx must be an Activity because cal_screenSize casts it. localSize is how many leading list
     * positions use bundled resources rather than file paths.
     */
    public CTDAdapter(Context mCtx, ArrayList<String> list, boolean isItDrag, boolean isItEasy, int localSize) {
        this.mCtx = mCtx;
        this.list = list;
        this.isItDrag = isItDrag;
        this.isItEasy = isItEasy;
        this.localSize = localSize;
        myMediaPlayer = new MyMediaPlayer(mCtx);
        cal_screenSize();
        mediaPlayer = new MyMediaPlayer(mCtx);
    }

    private void cal_screenSize() {
        mainHeight = DisplayManager.getScreenHeight((Activity) mCtx);
        mainWidth = DisplayManager.getScreenWidth((Activity) mCtx);
        // Uses integer arithmetic. With widthInPixels = 1080, width = 540 - 216 = 324 and height =
        // 324 * 2 / 2 = 324, so tiles are square.
        width = (MyConstant.widthInPixels / 2) - (MyConstant.widthInPixels / 5);
        height = width * 2 / 2;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item, null);
        final RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
        lp.height = height;
        lp.width = width;
        // The gap after each tile is a seventh of its width, for example 324 / 7 = 46 px.
        lp.rightMargin = width / 7;
        v.setLayoutParams(lp);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        final String imageName;
        if (isItEasy)
            imageName = "ctd_easy_";
        else
            imageName = "ctd_hard_";
        // Bundled tiles never show the lock; file-based tiles show it only while the buy choice is
        // 0.
        if (position < localSize) {
            holder.lock.setVisibility(View.GONE);
        } else {
            if (SharedPreference.getBuyChoice(mCtx) == 0) {

                holder.lock.setVisibility(View.VISIBLE);
            } else {
                holder.lock.setVisibility(View.GONE);
            }
        }
        if (position < localSize) {
            // Finds the drawable id by name through reflection; for example, easy mode at position
            // 2 asks for ctd_easy_3.
            holder.imageViewInside.setImageResource(getResId(imageName + (position + 1), R.drawable.class));
        } else {
            holder.imageViewInside.setImageDrawable(getDrawable(list.get(position)));
        }
        holder.halfLockedImg.setImageResource(R.drawable.ctd_cover_item);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                animateClick(v);
                myMediaPlayer.playClickSound();
                // The bounce and click sound play on every tap, but only a tap made while
                // clickable is true can launch. disableClick then blocks every tile for a second,
                // even when the tile is locked and launches nothing.
                if (clickable) {
                    disableClick();
                    if (position < localSize) {
                        MyConstant.selectedImageFromBitmap = position;

                        Intent i = new Intent(mCtx, CTDDrawActivity.class);
                        i.putExtra("isItDrag", isItDrag);
                        i.putExtra("isItEasy", isItEasy);
                        if (position < localSize) {
                            Log.d("dsds", "pos2: " + (position + 1));
                            // Bundled tiles send the same 1-based number as their resource suffix,
                            // so position 0 sends 1.
                            i.putExtra("position", position + 1);
                        } else {
                            int indexNo = getIndexNo(position);
                            i.putExtra("position", indexNo);
                            Log.d("dsds", "pos3: " + indexNo);
                        }
                        mCtx.startActivity(i);
                    } else {
                        // File-based tiles launch only when the buy choice is above 0; otherwise
                        // the tap ends after the bounce and sound.
                        if (SharedPreference.getBuyChoice(mCtx) > 0) {

                            MyConstant.selectedImageFromBitmap = position;

                            Intent i = new Intent(mCtx, CTDDrawActivity.class);
                            i.putExtra("isItDrag", isItDrag);
                            i.putExtra("isItEasy", isItEasy);
                            if (position < localSize) {
                                Log.d("dsds", "pos2: " + (position + 1));
                                i.putExtra("position", position + 1);
                            } else {
                                // File-based tiles send the number parsed from their file name,
                                // not their list position.
                                int indexNo = getIndexNo(position);
                                i.putExtra("position", indexNo);
                                Log.d("dsds", "pos3: " + indexNo);
                            }
                            mCtx.startActivity(i);
                        }
                    }
                }
            }
        });


        holder.lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myMediaPlayer.playClickSound();
                // Animates the lock's parent, which must be a FrameLayout or the cast throws. It
                // then notifies the listener and plays the refusal sound through the second
                // player.
                FrameLayout frameLayout= (FrameLayout) view.getParent();

                animateClick(frameLayout);
                onLockedMazeTouched();
                mediaPlayer.playSound(R.raw.no);
            }
        });

    }

    // Parses the number from the file name at the end of the path, dropping its 4-character extension.
   public int getIndexNo(int position){
        String str=  this.list.get(position);
      String [] parts=str.split("/");
      String lastSplit=parts[parts.length-1];
      int indexLast=lastSplit.length();
      String baseName=lastSplit.substring(0,indexLast-4);
      return Integer.parseInt(baseName);

    }

    /**
     * Holds the tappable tile frame, the picture inside it, a cover overlay image and the lock
     * icon, each found by id in adapter_item.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        FrameLayout imageView;
        ImageView imageViewInside, halfLockedImg, lock;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            imageViewInside = itemView.findViewById(R.id.imageViewInside);
            halfLockedImg = itemView.findViewById(R.id.halfLockedImg);
            lock = itemView.findViewById(R.id.lock);
        }
    }

    private void animateClick(View v) {
        Animation anim = AnimationUtils.loadAnimation(mCtx, R.anim.bounce_low);
        anim.setDuration(100);
        v.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means RecyclerView only recycles a holder back
        // into the same position.
        return position;
    }

    private Bitmap getPicture(String url1) {

        File imgFile = new File(url1);
        return (BitmapFactory.decodeFile(imgFile.getAbsolutePath()));
    }

    private Drawable getDrawable(String url1) {

        return (Drawable.createFromPath(url1));
    }

    /**
     * Swaps in the new list reference and rebinds every tile. localSize does not change, so the
     * first localSize entries of the new list still map to bundled resources.
     */
    public void refresh(ArrayList<String> list1) {
        list = list1;
        notifyDataSetChanged();
    }

    /**
     * Reads the static int constant with this name from class c (here R.drawable). Any failure,
     * such as a missing field, prints the stack trace and returns -1.
     */
    public static int getResId(String resName, Class<?> c) {

        try {
            Field idField = c.getDeclaredField(resName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Starts ColorByNumberActivity and passes only the drag flag, not the easy flag or a position.
     */
    public void finishActivityOnItemSelect() {
        Intent intent = new Intent(mCtx, ColorByNumberActivity.class);
        intent.putExtra("isItDrag", isItDrag);
        mCtx.startActivity(intent);
    }

    public interface OnItemTouchListener {
        void onLockedMazeTouched();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    /**
     * Does nothing when no listener has been registered.
     */
    public void onLockedMazeTouched() {
        if (onItemTouchListener != null) {
            onItemTouchListener.onLockedMazeTouched();
        }
    }

    private void disableClick() {
        clickable = false;
        // The reset runs on the main looper, the same thread that runs the click handlers.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clickable = true;
            }
        }, 1000);
    }
}
