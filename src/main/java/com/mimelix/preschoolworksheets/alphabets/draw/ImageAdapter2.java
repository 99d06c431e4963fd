/*
 * Shows a grid of coloring-page thumbnails in a RecyclerView, marks which pages are locked for
 * users without a purchase, and hands a tapped open page to DrawActivity. Each thumbnail comes
 * from a list entry that is either a resource ID written as text or an image file path, chosen by
 * its position. The purchase state and the static MainActivity.colingBookID decide both the lock
 * overlay and whether a tap goes through, and both places use the same per-ID page limits. A
 * chosen page is passed only through static MyConstant fields set just before DrawActivity starts,
 * and an adapter-wide flag blocks further taps for one second.
 */
package com.mimelix.preschoolworksheets.alphabets.draw;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.MainActivity;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;

import java.util.ArrayList;

// ImageAdapter2 extends RecyclerView.Adapter, with its view holder using `ImageView`
public class ImageAdapter2 extends RecyclerView.Adapter<ImageAdapter2.ImageViewHolder>{

    private Context mCtx;
    /**
     * Entries below MyConstant.selected_bitmapIds.length hold drawable resource IDs as decimal
     * text; later entries hold image file paths.
     */
    private ArrayList<String> list;
    /**
     * Item size in pixels, computed once in the constructor and applied to every inflated item.
     */
    int width,height;

    SharedPreference sharedPreference;
    /**
     * Plays the click sound on item taps and the refusal sound on lock taps.
     */
    MyMediaPlayer mediaPlayer;

    //Constructor will be used to initialize the context and the list
    public ImageAdapter2(Context mCtx,  ArrayList<String> list) {
        this.mCtx = mCtx;
        this.list = list;
        sharedPreference=new SharedPreference("pref_name", "pref_key");
        mediaPlayer = new MyMediaPlayer(mCtx);
        // Integer division on each term: for a 1080-pixel-wide screen this is 540 - 216 = 324
        // pixels.
        width =     (MyConstant.widthInPixels/2 -  MyConstant.widthInPixels/5)  ;
        // width*2/2 always equals width, so items are square, e.g. 324 by 324.
        height = width*2/2;
    }

