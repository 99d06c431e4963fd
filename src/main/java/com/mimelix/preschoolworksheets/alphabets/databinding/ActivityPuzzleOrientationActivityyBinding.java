/*
 * Inflates the activity_puzzle_orientation_activityy layout, whose only bound view is the root
 * itself. bind checks that the view is not null and then stores the same ConstraintLayout twice,
 * as rootView and as main, so both refer to one object.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class ActivityPuzzleOrientationActivityyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityPuzzleOrientationActivityyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleOrientationActivityyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleOrientationActivityyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_puzzle_orientation_activityy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleOrientationActivityyBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup happens here that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is the root view itself, not a child, so no lookup by id is needed and this bind never
    // reports a missing view. A root that is not a ConstraintLayout throws ClassCastException
    // here.
    ConstraintLayout main = (ConstraintLayout) rootView;
    return new ActivityPuzzleOrientationActivityyBinding((ConstraintLayout) rootView, main);
  }
}
