/*
 * Binds the six required children of R.layout.activity_maze, whose root is a ConstraintLayout, to
 * typed final fields. inflate creates the tree and calls bind, and bind checks each ID in turn. It
 * throws a NullPointerException naming the first ID absent, so a binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class ActivityMazeBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final LinearLayout lock;

  @NonNull
  public final RelativeLayout mazeAnimContainer;

  @NonNull
  public final RelativeLayout mazeParent;

  private ActivityMazeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewTop,
      @NonNull ImageView back, @NonNull ImageView hintImage, @NonNull LinearLayout lock,
      @NonNull RelativeLayout mazeAnimContainer, @NonNull RelativeLayout mazeParent) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.back = back;
    this.hintImage = hintImage;
    this.lock = lock;
    this.mazeAnimContainer = mazeAnimContainer;
    this.mazeParent = mazeParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMazeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; addView does it afterwards when asked, which needs a
   * non-null parent. Either way, bind receives the layout root.
   */
  @NonNull
  public static ActivityMazeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the ID currently being looked up, so after a break it names the missing view. The
   * order of the checks decides which view is reported when several are missing.
   */
  @NonNull
  public static ActivityMazeBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.hint_image;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.lock;
      LinearLayout lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.maze_anim_container;
      RelativeLayout mazeAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (mazeAnimContainer == null) {
        break missingId;
      }

      id = R.id.maze_parent;
      RelativeLayout mazeParent = ViewBindings.findChildViewById(rootView, id);
      if (mazeParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all six lookups succeeded.
      return new ActivityMazeBinding((ConstraintLayout) rootView, adViewTop, back, hintImage, lock,
          mazeAnimContainer, mazeParent);
    }
    // Converts the ID to a resource name for the message, such as one ending in id/maze_parent
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
