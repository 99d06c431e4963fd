/*
 * Binds the nine required child views of the activity_c_t_d_gallery layout, whose root is a
 * LinearLayout, to public final fields. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each id in order and either builds the instance with every view found or
 * throws a NullPointerException naming the first missing id.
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

/**
 * Only bind creates instances, so no field is ever null on an existing object.
 */
public final class ActivityCTDGalleryBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns; bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ctdBack;

  @NonNull
  public final ImageView ctdBtnMoreApps;

  @NonNull
  public final ImageView ctdBtnRateUs;

  @NonNull
  public final ImageView ctdLinesheet;

  @NonNull
  public final ImageView ctdMute;

  @NonNull
  public final ImageView ctdNewsheet;

  @NonNull
  public final RecyclerView ctdRecyclerView;

  @NonNull
  public final ImageView ctdYoutube;

  @NonNull
  public final ImageView easyParenting;

  private ActivityCTDGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ctdBack,
      @NonNull ImageView ctdBtnMoreApps, @NonNull ImageView ctdBtnRateUs,
      @NonNull ImageView ctdLinesheet, @NonNull ImageView ctdMute, @NonNull ImageView ctdNewsheet,
      @NonNull RecyclerView ctdRecyclerView, @NonNull ImageView ctdYoutube,
      @NonNull ImageView easyParenting) {
    this.rootView = rootView;
    this.ctdBack = ctdBack;
    this.ctdBtnMoreApps = ctdBtnMoreApps;
    this.ctdBtnRateUs = ctdBtnRateUs;
    this.ctdLinesheet = ctdLinesheet;
    this.ctdMute = ctdMute;
    this.ctdNewsheet = ctdNewsheet;
    this.ctdRecyclerView = ctdRecyclerView;
    this.ctdYoutube = ctdYoutube;
    this.easyParenting = easyParenting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCTDGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCTDGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root is added by addView below only
    // when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_c_t_d_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks start at ctd_back and end at easy_parenting. id is overwritten before each search,
   * so after a break it holds exactly the id that came back null.
   */
  @NonNull
  public static ActivityCTDGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below, with its id kept in id.
    int id;
    missingId: {
      id = R.id.ctd_back;
      ImageView ctdBack = ViewBindings.findChildViewById(rootView, id);
      if (ctdBack == null) {
        break missingId;
      }

      id = R.id.ctd_btnMoreApps;
      ImageView ctdBtnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (ctdBtnMoreApps == null) {
        break missingId;
      }

      id = R.id.ctd_btnRateUs;
      ImageView ctdBtnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ctdBtnRateUs == null) {
        break missingId;
      }

      id = R.id.ctd_linesheet;
      ImageView ctdLinesheet = ViewBindings.findChildViewById(rootView, id);
      if (ctdLinesheet == null) {
        break missingId;
      }

      id = R.id.ctd_mute;
      ImageView ctdMute = ViewBindings.findChildViewById(rootView, id);
      if (ctdMute == null) {
        break missingId;
      }

      id = R.id.ctd_newsheet;
      ImageView ctdNewsheet = ViewBindings.findChildViewById(rootView, id);
      if (ctdNewsheet == null) {
        break missingId;
      }

      id = R.id.ctd_recyclerView;
      RecyclerView ctdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ctdRecyclerView == null) {
        break missingId;
      }

      id = R.id.ctd_youtube;
      ImageView ctdYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ctdYoutube == null) {
        break missingId;
      }

      id = R.id.easy_parenting;
      ImageView easyParenting = ViewBindings.findChildViewById(rootView, id);
      if (easyParenting == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed, and it throws
      // ClassCastException rather than the missing-view exception if rootView is some other type.
      return new ActivityCTDGalleryBinding((LinearLayout) rootView, ctdBack, ctdBtnMoreApps,
          ctdBtnRateUs, ctdLinesheet, ctdMute, ctdNewsheet, ctdRecyclerView, ctdYoutube,
          easyParenting);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message names the
    // view by its id name, for example ending in id/ctd_mute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
