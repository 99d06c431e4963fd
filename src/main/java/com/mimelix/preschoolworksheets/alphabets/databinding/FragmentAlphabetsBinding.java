/*
 * Turns the fragment_alphabets layout into one object that holds its LinearLayout root and twelve
 * required children: container, cursiveCaps, cursiveSmall, iv21 to iv26, jigsawAlpha, matchGame
 * and matchGameObject. Callers either inflate a new tree or bind one that already exists, and
 * every inflate path ends in bind. bind looks up each child by id in a fixed order and stops at
 * the first one it cannot find. A binding therefore only exists with every final field set to a
 * view that was actually found.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class FragmentAlphabetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout cursiveCaps;

  @NonNull
  public final ConstraintLayout cursiveSmall;

  @NonNull
  public final ConstraintLayout iv21;

  @NonNull
  public final ConstraintLayout iv22;

  @NonNull
  public final ConstraintLayout iv23;

  @NonNull
  public final ConstraintLayout iv24;

  @NonNull
  public final ConstraintLayout iv25;

  @NonNull
  public final ConstraintLayout iv26;

  @NonNull
  public final ConstraintLayout jigsawAlpha;

  @NonNull
  public final ConstraintLayout matchGame;

  @NonNull
  public final ConstraintLayout matchGameObject;

  private FragmentAlphabetsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ConstraintLayout cursiveCaps, @NonNull ConstraintLayout cursiveSmall,
      @NonNull ConstraintLayout iv21, @NonNull ConstraintLayout iv22,
      @NonNull ConstraintLayout iv23, @NonNull ConstraintLayout iv24,
      @NonNull ConstraintLayout iv25, @NonNull ConstraintLayout iv26,
      @NonNull ConstraintLayout jigsawAlpha, @NonNull ConstraintLayout matchGame,
      @NonNull ConstraintLayout matchGameObject) {
    this.rootView = rootView;
    this.container = container;
    this.cursiveCaps = cursiveCaps;
    this.cursiveSmall = cursiveSmall;
    this.iv21 = iv21;
    this.iv22 = iv22;
    this.iv23 = iv23;
    this.iv24 = iv24;
    this.iv25 = iv25;
    this.iv26 = iv26;
    this.jigsawAlpha = jigsawAlpha;
    this.matchGame = matchGame;
    this.matchGameObject = matchGameObject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlphabetsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no parent layout params until some other code
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlphabetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can size layout params for it, but always with false, so the
    // code attaches the view itself. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_alphabets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlphabetsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after any break it names the view that
    // was missing.
    int id;
    // Every break in this labeled block skips the return and lands on the throw below. The block
    // has no other exit apart from the successful return.
    missingId: {
      id = R.id.container;
      // The lookup searches rootView's descendants for the id. A view under the id that is not a
      // LinearLayout fails with ClassCastException at this assignment.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cursive_caps;
      ConstraintLayout cursiveCaps = ViewBindings.findChildViewById(rootView, id);
      if (cursiveCaps == null) {
        break missingId;
      }

      id = R.id.cursive_small;
      ConstraintLayout cursiveSmall = ViewBindings.findChildViewById(rootView, id);
      if (cursiveSmall == null) {
        break missingId;
      }

      id = R.id.iv21;
      ConstraintLayout iv21 = ViewBindings.findChildViewById(rootView, id);
      if (iv21 == null) {
        break missingId;
      }

      id = R.id.iv22;
      ConstraintLayout iv22 = ViewBindings.findChildViewById(rootView, id);
      if (iv22 == null) {
        break missingId;
      }

      id = R.id.iv23;
      ConstraintLayout iv23 = ViewBindings.findChildViewById(rootView, id);
      if (iv23 == null) {
        break missingId;
      }

      id = R.id.iv24;
      ConstraintLayout iv24 = ViewBindings.findChildViewById(rootView, id);
      if (iv24 == null) {
        break missingId;
      }

      id = R.id.iv25;
      ConstraintLayout iv25 = ViewBindings.findChildViewById(rootView, id);
      if (iv25 == null) {
        break missingId;
      }

      id = R.id.iv26;
      ConstraintLayout iv26 = ViewBindings.findChildViewById(rootView, id);
      if (iv26 == null) {
        break missingId;
      }

      id = R.id.jigsaw_alpha;
      ConstraintLayout jigsawAlpha = ViewBindings.findChildViewById(rootView, id);
      if (jigsawAlpha == null) {
        break missingId;
      }

      id = R.id.match_game;
      ConstraintLayout matchGame = ViewBindings.findChildViewById(rootView, id);
      if (matchGame == null) {
        break missingId;
      }

      id = R.id.match_game_object;
      ConstraintLayout matchGameObject = ViewBindings.findChildViewById(rootView, id);
      if (matchGameObject == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout. Any other root class throws ClassCastException
      // here, even when all twelve children were found.
      return new FragmentAlphabetsBinding((LinearLayout) rootView, container, cursiveCaps,
          cursiveSmall, iv21, iv22, iv23, iv24, iv25, iv26, jigsawAlpha, matchGame,
          matchGameObject);
    }
    // Example: if cursive_small is absent, container and cursive_caps are found first. id still
    // equals R.id.cursive_small, and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
