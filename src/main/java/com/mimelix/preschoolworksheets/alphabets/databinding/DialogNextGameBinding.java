/*
 * Holds typed references to the views of the dialog_next_game layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload creates the layout and
 * passes its root to bind. bind can also be called directly on a view that is already inflated. It
 * checks that close and next both exist beneath the root before building the holder, and throws
 * otherwise. The root FrameLayout also serves as bgDialog.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class DialogNextGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into this field rather than searching for
   * it by id.
   */
  @NonNull
  public final FrameLayout bgDialog;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView next;

  private DialogNextGameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgDialog,
      @NonNull ImageView close, @NonNull ImageView next) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.close = close;
    this.next = next;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNextGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNextGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters. Attaching
    // happens separately below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_next_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNextGameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      FrameLayout bgDialog = (FrameLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither close nor next in the holder is null.
      return new DialogNextGameBinding((FrameLayout) rootView, bgDialog, close, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
