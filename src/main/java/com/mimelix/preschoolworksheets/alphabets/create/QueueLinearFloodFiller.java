package com.mimelix.preschoolworksheets.alphabets.create;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Scanline flood fill over the shared pixel arrays in MyConstant. Colors are matched against
 * expPixels and written into pixels, so the match area stays fixed while the fill runs.
 */
public class QueueLinearFloodFiller {

    protected Bitmap image = null;

    protected int[] tolerance = new int[] {0, 0, 0};

    protected int width = 0;
    protected int height = 0;

    protected int fillColor = 0;
    protected int[] startColor = new int[] {0, 0, 0};
    protected boolean[] pixelsChecked;

    protected Queue<FloodFillRange> ranges;

    public QueueLinearFloodFiller(Bitmap img) {
        copyImage(img);
    }
    /**
     * This constructor takes its size from MyConstant and does not allocate an image. The pixel
     * arrays must already exist and match that size.
     */
    public QueueLinearFloodFiller(int targetColor, int fillColor){
        width = MyConstant.drawWidth;
        height = MyConstant.drawHeight;

        // Save fill color and target color
        setFillColor(fillColor);
        setTargetColor(targetColor);
    }


    public void setTargetColor(int newSavedTargetColor) {
        startColor[0] = Color.red(newSavedTargetColor);
        startColor[1] = Color.green(newSavedTargetColor);
        startColor[2] = Color.blue(newSavedTargetColor);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////// Getters/Setters /////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////


    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int newSavedFillColor) {
        fillColor = newSavedFillColor;
    }

    public int[] getTolerance() {
        return tolerance;
    }

    public void setTolerance(int[] newTolerance) {
        tolerance = newTolerance;
    }

    public void setTolerance(int newTolerance) {
        System.err.println("boook:: setTolerance");
        tolerance = new int[] {newTolerance, newTolerance, newTolerance};
    }
    public Bitmap getImage() {
        return image;
    }

    public void copyImage(Bitmap img) {
        width = img.getWidth();
        height = img.getHeight();

        // Copying into RGB_565 drops alpha and reduces color depth. Tolerance matching then works
        // on these reduced values.
        image = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(image);
        canvas.drawBitmap(img, 0, 0, null);

        MyConstant.pixels = new int[width * height];
        MyConstant.expPixels = new int[width * height];
        // Reading starts at (0,0) and spans the whole image, so each array index matches its pixel.
        image.getPixels(MyConstant.pixels, 0, width, 0, 0, width, height);
        image.getPixels(MyConstant.expPixels, 0, width, 0, 0, width, height);
    }
    public void useImage(Bitmap img) {
        width = img.getWidth();
        height = img.getHeight();

        image = img;

        MyConstant.pixels = new int[width * height];
        MyConstant.expPixels = new int[width * height];
        image.getPixels(MyConstant.pixels, 0, width, 0, 0, width, height);
        image.getPixels(MyConstant.expPixels, 0, width, 0, 0, width, height);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////// Queue Linear Floodfill //////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    protected void prepare() {
        // The visited flags are reset for every fill, so each fill can revisit any pixel.
        pixelsChecked = new boolean[MyConstant.pixels.length];
        ranges = new LinkedList<FloodFillRange>();
    }

