/*
 * Turns the fragment_maze layout into one object that holds its LinearLayout root and eight
 * required children. These are a LinearLayout container plus seven RelativeLayouts: iv71 to iv74,
 * matchMazeAlpha, matchMazeNumber and matchMazeShape. Both inflate overloads end in bind. bind
 * resolves each child in a fixed order and gives up at the first gap by throwing, so a binding is
 * only created when every final field has a real view.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class FragmentMazeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout iv71;

  @NonNull
  public final RelativeLayout iv72;

  @NonNull
  public final RelativeLayout iv73;

  @NonNull
  public final RelativeLayout iv74;

  @NonNull
  public final RelativeLayout matchMazeAlpha;

  @NonNull
  public final RelativeLayout matchMazeNumber;

  @NonNull
  public final RelativeLayout matchMazeShape;

  private FragmentMazeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RelativeLayout iv71, @NonNull RelativeLayout iv72, @NonNull RelativeLayout iv73,
      @NonNull RelativeLayout iv74, @NonNull RelativeLayout matchMazeAlpha,
      @NonNull RelativeLayout matchMazeNumber, @NonNull RelativeLayout matchMazeShape) {
    this.rootView = rootView;
    this.container = container;
    this.iv71 = iv71;
    this.iv72 = iv72;
    this.iv73 = iv73;
    this.iv74 = iv74;
    this.matchMazeAlpha = matchMazeAlpha;
    this.matchMazeNumber = matchMazeNumber;
    this.matchMazeShape = matchMazeShape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMazeBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and false, so the root has no parent layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMazeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, and the following check does that instead. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_maze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMazeBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the view that was missing.
    int id;
    // A break anywhere in this block skips the return and falls to the throw that follows it.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv71;
      // Lookups search rootView's descendants. A view with this id that is not a RelativeLayout
      // fails with ClassCastException here.
      RelativeLayout iv71 = ViewBindings.findChildViewById(rootView, id);
      if (iv71 == null) {
        break missingId;
      }

      id = R.id.iv72;
      RelativeLayout iv72 = ViewBindings.findChildViewById(rootView, id);
      if (iv72 == null) {
        break missingId;
      }

      id = R.id.iv73;
      RelativeLayout iv73 = ViewBindings.findChildViewById(rootView, id);
      if (iv73 == null) {
        break missingId;
      }

      id = R.id.iv74;
      RelativeLayout iv74 = ViewBindings.findChildViewById(rootView, id);
      if (iv74 == null) {
        break missingId;
      }

      // The three match_maze_* views are checked last. One missing there is reported only after
      // container and iv71 to iv74 were all found.
      id = R.id.match_maze_alpha;
      RelativeLayout matchMazeAlpha = ViewBindings.findChildViewById(rootView, id);
      if (matchMazeAlpha == null) {
        break missingId;
      }

      id = R.id.match_maze_number;
      RelativeLayout matchMazeNumber = ViewBindings.findChildViewById(rootView, id);
      if (matchMazeNumber == null) {
        break missingId;
      }

      id = R.id.match_maze_shape;
      RelativeLayout matchMazeShape = ViewBindings.findChildViewById(rootView, id);
      if (matchMazeShape == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws even when every child was found.
      return new FragmentMazeBinding((LinearLayout) rootView, container, iv71, iv72, iv73, iv74,
          matchMazeAlpha, matchMazeNumber, matchMazeShape);
    }
    // Example: if match_maze_number is absent, seven earlier lookups succeed. id is left at
    // R.id.match_maze_number, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
