/*
 * Feeds a horizontal list of drawable resource ids into square image cells sized from the screen
 * height. Items past the fourth get a lock unless a purchase is recorded, and taps go to one
 * registered listener. The cell size is computed once in the constructor and reused for every
 * view, so picture taps report the item position while lock taps report only that a locked item
 * was hit.
 */
package com.mimelix.preschoolworksheets.alphabets.create;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;

import java.util.ArrayList;

public class CreateAdapter extends RecyclerView.Adapter<CreateAdapter.ImageViewHolder>{
	Activity mCtx;
	ArrayList<Integer> list;
	
	public CreateAdapter(Activity mCtx, ArrayList<Integer> list) {
		this.mCtx = mCtx;
		this.list = list;
		// The cell side is about 60% of the screen height: for h = 1000, 1000/2 + 1000/10 = 500 +
		// 100 = 600 pixels.
		int h = (DisplayManager.getScreenHeight(mCtx));
		height = h/2 + h/10;
	}
	
	@Override
	public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mCtx).inflate(R.layout.grid_layout_view, null);
		// Each cell is square, height by height, with a right margin of height/15, so a height of
		// 600 leaves a 40 pixel gap between cells.
		RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(height, height);
		layoutParams.setMargins(0, 0, height/15, 0);
		view.setLayoutParams(layoutParams);
		return new ImageViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ImageViewHolder holder, final int position) {

		holder.picture.setImageResource(list.get(position));

		// A buy choice of zero or below locks positions 4 and up, leaving positions 0 to 3 open;
		// any positive value unlocks every item.
		if (SharedPreference.getBuyChoice(mCtx) <= 0) {
			if (position > 3) {
				holder.lock.setVisibility(View.VISIBLE);
			} else {
				holder.lock.setVisibility(View.GONE);
			}
		} else {
			holder.lock.setVisibility(View.GONE);
		}

		holder.picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				animateClick(view);
				onItemClick(position);
			}
		});
		holder.lock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				animateClick(view);
				onLockItemClicked();
			}
		});
	}
	/**
	 * The bounce animation's duration is forced to 100 ms, whatever the resource declares.
	 */
	private void animateClick(View view){
		Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.bounce_low);
		animation.setDuration(100);
		view.startAnimation(animation);
	}
	int height;
	@Override
	public int getItemCount() {
		return list.size();
	}

	class ImageViewHolder extends RecyclerView.ViewHolder {
		FrameLayout parent;
		ImageView picture, lock;

		public ImageViewHolder(View itemView) {
			super(itemView);
			parent = itemView.findViewById(R.id.imageView);
			picture = itemView.findViewById(R.id.imageViewInside);
			lock = itemView.findViewById(R.id.lock);
		}
	}
	
	/**
	 * Only one listener is kept; a later call replaces the earlier one, and the null checks below
	 * drop taps made before any call.
	 */
	OnItemClickListener onItemClickListener;
	public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	private void onItemClick(int position) {
		if(onItemClickListener != null){
			onItemClickListener.onItemClick(position);
		}
	}
	private void onLockItemClicked(){
		if(onItemClickListener!=null) onItemClickListener.onLockItemClicked();
	}

	public interface OnItemClickListener{
		void onItemClick(int position);
		void onLockItemClicked();
	}
}
