/*
 * Turns the fragment_connect layout into one object whose root is a HorizontalScrollView, plus
 * thirteen required children. These are a LinearLayout container, three download ImageViews, three
 * ProgressBars, iv61 to iv63 as RelativeLayouts and iv64 to iv66 as ConstraintLayouts. Both
 * inflate methods end in bind. bind checks the children in a fixed order and builds the binding
 * only when all of them exist, so every public field is non-null once a binding is returned.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class FragmentConnectBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView download2;

  @NonNull
  public final ImageView download3;

  @NonNull
  public final RelativeLayout iv61;

  @NonNull
  public final RelativeLayout iv62;

  @NonNull
  public final RelativeLayout iv63;

  @NonNull
  public final ConstraintLayout iv64;

  @NonNull
  public final ConstraintLayout iv65;

  @NonNull
  public final ConstraintLayout iv66;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  private FragmentConnectBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout container, @NonNull ImageView download, @NonNull ImageView download2,
      @NonNull ImageView download3, @NonNull RelativeLayout iv61, @NonNull RelativeLayout iv62,
      @NonNull RelativeLayout iv63, @NonNull ConstraintLayout iv64, @NonNull ConstraintLayout iv65,
      @NonNull ConstraintLayout iv66, @NonNull ProgressBar progress,
      @NonNull ProgressBar progress2, @NonNull ProgressBar progress3) {
    this.rootView = rootView;
    this.container = container;
    this.download = download;
    this.download2 = download2;
    this.download3 = download3;
    this.iv61 = iv61;
    this.iv62 = iv62;
    this.iv63 = iv63;
    this.iv64 = iv64;
    this.iv65 = iv65;
    this.iv66 = iv66;
    this.progress = progress;
    this.progress2 = progress2;
    this.progress3 = progress3;
  }

  /**
   * The return type is narrowed from View to HorizontalScrollView, so callers can use scrolling
   * methods without casting.
   */
  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent with false, so the root carries no parent layout params until it
    // is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here. Attachment happens below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path below can name exactly which view was
    // missing.
    int id;
    // Each break jumps straight to the throw after the block. The only other way out is the return
    // at its end.
    missingId: {
      id = R.id.container;
      // The search covers rootView's descendants. A view under this id of another class fails with
      // ClassCastException on assignment.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download2;
      ImageView download2 = ViewBindings.findChildViewById(rootView, id);
      if (download2 == null) {
        break missingId;
      }

      id = R.id.download3;
      ImageView download3 = ViewBindings.findChildViewById(rootView, id);
      if (download3 == null) {
        break missingId;
      }

      id = R.id.iv61;
      RelativeLayout iv61 = ViewBindings.findChildViewById(rootView, id);
      if (iv61 == null) {
        break missingId;
      }

      id = R.id.iv62;
      RelativeLayout iv62 = ViewBindings.findChildViewById(rootView, id);
      if (iv62 == null) {
        break missingId;
      }

      id = R.id.iv63;
      RelativeLayout iv63 = ViewBindings.findChildViewById(rootView, id);
      if (iv63 == null) {
        break missingId;
      }

      id = R.id.iv64;
      // From iv64 onward the expected class switches from RelativeLayout to ConstraintLayout, and
      // the layout must match each one.
      ConstraintLayout iv64 = ViewBindings.findChildViewById(rootView, id);
      if (iv64 == null) {
        break missingId;
      }

      id = R.id.iv65;
      ConstraintLayout iv65 = ViewBindings.findChildViewById(rootView, id);
      if (iv65 == null) {
        break missingId;
      }

      id = R.id.iv66;
      ConstraintLayout iv66 = ViewBindings.findChildViewById(rootView, id);
      if (iv66 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      ProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      // rootView must really be a HorizontalScrollView, or this cast throws after every child
      // lookup has already succeeded.
      return new FragmentConnectBinding((HorizontalScrollView) rootView, container, download,
          download2, download3, iv61, iv62, iv63, iv64, iv65, iv66, progress, progress2, progress3);
    }
    // Example: if progress2 is missing, the first eleven lookups succeed and id is left at
    // R.id.progress2. The exception text then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
