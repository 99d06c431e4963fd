package com.mimelix.preschoolworksheets.alphabets.create;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;

import java.util.ArrayList;

/**
 * The colouring view of activity_draw_coloring_book. The chosen picture and everything the child
 * adds (bucket fills, brush strokes) live in canvasBitmap; stickers are kept on top of it until
 * the page is cleared. The tools are read from MyConstant as DrawActivityColoringBook sets them.
 */
public class DrawingPicture2 extends View {
	/** Flood fill tolerance per colour channel; lets the fill cover the soft edge of the lines. */
	private static final int FILL_TOLERANCE = 60;

	public boolean isTouching = false;
	/** False in sticker mode: touches then move stickers instead of drawing. */
	public boolean isDraw = true;
	public Bitmap kidBitmap;
	public Bitmap canvasBitmap;
	private Canvas drawCanvas;
	/** The picture at the view's size, as inserted: the eraser and startNew bring it back. */
	private Bitmap picture;
	private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
	private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final ArrayList<Bitmap> stickers = new ArrayList<>();
	private final ArrayList<RectF> stickerPlaces = new ArrayList<>();
	private RectF movedSticker;
	private float lastX, lastY;

	public DrawingPicture2(Context context, AttributeSet attrs) {
		super(context, attrs);
		brush.setStyle(Paint.Style.STROKE);
		brush.setStrokeJoin(Paint.Join.ROUND);
		brush.setStrokeCap(Paint.Cap.ROUND);
		eraser.set(brush);
		brush.setColor(MyConstant.DRAW_COLOR);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w <= 0 || h <= 0) return;
		MyConstant.drawWidth = w;
		MyConstant.drawHeight = h;
		MyConstant.onSizeCalled++;
		if (canvasBitmap == null) {
			picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			picture.eraseColor(Color.WHITE);
		} else {
			picture = Bitmap.createScaledBitmap(picture, w, h, true);
		}
		setCanvas(canvasBitmap == null ? picture : Bitmap.createScaledBitmap(canvasBitmap, w, h, true));
		DrawActivityColoringBook.getDrawActivityColoringBook().insertBitmap();
	}

	private void setCanvas(Bitmap bitmap) {
		canvasBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		drawCanvas = new Canvas(canvasBitmap);
		eraser.setShader(new BitmapShader(picture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		invalidate();
	}

	/** Takes kidBitmap as the picture to colour, stretched to the view. */
	public void setKidsImage() {
		picture = Bitmap.createScaledBitmap(kidBitmap, getWidth(), getHeight(), true);
		startNew();
	}

	/** Clears the child's work: the picture comes back as inserted and the stickers go. */
	public void startNew() {
		stickers.clear();
		stickerPlaces.clear();
		if (picture != null) setCanvas(picture);
	}

	public void setPathColor(int color) {
		brush.setShader(null);
		brush.setColor(color);
	}

	/** A pattern or glitter by drawable name ("patt_3", "g_10"); a name with no drawable is ignored. */
	public void setPattern(String name) {
		int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
		Bitmap pattern = id == 0 ? null : BitmapFactory.decodeResource(getResources(), id);
		if (pattern == null) return;
		MyConstant.selectedPatternBitmap = pattern;
		MyConstant.PP_WIDTH = pattern.getWidth();
		MyConstant.PP_HEIGHT = pattern.getHeight();
		brush.setColor(Color.WHITE);
		brush.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
	}

	/** Puts a sticker in the middle of the picture; in sticker mode the child drags it. */
	public void addNewSticker(int drawableId) {
		Bitmap sticker = BitmapFactory.decodeResource(getResources(), drawableId);
		if (sticker == null) return;
		float size = Math.min(getWidth(), getHeight()) / 4f;
		float half = size / 2f;
		stickers.add(sticker);
		stickerPlaces.add(new RectF(getWidth() / 2f - half, getHeight() / 2f - half, getWidth() / 2f + half, getHeight() / 2f + half));
		invalidate();
	}

	/**
	 * Fills the region of bitmap around (x, y) with color (or, when MyConstant.TYPE_FILL is not
	 * 2, with MyConstant.selectedPatternBitmap) through QueueLinearFloodFiller.
	 */
	public static void fill(Bitmap bitmap, int x, int y, int color) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		if (x < 0 || y < 0 || x >= w || y >= h) return;
		QueueLinearFloodFiller filler = new QueueLinearFloodFiller(bitmap);
		filler.setFillColor(color);
		filler.setTolerance(FILL_TOLERANCE);
		filler.floodFill(x, y);
		bitmap.setPixels(MyConstant.pixels, 0, w, 0, 0, w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (canvasBitmap != null) canvas.drawBitmap(canvasBitmap, 0, 0, null);
		for (int i = 0; i < stickers.size(); i++) {
			canvas.drawBitmap(stickers.get(i), null, stickerPlaces.get(i), null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				isTouching = true;
				if (!isDraw) {
					movedSticker = null;
					for (RectF place : stickerPlaces) {
						if (place.contains(x, y)) movedSticker = place;
					}
				} else if (MyConstant.SELECTED_TOOL == 0) {
					fill(canvasBitmap, (int) x, (int) y, MyConstant.DRAW_COLOR);
				} else {
					stroke(x, y, x, y);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (!isDraw) {
					if (movedSticker != null) movedSticker.offset(x - lastX, y - lastY);
				} else if (MyConstant.SELECTED_TOOL != 0) {
					stroke(lastX, lastY, x, y);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				isTouching = false;
				break;
		}
		lastX = x;
		lastY = y;
		invalidate();
		return true;
	}

	/** A brush line of BRUSH_SIZE (40 until a size is chosen), or the eraser at strokeWidth. */
	private void stroke(float fromX, float fromY, float toX, float toY) {
		Paint paint = MyConstant.erase ? eraser : brush;
		int width = MyConstant.erase ? MyConstant.strokeWidth : MyConstant.BRUSH_SIZE;
		paint.setStrokeWidth(width > 0 ? width : MyConstant.TYPE_BRUSH_SIZE2);
		drawCanvas.drawLine(fromX, fromY, toX, toY, paint);
	}
}
