package com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw;

import android.content.res.Resources;

import com.mimelix.preschoolworksheets.alphabets.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds the swatch image, its colour value and its sound for one palette entry.
 */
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

    /** The nine crayons of both LearnDraw screens, black first; each screen adds its own white. */
    public static ArrayList<ColorItem> crayons(Resources res) {
        return new ArrayList<>(Arrays.asList(
            new ColorItem(R.drawable.black_10, res.getColor(R.color.black1), R.raw.color_black),
            new ColorItem(R.drawable.blue_6, res.getColor(R.color.color13), R.raw.color_blue),
            new ColorItem(R.drawable.brown_9, res.getColor(R.color.brown1), R.raw.color_brown),
            new ColorItem(R.drawable.green_5, res.getColor(R.color.color10), R.raw.color_green),
            new ColorItem(R.drawable.orange_3, res.getColor(R.color.orange1), R.raw.color_orange),
            new ColorItem(R.drawable.pink_8, res.getColor(R.color.pink1), R.raw.color_pink),
            new ColorItem(R.drawable.blue_7, res.getColor(R.color.purple1), R.raw.color_purple),
            new ColorItem(R.drawable.red_2, res.getColor(R.color.red1), R.raw.color_red),
            new ColorItem(R.drawable.yellow_4, res.getColor(R.color.yellow1), R.raw.color_yellow)));
    }
}
