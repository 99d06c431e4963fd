/*
 * Gives typed access to the views of the activity_half_coloring layout, whose root is a
 * ConstraintLayout rather than a LinearLayout. The inflate overloads inflate the layout and hand
 * the root to bind. bind checks the seven required child views in order and builds the immutable
 * instance through the private constructor once all are present.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class ActivityHalfColoringBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout balloonAnimContainer;

  @NonNull
  public final RecyclerView hcColorPaletteRecycler;

  @NonNull
  public final RelativeLayout hcContainer;

  @NonNull
  public final ImageView hcaBack;

  @NonNull
  public final ImageView hcaCapture;

  @NonNull
  public final ImageView hcaDelete;

  /**
   * Also a ConstraintLayout, nested under the root, so the layout must declare that class or a
   * subclass under R.id.left_bar.
   */
  @NonNull
  public final ConstraintLayout leftBar;

  /**
   * Reached only from bind, which guarantees that no argument is null.
   */
  private ActivityHalfColoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout balloonAnimContainer, @NonNull RecyclerView hcColorPaletteRecycler,
      @NonNull RelativeLayout hcContainer, @NonNull ImageView hcaBack,
      @NonNull ImageView hcaCapture, @NonNull ImageView hcaDelete,
      @NonNull ConstraintLayout leftBar) {
    this.rootView = rootView;
    this.balloonAnimContainer = balloonAnimContainer;
    this.hcColorPaletteRecycler = hcColorPaletteRecycler;
    this.hcContainer = hcContainer;
    this.hcaBack = hcaBack;
    this.hcaCapture = hcaCapture;
    this.hcaDelete = hcaDelete;
    this.leftBar = leftBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHalfColoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHalfColoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout's own root is returned. Attaching, when
    // asked for, is done separately just below.
    View root = inflater.inflate(R.layout.activity_half_coloring, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order, and the first failure stops the search. If hca_capture were
   * missing, the lookups up to hca_back would succeed, id would hold R.id.hca_capture, and the
   * exception would name that ID.
   */
  @NonNull
  public static ActivityHalfColoringBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.balloon_anim_container;
      RelativeLayout balloonAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (balloonAnimContainer == null) {
        break missingId;
      }

      id = R.id.hc_color_palette_recycler;
      RecyclerView hcColorPaletteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hcColorPaletteRecycler == null) {
        break missingId;
      }

      id = R.id.hc_container;
      RelativeLayout hcContainer = ViewBindings.findChildViewById(rootView, id);
      if (hcContainer == null) {
        break missingId;
      }

      id = R.id.hca_back;
      ImageView hcaBack = ViewBindings.findChildViewById(rootView, id);
      if (hcaBack == null) {
        break missingId;
      }

      id = R.id.hca_capture;
      ImageView hcaCapture = ViewBindings.findChildViewById(rootView, id);
      if (hcaCapture == null) {
        break missingId;
      }

      id = R.id.hca_delete;
      ImageView hcaDelete = ViewBindings.findChildViewById(rootView, id);
      if (hcaDelete == null) {
        break missingId;
      }

      id = R.id.left_bar;
      ConstraintLayout leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root class, but only
      // once all children have been found.
      return new ActivityHalfColoringBinding((ConstraintLayout) rootView, balloonAnimContainer,
          hcColorPaletteRecycler, hcContainer, hcaBack, hcaCapture, hcaDelete, leftBar);
    }
    // Resolves the numeric ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
