/*
 * A drawing view that lets a child trace a letter or number by touching a chain of ordered dots.
 * The shape arrives as a JSON array of parts; each part is a list of points with fractional
 * posX/posY and a sequenceNo. onDraw turns these into pixel points on the first draw once the view
 * has a size, then paints the dots, the traced strokes, the round caps and a marker on the next
 * target. onTouchEvent advances through the current part only to the next point in sequence and
 * flags an update, and the next onDraw extends that part's Path. When a part's last point is
 * reached, onDraw moves to the next part or marks the letter complete, and hand-guide animation is
 * driven through HandAnimListener callbacks.
 */
package com.mimelix.preschoolworksheets.alphabets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class LetterCanvas extends View {
    //Brush
    private Paint brush,pointIndicator;
    /**
     * paint draws the red guide dots; coverPaint fills the round caps at the start and end of each
     * traced part, sharing the brush's colour or pattern.
     */
    private Paint paint,coverPaint;
    /**
     * Index of the shape inside the current list; together with MyConstant.current_list_key it
     * selects the per-shape stroke and cap sizes.
     */
    private int letterNo;
    private Activity activity;

    // Holds list of all paths
    ArrayList<Path> pathList;

    //Holds all scaled points(represents the original image to be drawn)
    ArrayList<ArrayList<ScaledPoints>> seqFigList;
    /**
     * Cap centres, added in pairs: two at a part's start when it is first touched and two at its
     * end when its last point is reached, so indexes 0 to 3 belong to the first part.
     */
    ArrayList<Points> coverPoints;
    private MyMediaPlayer mediaPlayer;
    /**
     * Outer index is the part number; this view keeps it for parsing and for the part count, and
     * reset() sets it to null until setNewLetter supplies a new one.
     */
    private JSONArray jsonArray;
    Path savedPath;
    int height,width;
    /**
     * Index of the part being traced, into both seqFigList and pathList.
     */
    private int partPosNo=0;
    /**
     * -1 until the start dot of the current part is touched, then the sequence number of the last
     * point reached; ACTION_MOVE accepts only the point numbered one above it.
     */
    int previousPos =-1;
    /**
     * Highest sequence number reached in the current part; onDraw compares it to the part's last
     * point to detect completion and uses it as a list index for the next-target marker.
     */
    int currentPos =0;
    int firstPos =0;
    /**
     * Base size unit in pixels, min(width, height) / 40; 0 means "not computed yet" and makes the
     * next onDraw recompute it and call firstTimeCheck.
     */
    float border=0;
    /**
     * Cap radius for the first part (prevLimitBorder) and for later parts (newLimitBorder);
     * modifyLetters may change only the latter.
     */
    float prevLimitBorder=0;
    float newLimitBorder=0;
    /**
     * Stroke width for later parts (pathBorder) and for the first part (prevPathBorder).
     */
    float pathBorder=0;
    float prevPathBorder=0;
    /**
     * Horizontal and vertical offset of each cap centre from the point it caps.
     */
    float dBorder;
    /**
     * prevX/prevY hold the current part's first point, used as the moveTo of its path;
     * currentX/currentY hold the last snapped point.
     */
    float prevX,prevY,currentX,currentY;
    boolean isDrawingComplete=false;
    /**
     * Set by a touch that reached a new point and cleared by onDraw after it extends the path, so
     * each accepted point is drawn once.
     */
    boolean isUpdateAvailable =false;
    /**
     * When false, touch input is ignored: after a finger lifts with an update still pending, and
     * after the letter is complete.
     */
    boolean isDrawingAvailable=true;
    /**
     * Becomes true once the hide and fill callbacks have run, so completion is announced a single
     * time.
     */
    boolean isHandHidden=false;
    /**
     * True until the first onDraw shows the hand guide; reset methods set it again.
     */
    boolean startHandAnimation=true;
    private Context context;
    /**
     * Points of the current part; it is reassigned to entries of seqFigList rather than copied, so
     * clearing it also clears that entry.
     */
    ArrayList<ScaledPoints> scaledPoints =new ArrayList<>();

    /**
     * Callbacks for the hand-guide overlay: show or stop the direction hint for a list of points,
     * hide it, celebrate a filled letter, and follow finger down/up.
     */
    public interface HandAnimListener {
        void onShowDirection(ArrayList<ScaledPoints> scaledPoints, float border);
        void onStopDirection();
        void onHandHidden();
        void onLetterFilled();
        void onActionDown();
        void onActionUp();
    }

    private HandAnimListener mHandAnimListener;


    /**
     * The context must be a LetterTracingActivity, or the cast throws ClassCastException; points
     * are not parsed here because the view has no size yet.
     */
    public LetterCanvas(Context context, JSONArray jsonArray, int letterNo) {
        super(context);
        this.context=context;
        activity = (LetterTracingActivity) context;
        this.letterNo = letterNo;
        paint=new Paint();
        pointIndicator=new Paint(Paint.ANTI_ALIAS_FLAG);
        pointIndicator.setColor(Color.YELLOW);
        pointIndicator.setStyle(Paint.Style.STROKE);
        mediaPlayer = new MyMediaPlayer(context);
        coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        coverPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        brush = new Paint(Paint.ANTI_ALIAS_FLAG);
        brush.setColor(context.getResources().getColor(R.color.cred));
        brush.setAntiAlias(true);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeJoin(Paint.Join.ROUND);
        brush.setPathEffect(new CornerPathEffect(10));
        coverPaint.setColor(context.getResources().getColor(R.color.cred));
        this.jsonArray=jsonArray;
        pathList=new ArrayList<>();
        seqFigList=new ArrayList<>();
        coverPoints=new ArrayList<>();
    }

    /**
     * Each frame repaints everything from the stored state, so invalidate() is enough to show any
     * change.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        width = getWidth();
        height = getHeight();

        // Before layout the size is 0x0 and scaling would put every point at the origin, so
        // drawing waits.
        if (width==0 && height==0)
            return;

        // A null array, as left by reset(), yields a plain white view.
        if (jsonArray==null)
            return;

         // Fetching co-ordinates of points from jsonArray if seqFigList is empty
        if (seqFigList.size()<1) {
            try {
                for (int k = 0; k < jsonArray.length(); k++) {
                    // One empty Path is added per part so pathList and seqFigList share indexes.
                    pathList.add(new Path());
                    scaledPoints =new ArrayList<>();

                    JSONArray jsonArray2 = jsonArray.getJSONArray(k);

                    for (int i = 0; i < jsonArray2.length(); i++) {
                        scaledPoints.add(new ScaledPoints(
                                (float)jsonArray2.getJSONObject(i).getDouble("posX")*width,
                                (float)jsonArray2.getJSONObject(i).getDouble("posY")*height,
                                jsonArray2.getJSONObject(i).getInt("sequenceNo")));
                    }
                    seqFigList.add(scaledPoints);
                }
                // Tracing always begins at the part in partPosNo, and its first point becomes the
                // path start.
                scaledPoints =seqFigList.get(partPosNo);
                prevX=scaledPoints.get(0).getX();
                prevY=scaledPoints.get(0).getY();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // For a 1080x1920 view, border = 1080 / 40 = 27; firstTimeCheck then derives all widths
        // from it.
        if (border==0) {
            if (width<=height)
                border = ((width)/40f);
            else
                border = ((height)/40f);
            firstTimeCheck();
        }

        //Fill circle or ordered points
        pointIndicator.setStrokeWidth(border);
        paint.setStrokeWidth(border/6);
        coverPaint.setStrokeWidth(prevPathBorder/4);
        brush.setStrokeWidth(prevPathBorder);
        paint.setColor(Color.RED);


        // Dots are drawn only for parts up to the current one, so later parts' dots appear as
        // tracing reaches them.
        for (int j=0;j<=partPosNo;j++) {
            ArrayList<ScaledPoints> scaledPoints2 = seqFigList.get(j);
            for (int i = 0; i < scaledPoints2.size(); i++) {
                    canvas.drawCircle(scaledPoints2.get(i).getX(),
                            scaledPoints2.get(i).getY(), border, paint);
            }
        }

         //points  updates in array list
        if (isUpdateAvailable) {
            savedPath=pathList.get(partPosNo);
            // previousPos equals 1 only right after the first segment of a part, so the path is
            // rebuilt from the start point to point 1.
            if (previousPos==1) {
                savedPath.reset();
                savedPath.moveTo(prevX, prevY);
                savedPath.lineTo(currentX, currentY);
            }
            else if (isDrawingComplete)
                savedPath.close();
            else
                savedPath.lineTo(currentX, currentY);
            //pop sound file play
            mediaPlayer.playSound(R.raw.pop_sound2);
            // Clearing the pending update here is what lets ACTION_UP stop blocking touches.
            isDrawingAvailable=true;
            isUpdateAvailable =false;
        }

        //to draw border of paths
        //drawing border path on canvas
        for (int a=0;a<pathList.size();a++) {
            if (MyConstant.current_list_key.equals("CapsLetter")) {
                if (letterNo==12) {
                    if (a==0)
                        brush.setStrokeWidth(prevPathBorder);
                    else if (a==2)
                        brush.setStrokeWidth((border * 6)-(border/4));
                    else
                        brush.setStrokeWidth(pathBorder);
                }
                else if (a==0)
                    brush.setStrokeWidth(prevPathBorder);
                else
                    brush.setStrokeWidth(pathBorder);
            }else if (a==0)
                brush.setStrokeWidth(prevPathBorder);
            else
                brush.setStrokeWidth(pathBorder);

            canvas.drawPath(pathList.get(a), brush);
        }

        //oval for cover up text
        for (int b=0;b<coverPoints.size();b++) {
            if (MyConstant.current_list_key.equals("CapsLetter")) {
                if (letterNo==12) {
                    if (b>4 && b<8)
                        canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), newLimitBorder, coverPaint);
                    else if (b == 10)
                        canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), border / 2, coverPaint);
                    else if (b == 12)
                        canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), border * 5, coverPaint);
                    else
                        canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), prevLimitBorder, coverPaint);

                }
                else if (letterNo==25) {
                    if (b > 7)
                        canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), newLimitBorder, coverPaint);
                    else if(b==5)
                        canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), border*5, coverPaint);
                    else if (b==6)
                        canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), border*3, coverPaint);
                    else
                        canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), prevLimitBorder, coverPaint);
                }
                else {
                    if (b > 3)
                        canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), newLimitBorder, coverPaint);
                    else
                        canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), prevLimitBorder, coverPaint);
                }
            }
            else if (MyConstant.current_list_key.equals("SmallLetter") && letterNo==25) {
                if (b > 7)
                    canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), newLimitBorder, coverPaint);
                else if (b==5)
                    canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), border*5, coverPaint);
                else if (b==6)
                    canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), border*2, coverPaint);
                else
                    canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), prevLimitBorder, coverPaint);
            }
            else if (letterNo==3) {
                if (b > 7)
                    canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), border*8, coverPaint);
                else if (b>3)
                    canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), newLimitBorder, coverPaint);
                else
                    canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), prevLimitBorder, coverPaint);
            }
            else if (letterNo==8) {
                // Only index 2 passes this test, the first end cap of the first part, which is
                // drawn as two shifted circles instead of one.
                if (b > 1 && b < 3) {
                    canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY()-(dBorder*6), (border*2) - (border / 4), coverPaint);
                    canvas.drawCircle(coverPoints.get(b).getX()+(dBorder*12), coverPoints.get(b).getY()-(dBorder*10), border*2, coverPaint);
                }
                else if (b > 3)
                    canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), newLimitBorder, coverPaint);
                else
                    canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), prevLimitBorder, coverPaint);
            }
            else { // Other common letters
                if (b > 3)
                    canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), newLimitBorder, coverPaint);
                else
                    canvas.drawCircle(coverPoints.get(b).getX(), coverPoints.get(b).getY(), prevLimitBorder, coverPaint);
            }
        }


        // The part is finished when the reached sequence number equals that of its last point.
        if (currentPos ==scaledPoints.get(scaledPoints.size() - 1).getSequenceNo()) {
            // Moving to another part resets progress to "not started", switches scaledPoints,
            // restarts the hand guide with the new points, applies modifyLetters widths and
            // redraws.
            if (incrementPartPos()) {
                previousPos =-1;
                currentPos =0;
                scaledPoints =seqFigList.get(partPosNo);
                prevX=scaledPoints.get(0).getX();
                prevY=scaledPoints.get(0).getY();

                toggleHand(false);
                toggleHand(true);
                modifyLetters();
                invalidate();
            }
            else {
                // On the final part the letter is marked complete and further tracing input is
                // refused.
                isDrawingComplete =true;
                isDrawingAvailable=false;
            }
        }

        //initialize initial point of Tracing
        if (!isDrawingComplete ) {
            // Before the start dot is touched the marker sits on point 0; afterwards it sits on
            // the list entry after currentPos, which relies on sequence numbers matching list
            // positions.
            if (previousPos ==-1) {
                pointIndicator.setStrokeWidth(border/2);
                pointIndicator.setColor(Color.YELLOW);
                pointIndicator.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(scaledPoints.get(0).getX(), scaledPoints.get(0).getY(), border, pointIndicator);
                pointIndicator.setColor(Color.parseColor("#ff8c00"));
                pointIndicator.setStyle(Paint.Style.FILL);
                canvas.drawCircle(scaledPoints.get(0).getX(), scaledPoints.get(0).getY(), border, pointIndicator);
            }
            else {
                if (currentPos+1<scaledPoints.size()) {
                    pointIndicator.setStrokeWidth(border / 2);
                    pointIndicator.setColor(Color.YELLOW);
                    pointIndicator.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(scaledPoints.get(currentPos + 1).getX(), scaledPoints.get(currentPos + 1).getY(), border, pointIndicator);
                    pointIndicator.setColor(Color.parseColor("#ff8c00"));
                    pointIndicator.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(scaledPoints.get(currentPos + 1).getX(), scaledPoints.get(currentPos + 1).getY(), border, pointIndicator);
                }
            }
        }
        // Shows the hand guide on the first completed draw only.
        startAnimation();
    }

    /**
     * Starts the hand guide once per letter; reset methods set startHandAnimation again.
     */
    public void startAnimation() {
        if(startHandAnimation) {
            startHandAnimation = false;
            toggleHand(true);
        }
    }

    // Returns points array list that represents input image
    public ArrayList<ScaledPoints> getImage() {
        return scaledPoints;
    }

    // This function changes pattern of brush
    public void setPattern(String pattern) {
        invalidate();
        int id=getResources().getIdentifier(pattern,"drawable",activity.getPackageName());
        Bitmap patternBMP = BitmapFactory.decodeResource(getResources(), id);
        BitmapShader patternBMPshader = new BitmapShader(patternBMP,
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // With a shader set, the paint colour only contributes alpha, so opaque white lets the
        // pattern show unchanged.
        brush.setColor(Color.WHITE);
        brush.setShader(patternBMPshader);
        coverPaint.setShader(patternBMPshader);
    }

    // This function changes color of brush
    public void setPathColor(int color) {
        brush.setShader(null);
        brush.setColor(color);
        coverPaint.setShader(null);
        coverPaint.setColor(color);
    }

    // Overriding default method of View class
    // Implement touch events here
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch after completion runs the hide-and-fill sequence once, guarded by isHandHidden.
        if (isDrawingComplete) {
            if(!isHandHidden) {
                resumeHand();
                toggleHand(false);
                hideHand();
                animateLetter();
            }
            return true;
        }
        else {
            if (isDrawingAvailable) {
                float touchTolerance;
                switch (event.getAction()) {

                    // A touch down only picks where tracing resumes; it never extends the path.
                    case MotionEvent.ACTION_DOWN:
                        pauseHand();
                        // Tolerance is a square half-width: border*8 before the first segment,
                        // border*3 after, e.g. 216 vs 81 pixels with border 27.
                        if (previousPos <1)
                            touchTolerance=border*8;
                        else
                            touchTolerance=(border*3);
                        currentX = event.getX();
                        currentY = event.getY();
                        // The furthest point under the finger is tried first, so a touch where a
                        // closed letter meets its start resumes from the progress, not from 0.
                        for (int i = scaledPoints.size() - 1; i >= 0; i--) {
                            float imgPointX=scaledPoints.get(i).getX();
                            float imgPointY=scaledPoints.get(i).getY();
                            if (currentX > imgPointX - touchTolerance && currentX < imgPointX + touchTolerance &&
                                    currentY > imgPointY - touchTolerance && currentY < imgPointY + touchTolerance) {
                                int newPos=scaledPoints.get(i).getSequenceNo();

                                // Initialize first point of letter
                                if (previousPos <1 && previousPos <currentPos && newPos==0) {
                                    previousPos =0;
                                    coverPoints.add(new Points(prevX+dBorder,prevY+dBorder));
                                    coverPoints.add(new Points(prevX-dBorder,prevY+dBorder));
                                }
                                // Accepted only on a point already reached, so the finger may
                                // resume at or behind the progress but never skip ahead.
                                if (previousPos >=newPos && previousPos <=currentPos) {
                                    previousPos = scaledPoints.get(i).getSequenceNo();

                                    // For SmallLetter shapes 8 and 9, touching the start of the
                                    // second part finishes the whole letter at once.
                                    if (MyConstant.current_list_key.equals("SmallLetter") && (letterNo==8 || letterNo==9) && partPosNo==1) {
                                        if (previousPos == 0) {
                                            isDrawingComplete =true;

                                            // Hide Animation
                                            if(!isHandHidden) {
                                                resumeHand();
                                                toggleHand(false);
                                                hideHand();
                                                animateLetter();
                                            }

                                            invalidate();
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        break;

                    // Moving only advances when the finger enters the box around the point
                    // numbered previousPos + 1; the touch is snapped to that point's exact
                    // coordinates.
                    case MotionEvent.ACTION_MOVE:
                        touchTolerance = (border * 3);
                        float x = event.getX();
                        float y = event.getY();
                        currentX = x;
                        currentY = y;

                        for (int i = 0; i < scaledPoints.size(); i++) {
                            float imgPointX = scaledPoints.get(i).getX();
                            float imgPointY = scaledPoints.get(i).getY();
                            if (currentX > imgPointX - touchTolerance && currentX < imgPointX + touchTolerance &&
                                    currentY > imgPointY - touchTolerance && currentY < imgPointY + touchTolerance) {
                                if (previousPos != -1 && scaledPoints.get(i).getSequenceNo() == previousPos + 1) {
                                    firstPos++;
                                    previousPos = currentPos = scaledPoints.get(i).getSequenceNo();
                                    currentX = scaledPoints.get(i).getX();
                                    currentY = scaledPoints.get(i).getY();

                                    // Reaching the last point of the part records its two end
                                    // caps.
                                    if (currentPos==scaledPoints.size()-1) {
                                        coverPoints.add(new Points(currentX+dBorder,currentY+dBorder));
                                        coverPoints.add(new Points(currentX-dBorder,currentY+dBorder));
                                    }

                                    isUpdateAvailable =true;
                                    previousPos = scaledPoints.get(i).getSequenceNo(); //Move to next point
                                    invalidate();
                                    // Returns at the first match so one move event advances at
                                    // most one point.
                                    return true;
                                }
                            }
                        }
                        break;

                    // Lifting with an update still pending blocks touches until onDraw has drawn
                    // it.
                    case MotionEvent.ACTION_UP:
                        resumeHand();
                        if (isUpdateAvailable)
                            isDrawingAvailable = false;
                        break;
                }
            }
        }
        return true;
    }

    /**
     * Sets stroke and cap sizes from border for the current list and shape; it runs on the first
     * draw after border was reset to 0.
     */
    public void firstTimeCheck() {
        // Capital shapes: for shape 0 with border 27, stroke = 162 + 13.5 = 175.5 and cap radius =
        // 81.
        if (MyConstant.current_list_key.equals("CapsLetter")) {
            dBorder=border/3;
            if (letterNo==0) {
                prevPathBorder=pathBorder=(border*6)+(border/2);
                prevLimitBorder=newLimitBorder=(border*3);
            }
            else if (letterNo==1) {
                prevPathBorder=pathBorder=(border*6)+(border/2);
                prevLimitBorder=newLimitBorder=(border*2)+(border/2);
            }
            else if (letterNo==3) {
                prevPathBorder=pathBorder=(border*7)-(border/4);
                prevLimitBorder=newLimitBorder=(border*2);
            }
            else if (letterNo==4) {
                prevPathBorder=pathBorder=(border*7)-(border/4);
                prevLimitBorder=newLimitBorder=(border*2)+(border/6);
            }
            else if (letterNo==5) {
                prevPathBorder=pathBorder=(border*7)-(border/4);
                prevLimitBorder=newLimitBorder=(border*2)+(border/6);
            }
            else if (letterNo==6) {
                prevPathBorder=pathBorder=(border*7)+(border/2);
                prevLimitBorder=newLimitBorder=(border*2);
            }
            else if (letterNo==11) {
                prevPathBorder=pathBorder=(border*7)+(border/4);
                prevLimitBorder=newLimitBorder=(border*4)+(border/4);
            }
            else if (letterNo==12) {
                prevPathBorder=pathBorder=(border*6);
                prevLimitBorder=newLimitBorder=(border*3)-(border/2);
            }
            else if (letterNo==13) {
                prevPathBorder=pathBorder=(border*6)+(border/4);
                prevLimitBorder=newLimitBorder=(border*3)-(border/2);
            }
            else if (letterNo==25) {
                prevPathBorder=pathBorder=(border*5);
                prevLimitBorder=newLimitBorder=(border*2)+(border/2);
            }
            else {
                prevPathBorder=pathBorder=(border*7)+(border/4);
                prevLimitBorder=newLimitBorder=(border*3);
            }

            // These two shapes differ only in the first part's cap radius, so only prevLimitBorder
            // is overridden.
            if (letterNo==19)
                prevLimitBorder=(border*2)+(border/8);
            else if (letterNo==2)
                prevLimitBorder=(border*3)+(border/2);
        }
        else if (MyConstant.current_list_key.equals("SmallLetter")) {
            // Small letters shrink border to three quarters (27 becomes 20.25), which also shrinks
            // the dots, marker and touch tolerance.
            border=border/2+border/4;
            dBorder=border/2;
            // limit borders are derived from the path border
            if (letterNo==0) {
                prevPathBorder=pathBorder=(border*6);
                prevLimitBorder=newLimitBorder=(pathBorder/2);
            }
            else if (letterNo==1) {
               prevPathBorder=pathBorder=(border*7)+(border/4);
               prevLimitBorder=newLimitBorder=(pathBorder/3);
            }
            else if (letterNo==3) {
                prevPathBorder=pathBorder=(border*8);
                prevLimitBorder=newLimitBorder=(pathBorder/4);
            }
            else if (letterNo==4) {
                prevPathBorder=pathBorder=(border*6);
                prevLimitBorder=newLimitBorder=(pathBorder/2);
            }
            else if (letterNo==6) {
                prevPathBorder=pathBorder=(border*7);
                prevLimitBorder=newLimitBorder=(pathBorder/2);
            }
            else if (letterNo==12) {
                prevPathBorder=pathBorder=(border*7);
                prevLimitBorder=newLimitBorder=(pathBorder/3);
            }
            else if (letterNo==24) {
                prevPathBorder=pathBorder=(border*7);
                prevLimitBorder=newLimitBorder=(pathBorder/3);
            }
            else if (letterNo==13) {
                prevPathBorder=pathBorder=(border*7);
                prevLimitBorder=newLimitBorder=(pathBorder/3);
            }
            else if (letterNo==15) {
                prevPathBorder=pathBorder=(border*6)+(border/4);
                prevLimitBorder=newLimitBorder=(pathBorder/4)+(pathBorder/10);
            }
            else if (letterNo==16) {
                prevPathBorder=pathBorder=(border*7);
                prevLimitBorder=newLimitBorder=(pathBorder/5)+(pathBorder/10);
            }
            else if (letterNo==17) {
                prevPathBorder=pathBorder=(border*7);
                prevLimitBorder=newLimitBorder=(pathBorder/3);
            }
            else if (letterNo==20) {
                prevPathBorder=pathBorder=(border*7);
                prevLimitBorder=newLimitBorder=(pathBorder/3);
            }
            else if (letterNo==21) {
                prevPathBorder=pathBorder=(border*7);
                prevLimitBorder=newLimitBorder=(pathBorder/3);
            }
            else if (letterNo==22) {
                prevPathBorder=pathBorder=(border*6);
                prevLimitBorder=newLimitBorder=(pathBorder/3);
            }
            else if (letterNo==25) {
                prevPathBorder=pathBorder=(border*5);
                prevLimitBorder=newLimitBorder=(pathBorder/2);
            }
            else {
                prevPathBorder=pathBorder=(border*8);
                prevLimitBorder=newLimitBorder=(pathBorder/2);
            }
        }
        else {
            // Any other list key uses this branch, including Numbers.
            dBorder=border/3;
            if (letterNo==0) {
                prevPathBorder=pathBorder=(border*5);
                prevLimitBorder=newLimitBorder=(pathBorder/3)+(pathBorder/6);
            }
            else if (letterNo==1) {
                prevPathBorder=pathBorder=(border*6)+(border/2);
                prevLimitBorder=newLimitBorder=(pathBorder/4);
            }
            else if (letterNo==2) {
                prevPathBorder=pathBorder=(border*6);
                prevLimitBorder=newLimitBorder=(pathBorder/3);
            }
            else if (letterNo==3) {
                prevPathBorder=pathBorder=(border*4);
                prevLimitBorder=newLimitBorder=(pathBorder/3);
            }
            else if (letterNo==4) {
                prevPathBorder=pathBorder=(border*5);
                prevLimitBorder=newLimitBorder=(pathBorder/2)-(pathBorder/12);
            }
            else if (letterNo==5) {
                prevPathBorder=pathBorder=(border*5)+(border/2);
                prevLimitBorder=newLimitBorder=(pathBorder/2)+(pathBorder/8);
            }
            else if (letterNo==6) {
                prevPathBorder=pathBorder=(border*5);
                prevLimitBorder=newLimitBorder=(pathBorder/3);
            }
            else if (letterNo==7) {
                prevPathBorder=pathBorder=(border*5)+(border/2);
                prevLimitBorder=newLimitBorder=(pathBorder/2)+(pathBorder/6);
            }
            else if (letterNo==9) {
                prevPathBorder=pathBorder=(border*5)+(border/2);
                prevLimitBorder=newLimitBorder=(pathBorder/2)+(pathBorder/6);
            }
            else {
                prevPathBorder=pathBorder=(border*5)+(border/2);
                prevLimitBorder=newLimitBorder=(pathBorder/3);
            }
        }
    }

    /**
     * Called at each move to a later part; it changes only pathBorder and newLimitBorder, so the
     * first part keeps its widths. Values are assigned, not added, so repeated calls give the same
     * result.
     */
    public void modifyLetters() {
        if (MyConstant.current_list_key.equals("CapsLetter")) {
            switch (letterNo) {
                case 1:
                    pathBorder=(border*8);
                    break;
                case 3:
                case 4:
                    pathBorder=(border*8);
                    newLimitBorder=(border*6);
                    break;
                case 5:
                    newLimitBorder=(border*6);
                    break;
                case 6:
                    newLimitBorder=(border*6);
                    break;
                case 12:
                    pathBorder=(border*7);
                    newLimitBorder=(border*4)-(border/4);
                    break;
                case 13:
                    pathBorder=(border*6)+(border/4);
                    newLimitBorder=(border*5)+(border/4);
                    break;
                case 25:
                    pathBorder=(border*7);
                    newLimitBorder=(border*6)+(border/4);
                    break;
            }
        }
        else if (MyConstant.current_list_key.equals("SmallLetter")) {
             switch (letterNo) {
                 case 0:
                     pathBorder=(border*9);
                     break;
                 case 1:
                     newLimitBorder=(border*6);
                     break;
                 case 3:
                     pathBorder=(border*12);
                     break;
                 case 4:
                     pathBorder=(border*11);
                     break;
                 case 6:
                     pathBorder=(border*11);
                     break;
                 case 12:
                     newLimitBorder=(border*10);
                     break;
                 case 13:
                     newLimitBorder=(border*10);
                     break;
                 case 24:
                     pathBorder=(border*11);
                     break;
                 case 25:
                     pathBorder=(border*9);
                     newLimitBorder=(border*7);
                     break;
                 case 15:
                     pathBorder=(border*11);
                     newLimitBorder=(border*6);
                     break;
                 case 16:
                     pathBorder=(border*13);
                     newLimitBorder=(border*6);
                     break;
                 case 20:
                     pathBorder=(border*11);
                     break;
                 case 21:
                     pathBorder=(border*9);
                     break;
                 case 17:
                     newLimitBorder=(border*9);
                     break;
                 case 22:
                     newLimitBorder=(border*4);
                     break;

             }
        }
        else if (MyConstant.current_list_key.equals("Numbers")) {
            // For Numbers 0 and 1 the later-part cap radius is 1.5 times the first part's stroke.
            switch (letterNo) {
                case 0:
                    newLimitBorder=prevPathBorder+(prevPathBorder/2);
                    break;
                case 1:
                    newLimitBorder=prevPathBorder+(prevPathBorder/2);
                    break;
                case 3:
                    pathBorder=(border*5);
                    newLimitBorder=prevPathBorder;
                    break;
                case 6:
                    pathBorder=(border*11);
                    break;
                case 8:
                    newLimitBorder=(border*4);
                    break;
            }
        }
    }

    //To reset whole activity
    public void reset() {
        partPosNo=0;previousPos=-1;currentPos=0;firstPos=0;border=0;
        startHandAnimation=true;jsonArray=null;
        savedPath=null;savedPath=new Path();
        width =0;height=0;
        isDrawingComplete =false;isUpdateAvailable =false;
        isDrawingAvailable=true; isHandHidden=false;
        // Calling removeAll with the list itself empties it in place, so references held elsewhere
        // see the empty list.
        scaledPoints.removeAll(scaledPoints);
        seqFigList.removeAll(seqFigList);
        pathList.removeAll(pathList);
        coverPoints.removeAll(coverPoints);

        if (isDrawingComplete) {
            if (!isHandHidden) {
                toggleHand(false);
                hideHand();
                animateLetter();
            }
        }
    }

    //To reset the current letter
    public void resetCurrentLetter(){
        try{
            partPosNo=0;previousPos=-1;currentPos=0;firstPos=0;
            width=0;height=0;border=0;
            startHandAnimation=true;
            savedPath=null;savedPath=new Path();
            isDrawingComplete =false;isUpdateAvailable =false;
            isDrawingAvailable=true;isHandHidden=false;

            // Throws if no points were parsed yet; the catch below only prints it, leaving the
            // fields reset before it.
            scaledPoints =seqFigList.get(partPosNo);
            prevX=scaledPoints.get(0).getX();
            prevY=scaledPoints.get(0).getY();
            pathList.removeAll(pathList);

            // One fresh Path per part keeps pathList aligned with seqFigList.
            for(int a=0;a<jsonArray.length();a++)
                pathList.add(new Path());

            coverPoints.removeAll(coverPoints);
            // The brush and caps return to the patt_15 tile pattern.
            Bitmap patternBMP = BitmapFactory.decodeResource(getResources(), R.drawable.patt_15);
            BitmapShader patternBMPshader = new BitmapShader(patternBMP,
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            brush.setColor(Color.WHITE);
            brush.setShader(patternBMPshader);
            coverPaint.setShader(patternBMPshader);

            if (isDrawingComplete) {
                if(!isHandHidden) {
                    toggleHand(false);
                    hideHand();
                    animateLetter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Updating JSONArray when letter changes
    public void setNewLetter(JSONArray jsonArray,int letterNo) {
        this.jsonArray=jsonArray;
        this.letterNo=letterNo;
    }

    // Updating canvas when requires for display new changes
    public void updateCanvas() {
        invalidate();
    }

    // Increment to nex part of current letter
    public boolean incrementPartPos() {
        if (partPosNo < jsonArray.length() - 1) {
            partPosNo++;
            return true;
        }
        else
            return false;
    }

    //EventListener to onShowDirection Animation
    public void setEventListener(HandAnimListener mHandAnimListener) {
        this.mHandAnimListener=mHandAnimListener;
    }

    //Hand Move Animation toggle
    protected void toggleHand(boolean isShow){
        if(mHandAnimListener!=null){
            if (isShow)
                mHandAnimListener.onShowDirection(scaledPoints,border);
            else
                mHandAnimListener.onStopDirection();
        }
    }

    //Hide Animation
    protected  void hideHand(){
        if(mHandAnimListener!=null) {
            isHandHidden = true;
            mHandAnimListener.onHandHidden();
        }
    }

    //Animate Letter
    protected void animateLetter() {
        if(mHandAnimListener!=null) {
            mHandAnimListener.onLetterFilled();
        }
    }

    /**
     * Maps to onActionUp: the guide resumes when the finger lifts or the letter finishes.
     */
    protected void resumeHand() {
        if(mHandAnimListener!=null) {
            mHandAnimListener.onActionUp();
        }
    }

    /**
     * Maps to onActionDown: the guide pauses while a finger is down.
     */
    protected void pauseHand() {
        if(mHandAnimListener!=null) {
            mHandAnimListener.onActionDown();
        }
    }

}
