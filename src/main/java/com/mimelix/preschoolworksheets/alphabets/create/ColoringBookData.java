/*
 * Holds one coloring entry: an image resource id, a sequence number, a color id, a text label and
 * a clicked flag, each read and written through plain getters and setters.
 */
package com.mimelix.preschoolworksheets.alphabets.create;

public class ColoringBookData {
	
	public int imageId, colorSeq, colorId;
	public String txt;
	public boolean clicked;
	
	/**
	 * Arguments come in the order sequence, image, text, color, which differs from the field
	 * order; clicked always starts false.
	 */
	public ColoringBookData(int colorSeq, int imageId, String txt, int colorId) {
		this.imageId = imageId;
		this.txt = txt;
		this.colorSeq = colorSeq;
		this.colorId = colorId;
		this.clicked = false;
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public int getColorSeq() {
		return colorSeq;
	}

	public void setColorSeq(int colorSeq) {
		this.colorSeq = colorSeq;
	}

	public int getColorId() {
		return colorId;
	}

	public void setColorId(int colorId) {
		this.colorId = colorId;
	}

	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}
	

}
