/*
 * Wraps the views of the letter tracing layout in one object, so an activity reaches each child
 * through a typed final field instead of repeated lookups. A caller either calls inflate, which
 * builds the tree from R.layout.activity_letter_tracing and hands it to bind, or calls bind
 * directly on a tree it already has. bind looks up every required child by ID in a fixed order and
 * builds the binding only when all of them are found. The first absent ID aborts with a
 * NullPointerException that names it. The binding keeps no state beyond the view references taken
 * at bind time.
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

public final class ActivityLetterTracingBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind fills it by casting the view passed
   * in, so that view must be a LinearLayout.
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

  /**
   * Holds the same object as rootView: bind does not search for it but casts the root itself, so
   * changes made through topL1 act on the whole layout.
   */
  @NonNull
  public final LinearLayout topL1;

  @NonNull
  public final LinearLayout view;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. It only stores the references.
   */
  private ActivityLetterTracingBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the outermost view handed to bind, which is the same instance as topL1.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent, so the returned root is detached and gets
   * no layout params from a parent.
   */
  @NonNull
  public static ActivityLetterTracingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's own root rather than the
   * parent. addView then attaches it by hand, so bind always receives the real root.
   */
  @NonNull
  public static ActivityLetterTracingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_letter_tracing, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its resource ID into id before searching, so when the labeled block is left
   * early, id still names the view that was not found. Lookups run in a fixed order, so when
   * several views are missing only the first in that order is reported.
   */
  @NonNull
  public static ActivityLetterTracingBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the throw below; the return inside this
    // block is the only normal exit.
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

      // This view is not looked up by ID; the root itself is reused. The cast throws
      // ClassCastException if rootView is not a LinearLayout, and it runs before the lookup of
      // view below.
      LinearLayout topL1 = (LinearLayout) rootView;

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast once more for the rootView
      // field.
      return new ActivityLetterTracingBinding((LinearLayout) rootView, adViewTracing, back,
          bgToggler, bt1, drLayout, drawer, hintToggler, horizontalRecyclerView,
          horizontalRecyclerViewFrameview, iv1, iv2, iv3, leftTop, letterContainer, mPaint, next,
          previous, save, sound, topL1, view);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view the layout lacks. For example, a missing R.id.sound gives a name ending in
    // id/sound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
