/*
 * Shows a list of ColorItem icons as square cells, each a twelfth of the screen width, with a tick
 * over the selected cell. Tapping a cell plays a pop animation, makes that position the selection,
 * redraws every cell and then passes the position to the registered listener. The selection index
 * is shared by binding, clicks and setSel_index.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    private Context mCtx;
    private ArrayList<ColorItem> list;
    private int width;
    private int sel_index;

    public ColorAdapter(Context mCtx, ArrayList<ColorItem> list) {
        this.mCtx = mCtx;
        this.list = list;
        calculateSize();

    }

    private void calculateSize() {
        // The context must be an Activity or this cast throws; on a 1080 px wide screen each cell
        // becomes 90 px square.
        width = DisplayManager.getScreenWidth((Activity) mCtx);
        width /= 12;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        view = LayoutInflater.from(mCtx).inflate(R.layout.col_list_item, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.height = width;
        lp.width = width;
        // Integer division gives each side a small gap, e.g. 90 / 20 = 4 px.
        lp.setMargins(width / 20, 0, width / 20, 0);

        view.setLayoutParams(lp);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ColorItem colorItem = list.get(position);


        // sel_index starts at the int default of 0, so the first item is ticked until a click or
        // setSel_index changes it; INVISIBLE keeps the tick's layout space.
        if (position == sel_index)
            holder.tick.setVisibility(View.VISIBLE);
        else
            holder.tick.setVisibility(View.INVISIBLE);

        holder.icon.setImageResource(colorItem.getIcon());

        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                animateClick(view);

                // The position captured at bind time becomes the selection; the full redraw clears
                // the tick from the previously selected cell.
                sel_index = position;
                notifyDataSetChanged();
                // The listener runs after the selection is updated, so it sees the new state.
                onItemClick(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Changes the ticked cell from outside without calling the click listener.
     */
    public void setSel_index(int sel_index) {
        this.sel_index = sel_index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }


    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.pop_in_low);
        view.startAnimation(animation);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout parent;
        ImageView icon, tick;


        public ViewHolder(View itemView) {
            super(itemView);

            parent = itemView.findViewById(R.id.parent);
            icon = itemView.findViewById(R.id.icon);
            tick = itemView.findViewById(R.id.tick);
        }
    }


    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void addOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Clicks still update the selection when no listener has been registered.
     */
    private void onItemClick(int position) {
        if(onItemClickListener != null) {
            onItemClickListener.OnItemClick(position);
        }
    }
}
