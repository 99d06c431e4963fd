/*
 * Collects the views of the shape-tracing layout, whose root is a LinearLayout, into typed final
 * fields so callers avoid id lookups. inflate builds the tree from R.layout.activity_shape_tracing
 * and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * twenty children in a fixed order, stopping at the first missing one and throwing with its
 * resource name. topL1 is taken from the root itself instead of being searched for. Only a fully
 * resolved set of views reaches the private constructor.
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

public final class ActivityShapeTracingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is the same object as topL1.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewTracing;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bgToggler;

  @NonNull
  public final ImageView bt1;

  /**
   * The root is cast to LinearLayout, which a DrawerLayout is not, so this drawer is found among
   * the root's descendants rather than being the root.
   */
  @NonNull
  public final DrawerLayout drLayout;

  @NonNull
  public final LinearLayout drawer;

  @NonNull
  public final ImageView hintToggler;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final FrameLayout horizontalRecyclerViewFrameview;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout leftTop;

  @NonNull
  public final RelativeLayout letterContainer;

  @NonNull
  public final ImageView mPaint;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final RelativeLayout previous;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final LinearLayout topL1;

  @NonNull
  public final LinearLayout view;

  /**
   * There are twenty-two parameters, many of them ImageView, LinearLayout or RelativeLayout. Their
   * order must match the call in bind exactly, because swapping two of the same type compiles and
   * silently binds the wrong views.
   */
  private ActivityShapeTracingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewTracing, @NonNull ImageView back, @NonNull ImageView bgToggler,
      @NonNull ImageView bt1, @NonNull DrawerLayout drLayout, @NonNull LinearLayout drawer,
      @NonNull ImageView hintToggler, @NonNull RecyclerView horizontalRecyclerView,
      @NonNull FrameLayout horizontalRecyclerViewFrameview, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull LinearLayout leftTop,
      @NonNull RelativeLayout letterContainer, @NonNull ImageView mPaint, @NonNull RelativeLayout next,
      @NonNull RelativeLayout previous, @NonNull ImageView save, @NonNull ImageView sound,
      @NonNull LinearLayout topL1, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.adViewTracing = adViewTracing;
    this.back = back;
    this.bgToggler = bgToggler;
    this.bt1 = bt1;
    this.drLayout = drLayout;
    this.drawer = drawer;
    this.hintToggler = hintToggler;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.horizontalRecyclerViewFrameview = horizontalRecyclerViewFrameview;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.leftTop = leftTop;
    this.letterContainer = letterContainer;
    this.mPaint = mPaint;
    this.next = next;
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
  public static ActivityShapeTracingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree gets no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShapeTracingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so inflate returns the layout root rather than the parent; any
    // attaching is done by the next step.
    View root = inflater.inflate(R.layout.activity_shape_tracing, parent, false);
    // attachToParent true with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShapeTracingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Break-on-null block: each failed lookup jumps past the return to the throw, carrying the id
    // set just before that lookup. With several views missing, only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.adViewTracing;
      FrameLayout adViewTracing = ViewBindings.findChildViewById(rootView, id);
      if (adViewTracing == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bgToggler;
      ImageView bgToggler = ViewBindings.findChildViewById(rootView, id);
      if (bgToggler == null) {
        break missingId;
      }

      id = R.id.bt1;
      ImageView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.dr_layout;
      // The lookup is generic, so the implicit cast to DrawerLayout throws ClassCastException if
      // the view with this id is another class, instead of reporting it as missing.
      DrawerLayout drLayout = ViewBindings.findChildViewById(rootView, id);
      if (drLayout == null) {
        break missingId;
      }

      id = R.id.drawer;
      LinearLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.hintToggler;
      ImageView hintToggler = ViewBindings.findChildViewById(rootView, id);
      if (hintToggler == null) {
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

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.leftTop;
      LinearLayout leftTop = ViewBindings.findChildViewById(rootView, id);
      if (leftTop == null) {
        break missingId;
      }

      id = R.id.letterContainer;
      RelativeLayout letterContainer = ViewBindings.findChildViewById(rootView, id);
      if (letterContainer == null) {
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

      // topL1 is the root itself, cast rather than searched for, so it needs no null check. This
      // cast runs before the lookup below, so a root that is not a LinearLayout fails here even if
      // view is also missing.
      LinearLayout topL1 = (LinearLayout) rootView;

      // Looked up last, so a missing view is reported only when every earlier id was found.
      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as topL1.
      return new ActivityShapeTracingBinding((LinearLayout) rootView, adViewTracing, back,
          bgToggler, bt1, drLayout, drawer, hintToggler, horizontalRecyclerView,
          horizontalRecyclerViewFrameview, iv1, iv2, iv3, leftTop, letterContainer, mPaint, next,
          previous, save, sound, topL1, view);
    }
    // Turns the numeric id left by the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
