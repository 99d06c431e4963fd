/*
 * Gives typed access to every view in the activity_draw_coloring_book layout, so callers do not
 * need to call findViewById themselves. Both inflate overloads inflate the layout and then hand
 * its root to bind. Callers that already hold an inflated root can call bind directly. bind looks
 * up each required view in a fixed order, stops at the first one that is absent, and otherwise
 * passes all of them to the private constructor. A finished instance is immutable: each field is
 * final and assigned exactly once.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.create.DrawingPicture2;

/**
 * Implements ViewBinding, so code written against that interface can still reach the root through
 * getRoot without knowing this concrete type.
 */
public final class ActivityDrawColoringBookBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null once built, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView chooseColortype;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final DrawerLayout drLayoutBrush;

  @NonNull
  public final DrawerLayout drLayoutColor;

  /**
   * Typed as DrawingPicture2, so the layout must declare that class or a subclass under R.id.draw,
   * or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final DrawingPicture2 draw;

  @NonNull
  public final LinearLayout drawerBrush;

  @NonNull
  public final LinearLayout drawerColor;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final FrameLayout horizontalRecyclerViewFrameview;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBrushSize1;

  @NonNull
  public final ImageView ivBrushSize2;

  @NonNull
  public final ImageView ivBrushSize3;

  @NonNull
  public final ImageView ivColorSize1;

  @NonNull
  public final ImageView ivColorSize2;

  @NonNull
  public final ImageView ivColorSize3;

  @NonNull
  public final ImageView ivColorSize4;

  @NonNull
  public final LinearLayout leftTop;

  @NonNull
  public final ImageView mPaint;

  @NonNull
  public final ImageView pen;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView sound;

  /**
   * Refers to the very same object as rootView, so anything done through topL1 also affects the
   * view returned by getRoot.
   */
  @NonNull
  public final LinearLayout topL1;

  /**
   * Private, so bind is the only way to get an instance and every instance has passed all of
   * bind's null checks. Many parameters share the ImageView type. Swapping two of them in the call
   * from bind would still compile and would silently wire the wrong views to the wrong fields.
   */
  private ActivityDrawColoringBookBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewTop, @NonNull ImageView back, @NonNull ImageView chooseColortype,
      @NonNull ImageView clear, @NonNull DrawerLayout drLayoutBrush,
      @NonNull DrawerLayout drLayoutColor, @NonNull DrawingPicture2 draw,
      @NonNull LinearLayout drawerBrush, @NonNull LinearLayout drawerColor,
      @NonNull ImageView eraser, @NonNull RecyclerView horizontalRecyclerView,
      @NonNull FrameLayout horizontalRecyclerViewFrameview, @NonNull ImageView iv,
      @NonNull ImageView ivBrushSize1, @NonNull ImageView ivBrushSize2,
      @NonNull ImageView ivBrushSize3, @NonNull ImageView ivColorSize1,
      @NonNull ImageView ivColorSize2, @NonNull ImageView ivColorSize3,
      @NonNull ImageView ivColorSize4, @NonNull LinearLayout leftTop, @NonNull ImageView mPaint,
      @NonNull ImageView pen, @NonNull ImageView save, @NonNull ImageView sound,
      @NonNull LinearLayout topL1) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.back = back;
    this.chooseColortype = chooseColortype;
    this.clear = clear;
    this.drLayoutBrush = drLayoutBrush;
    this.drLayoutColor = drLayoutColor;
    this.draw = draw;
    this.drawerBrush = drawerBrush;
    this.drawerColor = drawerColor;
    this.eraser = eraser;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.horizontalRecyclerViewFrameview = horizontalRecyclerViewFrameview;
    this.iv = iv;
    this.ivBrushSize1 = ivBrushSize1;
    this.ivBrushSize2 = ivBrushSize2;
    this.ivBrushSize3 = ivBrushSize3;
    this.ivColorSize1 = ivColorSize1;
    this.ivColorSize2 = ivColorSize2;
    this.ivColorSize3 = ivColorSize3;
    this.ivColorSize4 = ivColorSize4;
    this.leftTop = leftTop;
    this.mPaint = mPaint;
    this.pen = pen;
    this.save = save;
    this.sound = sound;
    this.topL1 = topL1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any new lookup, so repeated calls yield the same object.
    return rootView;
  }

  @NonNull
  public static ActivityDrawColoringBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawColoringBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachToRoot
    // is always false. With false, LayoutInflater returns the layout's own root rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_draw_coloring_book, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers asking to attach
    // must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if a view is missing the root has already been added to
    // the parent when bind throws.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout holding every listed ID. Lookups run top to bottom and
   * the first null ends the search, so only one missing ID is ever reported. For example, if
   * choose_colortype is absent, adViewTop and back are found first, id then holds
   * R.id.choose_colortype, and the exception names that ID.
   */
  @NonNull
  public static ActivityDrawColoringBookBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break jumps to the statement after this block while id still holds the failing ID. Only a
    // run with no missing view reaches the return inside the block.
    missingId: {
      id = R.id.adViewTop;
      // findChildViewById returns a generic type, so a view found under this ID but of an
      // incompatible class fails with ClassCastException on this assignment rather than returning
      // null.
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.choose_colortype;
      ImageView chooseColortype = ViewBindings.findChildViewById(rootView, id);
      if (chooseColortype == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.dr_layout_brush;
      DrawerLayout drLayoutBrush = ViewBindings.findChildViewById(rootView, id);
      if (drLayoutBrush == null) {
        break missingId;
      }

      id = R.id.dr_layout_color;
      DrawerLayout drLayoutColor = ViewBindings.findChildViewById(rootView, id);
      if (drLayoutColor == null) {
        break missingId;
      }

      id = R.id.draw;
      DrawingPicture2 draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.drawer_brush;
      LinearLayout drawerBrush = ViewBindings.findChildViewById(rootView, id);
      if (drawerBrush == null) {
        break missingId;
      }

      id = R.id.drawer_color;
      LinearLayout drawerColor = ViewBindings.findChildViewById(rootView, id);
      if (drawerColor == null) {
        break missingId;
      }

      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.horizontal_recycler_view;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.horizontal_recycler_view_frameview;
      FrameLayout horizontalRecyclerViewFrameview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerViewFrameview == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivBrushSize1;
      ImageView ivBrushSize1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushSize1 == null) {
        break missingId;
      }

      id = R.id.ivBrushSize2;
      ImageView ivBrushSize2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushSize2 == null) {
        break missingId;
      }

      id = R.id.ivBrushSize3;
      ImageView ivBrushSize3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushSize3 == null) {
        break missingId;
      }

      id = R.id.ivColorSize1;
      ImageView ivColorSize1 = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSize1 == null) {
        break missingId;
      }

      id = R.id.ivColorSize2;
      ImageView ivColorSize2 = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSize2 == null) {
        break missingId;
      }

      id = R.id.ivColorSize3;
      ImageView ivColorSize3 = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSize3 == null) {
        break missingId;
      }

      id = R.id.ivColorSize4;
      ImageView ivColorSize4 = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSize4 == null) {
        break missingId;
      }

      id = R.id.leftTop;
      LinearLayout leftTop = ViewBindings.findChildViewById(rootView, id);
      if (leftTop == null) {
        break missingId;
      }

      id = R.id.mPaint;
      ImageView mPaint = ViewBindings.findChildViewById(rootView, id);
      if (mPaint == null) {
        break missingId;
      }

      id = R.id.pen;
      ImageView pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      // topL1 is the root view itself
      LinearLayout topL1 = (LinearLayout) rootView;

      // topL1 needs no lookup, so it can never trigger the missing-ID path. A root that is not a
      // LinearLayout has already thrown ClassCastException on the topL1 cast above.
      return new ActivityDrawColoringBookBinding((LinearLayout) rootView, adViewTop, back,
          chooseColortype, clear, drLayoutBrush, drLayoutColor, draw, drawerBrush, drawerColor,
          eraser, horizontalRecyclerView, horizontalRecyclerViewFrameview, iv, ivBrushSize1,
          ivBrushSize2, ivBrushSize3, ivColorSize1, ivColorSize2, ivColorSize3, ivColorSize4,
          leftTop, mPaint, pen, save, sound, topL1);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message ends in text
    // like id/back rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure as a NullPointerException, and the message carries the resource name of
    // the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
