/*
 * Shows one pixel-art figure as two grids of square cells: a reference that shows the wanted
 * colours, and a board the child paints by tapping or dragging with one of twelve palette colours.
 * onCreate loads the figures, builds both PixelBoard views and wires the palette and buttons, then
 * selectColor and showFigure fill them in. Prev and next move position and reload both grids from
 * MyConstant.allFigures. After each change the board compares its painted cells with the wanted
 * ones and calls onFigureComplete once they all match. A lock view is shown on figures past the
 * free ones while nothing is bought, and tapping it only plays a refusal sound.
 */
package com.mimelix.preschoolworksheets.alphabets.pixelart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdView;
import com.mimelix.preschoolworksheets.alphabets.ads.MyAdmob;
import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Pixel drawing (activity_pixel_drawing): the figure of pixelart.json (MyConstant.allFigures) at
 * the extra "position" is shown in picture_container, and its empty cells on drawing_board. A tap gives a
 * cell the chosen colour of the twelve; the figure is complete when every cell has its colour.
 * Hint marks each unfinished cell with the colour it wants. Figures past the free ones are
 * locked for an unpaid child, as in the gallery.
 */
public class PixelDrawingActivity extends AppCompatActivity implements View.OnClickListener {
	/** As CreateAdapter: positions 0 to 3 are free. */
	private static final int FREE_FIGURES = 4;
	/**
	 * Palette swatches. Index i here matches CHECK_IDS[i], colors[i] and MyConstant.colorArray[i],
	 * and a figure's JSON colour n uses index n - 1.
	 */
	private static final int[] COLOR_IDS = {R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5, R.id.color6,
			R.id.color7, R.id.color8, R.id.color9, R.id.color10, R.id.color11, R.id.color12};
	/**
	 * Check marks, one per swatch; selectColor shows only the chosen one.
	 */
	private static final int[] CHECK_IDS = {R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5, R.id.check6,
			R.id.check7, R.id.check8, R.id.check9, R.id.check10, R.id.check11, R.id.check12};

