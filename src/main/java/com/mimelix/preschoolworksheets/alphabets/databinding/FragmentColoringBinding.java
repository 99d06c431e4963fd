/*
 * Turns the fragment_coloring layout into one object that holds its LinearLayout root and ten
 * required children: container, a download ImageView, a ProgressBar, iv51 to iv54 as
 * RelativeLayouts and iv55 to iv57 as ConstraintLayouts. inflate builds the tree and always hands
 * it to bind. bind finds each child in declaration order and throws at the first gap, so no partly
 * filled binding ever escapes.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentColoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView download;

  @NonNull
  public final RelativeLayout iv51;

  @NonNull
  public final RelativeLayout iv52;

  @NonNull
  public final RelativeLayout iv53;

  @NonNull
  public final RelativeLayout iv54;

  @NonNull
  public final ConstraintLayout iv55;

  @NonNull
  public final ConstraintLayout iv56;

  @NonNull
  public final ConstraintLayout iv57;

  @NonNull
  public final ProgressBar progress;

  private FragmentColoringBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView download, @NonNull RelativeLayout iv51, @NonNull RelativeLayout iv52,
      @NonNull RelativeLayout iv53, @NonNull RelativeLayout iv54, @NonNull ConstraintLayout iv55,
      @NonNull ConstraintLayout iv56, @NonNull ConstraintLayout iv57,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.container = container;
    this.download = download;
    this.iv51 = iv51;
    this.iv52 = iv52;
    this.iv53 = iv53;
    this.iv54 = iv54;
    this.iv55 = iv55;
    this.iv56 = iv56;
    this.iv57 = iv57;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColoringBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. addView below does it only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_coloring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColoringBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so it still identifies the failing view when a break
    // exits the block.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.iv51;
      // iv51 to iv54 are read as RelativeLayout and iv55 to iv57 as ConstraintLayout. Swapping a
      // container class in the layout without matching it here throws ClassCastException at that
      // assignment.
      RelativeLayout iv51 = ViewBindings.findChildViewById(rootView, id);
      if (iv51 == null) {
        break missingId;
      }

      id = R.id.iv52;
      RelativeLayout iv52 = ViewBindings.findChildViewById(rootView, id);
      if (iv52 == null) {
        break missingId;
      }

      id = R.id.iv53;
      RelativeLayout iv53 = ViewBindings.findChildViewById(rootView, id);
      if (iv53 == null) {
        break missingId;
      }

      id = R.id.iv54;
      RelativeLayout iv54 = ViewBindings.findChildViewById(rootView, id);
      if (iv54 == null) {
        break missingId;
      }

      id = R.id.iv55;
      ConstraintLayout iv55 = ViewBindings.findChildViewById(rootView, id);
      if (iv55 == null) {
        break missingId;
      }

      id = R.id.iv56;
      ConstraintLayout iv56 = ViewBindings.findChildViewById(rootView, id);
      if (iv56 == null) {
        break missingId;
      }

      id = R.id.iv57;
      ConstraintLayout iv57 = ViewBindings.findChildViewById(rootView, id);
      if (iv57 == null) {
        break missingId;
      }

      id = R.id.progress;
      // The ProgressBar is the last lookup. A missing progress view is reported only after all
      // nine earlier children were found.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentColoringBinding((LinearLayout) rootView, container, download, iv51, iv52,
          iv53, iv54, iv55, iv56, iv57, progress);
    }
    // Example: if iv53 is absent, the lookups for container, download, iv51 and iv52 succeed. The
    // break leaves id at R.id.iv53, and that full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
