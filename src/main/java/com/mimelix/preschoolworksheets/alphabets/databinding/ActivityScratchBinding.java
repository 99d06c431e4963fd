/*
 * Gives typed access to the views of the scratch layout through final fields. inflate builds the
 * tree from R.layout.activity_scratch and passes it to bind, and bind can also take a tree
 * inflated elsewhere. bind looks up each required child by id in a fixed order and throws, naming
 * the first absent one. Otherwise the private constructor stores the views. main is not searched
 * for like the others: it is the root view itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class ActivityScratchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView alphaImg;

  @NonNull
  public final ImageView hand;

  @NonNull
  public final ImageView item;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layer;

  /**
   * Refers to the same object as rootView, so main and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout pictureContainer;

  @NonNull
  public final LinearLayout scratchContainer;

  @NonNull
  public final ConstraintLayout scratchLayout;

  @NonNull
  public final ConstraintLayout trayLayout;

  /**
   * Parameters must stay in the order of bind's final call: several share a type, so a mismatch
   * would still compile and mislabel the views.
   */
  private ActivityScratchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewTop, @NonNull ImageView alphaImg, @NonNull ImageView hand,
      @NonNull ImageView item, @NonNull ImageView ivBack, @NonNull LinearLayout layer,
      @NonNull ConstraintLayout main, @NonNull FrameLayout pictureContainer,
      @NonNull LinearLayout scratchContainer, @NonNull ConstraintLayout scratchLayout,
      @NonNull ConstraintLayout trayLayout) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.alphaImg = alphaImg;
    this.hand = hand;
    this.item = item;
    this.ivBack = ivBack;
    this.layer = layer;
    this.main = main;
    this.pictureContainer = pictureContainer;
    this.scratchContainer = scratchContainer;
    this.scratchLayout = scratchLayout;
    this.trayLayout = trayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the returned view is the layout root. A parent, when given, only
    // supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_scratch, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id naming the failing view, and reaching the
    // return means every required view was found. The lookup order decides only which id is
    // reported when several are missing.
    missingId: {
      id = R.id.adViewTop;
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.alpha_img;
      ImageView alphaImg = ViewBindings.findChildViewById(rootView, id);
      if (alphaImg == null) {
        break missingId;
      }

      id = R.id.hand;
      ImageView hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.item;
      ImageView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer;
      LinearLayout layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so main needs no null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.picture_container;
      FrameLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.scratch_container;
      LinearLayout scratchContainer = ViewBindings.findChildViewById(rootView, id);
      if (scratchContainer == null) {
        break missingId;
      }

      id = R.id.scratchLayout;
      ConstraintLayout scratchLayout = ViewBindings.findChildViewById(rootView, id);
      if (scratchLayout == null) {
        break missingId;
      }

      id = R.id.trayLayout;
      ConstraintLayout trayLayout = ViewBindings.findChildViewById(rootView, id);
      if (trayLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the same object already stored
      // in main.
      return new ActivityScratchBinding((ConstraintLayout) rootView, adViewTop, alphaImg, hand,
          item, ivBack, layer, main, pictureContainer, scratchContainer, scratchLayout,
          trayLayout);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
