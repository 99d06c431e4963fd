/*
 * Binds the views of the activity_c_t_d_draw layout to typed final fields, so calling code can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate methods, both of which end in bind, or passes an already inflated root to bind directly.
 * bind looks up every required child by id in a fixed order and builds the instance only when all
 * of them are found. The first absent id stops the lookup and is reported by resource name in a
 * NullPointerException. The root must be a ConstraintLayout, and it is exposed both through
 * getRoot and through mainCtdLayout.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.preschoolworksheets.alphabets.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class ActivityCTDDrawBinding implements ViewBinding {
  /**
   * Holds the root ConstraintLayout passed to bind; getRoot returns it, and mainCtdLayout holds
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout canvasContainer;

  @NonNull
  public final ImageView ctdBack1;

  @NonNull
  public final FrameLayout ctddAdViewTop;

  @NonNull
  public final ImageView ctddBack;

  @NonNull
  public final ImageView ctddBt1;

  @NonNull
  public final RelativeLayout ctddCanvasParent;

  @NonNull
  public final DrawerLayout ctddDrLayout;

  @NonNull
  public final DrawerLayout ctddDrLayout1;

  @NonNull
  public final LinearLayout ctddDrawer;

  @NonNull
  public final LinearLayout ctddDrawer1;

  @NonNull
  public final RelativeLayout ctddDrawing;

  @NonNull
  public final ImageView ctddEraser;

  @NonNull
  public final ImageView ctddFrame;

  @NonNull
  public final RecyclerView ctddHorizontalRecyclerView;

  @NonNull
  public final FrameLayout ctddHorizontalRecyclerViewFrameview;

  @NonNull
  public final ImageView ctddIv1;

  @NonNull
  public final ImageView ctddIv11;

  @NonNull
  public final ImageView ctddIv2;

  @NonNull
  public final ImageView ctddIv21;

  @NonNull
  public final ImageView ctddIv3;

  @NonNull
  public final ImageView ctddIv31;

  @NonNull
  public final LinearLayout ctddLeftTop;

  @NonNull
  public final ImageView ctddMPaint;

  @NonNull
  public final Button ctddNext;

  /**
   * ctddParent is a ConstraintLayout found among the root's descendants by id, and is a different
   * view from rootView and mainCtdLayout.
   */
  @NonNull
  public final ConstraintLayout ctddParent;

  @NonNull
  public final ImageView ctddPen;

  @NonNull
  public final Button ctddPrevious;

  @NonNull
  public final ImageView ctddSave;

  @NonNull
  public final ImageView ctddSound;

  @NonNull
  public final LinearLayout ctddTopL1;

  @NonNull
  public final LinearLayout ctddView;

  @NonNull
  public final LottieAnimationView lotteImage;

  @NonNull
  public final LottieAnimationView lotteImageOne;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainCtdLayout;

  /**
   * Stores each reference unchanged, and the parameter order matches the argument list in bind.
   * Many parameters share a type, such as the ImageView run from ctddIv1 to ctddIv31, so swapping
   * two arguments would still compile but would bind the wrong views.
   */
  private ActivityCTDDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout canvasContainer, @NonNull ImageView ctdBack1,
      @NonNull FrameLayout ctddAdViewTop, @NonNull ImageView ctddBack, @NonNull ImageView ctddBt1,
      @NonNull RelativeLayout ctddCanvasParent, @NonNull DrawerLayout ctddDrLayout,
      @NonNull DrawerLayout ctddDrLayout1, @NonNull LinearLayout ctddDrawer,
      @NonNull LinearLayout ctddDrawer1, @NonNull RelativeLayout ctddDrawing,
      @NonNull ImageView ctddEraser, @NonNull ImageView ctddFrame,
      @NonNull RecyclerView ctddHorizontalRecyclerView,
      @NonNull FrameLayout ctddHorizontalRecyclerViewFrameview, @NonNull ImageView ctddIv1,
      @NonNull ImageView ctddIv11, @NonNull ImageView ctddIv2, @NonNull ImageView ctddIv21,
      @NonNull ImageView ctddIv3, @NonNull ImageView ctddIv31, @NonNull LinearLayout ctddLeftTop,
      @NonNull ImageView ctddMPaint, @NonNull Button ctddNext,
      @NonNull ConstraintLayout ctddParent, @NonNull ImageView ctddPen, @NonNull Button ctddPrevious,
      @NonNull ImageView ctddSave, @NonNull ImageView ctddSound, @NonNull LinearLayout ctddTopL1,
      @NonNull LinearLayout ctddView, @NonNull LottieAnimationView lotteImage,
      @NonNull LottieAnimationView lotteImageOne, @NonNull ConstraintLayout mainCtdLayout) {
    this.rootView = rootView;
    this.canvasContainer = canvasContainer;
    this.ctdBack1 = ctdBack1;
    this.ctddAdViewTop = ctddAdViewTop;
    this.ctddBack = ctddBack;
    this.ctddBt1 = ctddBt1;
    this.ctddCanvasParent = ctddCanvasParent;
    this.ctddDrLayout = ctddDrLayout;
    this.ctddDrLayout1 = ctddDrLayout1;
    this.ctddDrawer = ctddDrawer;
    this.ctddDrawer1 = ctddDrawer1;
    this.ctddDrawing = ctddDrawing;
    this.ctddEraser = ctddEraser;
    this.ctddFrame = ctddFrame;
    this.ctddHorizontalRecyclerView = ctddHorizontalRecyclerView;
    this.ctddHorizontalRecyclerViewFrameview = ctddHorizontalRecyclerViewFrameview;
    this.ctddIv1 = ctddIv1;
    this.ctddIv11 = ctddIv11;
    this.ctddIv2 = ctddIv2;
    this.ctddIv21 = ctddIv21;
    this.ctddIv3 = ctddIv3;
    this.ctddIv31 = ctddIv31;
    this.ctddLeftTop = ctddLeftTop;
    this.ctddMPaint = ctddMPaint;
    this.ctddNext = ctddNext;
    this.ctddParent = ctddParent;
    this.ctddPen = ctddPen;
    this.ctddPrevious = ctddPrevious;
    this.ctddSave = ctddSave;
    this.ctddSound = ctddSound;
    this.ctddTopL1 = ctddTopL1;
    this.ctddView = ctddView;
    this.lotteImage = lotteImage;
    this.lotteImageOne = lotteImageOne;
    this.mainCtdLayout = mainCtdLayout;
  }

  /**
   * Returns the whole inflated hierarchy, which is the same object that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params built from a
   * parent container.
   */
  @NonNull
  public static ActivityCTDDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCTDDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params for the
    // root from parent but leaves the adding to the next step. The view is therefore added at most
    // once, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_c_t_d_draw, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind does all the lookups, so a layout that lacks a required id fails here even when
    // inflation itself succeeded.
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a search returns null, id still names that view.
   * The checks run in declaration order and the first absent view wins: if both ctdd_next and
   * ctdd_save were missing, only ctdd_next would be reported because it is checked first.
   */
  @NonNull
  public static ActivityCTDDrawBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below, with its id kept in id.
    int id;
    missingId: {
      id = R.id.canvas_container;
      // findChildViewById searches beneath rootView for the id, and its result type is taken from
      // the local variable. A view of another class under this id would therefore fail with a
      // ClassCastException at the assignment rather than with the missing-view exception.
      FrameLayout canvasContainer = ViewBindings.findChildViewById(rootView, id);
      if (canvasContainer == null) {
        break missingId;
      }

      id = R.id.ctd_back_1;
      ImageView ctdBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ctdBack1 == null) {
        break missingId;
      }

      id = R.id.ctdd_adViewTop;
      FrameLayout ctddAdViewTop = ViewBindings.findChildViewById(rootView, id);
      if (ctddAdViewTop == null) {
        break missingId;
      }

      id = R.id.ctdd_back;
      ImageView ctddBack = ViewBindings.findChildViewById(rootView, id);
      if (ctddBack == null) {
        break missingId;
      }

      id = R.id.ctdd_bt1;
      ImageView ctddBt1 = ViewBindings.findChildViewById(rootView, id);
      if (ctddBt1 == null) {
        break missingId;
      }

      id = R.id.ctdd_canvas_parent;
      RelativeLayout ctddCanvasParent = ViewBindings.findChildViewById(rootView, id);
      if (ctddCanvasParent == null) {
        break missingId;
      }

      id = R.id.ctdd_dr_layout;
      DrawerLayout ctddDrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctddDrLayout == null) {
        break missingId;
      }

      id = R.id.ctdd_dr_layout1;
      DrawerLayout ctddDrLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (ctddDrLayout1 == null) {
        break missingId;
      }

      id = R.id.ctdd_drawer;
      LinearLayout ctddDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ctddDrawer == null) {
        break missingId;
      }

      id = R.id.ctdd_drawer1;
      LinearLayout ctddDrawer1 = ViewBindings.findChildViewById(rootView, id);
      if (ctddDrawer1 == null) {
        break missingId;
      }

      id = R.id.ctdd_drawing;
      RelativeLayout ctddDrawing = ViewBindings.findChildViewById(rootView, id);
      if (ctddDrawing == null) {
        break missingId;
      }

      id = R.id.ctdd_eraser;
      ImageView ctddEraser = ViewBindings.findChildViewById(rootView, id);
      if (ctddEraser == null) {
        break missingId;
      }

      id = R.id.ctdd_frame;
      ImageView ctddFrame = ViewBindings.findChildViewById(rootView, id);
      if (ctddFrame == null) {
        break missingId;
      }

      id = R.id.ctdd_horizontal_recycler_view;
      RecyclerView ctddHorizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ctddHorizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.ctdd_horizontal_recycler_view_frameview;
      FrameLayout ctddHorizontalRecyclerViewFrameview = ViewBindings.findChildViewById(rootView, id);
      if (ctddHorizontalRecyclerViewFrameview == null) {
        break missingId;
      }

      id = R.id.ctdd_iv1;
      ImageView ctddIv1 = ViewBindings.findChildViewById(rootView, id);
      if (ctddIv1 == null) {
        break missingId;
      }

      id = R.id.ctdd_iv11;
      ImageView ctddIv11 = ViewBindings.findChildViewById(rootView, id);
      if (ctddIv11 == null) {
        break missingId;
      }

      id = R.id.ctdd_iv2;
      ImageView ctddIv2 = ViewBindings.findChildViewById(rootView, id);
      if (ctddIv2 == null) {
        break missingId;
      }

      id = R.id.ctdd_iv21;
      ImageView ctddIv21 = ViewBindings.findChildViewById(rootView, id);
      if (ctddIv21 == null) {
        break missingId;
      }

      id = R.id.ctdd_iv3;
      ImageView ctddIv3 = ViewBindings.findChildViewById(rootView, id);
      if (ctddIv3 == null) {
        break missingId;
      }

      id = R.id.ctdd_iv31;
      ImageView ctddIv31 = ViewBindings.findChildViewById(rootView, id);
      if (ctddIv31 == null) {
        break missingId;
      }

      id = R.id.ctdd_leftTop;
      LinearLayout ctddLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ctddLeftTop == null) {
        break missingId;
      }

      id = R.id.ctdd_mPaint;
      ImageView ctddMPaint = ViewBindings.findChildViewById(rootView, id);
      if (ctddMPaint == null) {
        break missingId;
      }

      id = R.id.ctdd_next;
      Button ctddNext = ViewBindings.findChildViewById(rootView, id);
      if (ctddNext == null) {
        break missingId;
      }

      id = R.id.ctdd_parent;
      ConstraintLayout ctddParent = ViewBindings.findChildViewById(rootView, id);
      if (ctddParent == null) {
        break missingId;
      }

      id = R.id.ctdd_pen;
      ImageView ctddPen = ViewBindings.findChildViewById(rootView, id);
      if (ctddPen == null) {
        break missingId;
      }

      id = R.id.ctdd_previous;
      Button ctddPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ctddPrevious == null) {
        break missingId;
      }

      id = R.id.ctdd_save;
      ImageView ctddSave = ViewBindings.findChildViewById(rootView, id);
      if (ctddSave == null) {
        break missingId;
      }

      id = R.id.ctdd_sound;
      ImageView ctddSound = ViewBindings.findChildViewById(rootView, id);
      if (ctddSound == null) {
        break missingId;
      }

      id = R.id.ctdd_top_l1;
      LinearLayout ctddTopL1 = ViewBindings.findChildViewById(rootView, id);
      if (ctddTopL1 == null) {
        break missingId;
      }

      id = R.id.ctdd_view;
      LinearLayout ctddView = ViewBindings.findChildViewById(rootView, id);
      if (ctddView == null) {
        break missingId;
      }

      id = R.id.lotte_image;
      LottieAnimationView lotteImage = ViewBindings.findChildViewById(rootView, id);
      if (lotteImage == null) {
        break missingId;
      }

      id = R.id.lotte_image_one;
      LottieAnimationView lotteImageOne = ViewBindings.findChildViewById(rootView, id);
      if (lotteImageOne == null) {
        break missingId;
      }

      // The root itself is not looked up. The cast makes mainCtdLayout an alias of rootView, and
      // it throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout mainCtdLayout = (ConstraintLayout) rootView;

      // The same cast is repeated for the root argument. Reaching this line means every lookup
      // above returned non-null, which is what allows all fields to be marked NonNull.
      return new ActivityCTDDrawBinding((ConstraintLayout) rootView, canvasContainer, ctdBack1,
          ctddAdViewTop, ctddBack, ctddBt1, ctddCanvasParent, ctddDrLayout, ctddDrLayout1,
          ctddDrawer, ctddDrawer1, ctddDrawing, ctddEraser, ctddFrame, ctddHorizontalRecyclerView,
          ctddHorizontalRecyclerViewFrameview, ctddIv1, ctddIv11, ctddIv2, ctddIv21, ctddIv3,
          ctddIv31, ctddLeftTop, ctddMPaint, ctddNext, ctddParent, ctddPen, ctddPrevious, ctddSave,
          ctddSound, ctddTopL1, ctddView, lotteImage, lotteImageOne, mainCtdLayout);
    }
    // Reached only through a break, so id holds the last id assigned. getResourceName returns the
    // package:type/entry form, so a missing ctdd_save produces a name ending in id/ctdd_save.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as an exception carrying that name rather than returned as null, so
    // callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
