/*
 * Inflates the activity_pixel_art_new layout and keeps seven of its views as typed final
 * references next to the LinearLayout root. The inflate overloads create the view tree and pass it
 * to bind, which resolves each child by id and only builds a binding once all seven are found.
 * Because every field is final, one instance always refers to the single tree it was bound from.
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

public final class ActivityPixelArtNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView easyParenting;

  @NonNull
  public final ImageView paBack;

  @NonNull
  public final ImageView paBtnMoreApps;

  @NonNull
  public final ImageView paBtnRateUs;

  @NonNull
  public final ImageView paMute;

  @NonNull
  public final RecyclerView paRecyclerView;

  @NonNull
  public final ImageView paYoutube;

  /**
   * Arguments are matched by position. Six of them are ImageViews, so a reordered call would still
   * compile and silently swap fields such as paBack and paMute.
   */
  private ActivityPixelArtNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView easyParenting, @NonNull ImageView paBack, @NonNull ImageView paBtnMoreApps,
      @NonNull ImageView paBtnRateUs, @NonNull ImageView paMute,
      @NonNull RecyclerView paRecyclerView, @NonNull ImageView paYoutube) {
    this.rootView = rootView;
    this.easyParenting = easyParenting;
    this.paBack = paBack;
    this.paBtnMoreApps = paBtnMoreApps;
    this.paBtnRateUs = paBtnRateUs;
    this.paMute = paMute;
    this.paRecyclerView = paRecyclerView;
    this.paYoutube = paYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPixelArtNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller adds the
    // returned root to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPixelArtNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; the real attach happens in the next step,
    // and only when asked, which means a null parent is only valid with attachToParent false.
    View root = inflater.inflate(R.layout.activity_pixel_art_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPixelArtNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null lookup control leaves this block, and the code after it reports that id.
    // If pa_mute and pa_youtube were both absent, only pa_mute would be named, since it is checked
    // first.
    missingId: {
      id = R.id.easy_parenting;
      ImageView easyParenting = ViewBindings.findChildViewById(rootView, id);
      if (easyParenting == null) {
        break missingId;
      }

      id = R.id.pa_back;
      ImageView paBack = ViewBindings.findChildViewById(rootView, id);
      if (paBack == null) {
        break missingId;
      }

      id = R.id.pa_btnMoreApps;
      ImageView paBtnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (paBtnMoreApps == null) {
        break missingId;
      }

      id = R.id.pa_btnRateUs;
      ImageView paBtnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (paBtnRateUs == null) {
        break missingId;
      }

      id = R.id.pa_mute;
      ImageView paMute = ViewBindings.findChildViewById(rootView, id);
      if (paMute == null) {
        break missingId;
      }

      id = R.id.pa_recyclerView;
      RecyclerView paRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paRecyclerView == null) {
        break missingId;
      }

      id = R.id.pa_youtube;
      ImageView paYoutube = ViewBindings.findChildViewById(rootView, id);
      if (paYoutube == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPixelArtNewBinding((LinearLayout) rootView, easyParenting, paBack,
          paBtnMoreApps, paBtnRateUs, paMute, paRecyclerView, paYoutube);
    }
    // Builds the exception text from the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
