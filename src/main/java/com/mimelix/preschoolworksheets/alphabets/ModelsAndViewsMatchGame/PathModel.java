package com.mimelix.preschoolworksheets.alphabets.ModelsAndViewsMatchGame;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One line slot of the line-matching view: its path (the view draws into this same instance),
 * its paint, whether it is shown and whether its pair is matched.
 */
public class PathModel {

    private final int key;
    private final Path path;
    private final Paint paint;
    private boolean todraw;
    private boolean done;

    public PathModel(int key, Path path, Paint paint, boolean todraw, boolean done) {
        this.key = key;
        this.path = path;
        this.paint = paint;
        this.todraw = todraw;
        this.done = done;
    }

    public Path getPath() {
        return path;
    }

    public Paint getPaint() {
        return paint;
    }

    public boolean isTodraw() {
        return todraw;
    }

    public void setTodraw(boolean todraw) {
        this.todraw = todraw;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
