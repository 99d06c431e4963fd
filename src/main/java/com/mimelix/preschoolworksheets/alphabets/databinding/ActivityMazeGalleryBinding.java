/*
 * Collects the nine required children of R.layout.activity_maze_gallery, rooted at a LinearLayout,
 * into typed final fields. inflate builds the tree and passes it to bind, and bind may also be
 * used on a tree inflated elsewhere. bind searches the root's descendants for each ID in a fixed
 * order. If any is absent it throws a NullPointerException with that ID's resource name instead of
 * returning a partly filled binding. No state is kept beyond the references taken at bind time.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class ActivityMazeGalleryBinding implements ViewBinding {
  /**
   * Set from the argument of bind by a cast, so the layout's root must be a LinearLayout; getRoot
   * returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView easyParenting;

  @NonNull
  public final ImageView mazeBack;

  @NonNull
  public final ImageView mazeBtnMoreApps;

  @NonNull
  public final ImageView mazeBtnRateUs;

  @NonNull
  public final ImageView mazeLinesheet;

  @NonNull
  public final ImageView mazeMute;

  @NonNull
  public final ImageView mazeNewsheet;

  @NonNull
  public final RecyclerView mazeRecyclerView;

  @NonNull
  public final ImageView mazeYoutube;

  /**
   * Private, so the only way to get an instance is bind, which passes in views it has already
   * checked for null.
   */
  private ActivityMazeGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView easyParenting, @NonNull ImageView mazeBack,
      @NonNull ImageView mazeBtnMoreApps, @NonNull ImageView mazeBtnRateUs,
      @NonNull ImageView mazeLinesheet, @NonNull ImageView mazeMute,
      @NonNull ImageView mazeNewsheet, @NonNull RecyclerView mazeRecyclerView,
      @NonNull ImageView mazeYoutube) {
    this.rootView = rootView;
    this.easyParenting = easyParenting;
    this.mazeBack = mazeBack;
    this.mazeBtnMoreApps = mazeBtnMoreApps;
    this.mazeBtnRateUs = mazeBtnRateUs;
    this.mazeLinesheet = mazeLinesheet;
    this.mazeMute = mazeMute;
    this.mazeNewsheet = mazeNewsheet;
    this.mazeRecyclerView = mazeRecyclerView;
    this.mazeYoutube = mazeYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is returned detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityMazeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout root instead of the parent. The
   * optional addView then attaches that root, and a true flag with a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static ActivityMazeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maze_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each search, id is set to the ID being sought, so when a lookup returns null and the
   * block is left, id identifies that view. With several views missing, only the first in this
   * order, starting at R.id.easy_parenting, is reported.
   */
  @NonNull
  public static ActivityMazeGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands at the throw after this block; the return inside is the only way out that
    // yields a binding.
    missingId: {
      id = R.id.easy_parenting;
      ImageView easyParenting = ViewBindings.findChildViewById(rootView, id);
      if (easyParenting == null) {
        break missingId;
      }

      id = R.id.maze_back;
      ImageView mazeBack = ViewBindings.findChildViewById(rootView, id);
      if (mazeBack == null) {
        break missingId;
      }

      id = R.id.maze_btnMoreApps;
      ImageView mazeBtnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (mazeBtnMoreApps == null) {
        break missingId;
      }

      id = R.id.maze_btnRateUs;
      ImageView mazeBtnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (mazeBtnRateUs == null) {
        break missingId;
      }

      id = R.id.maze_linesheet;
      ImageView mazeLinesheet = ViewBindings.findChildViewById(rootView, id);
      if (mazeLinesheet == null) {
        break missingId;
      }

      id = R.id.maze_mute;
      ImageView mazeMute = ViewBindings.findChildViewById(rootView, id);
      if (mazeMute == null) {
        break missingId;
      }

      id = R.id.maze_newsheet;
      ImageView mazeNewsheet = ViewBindings.findChildViewById(rootView, id);
      if (mazeNewsheet == null) {
        break missingId;
      }

      id = R.id.maze_recyclerView;
      RecyclerView mazeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mazeRecyclerView == null) {
        break missingId;
      }

      id = R.id.maze_youtube;
      ImageView mazeYoutube = ViewBindings.findChildViewById(rootView, id);
      if (mazeYoutube == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root is cast here, so a root of another
      // type raises ClassCastException at this point.
      return new ActivityMazeGalleryBinding((LinearLayout) rootView, easyParenting, mazeBack,
          mazeBtnMoreApps, mazeBtnRateUs, mazeLinesheet, mazeMute, mazeNewsheet, mazeRecyclerView,
          mazeYoutube);
    }
    // Turns the integer ID into its package:type/entry name. For example, a missing
    // R.id.maze_youtube gives a message ending in id/maze_youtube.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
