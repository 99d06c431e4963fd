/*
 * Binds the activity_color_by_number layout, rooted in a ConstraintLayout, to typed fields for
 * nine required descendants, among them a RecyclerView, a LottieAnimationView and several
 * containers. Both inflate overloads finish in bind. bind resolves each id in order and either
 * returns a complete instance or throws a NullPointerException naming the first id that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.preschoolworksheets.alphabets.R;

/**
 * Constructed only by bind through the private constructor, so callers receive either all nine
 * views non-null or no binding at all.
 */
public final class ActivityColorByNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout balloonAnimContainer;

  @NonNull
  public final ImageView cbnBackBtn;

  @NonNull
  public final ImageView cbnDelBtn;

  @NonNull
  public final RelativeLayout cbnFrame;

  @NonNull
  public final RecyclerView colorPaletteRecycler;

  /**
   * dog is a FrameLayout, while imgDog is an ImageView looked up separately; the layout must
   * contain both.
   */
  @NonNull
  public final FrameLayout dog;

  @NonNull
  public final ImageView imgDog;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final RelativeLayout mainContainer;

  private ActivityColorByNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout balloonAnimContainer, @NonNull ImageView cbnBackBtn,
      @NonNull ImageView cbnDelBtn, @NonNull RelativeLayout cbnFrame,
      @NonNull RecyclerView colorPaletteRecycler, @NonNull FrameLayout dog,
      @NonNull ImageView imgDog, @NonNull LottieAnimationView lottieAnim,
      @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.balloonAnimContainer = balloonAnimContainer;
    this.cbnBackBtn = cbnBackBtn;
    this.cbnDelBtn = cbnDelBtn;
    this.cbnFrame = cbnFrame;
    this.colorPaletteRecycler = colorPaletteRecycler;
    this.dog = dog;
    this.imgDog = imgDog;
    this.lottieAnim = lottieAnim;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorByNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params built from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorByNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. addView below attaches the root once when
    // requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_color_by_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from balloon_anim_container to main_container. If both cbn_frame and lottieAnim
   * were missing, id would hold cbn_frame at the break, and only that name would be reported.
   */
  @NonNull
  public static ActivityColorByNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below, with its id kept in id.
    int id;
    missingId: {
      id = R.id.balloon_anim_container;
      RelativeLayout balloonAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (balloonAnimContainer == null) {
        break missingId;
      }

      id = R.id.cbn_back_btn;
      ImageView cbnBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbnBackBtn == null) {
        break missingId;
      }

      id = R.id.cbn_del_btn;
      ImageView cbnDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbnDelBtn == null) {
        break missingId;
      }

      id = R.id.cbn_frame;
      RelativeLayout cbnFrame = ViewBindings.findChildViewById(rootView, id);
      if (cbnFrame == null) {
        break missingId;
      }

      id = R.id.color_palette_recycler;
      RecyclerView colorPaletteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (colorPaletteRecycler == null) {
        break missingId;
      }

      id = R.id.dog;
      FrameLayout dog = ViewBindings.findChildViewById(rootView, id);
      if (dog == null) {
        break missingId;
      }

      id = R.id.img_dog;
      ImageView imgDog = ViewBindings.findChildViewById(rootView, id);
      if (imgDog == null) {
        break missingId;
      }

      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed; a root of another
      // type fails with ClassCastException instead.
      return new ActivityColorByNumberBinding((ConstraintLayout) rootView, balloonAnimContainer,
          cbnBackBtn, cbnDelBtn, cbnFrame, colorPaletteRecycler, dog, imgDog, lottieAnim,
          mainContainer);
    }
    // The int id is turned into its package:type/entry name, so the exception text identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
