/*
 * Binds the dialog_rate layout, whose LinearLayout root must hold eight descendants: three
 * RelativeLayouts and five TextViews. The inflate overloads create the view tree and pass its root
 * to bind. bind casts the root, finds each child by id in a fixed order and throws
 * NullPointerException naming the first one absent. The root is stored twice, as the private
 * rootView returned by getRoot and as the public bgDialog.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to rootView, because bind fills it by casting the root rather than by an id search.
   */
  @NonNull
  public final LinearLayout bgDialog;

  /**
   * dLater, dNever and dYes are found independently of laterTxt, neverTxt and yesTxt, so bind does
   * not check which text sits in which RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dLater;

  @NonNull
  public final RelativeLayout dNever;

  @NonNull
  public final RelativeLayout dYes;

  @NonNull
  public final TextView laterTxt;

  @NonNull
  public final TextView msgDialog;

  @NonNull
  public final TextView neverTxt;

  @NonNull
  public final TextView titleDialog;

  @NonNull
  public final TextView yesTxt;

  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgDialog,
      @NonNull RelativeLayout dLater, @NonNull RelativeLayout dNever,
      @NonNull RelativeLayout dYes, @NonNull TextView laterTxt, @NonNull TextView msgDialog,
      @NonNull TextView neverTxt, @NonNull TextView titleDialog, @NonNull TextView yesTxt) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.dLater = dLater;
    this.dNever = dNever;
    this.dYes = dYes;
    this.laterTxt = laterTxt;
    this.msgDialog = msgDialog;
    this.neverTxt = neverTxt;
    this.titleDialog = titleDialog;
    this.yesTxt = yesTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point. Attaching is done by addView below
    // and needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Throws ClassCastException for a root of any other type, before the first child lookup.
      LinearLayout bgDialog = (LinearLayout) rootView;

      // Ids are tried in this sequence with id updated each time. If d_yes and yes_txt are both
      // missing, only d_yes is reported.
      id = R.id.d_later;
      RelativeLayout dLater = ViewBindings.findChildViewById(rootView, id);
      if (dLater == null) {
        // Exits the labelled block so the constructor is skipped and the throw below uses
        // R.id.d_later.
        break missingId;
      }

      id = R.id.d_never;
      RelativeLayout dNever = ViewBindings.findChildViewById(rootView, id);
      if (dNever == null) {
        break missingId;
      }

      id = R.id.d_yes;
      RelativeLayout dYes = ViewBindings.findChildViewById(rootView, id);
      if (dYes == null) {
        break missingId;
      }

      id = R.id.later_txt;
      TextView laterTxt = ViewBindings.findChildViewById(rootView, id);
      if (laterTxt == null) {
        break missingId;
      }

      id = R.id.msg_dialog;
      TextView msgDialog = ViewBindings.findChildViewById(rootView, id);
      if (msgDialog == null) {
        break missingId;
      }

      id = R.id.never_txt;
      TextView neverTxt = ViewBindings.findChildViewById(rootView, id);
      if (neverTxt == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.yes_txt;
      TextView yesTxt = ViewBindings.findChildViewById(rootView, id);
      if (yesTxt == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every public field is non-null.
      return new DialogRateBinding((LinearLayout) rootView, bgDialog, dLater, dNever, dYes,
          laterTxt, msgDialog, neverTxt, titleDialog, yesTxt);
    }
    // getResourceName turns the stored int id into the package:id/name string, so a missing
    // msg_dialog yields a message ending in id/msg_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
