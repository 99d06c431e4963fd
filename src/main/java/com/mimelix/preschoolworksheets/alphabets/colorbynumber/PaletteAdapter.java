/*
 * Shows a column of colour swatches in a RecyclerView and reports taps. Each bind paints the
 * swatch, shows its label only when it is non-empty, and puts the tick on the selected index. A
 * tap stores the new index, rebinds every row so the old tick disappears, and then tells the
 * listener, which looks the colour up in its own array.
 */
package com.mimelix.preschoolworksheets.alphabets.colorbynumber;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.databinding.ColorContainerBinding;

/**
 * The colour palette of the half-colouring and colour-by-number screens: one color_container per
 * colour, with its label (the number, or nothing) and a tick on the chosen one.
 */
public class PaletteAdapter extends RecyclerView.Adapter<PaletteAdapter.Holder> {
	public interface OnColorSelected {
		void onColorSelected(int position);
	}

	/**
	 * colors and labels are parallel arrays. labels needs at least as many entries as colors,
	 * because getItemCount counts colors and each bind indexes both.
	 */
	private final int[] colors;
	private final String[] labels;
	private final OnColorSelected listener;
	/**
	 * Starts at 0, so the first swatch is ticked before any tap. HalfColoringActivity starts with
	 * colors[0] to match this.
	 */
	private int selected = 0;

	public PaletteAdapter(int[] colors, String[] labels, OnColorSelected listener) {
		this.colors = colors;
		this.labels = labels;
		this.listener = listener;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(ColorContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		holder.binding.colorCode.setBackgroundColor(colors[position]);
		holder.binding.colorText.setText(labels[position]);
		holder.binding.colorText.setVisibility(labels[position].isEmpty() ? View.GONE : View.VISIBLE);
		holder.binding.tick.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
		holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selected = holder.getAdapterPosition();
				notifyDataSetChanged();
				listener.onColorSelected(selected);
			}
		});
	}

	@Override
	public int getItemCount() {
		return colors.length;
	}

	static class Holder extends RecyclerView.ViewHolder {
		final ColorContainerBinding binding;

		Holder(ColorContainerBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
