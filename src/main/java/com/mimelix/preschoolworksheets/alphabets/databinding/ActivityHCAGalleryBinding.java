/*
 * Gives typed access to the views of the activity_h_c_a_gallery layout, whose IDs all carry an hc
 * prefix. Each inflate overload inflates the layout and passes the root to bind. bind verifies all
 * eight required views in a fixed order and creates the immutable instance only when none is
 * missing.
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

public final class ActivityHCAGalleryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hcBack;

  @NonNull
  public final ImageView hcBtnMoreApps;

  @NonNull
  public final ImageView hcBtnRateUs;

  @NonNull
  public final ImageView hcLinesheet;

  @NonNull
  public final ImageView hcMute;

  @NonNull
  public final ImageView hcNewsheet;

  /**
   * The only non-ImageView child field, so the layout must declare a RecyclerView or subclass
   * under R.id.hc_recyclerView.
   */
  @NonNull
  public final RecyclerView hcRecyclerView;

  @NonNull
  public final ImageView hcYoutube;

  /**
   * Private, so every instance comes from bind with all fields already checked as non-null.
   */
  private ActivityHCAGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageView hcBack,
      @NonNull ImageView hcBtnMoreApps, @NonNull ImageView hcBtnRateUs,
      @NonNull ImageView hcLinesheet, @NonNull ImageView hcMute, @NonNull ImageView hcNewsheet,
      @NonNull RecyclerView hcRecyclerView, @NonNull ImageView hcYoutube) {
    this.rootView = rootView;
    this.hcBack = hcBack;
    this.hcBtnMoreApps = hcBtnMoreApps;
    this.hcBtnRateUs = hcBtnRateUs;
    this.hcLinesheet = hcLinesheet;
    this.hcMute = hcMute;
    this.hcNewsheet = hcNewsheet;
    this.hcRecyclerView = hcRecyclerView;
    this.hcYoutube = hcYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHCAGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHCAGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned and can be given to bind. The
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_h_c_a_gallery, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the search, and only that ID is reported. For example, a missing
   * hc_mute leaves id at R.id.hc_mute after hc_back through hc_linesheet are found.
   */
  @NonNull
  public static ActivityHCAGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hc_back;
      ImageView hcBack = ViewBindings.findChildViewById(rootView, id);
      if (hcBack == null) {
        break missingId;
      }

      id = R.id.hc_btnMoreApps;
      ImageView hcBtnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (hcBtnMoreApps == null) {
        break missingId;
      }

      id = R.id.hc_btnRateUs;
      ImageView hcBtnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (hcBtnRateUs == null) {
        break missingId;
      }

      id = R.id.hc_linesheet;
      ImageView hcLinesheet = ViewBindings.findChildViewById(rootView, id);
      if (hcLinesheet == null) {
        break missingId;
      }

      id = R.id.hc_mute;
      ImageView hcMute = ViewBindings.findChildViewById(rootView, id);
      if (hcMute == null) {
        break missingId;
      }

      id = R.id.hc_newsheet;
      ImageView hcNewsheet = ViewBindings.findChildViewById(rootView, id);
      if (hcNewsheet == null) {
        break missingId;
      }

      id = R.id.hc_recyclerView;
      RecyclerView hcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hcRecyclerView == null) {
        break missingId;
      }

      id = R.id.hc_youtube;
      ImageView hcYoutube = ViewBindings.findChildViewById(rootView, id);
      if (hcYoutube == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout. This happens
      // only after every child lookup has succeeded.
      return new ActivityHCAGalleryBinding((LinearLayout) rootView, hcBack, hcBtnMoreApps,
          hcBtnRateUs, hcLinesheet, hcMute, hcNewsheet, hcRecyclerView, hcYoutube);
    }
    // Resolves the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
