/*
 * Turns each entry of colorbynumber.json into a drawable id for the inherited gallery, which opens
 * ColorByNumberActivity for the chosen picture.
 */
package com.mimelix.preschoolworksheets.alphabets.colorbynumber;

import com.mimelix.preschoolworksheets.alphabets.halfcoloring.HCAGallery;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Gallery of the colour-by-number pictures: the half-colouring gallery with the pictures of
 * colorbynumber.json, opening ColorByNumberActivity.
 */
public class CBNGallery extends HCAGallery {
	@Override
	protected ArrayList<Integer> pictures() {
		ArrayList<Integer> list = new ArrayList<>();
		JSONArray pictures = ColorByNumberActivity.readPictures(this);
		for (int i = 0; i < pictures.length(); i++) {
			// Kept in json order, the order ColorByNumberActivity indexes with its position extra;
			// an unknown name gives id 0.
			list.add(getResources().getIdentifier(pictures.optJSONObject(i).optString("picture"), "drawable", getPackageName()));
		}
		return list;
	}

	@Override
	protected Class<?> screen() {
		return ColorByNumberActivity.class;
	}
}
