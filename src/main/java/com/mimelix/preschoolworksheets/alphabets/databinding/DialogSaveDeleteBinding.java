/*
 * Binds the dialog_save_delete layout to a holder of typed views. Unlike the other dialog holders
 * here, bgDialog is a separate ConstraintLayout found beneath the root by R.id.bg_dialog, not the
 * root itself. The inflate overloads create the tree and delegate to bind, which checks five ids
 * in order and throws on the first one missing.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class DialogSaveDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant of rootView, not the same view, because bind finds it by id below the root.
   */
  @NonNull
  public final ConstraintLayout bgDialog;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ImageView no;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView yes;

  private DialogSaveDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialog, @NonNull TextView msg, @NonNull ImageView no,
      @NonNull ImageView picture, @NonNull ImageView yes) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.msg = msg;
    this.no = no;
    this.picture = picture;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, while attaching is left to the flag check below, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_save_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById searches only beneath the root, so a root carrying the id bg_dialog
      // itself does not satisfy this lookup.
      id = R.id.bg_dialog;
      ConstraintLayout bgDialog = ViewBindings.findChildViewById(rootView, id);
      if (bgDialog == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.no;
      ImageView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout but
      // has every child fails here with ClassCastException, rather than with a missing-id message.
      return new DialogSaveDeleteBinding((ConstraintLayout) rootView, bgDialog, msg, no, picture,
          yes);
    }
    // Reports the first id that failed, in package:id/name form, for example ending in id/picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
