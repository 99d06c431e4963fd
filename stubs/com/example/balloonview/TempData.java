/*
 * Stand-in for com.example.balloonview.TempData of a local balloon library that no registry
 * serves: the width BalloonAnimation gives each balloon.
 */
package com.example.balloonview;

public class TempData {
    public static int BALLOON_WIDTH;
}
