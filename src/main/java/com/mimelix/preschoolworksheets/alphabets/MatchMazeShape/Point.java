package com.mimelix.preschoolworksheets.alphabets.MatchMazeShape;

/**
 * The maze point under the name this package's maze game uses.
 */
public class Point extends com.mimelix.preschoolworksheets.alphabets.maze.Point {

    public Point(float x, float y) {
        super(x, y);
    }
}
