/*
 * Gives callers typed references to the views of the puzzle-orientation layout so they need no
 * repeated id lookups. inflate builds the tree from R.layout.activity_puzzle_orientation and
 * passes it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves every
 * required child by id in a fixed order. It either returns a fully populated binding or throws,
 * naming the first id it could not find. Every field is final and set once by the private
 * constructor, so a binding never changes after it is built.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.preschoolworksheets.alphabets.R;

public final class ActivityPuzzleOrientationBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are non-null by construction: bind calls the constructor only after
   * every lookup has succeeded, so no field is left unset.
   */
  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final RelativeLayout balloonContainer;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView handBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPcs1;

  @NonNull
  public final ImageView ivPcs2;

  @NonNull
  public final ImageView ivPcs3;

  @NonNull
  public final ImageView ivPcs4;

  @NonNull
  public final ImageView ivRotate1;

  @NonNull
  public final ImageView ivRotate2;

  @NonNull
  public final ImageView ivRotate3;

  @NonNull
  public final ImageView ivRotate4;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final ConstraintLayout mainLay1;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate.
   * Parameter order must match the call at the end of bind exactly: many parameters are ImageView,
   * so swapping two would still compile and silently mislabel the views.
   */
  private ActivityPuzzleOrientationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewTop, @NonNull RelativeLayout balloonContainer,
      @NonNull ImageView border, @NonNull ImageView handBtn, @NonNull ImageView ivBack,
      @NonNull ImageView ivPcs1, @NonNull ImageView ivPcs2, @NonNull ImageView ivPcs3,
      @NonNull ImageView ivPcs4, @NonNull ImageView ivRotate1, @NonNull ImageView ivRotate2,
      @NonNull ImageView ivRotate3, @NonNull ImageView ivRotate4,
      @NonNull LottieAnimationView lottieAnim, @NonNull ImageView mainImage,
      @NonNull ConstraintLayout mainLay, @NonNull ConstraintLayout mainLay1) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.balloonContainer = balloonContainer;
    this.border = border;
    this.handBtn = handBtn;
    this.ivBack = ivBack;
    this.ivPcs1 = ivPcs1;
    this.ivPcs2 = ivPcs2;
    this.ivPcs3 = ivPcs3;
    this.ivPcs4 = ivPcs4;
    this.ivRotate1 = ivRotate1;
    this.ivRotate2 = ivRotate2;
    this.ivRotate3 = ivRotate3;
    this.ivRotate4 = ivRotate4;
    this.lottieAnim = lottieAnim;
    this.mainImage = mainImage;
    this.mainLay = mainLay;
    this.mainLay1 = mainLay1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached anywhere; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still gives the root layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_puzzle_orientation, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent;
    // otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleOrientationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives all failures one exit: any null lookup breaks out to the throw below
    // with id still holding the failing view's id, and success returns from inside the block.
    // Lookups run in field order, so if adViewTop and border were both missing, only adViewTop
    // would be reported.
    missingId: {
      id = R.id.adViewTop;
      // findChildViewById is generic, so this assignment casts implicitly. A view with this id but
      // another class fails with ClassCastException rather than the missing-view error.
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.balloonContainer;
      RelativeLayout balloonContainer = ViewBindings.findChildViewById(rootView, id);
      if (balloonContainer == null) {
        break missingId;
      }

      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.handBtn;
      ImageView handBtn = ViewBindings.findChildViewById(rootView, id);
      if (handBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPcs1;
      ImageView ivPcs1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPcs1 == null) {
        break missingId;
      }

      id = R.id.ivPcs2;
      ImageView ivPcs2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPcs2 == null) {
        break missingId;
      }

      id = R.id.ivPcs3;
      ImageView ivPcs3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPcs3 == null) {
        break missingId;
      }

      id = R.id.ivPcs4;
      ImageView ivPcs4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPcs4 == null) {
        break missingId;
      }

      id = R.id.ivRotate1;
      ImageView ivRotate1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate1 == null) {
        break missingId;
      }

      id = R.id.ivRotate2;
      ImageView ivRotate2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate2 == null) {
        break missingId;
      }

      id = R.id.ivRotate3;
      ImageView ivRotate3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate3 == null) {
        break missingId;
      }

      id = R.id.ivRotate4;
      ImageView ivRotate4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate4 == null) {
        break missingId;
      }

      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.mainLay;
      ConstraintLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.mainLay1;
      ConstraintLayout mainLay1 = ViewBindings.findChildViewById(rootView, id);
      if (mainLay1 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new ActivityPuzzleOrientationBinding((ConstraintLayout) rootView, adViewTop,
          balloonContainer, border, handBtn, ivBack, ivPcs1, ivPcs2, ivPcs3, ivPcs4, ivRotate1,
          ivRotate2, ivRotate3, ivRotate4, lottieAnim, mainImage, mainLay, mainLay1);
    }
    // Turns the numeric id left by the failing lookup into its resource name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