	/**
	 * Resolved colour values of the twelve swatches. They are filled in onCreate before any figure
	 * is read, because setFigure maps each cell's colour through this array.
	 */
	private final int[] colors = new int[COLOR_IDS.length];
	/**
	 * board takes the child's touches; reference only draws the wanted colours and is the view
	 * that bounces on completion.
	 */
	private PixelBoard board, reference;
	/**
	 * Index into MyConstant.allFigures. Prev and next change it by one and are hidden at the ends,
	 * so it stays in range when the starting extra is in range.
	 */
	private int position;
	private View lock;
	private MyMediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pixel_drawing);
		mediaPlayer = new MyMediaPlayer(this);
		// The figures must be loaded before showFigure uses position to index them.
		PixelArtActivityNew.readFigures(this);
		position = getIntent().getIntExtra("position", 0);

		for (int i = 0; i < COLOR_IDS.length; i++) {
			colors[i] = ContextCompat.getColor(this, MyConstant.colorArray[i]);
			findViewById(COLOR_IDS[i]).setBackgroundColor(colors[i]);
			findViewById(COLOR_IDS[i]).setOnClickListener(this);
		}
		// Both boards must exist before selectColor(0) sets board.color and showFigure fills them.
		board = new PixelBoard(this, false);
		reference = new PixelBoard(this, true);
		ViewGroup.LayoutParams fill = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		((LinearLayout) findViewById(R.id.drawing_board)).addView(board, fill);
		((LinearLayout) findViewById(R.id.picture_container)).addView(reference, new LinearLayout.LayoutParams(fill));
		lock = findViewById(R.id.lock);
		for (int id : new int[]{R.id.back, R.id.hint, R.id.next, R.id.prev, R.id.lock}) {
			findViewById(id).setOnClickListener(this);
		}

		FrameLayout adViewTop = findViewById(R.id.adViewTop);
		// A buy choice of zero or less counts as unpaid, so the banner is shown; otherwise its
		// space is removed. showFigure uses the same test for the lock.
		if (SharedPreference.getBuyChoice(this) <= 0) {
			new MyAdView(this).SetAD(adViewTop);
		} else {
			adViewTop.setVisibility(View.GONE);
		}
		MyAdmob.createAd(this, null);
		selectColor(0);
		showFigure();
	}

	/**
	 * Sets the colour the next touched cell takes and shows only that swatch's check mark; index
	 * must be 0 to 11.
	 */
	private void selectColor(int index) {
		board.color = colors[index];
		for (int i = 0; i < CHECK_IDS.length; i++) {
			findViewById(CHECK_IDS[i]).setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Loads the figure at position into both boards, which clears the child's painting, then
	 * updates the lock and the arrows. If the JSON can't be read, the boards keep what they showed
	 * before.
	 */
	private void showFigure() {
		try {
			JSONArray grid = MyConstant.allFigures.getJSONObject(position).getJSONArray(MyConstant.JSON_ARRAY_NAME);
			board.setFigure(grid, colors);
			reference.setFigure(grid, colors);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Example: position 4 with nothing bought shows the lock, while positions 0 to 3 never do.
		lock.setVisibility(position >= FREE_FIGURES && SharedPreference.getBuyChoice(this) <= 0 ? View.VISIBLE : View.GONE);
		// INVISIBLE, not GONE, keeps each arrow's space in the layout at the first and last
		// figure.
		findViewById(R.id.prev).setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.next).setVisibility(position < MyConstant.allFigures.length() - 1 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The lock answers with its own sound and skips the click sound that every other button
		// plays.
		if (id == R.id.lock) {
			mediaPlayer.playSound(R.raw.no);
			return;
		}
		mediaPlayer.playSound(R.raw.click);
		if (id == R.id.back) {
			onBackPressed();
		} else if (id == R.id.hint) {
			// Hint stays on when the child moves to another figure, because setFigure doesn't
			// reset it.
			board.hint = !board.hint;
			board.invalidate();
		} else if (id == R.id.next || id == R.id.prev) {
			position += id == R.id.next ? 1 : -1;
			showFigure();
		} else {
			// Any other id is a swatch, and its index in COLOR_IDS picks the colour.
			for (int i = 0; i < COLOR_IDS.length; i++) {
				if (COLOR_IDS[i] == id) selectColor(i);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		HideNavigation.hideBackButtonBar(this);
	}

	@Override
	public void onBackPressed() {
		finish();
		MyAdmob.showInterstitial(this);
	}

	/**
	 * The board calls this once, when the last cell gets its wanted colour.
	 */
	private void onFigureComplete() {
		mediaPlayer.playSound(R.raw.clap);
		reference.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce_low));
	}

	/** A figure's grid of cells; the reference shows the colours, the board the child's. */
	static class PixelBoard extends View {
		private final boolean isReference;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private int columns, rows;
		/** The colour each cell wants (0 for a cell outside the figure) and the one it has. */
		int[] target = new int[0], now = new int[0];
		int color;
		boolean hint;

		PixelBoard(Context context, boolean isReference) {
			super(context);
			this.isReference = isReference;
		}

		/**
		 * Sizes the grid from the largest zero-based row and column among the cells, then stores
		 * each cell's wanted colour at row * columns + column. Example: cells at row 0 column 2
		 * and row 1 column 0 give 3 columns and 2 rows, so 6 slots, with the second cell in slot
		 * 3. JSON colours start at 1, so colour 1 reads palette[0]. now is recreated full of
		 * zeros, so every cell starts unpainted.
		 */
		void setFigure(JSONArray grid, int[] palette) throws JSONException {
			columns = 0;
			rows = 0;
			for (int i = 0; i < grid.length(); i++) {
				columns = Math.max(columns, grid.getJSONObject(i).getInt(MyConstant.JSON_COLUMN) + 1);
				rows = Math.max(rows, grid.getJSONObject(i).getInt(MyConstant.JSON_ROW) + 1);
			}
			target = new int[columns * rows];
			now = new int[columns * rows];
			for (int i = 0; i < grid.length(); i++) {
				JSONObject cell = grid.getJSONObject(i);
				target[cell.getInt(MyConstant.JSON_ROW) * columns + cell.getInt(MyConstant.JSON_COLUMN)] = palette[cell.getInt(MyConstant.JSON_COLOR) - 1];
			}
			invalidate();
		}

		/**
		 * Cells outside the figure are 0 in both arrays, because touches never paint them, so this
		 * is true only when every figure cell has its wanted colour.
		 */
		boolean isComplete() {
			return Arrays.equals(now, target);
		}

		/**
		 * The largest square cell that fits the grid in both directions, or 0 before a figure is
		 * set. Example: 300 by 200 pixels and 10 by 5 cells give min(30, 40) = 30.
		 */
		private float cellSize() {
			return columns == 0 ? 0 : Math.min(getWidth() / (float) columns, getHeight() / (float) rows);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Centres the grid. With the example above, the grid is 300 by 150 pixels, so left is
			// 0 and top is 25.
			float size = cellSize(), left = (getWidth() - size * columns) / 2, top = (getHeight() - size * rows) / 2;
			for (int i = 0; i < target.length; i++) {
				// Cells outside the figure are not drawn at all.
				if (target[i] == 0) continue;
				float x = left + (i % columns) * size, y = top + (i / columns) * size;
				paint.setStyle(Paint.Style.FILL);
				// The reference shows the wanted colour; the board shows the painted one, or white
				// while the cell is still empty.
				paint.setColor(isReference ? target[i] : now[i] != 0 ? now[i] : Color.WHITE);
				canvas.drawRect(x, y, x + size, y + size, paint);
				if (isReference) continue;
				// A hint dot with a radius of one fifth of the cell marks only the cells that
				// don't yet match.
				if (hint && now[i] != target[i]) {
					paint.setColor(target[i]);
					canvas.drawCircle(x + size / 2, y + size / 2, size / 5, paint);
				}
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.GRAY);
				canvas.drawRect(x, y, x + size, y + size, paint);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Returning false lets touches on the reference pass through.
			if (isReference) return false;
			// Only down and move paint, so a drag colours every cell it crosses; other actions are
			// still consumed.
			if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) return true;
			float size = cellSize();
			// floor is used instead of a cast so that a touch just left of or above the grid gives
			// -1 and is rejected, rather than rounding to column or row 0.
			int column = (int) Math.floor((event.getX() - (getWidth() - size * columns) / 2) / size);
			int row = (int) Math.floor((event.getY() - (getHeight() - size * rows) / 2) / size);
			// A size of 0 means there is no figure or no layout size yet.
			if (size == 0 || column < 0 || row < 0 || column >= columns || row >= rows) return true;
			int i = row * columns + column;
			// Cells outside the figure, cells already in this colour and every cell of a finished
			// figure are left alone. The last rule stops the completion callback from firing
			// again.
			if (target[i] == 0 || now[i] == color || isComplete()) return true;
			now[i] = color;
			invalidate();
			// This cast needs the board to be created with a PixelDrawingActivity as its context.
			if (isComplete()) ((PixelDrawingActivity) getContext()).onFigureComplete();
			return true;
		}
	}
}
