/*
 * Gives typed access to the views of the activity_grid_coloring_book2 layout: a back button,
 * several ImageView buttons, two TextView download buttons and a RecyclerView. The inflate
 * overloads inflate the layout and route its root into bind. bind checks each required ID in order
 * and builds the immutable instance through the private constructor only when every lookup
 * succeeds.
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

public final class ActivityGridColoringBook2Binding implements ViewBinding {
  /**
   * Private and typed as LinearLayout. bind casts the root to that type, so a layout with a
   * different root class throws ClassCastException during bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnMoreApps;

  @NonNull
  public final ImageView btnRateUs;

  /**
   * These two fields are TextView, unlike the ImageView fields around them, so the layout must
   * declare a TextView or subclass at both IDs.
   */
  @NonNull
  public final TextView downloadAllButton;

  @NonNull
  public final TextView downloadAndPrintButton;

  @NonNull
  public final ImageView easyParenting;

  @NonNull
  public final ImageView linesheet;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final ImageView newsheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView youtube;

  /**
   * Only bind calls this constructor, so every field it receives has already been checked as
   * non-null.
   */
  private ActivityGridColoringBook2Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnMoreApps, @NonNull ImageView btnRateUs,
      @NonNull TextView downloadAllButton, @NonNull TextView downloadAndPrintButton,
      @NonNull ImageView easyParenting, @NonNull ImageView linesheet, @NonNull ImageView mute,
      @NonNull ImageView newsheet, @NonNull RecyclerView recyclerView, @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.back = back;
    this.btnMoreApps = btnMoreApps;
    this.btnRateUs = btnRateUs;
    this.downloadAllButton = downloadAllButton;
    this.downloadAndPrintButton = downloadAndPrintButton;
    this.easyParenting = easyParenting;
    this.linesheet = linesheet;
    this.mute = mute;
    this.newsheet = newsheet;
    this.recyclerView = recyclerView;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridColoringBook2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach request, so no parent-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridColoringBook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout root, not the parent.
    // Attaching is done by hand afterwards when requested.
    View root = inflater.inflate(R.layout.activity_grid_coloring_book2, parent, false);
    // A true flag together with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order written below, and the first null stops the search. If only mute were
   * absent, the first seven views would be found, id would equal R.id.mute, and the exception
   * would name that ID.
   */
  @NonNull
  public static ActivityGridColoringBook2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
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

      id = R.id.linesheet;
      ImageView linesheet = ViewBindings.findChildViewById(rootView, id);
      if (linesheet == null) {
        break missingId;
      }

      id = R.id.mute;
      ImageView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.newsheet;
      ImageView newsheet = ViewBindings.findChildViewById(rootView, id);
      if (newsheet == null) {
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

      // The root cast comes after all lookups, so a missing view is reported before a wrong root
      // type is detected.
      return new ActivityGridColoringBook2Binding((LinearLayout) rootView, back, btnMoreApps,
          btnRateUs, downloadAllButton, downloadAndPrintButton, easyParenting, linesheet, mute,
          newsheet, recyclerView, youtube);
    }
    // Converts the failing numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
