/*
 * Feeds the gallery's RecyclerView with one square tile per LearnItem. Bundled items are drawn
 * from their resource id and downloaded items from their file path. Unless the stored buy choice
 * is above zero, only the first five positions open HowToDrawActivity, with the position passed as
 * INDEX. Other positions show a lock overlay and play a refusal sound. A one-second flag blocks
 * repeated taps across all tiles.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.how_to_draw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;

import java.util.ArrayList;

public class HowToDrawGalleryAdapter extends RecyclerView.Adapter<HowToDrawGalleryAdapter.ViewHolder> {
    private ArrayList<LearnItem> list;
    private Context mCtx;
    /**
     * Shared by every tile: the first tap clears it, and disableClick sets it again after one
     * second.
     */
    boolean clickable=true;
    MyMediaPlayer mediaPlayer;
    Drawable drawable;
    int height;

    public HowToDrawGalleryAdapter(Context mCtx, ArrayList<LearnItem> list) {
        this.mCtx = mCtx;
        this.list = list;
        mediaPlayer=new MyMediaPlayer(mCtx);
        calculateSize();
    }

    /**
     * The context must be an Activity because of the cast. For example, a screen 1080 px tall
     * gives 540, plus 108, so each tile is 648 px square.
     */
    private void calculateSize() {
        int total_height=DisplayManager.getScreenHeight((Activity) mCtx)/2; //height is 50 percent of screen height.
        height=total_height+(total_height/5); //one-fifth will be added.
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating and returning our view holder
        View view = LayoutInflater.from(mCtx).inflate(R.layout.grid_layout_view, null);

        RecyclerView.LayoutParams params=   new RecyclerView.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The right margin is one fifteenth of the tile size, for example 43 px for a 648 px tile.
        params.height=height; params.width=height; params.setMargins(0,0,height/15,0);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        //getting the item of the specified position
        try{
            final LearnItem item=list.get(position);

            // Local items store a resource id as a string, which is parsed back here. Other items
            // are decoded from their file on every bind.
            if(item.isLocal){
                holder.picture.setImageResource(Integer.parseInt(item.getPicture()));
                Log.d("TEST", "onBindViewHolder: "+item.getPicture());
            }else{
                Drawable image=getPicture(item.getPicture());
                holder.picture.setImageDrawable(image);
            }

            if (SharedPreference.getBuyChoice(mCtx) > 0) {
                holder.lock.setVisibility(View.INVISIBLE);
            } else {
                // Without a purchase, positions 0 to 4 are open and the rest are locked.
                if(position<5 ){
                    holder.lock.setVisibility(View.INVISIBLE);
                }else{
                    holder.lock.setVisibility(View.VISIBLE);
                }
            }

            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickable){
                        disableClick();
                        animateClick(view);
                        mediaPlayer.playSound(R.raw.click);
                        if (SharedPreference.getBuyChoice(mCtx) > 0) {
                            Intent intent=new Intent(mCtx,HowToDrawActivity.class);
                            // INDEX is the tile's position in the shared list.
                            intent.putExtra("INDEX",position);
                            mCtx.startActivity(intent);
                        }else{
                            if(position<5){
                                Intent intent=new Intent(mCtx,HowToDrawActivity.class);
                                intent.putExtra("INDEX",position);
                                mCtx.startActivity(intent);
                            }else{
                                mediaPlayer.playSound(R.raw.no);
                            }
                        }
                    }
                }
            });
        }catch(Exception e){
            // Any failure, such as an unparsable id, is printed and leaves the tile as it is.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    /**
     * Replaces the list reference and redraws every tile.
     */
    public void refresh(ArrayList<LearnItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private Drawable getPicture(String path){
        drawable=Drawable.createFromPath(path);
        return drawable;
    }

    private void animateClick(View view) {
        Animation pop_in_low= AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        view.startAnimation(pop_in_low);
    }


    private void disableClick(){
        clickable=false;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clickable=true;
            }
        }, 1000);
    }

    static class ViewHolder  extends RecyclerView.ViewHolder {
        ImageView picture,lock;
        FrameLayout parent;
        public ViewHolder(View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.imageView);
            picture=itemView.findViewById(R.id.imageViewInside);
            lock=itemView.findViewById(R.id.lock);
        }
    }

    /**
     * Each position gets its own view type, so a holder is never reused for a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