    public void floodFill(int x, int y) {
        System.err.println("boook:: floodFill");
        // Prepare for floodfill
        prepare();

        // Get starting color
        Log.d("dsds", "MyConstant.expPixels " + ((y * width) + x) + ": " + MyConstant.expPixels[(y * width) + x]);
        // The start color is taken from the unmodified copy, not from the already painted pixels.
        int startColor2 = MyConstant.expPixels[(y * width) + x];
        startColor[0] = (startColor2 >> 16) & 0xFF;    // or (pixel & 0x00ff0000) >> 16
        startColor[1] = (startColor2 >> 8) & 0xFF;     // or (pixel & 0x0000ff00) >> 8
        startColor[2] = startColor2 & 0xFF;

        // Do first call to floodfill
        LinearFill(x, y);

        // Call floodfill routine while floodfill ranges still exist on the queue
        while (ranges.size() > 0) {
            // Get Next Range Off the Queue
            FloodFillRange range = ranges.remove();

            // Check Above and Below Each Pixel in the Floodfill Range
            int downPxIdx = (width * (range.y + 1)) + range.startX;
            int upPxIdx = (width * (range.y - 1)) + range.startX;
            int upY = range.y - 1;
            int downY = range.y + 1;

            // Both indexes advance together with i, so each one always points above or below the
            // current x.
            for (int i = range.startX; i <= range.endX; i++) {

                // Start Fill Upwards
                // If we're not above the top of the bitmap and the pixel above this one is within the color tolerance
                if (range.y > 0 && (!pixelsChecked[upPxIdx]) && CheckPixel(upPxIdx)) LinearFill(i, upY);

                // Start Fill Downwards
                // If we're not below the bottom of the bitmap and the pixel below this one is within the color tolerance
                if (range.y < (height - 1) && (!pixelsChecked[downPxIdx]) && CheckPixel(downPxIdx)) LinearFill(i, downY);

                downPxIdx++;
                upPxIdx++;
            }

        }
    }
    protected void LinearFill(int x, int y) {
        // ** Find Left Edge of Color Area
        int lFillLoc = x;                    // Set the left fill location to x
        int pxIdx = (width * y) + x;    // Get the current pixel position

        // The start pixel is painted before any test, so it is always filled even if it fails the
        // tolerance check.
        do {
            // fill with the color, or with the pattern unless plain color fill (2) is selected
            if (MyConstant.TYPE_FILL != 2) {
                // Pattern fill tiles the pattern by the pixel's position modulo PP_WIDTH and
                // PP_HEIGHT. With no pattern bitmap set, this branch writes nothing but still
                // marks the pixel as checked.
                int pxIx = pxIdx % width;
                int pxIy = pxIdx / width;

                int cX = pxIx % MyConstant.PP_WIDTH;
                int cY = pxIy % MyConstant.PP_HEIGHT;

                if (MyConstant.selectedPatternBitmap != null) {
                    if (cX < 0 || cY < 0 ||
                            cX >= MyConstant.selectedPatternBitmap.getWidth() ||
                            cY >= MyConstant.selectedPatternBitmap.getHeight()) {
                        MyConstant.pixels[pxIdx] = fillColor;
                    } else {
                        MyConstant.pixels[pxIdx] = MyConstant.selectedPatternBitmap.getPixel(cX, cY);
                    }
                }
            } else {
                MyConstant.pixels[pxIdx] = fillColor;
            }
            pixelsChecked[pxIdx] = true;

            lFillLoc--;        // de-increment counter
            pxIdx--;        // de-increment pixel index

        }
        // Exit loop if we're at edge of bitmap or color area
        while (lFillLoc >= 0 && (!pixelsChecked[pxIdx]) && CheckPixel(pxIdx));

        lFillLoc++;        // increment counter

        // ** Find Right Edge of Color Area
        int rFillLoc = x;                            // Set the right fill location to x
        // The right scan restarts at x. Pixel x is already marked, but the do loop paints it again
        // before testing.
        pxIdx = (width * y) + x;                    // Get the current pixel position

        do {
            // fill with the color, or with the pattern unless plain color fill (2) is selected
            if (MyConstant.TYPE_FILL != 2) {
                int pxIx = pxIdx % width;
                int pxIy = pxIdx / width;

                int cX = pxIx % MyConstant.PP_WIDTH;
                int cY = pxIy % MyConstant.PP_HEIGHT;

                if (MyConstant.selectedPatternBitmap != null) {
                    if (cX < 0 || cY < 0 ||
                            cX >= MyConstant.selectedPatternBitmap.getWidth() ||
                            cY >= MyConstant.selectedPatternBitmap.getHeight()) {
                        MyConstant.pixels[pxIdx] = fillColor;
                    } else {
                        MyConstant.pixels[pxIdx] = MyConstant.selectedPatternBitmap.getPixel(cX, cY);
                    }
                }
            } else {
                MyConstant.pixels[pxIdx] = fillColor;
            }
            pixelsChecked[pxIdx] = true;

            rFillLoc++;            // increment counter
            pxIdx++;            // increment pixel index

        }
        // Exit loop if we're at edge of bitmap or color area
        while (rFillLoc < width && (!pixelsChecked[pxIdx]) && CheckPixel(pxIdx));

        rFillLoc--;            // de-increment counter

        // add range to queue
        FloodFillRange r = new FloodFillRange(lFillLoc, rFillLoc, y);
        // Each filled span is queued so the rows above and below it get scanned later.
        ranges.offer(r);
    }

    protected boolean CheckPixel(int px) {
        int pixelRed = (MyConstant.expPixels[px] >>> 16) & 0xFF;
        int pixelGreen = (MyConstant.expPixels[px] >>> 8) & 0xFF;
        int pixelBlue = MyConstant.expPixels[px] & 0xFF;

        // Each channel must lie within the start value plus or minus its tolerance. With tolerance
        // 0, only an exact RGB match passes.
        return (pixelRed >= (startColor[0] - tolerance[0]) && pixelRed <= (startColor[0] + tolerance[0])
                && pixelGreen >= (startColor[1] - tolerance[1]) && pixelGreen <= (startColor[1] + tolerance[1])
                && pixelBlue >= (startColor[2] - tolerance[2]) && pixelBlue <= (startColor[2] + tolerance[2]));
    }

    protected class FloodFillRange {
        public int startX;
        public int endX;
        public int y;

        public FloodFillRange(int startX, int endX, int y) {
            this.startX = startX;
            this.endX = endX;
            this.y = y;
        }
    }

}
