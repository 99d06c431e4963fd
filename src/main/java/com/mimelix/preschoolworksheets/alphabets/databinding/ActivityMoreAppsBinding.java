/*
 * Inflates the activity_more_apps layout and keeps typed references to eight of its views next to
 * the root, so callers need no repeated lookups. Both inflate overloads lead into bind, and bind
 * can also be called on a view already inflated from this layout. bind finds every child by id and
 * passes them all to the private constructor at once. If any required view is absent, no binding
 * is created and bind throws, naming the first missing id.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class ActivityMoreAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout grownUps;

  @NonNull
  public final ConstraintLayout kids;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ProgressBar progressBarNetwork;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt2;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null. The
   * arguments are matched by position, so swapping two views of the same type, such as txt and
   * txt2, would still compile.
   */
  private ActivityMoreAppsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout grownUps, @NonNull ConstraintLayout kids, @NonNull ImageView more,
      @NonNull ProgressBar progressBarNetwork, @NonNull RecyclerView recyclerView,
      @NonNull TextView txt, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.back = back;
    this.grownUps = grownUps;
    this.kids = kids;
    this.more = more;
    this.progressBarNetwork = progressBarNetwork;
    this.recyclerView = recyclerView;
    this.txt = txt;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params
    // without adding the view; attaching is done separately below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and falls through to the
    // throw while id still holds the failing id. Lookups run in field order, so if both kids and
    // txt are absent, kids is the one reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.grownUps;
      ConstraintLayout grownUps = ViewBindings.findChildViewById(rootView, id);
      if (grownUps == null) {
        break missingId;
      }

      id = R.id.kids;
      ConstraintLayout kids = ViewBindings.findChildViewById(rootView, id);
      if (kids == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.progress_bar_network;
      ProgressBar progressBarNetwork = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNetwork == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityMoreAppsBinding((ConstraintLayout) rootView, back, grownUps, kids, more,
          progressBarNetwork, recyclerView, txt, txt2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
