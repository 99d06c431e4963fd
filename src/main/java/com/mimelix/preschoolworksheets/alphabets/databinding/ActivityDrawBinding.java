/*
 * Binds the activity_draw layout to typed references for its views, including two DrawerLayouts, a
 * custom DrawingPicture, a RecyclerView and many ImageViews. inflate inflates the layout detached,
 * optionally attaches it, then hands it to bind. bind resolves the ids one by one in a fixed order
 * and throws on the first one that is absent. It constructs the instance only after all are found,
 * so every public field is non-null on any instance. One field, topL1, is not looked up at all but
 * is the root view itself, so it and rootView refer to the same object.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.draw.DrawingPicture;

public final class ActivityDrawBinding implements ViewBinding {
  /**
   * The same object is also published as the public field topL1.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bt1;

  /**
   * Both drLayout and drLayout1 must be present; bind fails if either id is absent from the
   * layout.
   */
  @NonNull
  public final DrawerLayout drLayout;

  @NonNull
  public final DrawerLayout drLayout1;

  /**
   * The lookup result is cast to DrawingPicture on assignment in bind, so a view with this id of
   * any other class throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final DrawingPicture draw;

  @NonNull
  public final LinearLayout drawer;

  @NonNull
  public final LinearLayout drawer1;

  @NonNull
  public final RelativeLayout drawing;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final FrameLayout horizontalRecyclerViewFrameview;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv21;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv31;

  @NonNull
  public final LinearLayout leftTop;

  @NonNull
  public final ImageView mPaint;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final ImageView pen;

  @NonNull
  public final RelativeLayout previous;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView sound;

  /**
   * This is not found by id: bind sets it to the root LinearLayout, so it is identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout topL1;

  @NonNull
  public final LinearLayout view;

  private ActivityDrawBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewTop,
      @NonNull ImageView back, @NonNull ImageView bt1, @NonNull DrawerLayout drLayout,
      @NonNull DrawerLayout drLayout1, @NonNull DrawingPicture draw, @NonNull LinearLayout drawer,
      @NonNull LinearLayout drawer1, @NonNull RelativeLayout drawing, @NonNull ImageView eraser,
      @NonNull RecyclerView horizontalRecyclerView,
      @NonNull FrameLayout horizontalRecyclerViewFrameview, @NonNull ImageView iv,
      @NonNull ImageView iv1, @NonNull ImageView iv11, @NonNull ImageView iv2,
      @NonNull ImageView iv21, @NonNull ImageView iv3, @NonNull ImageView iv31,
      @NonNull LinearLayout leftTop, @NonNull ImageView mPaint, @NonNull RelativeLayout next,
      @NonNull ImageView pen, @NonNull RelativeLayout previous, @NonNull ImageView save,
      @NonNull ImageView sound, @NonNull LinearLayout topL1, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.back = back;
    this.bt1 = bt1;
    this.drLayout = drLayout;
    this.drLayout1 = drLayout1;
    this.draw = draw;
    this.drawer = drawer;
    this.drawer1 = drawer1;
    this.drawing = drawing;
    this.eraser = eraser;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.horizontalRecyclerViewFrameview = horizontalRecyclerViewFrameview;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv11 = iv11;
    this.iv2 = iv2;
    this.iv21 = iv21;
    this.iv3 = iv3;
    this.iv31 = iv31;
    this.leftTop = leftTop;
    this.mPaint = mPaint;
    this.next = next;
    this.pen = pen;
    this.previous = previous;
    this.save = save;
    this.sound = sound;
    this.topL1 = topL1;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and attaching the returned
    // root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. The manual
    // addView below keeps the inflated root, not the parent, as the view that is bound.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id left at the view that was missing.
    // For example, if save is absent, every view up to sound was found, id equals R.id.save, and
    // nothing after it is looked up.
    missingId: {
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

      id = R.id.bt1;
      ImageView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.dr_layout;
      DrawerLayout drLayout = ViewBindings.findChildViewById(rootView, id);
      if (drLayout == null) {
        break missingId;
      }

      id = R.id.dr_layout1;
      DrawerLayout drLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (drLayout1 == null) {
        break missingId;
      }

      id = R.id.draw;
      // findChildViewById is generic, so its result is cast to whatever type the local variable
      // declares.
      DrawingPicture draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.drawer;
      LinearLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.drawer1;
      LinearLayout drawer1 = ViewBindings.findChildViewById(rootView, id);
      if (drawer1 == null) {
        break missingId;
      }

      id = R.id.drawing;
      RelativeLayout drawing = ViewBindings.findChildViewById(rootView, id);
      if (drawing == null) {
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

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv11;
      ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv21;
      ImageView iv21 = ViewBindings.findChildViewById(rootView, id);
      if (iv21 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv31;
      ImageView iv31 = ViewBindings.findChildViewById(rootView, id);
      if (iv31 == null) {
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

      id = R.id.next;
      RelativeLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pen;
      ImageView pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.previous;
      RelativeLayout previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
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

      // topL1 needs no lookup, since findChildViewById searches only beneath rootView and would
      // not match the root's own id. The cast makes topL1 the same reference as rootView and
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout topL1 = (LinearLayout) rootView;

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All twenty-eight child lookups succeeded at this point. The constructor receives rootView
      // twice, once as the root and once as topL1, both already known to be LinearLayouts.
      return new ActivityDrawBinding((LinearLayout) rootView, adViewTop, back, bt1, drLayout,
          drLayout1, draw, drawer, drawer1, drawing, eraser, horizontalRecyclerView,
          horizontalRecyclerViewFrameview, iv, iv1, iv11, iv2, iv21, iv3, iv31, leftTop, mPaint,
          next, pen, previous, save, sound, topL1, view);
    }
    // The id reaching this line is always the first one in lookup order that was not found.
    // getResourceName turns it into the package:type/entry form, so a missing eraser is reported
    // with ":id/eraser".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
