/*
 * Draws a randomly chosen card image over its full area and erases it along the finger's path,
 * while recording which cells of a rows-by-columns grid were touched. Each frame repaints the card
 * into an offscreen bitmap and then clears the whole accumulated path with a CLEAR paint, so
 * scratched parts stay transparent. On every finger lift the grid is passed to the hosting
 * ScratchActivity, which the view reaches by casting its context.
 */
package com.mimelix.preschoolworksheets.alphabets.JigsawNumber;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.preschoolworksheets.alphabets.R;

import java.util.Random;

public class ScratchView extends View implements View.OnTouchListener {
	
	private Path mPath;
	private Paint mBitmapPaint;
	private Bitmap holder;
	private Canvas mCanvas;
	private Paint mPaint;
	private float mX, mY;
	private static final float TOUCH_TOLERANCE = 4;
	Context mCtx;
	private int numColumns, numRows;
	private int cellWidth, cellHeight;
	/**
	 * A cell turns true once any touch lands in it, and the grid is rebuilt all false whenever the
	 * grid size or view size changes.
	 */
	private boolean[][] arr_scratch;

	private int cards[] = {R.drawable.scrach_card_1, R.drawable.scarch_card_2, R.drawable.scarch_card_3};

	private Random random = new Random();
	/**
	 * The card is chosen once per view, so the image stays the same for the view's lifetime; the
	 * bound 3 matches the length of cards.
	 */
	private int index = random.nextInt(3);
	
	public ScratchView(Context c) {
		super(c);
		mCtx = c;
		this.setOnTouchListener(this);
		mPaint = new Paint();
		mPath = new Path();
		mBitmapPaint = new Paint(Paint.DITHER_FLAG);
		this.setNumColumns(10);
		this.setNumRows(10);
		init();
	}


	protected void init() {
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		// CLEAR makes the stroke wipe pixels to transparent instead of painting color, and the 150
		// pixel width sets how wide each scratch is.
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(150);
	}

	public void setNumColumns(int columns) {
		numColumns = columns;
		calculateDimensions();
	}

	public int getNumColumns() {
		return numColumns;
	}

	public void setNumRows(int rows) {
		numRows = rows;
		calculateDimensions();
	}

	public int getNumRows() {
		return numRows;
	}

	private void calculateDimensions() {
		if (numColumns < 1 || numRows < 1) {
			return;
		}
		
		// Before layout the size is 0, so these values only become real when onSizeChanged calls
		// this again; 1000 by 800 with a 10 by 10 grid gives 100 by 80 pixel cells.
		cellWidth = getWidth() / numColumns;
		cellHeight = getHeight() / numRows;
		Log.d("draw_test", "width: " + getWidth() + " height: " + getHeight());
		arr_scratch = new boolean[numRows][numColumns];
		

		for (int i = 0; i < numRows; i++) {
			for (int j = 0; j < numColumns; j++) {
				arr_scratch[i][j] = false;
			}
			
		}

		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The offscreen bitmap must match the view size because onDrawing fills it with the card
		// scaled to getWidth and getHeight.
		holder = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(holder);
		calculateDimensions();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		onDrawing(canvas);
	}
	
	private void onDrawing(Canvas canvas) {

		// The card is decoded and scaled anew on every frame. mPath is never reset, so it holds
		// every stroke so far, and clearing it over the fresh card keeps earlier scratches erased.
		Bitmap card = BitmapFactory.decodeResource(mCtx.getResources(), cards[index]);
		Bitmap bg = Bitmap.createScaledBitmap(card, getWidth(), getHeight(), false);
		mCanvas.drawBitmap(bg, 0, 0, mBitmapPaint);
		mCanvas.drawPath(mPath, mPaint);
		canvas.drawBitmap(holder, 0, 0, mBitmapPaint);
		
	}
	
	private void touch_start(float x, float y) {
		mPath.moveTo(x, y);
		mX = x;
		mY = y;

		((ScratchActivity) mCtx).iv_hand.clearAnimation();
		((ScratchActivity) mCtx).iv_hand.setVisibility(GONE);
	}
	
	private void touch_move(float x, float y) {
		float dx = Math.abs(x - mX);
		float dy = Math.abs(y - mY);
		
		// Moves under 4 pixels on both axes are ignored; larger ones add a quadratic curve that
		// ends midway to the new point, which smooths the stroke.
		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
			mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
			mX = x;
			mY = y;
		}
	}
	
	private void touch_up() {
		mPath.lineTo(mX, mY);
		// commit the path to our offscreen
		mCanvas.drawPath(mPath, mPaint);
	}


	public  int gapPlaySound = 0 ;
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// The counter cycles from 1 to 99 and then 0, and the eraser sound plays whenever it is a
		// multiple of 10, so once every tenth touch event.
		if (++gapPlaySound == 100) {
			gapPlaySound = 0;
		}

		if (gapPlaySound % 10 == 0) {
			((ScratchActivity) mCtx).myMediaPlayer.playSound(R.raw.eraser);
		}

		float x = event.getX();
		float y = event.getY();
 
		event.getX();
		event.getY();
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Only the cell under the touch point is marked, not every cell the 150 pixel
				// stroke covers; with 100 by 80 cells, a touch at (250, 170) marks row 2, column
				// 2.
				int col = (int)(event.getX() / cellWidth);
				int row = (int)(event.getY() / cellHeight);
				touch_start(x, y);
				if (row < getNumRows() && col < getNumColumns() && row >= 0 && col >= 0) {
					if (arr_scratch[row][col] != true) {
						arr_scratch[row][col] = true;
					}
				} 
				Log.d("testing", row +" : "+col);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				int col1 = (int)(event.getX() / cellWidth);
				int row1 = (int)(event.getY() / cellHeight);
				touch_move(x, y);
				if (row1 < getNumRows() && col1 < getNumColumns() && row1 >= 0 && col1 >= 0) {
					if (arr_scratch[row1][col1] != true) {
						arr_scratch[row1][col1] = true;
					}

					
				}
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				touch_up();
				
				((ScratchActivity) mCtx).checkScrachPercentage(arr_scratch);
				invalidate();
				break;
		}
		
		return true;

	}
	

}
