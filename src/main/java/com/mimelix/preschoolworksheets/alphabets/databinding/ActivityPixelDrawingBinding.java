/*
 * Inflates the activity_pixel_drawing layout and keeps 34 of its views as typed final references
 * next to the LinearLayout root: an ad view and its frame, navigation images, twelve check images,
 * twelve color frames, and several containers. The inflate overloads create the tree and pass it
 * to bind. bind looks up each child by id, in the same order the constructor declares its
 * parameters, and stops at the first one that is missing. Only when all 34 are found does the
 * private constructor run, so a returned binding never holds a null field. A missing view ends in
 * a NullPointerException that names the id.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;
import com.google.android.gms.ads.AdView;

public final class ActivityPixelDrawingBinding implements ViewBinding {
  /**
   * Layout's top view, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Google Mobile Ads AdView, so the layout's element with this id must be that class
   * or a subclass for the binding to hold it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView back;

  /**
   * The check and color fields come in two parallel sets numbered 1 to 12. They are declared in
   * string order, so check10, check11 and check12 come right after check1, before check2; the
   * constructor and bind follow the same order.
   */
  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check10;

  @NonNull
  public final ImageView check11;

  @NonNull
  public final ImageView check12;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  @NonNull
  public final ImageView check4;

  @NonNull
  public final ImageView check5;

  @NonNull
  public final ImageView check6;

  @NonNull
  public final ImageView check7;

  @NonNull
  public final ImageView check8;

  @NonNull
  public final ImageView check9;

  /**
   * All twelve color fields are FrameLayouts, separate from the ImageView check fields declared
   * above.
   */
  @NonNull
  public final FrameLayout color1;

  @NonNull
  public final FrameLayout color10;

  @NonNull
  public final FrameLayout color11;

  @NonNull
  public final FrameLayout color12;

  @NonNull
  public final FrameLayout color2;

  @NonNull
  public final FrameLayout color3;

  @NonNull
  public final FrameLayout color4;

  @NonNull
  public final FrameLayout color5;

  @NonNull
  public final FrameLayout color6;

  @NonNull
  public final FrameLayout color7;

  @NonNull
  public final FrameLayout color8;

  @NonNull
  public final FrameLayout color9;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout drawingBoard;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final LinearLayout lock;

  @NonNull
  public final ImageView next;

  @NonNull
  public final LinearLayout pictureContainer;

  @NonNull
  public final ImageView prev;

  /**
   * Takes 34 views plus the root, matched only by position. Many share a type (twelve check
   * ImageViews, twelve color FrameLayouts), so passing check2 where check10 belongs would compile
   * and quietly wire the wrong view. Any change to the parameter list has to be matched in the
   * call at the end of bind.
   */
  private ActivityPixelDrawingBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout adViewTop, @NonNull ImageView back, @NonNull ImageView check1,
      @NonNull ImageView check10, @NonNull ImageView check11, @NonNull ImageView check12,
      @NonNull ImageView check2, @NonNull ImageView check3, @NonNull ImageView check4,
      @NonNull ImageView check5, @NonNull ImageView check6, @NonNull ImageView check7,
      @NonNull ImageView check8, @NonNull ImageView check9, @NonNull FrameLayout color1,
      @NonNull FrameLayout color10, @NonNull FrameLayout color11, @NonNull FrameLayout color12,
      @NonNull FrameLayout color2, @NonNull FrameLayout color3, @NonNull FrameLayout color4,
      @NonNull FrameLayout color5, @NonNull FrameLayout color6, @NonNull FrameLayout color7,
      @NonNull FrameLayout color8, @NonNull FrameLayout color9, @NonNull FrameLayout container,
      @NonNull LinearLayout drawingBoard, @NonNull ImageView hint, @NonNull LinearLayout lock,
      @NonNull ImageView next, @NonNull LinearLayout pictureContainer, @NonNull ImageView prev) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewTop = adViewTop;
    this.back = back;
    this.check1 = check1;
    this.check10 = check10;
    this.check11 = check11;
    this.check12 = check12;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.check6 = check6;
    this.check7 = check7;
    this.check8 = check8;
    this.check9 = check9;
    this.color1 = color1;
    this.color10 = color10;
    this.color11 = color11;
    this.color12 = color12;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.color9 = color9;
    this.container = container;
    this.drawingBoard = drawingBoard;
    this.hint = hint;
    this.lock = lock;
    this.next = next;
    this.pictureContainer = pictureContainer;
    this.prev = prev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPixelDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPixelDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the inflater build layout params for that parent
    // type; the view is then added by hand only when attachToParent is true, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_pixel_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPixelDrawingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is only one exit for failure: any break jumps past the return to the code below, where
    // id still holds the last id tried. With 34 lookups in sequence, a layout missing both check5
    // and color3 reports check5, since every check id is tried before any color id.
    missingId: {
      // Lookups begin with the ad views and go on in field order. ViewBindings.findChildViewById
      // searches the root's descendants, and each result is cast to the declared type of the local
      // it is assigned to.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewTop;
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The check ids are tried in string order: check1, check10, check11, check12, then check2 up
      // to check9. A missing check11 is therefore reported before a missing check2.
      id = R.id.check1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check10;
      ImageView check10 = ViewBindings.findChildViewById(rootView, id);
      if (check10 == null) {
        break missingId;
      }

      id = R.id.check11;
      ImageView check11 = ViewBindings.findChildViewById(rootView, id);
      if (check11 == null) {
        break missingId;
      }

      id = R.id.check12;
      ImageView check12 = ViewBindings.findChildViewById(rootView, id);
      if (check12 == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      ImageView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check4;
      ImageView check4 = ViewBindings.findChildViewById(rootView, id);
      if (check4 == null) {
        break missingId;
      }

      id = R.id.check5;
      ImageView check5 = ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
        break missingId;
      }

      id = R.id.check6;
      ImageView check6 = ViewBindings.findChildViewById(rootView, id);
      if (check6 == null) {
        break missingId;
      }

      id = R.id.check7;
      ImageView check7 = ViewBindings.findChildViewById(rootView, id);
      if (check7 == null) {
        break missingId;
      }

      id = R.id.check8;
      ImageView check8 = ViewBindings.findChildViewById(rootView, id);
      if (check8 == null) {
        break missingId;
      }

      id = R.id.check9;
      ImageView check9 = ViewBindings.findChildViewById(rootView, id);
      if (check9 == null) {
        break missingId;
      }

      // The color ids follow the same string order as the checks, starting with color1, color10,
      // color11, color12, then color2.
      id = R.id.color1;
      FrameLayout color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color10;
      FrameLayout color10 = ViewBindings.findChildViewById(rootView, id);
      if (color10 == null) {
        break missingId;
      }

      id = R.id.color11;
      FrameLayout color11 = ViewBindings.findChildViewById(rootView, id);
      if (color11 == null) {
        break missingId;
      }

      id = R.id.color12;
      FrameLayout color12 = ViewBindings.findChildViewById(rootView, id);
      if (color12 == null) {
        break missingId;
      }

      id = R.id.color2;
      FrameLayout color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      FrameLayout color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      FrameLayout color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      FrameLayout color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color6;
      FrameLayout color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color7;
      FrameLayout color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.color8;
      FrameLayout color8 = ViewBindings.findChildViewById(rootView, id);
      if (color8 == null) {
        break missingId;
      }

      id = R.id.color9;
      FrameLayout color9 = ViewBindings.findChildViewById(rootView, id);
      if (color9 == null) {
        break missingId;
      }

      // The remaining containers and navigation views follow alphabetically, from container to
      // prev.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drawing_board;
      LinearLayout drawingBoard = ViewBindings.findChildViewById(rootView, id);
      if (drawingBoard == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.lock;
      LinearLayout lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.picture_container;
      LinearLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // Runs only after all 34 locals are non-null. The cast throws ClassCastException if the root
      // is not a LinearLayout. The argument order here must match the constructor declaration
      // exactly.
      return new ActivityPixelDrawingBinding((LinearLayout) rootView, adView, adViewTop, back,
          check1, check10, check11, check12, check2, check3, check4, check5, check6, check7, check8,
          check9, color1, color10, color11, color12, color2, color3, color4, color5, color6, color7,
          color8, color9, container, drawingBoard, hint, lock, next, pictureContainer, prev);
    }
    // Converts the failing numeric id into its full resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
