/*
 * Feeds a horizontal RecyclerView of maze thumbnails and turns a tap into a full-height maze
 * bitmap ready for the next screen. Positions below localSize show bundled drawables, found by
 * name through reflection on R.drawable. Later positions treat the list entry as a file path and
 * may show a lock overlay, depending on SharedPreference.getBuyChoice. A tap on an open item
 * recycles the bitmap in MyConstant.MAZE_BITMAP, decodes and scales the new one, records MAZE_POS
 * and BITMAP_NO in MyConstant, and only then starts MazeActivity. The adapter must be built with
 * an Activity context after MyConstant.widthInPixels has been set.
 */
package com.mimelix.preschoolworksheets.alphabets.maze;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class MazeAdapter extends RecyclerView.Adapter<MazeAdapter.ImageViewHolder> {

    /**
     * mainHeight is the target height when a maze bitmap is scaled after a tap.
     */
    private int mainWidth=0, mainHeight=0;
    /**
     * Item size computed once by cal_screenSize and applied to every row in onCreateViewHolder.
     */
    private int width;
    private int height;
    private Context mCtx;
    private ArrayList<String> list;
    MyMediaPlayer myMediaPlayer;
    /**
     * Selects the maze_easy or maze_hard name prefix, and when false adds 16 to BITMAP_NO.
     */
    boolean isItEasy;
    /**
     * Number of leading list entries that are bundled drawables; those open without a purchase
     * check, and entries from this index on are file paths.
     */
    int localSize;


    /**
     * Receives taps on the lock overlay; while null, onLockedMazeTouched does nothing.
     */
    private OnItemTouchListener onItemTouchListener;

    public MazeAdapter(Context mCtx, ArrayList<String> list, boolean isItEasy, int localSize) {
        this.mCtx = mCtx;
        this.isItEasy = isItEasy;
        this.list = list;
        this.localSize = localSize;
        myMediaPlayer = new MyMediaPlayer(mCtx);

        cal_screenSize();
    }

    /**
     * Casts the context to Activity, so any other Context fails here. The thumbnail width is half
     * minus a fifth of MyConstant.widthInPixels: at 1920 pixels that is 960 - 384 = 576. The
     * height, width*2/2, stays 576, so items are square.
     */
    private void cal_screenSize() {
        mainHeight = DisplayManager.getScreenHeight((Activity) mCtx);
        mainWidth = DisplayManager.getScreenWidth((Activity) mCtx);

        width = (MyConstant.widthInPixels / 2) - (MyConstant.widthInPixels / 5);
        height = width * 2 / 2;

    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, then given explicit LayoutParams so the item takes the
        // computed size; the WRAP_CONTENT and MATCH_PARENT passed to the constructor are
        // overwritten at once. The right margin is a seventh of the width, 82 pixels for a
        // 576-pixel item.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item, null);
        RecyclerView.LayoutParams lp =
                new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
        lp.height = height;
        lp.width = width;
        lp.rightMargin = width / 7;
        view.setLayoutParams(lp);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Bundled names are prefix, underscore and position + 1, so easy position 0 maps to
        // maze_easy_1.
        String file_name = "maze_hard";
        if (isItEasy) {
            file_name = "maze_easy";
        }
        //get image from drawable
        if (position < localSize) {
            holder.imageViewInside.setImageResource(getResId(file_name + "_" + (position + 1), R.drawable.class));
            holder.lock.setVisibility(View.GONE);
        } else {
            // Downloaded entries are drawn straight from their path, and the lock shows only while
            // getBuyChoice returns 0.
            holder.imageViewInside.setImageDrawable(getDrawable(list.get(position)));
            if (SharedPreference.getBuyChoice(mCtx) == 0) {
                holder.lock.setVisibility(View.VISIBLE);
            } else {
                holder.lock.setVisibility(View.GONE);
            }
        }
        // Bundled positions open directly. Later positions open only when getBuyChoice is above 0;
        // otherwise the tap just bounces and plays the click.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
                myMediaPlayer.playClickSound();
                if (position < localSize) {

                    // MyConstant holds only one maze bitmap, so the previous one is recycled
                    // before the new decode. If the decode below returns null, nothing is stored
                    // and MazeActivity is not started, but the old bitmap is already cleared.
                    if (MyConstant.MAZE_BITMAP != null && !MyConstant.MAZE_BITMAP.isRecycled()) {
                        MyConstant.MAZE_BITMAP.recycle();
                        MyConstant.MAZE_BITMAP = null;
                    }
                    String file_name1 = "maze_hard";
                    if (isItEasy) {
                        file_name1 = "maze_easy";
                    }
                    Bitmap bitmap = null;
                    if (position < localSize) {
                        bitmap =
                                BitmapFactory.decodeResource(mCtx.getResources(),
                                        getResId(file_name1 + "_" + (position + 1), R.drawable.class));
                    } else {
                        bitmap = BitmapFactory.decodeFile(list.get(position));
                    }


                    if (bitmap != null) {
                        // Scaled to the screen height, keeping the aspect ratio: an 800x600 decode
                        // on a 1080-pixel-high screen gives a ratio of 1.333 and a 1440x1080
                        // bitmap. The filter flag false means no smoothing when resizing.
                        float aspectRatio = bitmap.getWidth() /
                                (float) bitmap.getHeight();
                        int width = (int) (mainHeight * aspectRatio);
                        int height = mainHeight;

                        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

                        MyConstant.MAZE_BITMAP = newBitmap;
                        MyConstant.MAZE_POS = position;

                        // BITMAP_NO is the maze number: position + 1 for bundled mazes, or the
                        // number in the file name for downloads, so 12.png gives 12. Hard mazes
                        // are shifted by 16, turning 12.png into 28 and bundled hard maze 2 into
                        // 18.
                        if (position < localSize) {
                            MyConstant.BITMAP_NO = position + 1;
                        } else {
                            MyConstant.BITMAP_NO = getMazeNo(MyConstant.MAZE_POS);
                        }
                        if (!isItEasy) {
                            MyConstant.BITMAP_NO = MyConstant.BITMAP_NO + 16;
                        }
                        // The original decode is recycled only after the scaled copy exists, and
                        // not when createScaledBitmap returned it unchanged as the stored bitmap.
                        if (newBitmap != bitmap) bitmap.recycle();
                        Log.d("dsds", " MyConstant.BITMAP_NO: " + MyConstant.BITMAP_NO);
                        // The statics are written before MazeActivity is started.
                        finishActivityOnItemSelect();
                    }
                } else {
                    // Runs the same steps as the bundled branch, reached only for downloaded
                    // entries once getBuyChoice is positive.
                    if (SharedPreference.getBuyChoice(mCtx) > 0) {
                        if (MyConstant.MAZE_BITMAP != null && !MyConstant.MAZE_BITMAP.isRecycled()) {
                            MyConstant.MAZE_BITMAP.recycle();
                            MyConstant.MAZE_BITMAP = null;
                        }
                        String file_name1 = "maze_hard";
                        if (isItEasy) {
                            file_name1 = "maze_easy";
                        }
                        Bitmap bitmap = null;
                        if (position < localSize) {
                            bitmap =
                                    BitmapFactory.decodeResource(mCtx.getResources(),
                                            getResId(file_name1 + "_" + (position + 1), R.drawable.class));
                        } else {
                            bitmap = BitmapFactory.decodeFile(list.get(position));
                        }


                        if (bitmap != null) {
                            float aspectRatio = bitmap.getWidth() /
                                    (float) bitmap.getHeight();
                            int width = (int) (mainHeight * aspectRatio);
                            int height = mainHeight;

                            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                            MyConstant.MAZE_BITMAP = newBitmap;
                            MyConstant.MAZE_POS = position;

                            if (position < localSize) {
                                MyConstant.BITMAP_NO = position + 1;
                            } else {
                                MyConstant.BITMAP_NO = getMazeNo(MyConstant.MAZE_POS);
                            }
                            if (!isItEasy) {
                                MyConstant.BITMAP_NO = MyConstant.BITMAP_NO + 16;
                            }

                            if (newBitmap != bitmap) bitmap.recycle();

                            Log.d("dsds", " MyConstant.BITMAP_NO: " + MyConstant.BITMAP_NO);
                            finishActivityOnItemSelect();
                        }
                    }
                }
            }
        });


        holder.lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the lock's parent as a FrameLayout and bounces that whole frame, not just
                // the lock icon.
                FrameLayout frame = (FrameLayout) v.getParent();
                animateClick(frame);
                onLockedMazeTouched();
                myMediaPlayer.playSound(R.raw.no);

            }
        });
    }

    /**
     * Takes the last path segment and drops its last four characters: .../12.png gives 12.png,
     * then 12. A name without a four-character extension or a numeric stem makes parseInt throw.
     */
    public int getMazeNo(int MAZE_POS) {
        String[] parts = list.get(MAZE_POS).split("/");
        String part2 = parts[parts.length - 1]; //2.png
        return (Integer.parseInt(part2.substring(0, part2.length() - 4)));
    }

    private Bitmap getPicture(String string) {
        return BitmapFactory.decodeFile(new File(string).getAbsolutePath());
    }

    private Drawable getDrawable(String picturePath) {
        return Drawable.createFromPath(picturePath);
    }

    /**
     * Loads a fresh bounce_low animation on every tap, shortened to 100 ms.
     */
    private void animateClick(View view) {
        Animation anim = AnimationUtils.loadAnimation(mCtx, R.anim.bounce_low);
        anim.setDuration(100);
        view.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the backing list and redraws all items; MazeGallery passes the same list object it
     * has just appended to.
     */
    public void refresh(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Reads a static int field of the given R class by name, so getInt ignores its argument. When
     * no field has that name, it prints the stack trace and returns -1.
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


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        FrameLayout imageView;
        ImageView imageViewInside, lock;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imageView);
            this.imageViewInside = itemView.findViewById(R.id.imageViewInside);
            this.lock = itemView.findViewById(R.id.lock);
        }
    }


    /**
     * Starts MazeActivity on top of the calling activity without finishing it.
     */
    public void finishActivityOnItemSelect() {
        Intent intent = new Intent(mCtx, MazeActivity.class);
        mCtx.startActivity(intent);
    }

    public void addOnItemTouchListener(OnItemTouchListener onCardViewTap) {
        this.onItemTouchListener = onCardViewTap;
    }

    public void onLockedMazeTouched() {
        if (onItemTouchListener != null) {
            onItemTouchListener.onLockedMazeTouched();
        }
    }


    public interface OnItemTouchListener {
        public abstract void onLockedMazeTouched();
    }

    /**
     * Gives each position its own view type, so RecyclerView never reuses a holder from one
     * position for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
