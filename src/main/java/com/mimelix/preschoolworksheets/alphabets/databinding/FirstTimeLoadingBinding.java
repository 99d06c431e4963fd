/*
 * Wraps the first_time_loading layout in a typed object that exposes only its ConstraintLayout
 * root. Both inflate methods build the view tree and then pass it to bind. bind checks for null
 * and casts, and looks up no child views.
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

public final class FirstTimeLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FirstTimeLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstTimeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false leaves
    // attaching to the step below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.first_time_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTimeLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FirstTimeLoadingBinding((ConstraintLayout) rootView);
  }
}