    /**
     * One flag shared by every item, so an accepted tap blocks taps on the whole grid until the
     * delayed reset in disableClick runs.
     */
    boolean clickable=true;
    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout attributes from XML are not applied; the
        // params set below give the item its size instead.
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.grid_layout_view,null );


        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.FILL_PARENT, RecyclerView.LayoutParams.FILL_PARENT);
        layoutParams.height =height;
        layoutParams.width=width;
        // Gap to the next item, e.g. 324/7 = 46 pixels after integer division.
        layoutParams.rightMargin = width/7;
        view.setLayoutParams(layoutParams);
        return new ImageViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {

        try {
            // Positions below the length of MyConstant.selected_bitmapIds are built-in resources
            // whose ID is stored as text; later positions are loaded from a file path.
            if (position < MyConstant.selected_bitmapIds.length) {
                holder.imageViewInside.setImageResource(Integer.parseInt(list.get(position)));
            }else {
                holder.imageViewInside.setImageDrawable(getDrawable( list.get(position)));
            }
        } catch (NumberFormatException e) {
            // A non-numeric entry in the resource range is only logged, and the image view keeps
            // whatever it showed before.
            e.printStackTrace();
        }
        // A positive buy choice unlocks everything, so the lock overlay is removed with GONE;
        // otherwise each book ID has its own count of free leading pages.
        if (SharedPreference.getBuyChoice(mCtx)>0) {
            holder.lock.setVisibility(View.GONE);
        }
        else {
            // Unpaid limits per book ID: 51 keeps 26 pages open, 61 keeps 15, 71 keeps 10 and 74
            // keeps 3; the lock is INVISIBLE on open pages and VISIBLE on the rest.
            if (MainActivity.colingBookID== 51) {
                if (position < 26)
                    holder.lock.setVisibility(View.INVISIBLE);
                else
                    holder.lock.setVisibility(View.VISIBLE);

            }
            else if (MainActivity.colingBookID== 61) {

                if (position < 15)
                    holder.lock.setVisibility(View.INVISIBLE);
                else
                    holder.lock.setVisibility(View.VISIBLE);

            } else if (MainActivity.colingBookID == 71) {
                if (position < 10)
                    holder.lock.setVisibility(View.INVISIBLE);
                else
                    holder.lock.setVisibility(View.VISIBLE);

            } else if (MainActivity.colingBookID == 74) {
                if (position < 3)
                    holder.lock.setVisibility(View.INVISIBLE);
                else
                    holder.lock.setVisibility(View.VISIBLE);

            }

            // A second chain, separate from the one above; no ID matches both, so at most one
            // branch runs, and for an ID matched in neither chain the lock's visibility is not set
            // here.
            if(MainActivity.colingBookID == 13) {
                if (position < 10)
                    holder.lock.setVisibility(View.INVISIBLE);
                else
                    holder.lock.setVisibility(View.VISIBLE);
            }
            else if(MainActivity.colingBookID == 14 || MainActivity.colingBookID == 24 || MainActivity.colingBookID == 34 || MainActivity.colingBookID == 44) {
                // Any of these four IDs gets 6 open pages, e.g. position 5 is open and position 6
                // is locked.
                if (position < 6)
                    holder.lock.setVisibility(View.INVISIBLE);
                else
                    holder.lock.setVisibility(View.VISIBLE);
            }
            else if(MainActivity.colingBookID == 45) {
                if (position < 6)
                    holder.lock.setVisibility(View.INVISIBLE);
                else
                    holder.lock.setVisibility(View.VISIBLE);
            }
            else if(MainActivity.colingBookID == 43) {
                // Only the first page, position 0, is open for ID 43.
                if (position < 1)
                    holder.lock.setVisibility(View.INVISIBLE);
                else
                    holder.lock.setVisibility(View.VISIBLE);
            }
            else if(MainActivity.colingBookID == 11 || MainActivity.colingBookID == 12) {
                    // IDs 11 and 12 have no limit, so every page is open.
                    holder.lock.setVisibility(View.INVISIBLE);
            }
        }

        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pop animation and click sound run on every tap, even while clicks are
                // blocked or the page is locked.
                animateClicked(view);

                mediaPlayer.playClickSound();

                if (clickable) {
                    // Blocks the whole grid before the lock check, so a tap on a locked page also
                    // starts the one-second pause.
                    disableClick();
                    if (SharedPreference.getBuyChoice(mCtx)>0){
                        // These fields must be set before DrawActivity starts, because the intent
                        // it is started with carries no extras.
                        MyConstant.selectedImageFromBitmap = position;
                        MyConstant.fromGridActivityColoringBook=true;
                        MyConstant.selectedTool=1;
                        // Paid users can reach every page, so the limit is the full list size.
                        MyConstant.maxUnlocked = list.size();
                        finishActivityOnItemSelect();
                    }else {

                        // Same per-ID limits as the lock overlay; a tap at or past the limit does
                        // nothing more, and an accepted tap stores that limit in maxUnlocked.
                        if (MainActivity.colingBookID == 51) {
                            if (position < 26) {
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 26;
                                finishActivityOnItemSelect();
                            }

                        } else if (MainActivity.colingBookID == 61) {

                            if (position < 15) {
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 15;
                                finishActivityOnItemSelect();
                            }

                        } else if (MainActivity.colingBookID == 71) {
                            if (position < 10) {
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;
                                finishActivityOnItemSelect();
                            }

                        } else if (MainActivity.colingBookID == 74) {
                            if (position < 3) {
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 3;
                                finishActivityOnItemSelect();
                            }

                        }

                        if (MainActivity.colingBookID == 13) {
                            if (position < 10) {
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 10;
                                finishActivityOnItemSelect();
                            }
                        } else if (MainActivity.colingBookID == 14 || MainActivity.colingBookID == 24 || MainActivity.colingBookID == 34 || MainActivity.colingBookID == 44) {
                            if (position < 6) {
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 6;
                                finishActivityOnItemSelect();
                            }
                        } else if (MainActivity.colingBookID == 45) {
                            if (position < 6) {
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 6;
                                finishActivityOnItemSelect();
                            }
                        } else if (MainActivity.colingBookID == 43) {
                            if (position < 1) {
                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                MyConstant.maxUnlocked = 1;
                                finishActivityOnItemSelect();
                            }
                        } else if (MainActivity.colingBookID == 11 || MainActivity.colingBookID == 12) {

                                MyConstant.selectedImageFromBitmap = position;
                                MyConstant.fromGridActivityColoringBook = true;
                                MyConstant.selectedTool = 1;
                                // No limit for these IDs, so maxUnlocked is the full list length.
                                MyConstant.maxUnlocked = list.size();
                                finishActivityOnItemSelect();
                        }
                    }
                }

            }
        });
        // Taps that reach the visible lock image animate the whole tile and play the refusal sound
        // instead of opening the page.
        holder.lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClicked( holder.parent);
                mediaPlayer.playSound(R.raw.no);

            }
        });

    }
    private void animateClicked(View view ){
        view.startAnimation(AnimationUtils.loadAnimation(mCtx,R.anim.pop_in_low));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Decodes an image file from disk; Drawable.createFromPath returns null when the file cannot
     * be decoded, which leaves the image view empty.
     */
    private Drawable getDrawable(String path) {
        return Drawable.createFromPath(path);
    }
    /**
     * Replaces the backing list and rebinds every item, so thumbnails and lock states are
     * recomputed from the current buy choice and book ID.
     */
    public void refresh(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //creating a inner class
    class ImageViewHolder extends RecyclerView.ViewHolder{

        ImageView imageViewInside,lock;
        FrameLayout parent;

        public ImageViewHolder(View itemView) {
            super(itemView);
            parent =   itemView.findViewById(R.id.imageView);
            imageViewInside = itemView.findViewById(R.id.imageViewInside);
            lock = itemView.findViewById(R.id.lock);
        }
    }

    /**
     * Starts DrawActivity with a plain intent; the selection reaches it only through the
     * MyConstant fields the caller set.
     */
    public void finishActivityOnItemSelect(){
        Intent i = new Intent(mCtx,DrawActivity.class);
        mCtx.startActivity(i);

    }

    private void disableClick() {
        clickable=false;
        // The reset is posted to the main looper, the thread that runs the click listeners, so the
        // flag is read and written on one thread.
        Handler  handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // re-enable clicks after 1000ms
                clickable=true;
            }
        }, 1000);
    }

}
