/*
 * Holds three ints for one palette entry (icon, colour and sound); ColorAdapter shows the icon
 * through setImageResource.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw;

public class ColorItem {
    int icon, color;
    int sound;

    public ColorItem(int icon, int color, int sound) {
        this.icon = icon;
        this.color = color;
        this.sound = sound;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public int getSound() {
        return sound;
    }
}
