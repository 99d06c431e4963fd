/*
 * Binds the activity_create_images layout, whose root is a LinearLayout, to typed references for
 * its nine required child views. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each id in a fixed order and builds an instance only when every view is found. As a result,
 * every public field is non-null whenever an object exists, and none is ever reassigned.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class ActivityCreateImagesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnMoreApps;

  @NonNull
  public final ImageView btnRateUs;

  @NonNull
  public final TextView downloadAllButton;

  @NonNull
  public final TextView downloadAndPrintButton;

  @NonNull
  public final ImageView easyParenting;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView youtube;

  private ActivityCreateImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnMoreApps, @NonNull ImageView btnRateUs,
      @NonNull TextView downloadAllButton, @NonNull TextView downloadAndPrintButton,
      @NonNull ImageView easyParenting, @NonNull ImageView mute, @NonNull RecyclerView recyclerView,
      @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.back = back;
    this.btnMoreApps = btnMoreApps;
    this.btnRateUs = btnRateUs;
    this.downloadAllButton = downloadAllButton;
    this.downloadAndPrintButton = downloadAndPrintButton;
    this.easyParenting = easyParenting;
    this.mute = mute;
    this.recyclerView = recyclerView;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and attaching the returned
    // root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by hand below so that the new root, not the parent, is what gets bound and returned.
    View root = inflater.inflate(R.layout.activity_create_images, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateImagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the code after the block can name it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnMoreApps;
      ImageView btnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApps == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      ImageView btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.downloadAllButton;
      TextView downloadAllButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllButton == null) {
        break missingId;
      }

      id = R.id.downloadAndPrintButton;
      TextView downloadAndPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadAndPrintButton == null) {
        break missingId;
      }

      id = R.id.easy_parenting;
      ImageView easyParenting = ViewBindings.findChildViewById(rootView, id);
      if (easyParenting == null) {
        break missingId;
      }

      id = R.id.mute;
      ImageView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityCreateImagesBinding((LinearLayout) rootView, back, btnMoreApps, btnRateUs,
          downloadAllButton, downloadAndPrintButton, easyParenting, mute, recyclerView, youtube);
    }
    // getResourceName gives the package:type/entry form, so a missing youtube view is reported as
    // its package followed by ":id/youtube".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
