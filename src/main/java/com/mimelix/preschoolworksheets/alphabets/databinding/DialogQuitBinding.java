/*
 * Wraps the dialog_quit layout in a holder of typed view references. The inflate overloads inflate
 * the layout and delegate to bind. bind casts the root to ConstraintLayout, which becomes both
 * rootView and bgDialog, then finds seven descendants by id and throws on the first one that is
 * missing. Nothing is cached between calls: each bind produces a new holder over whatever view
 * tree it is given.
 */
package com.mimelix.preschoolworksheets.alphabets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimelix.preschoolworksheets.alphabets.R;

public final class DialogQuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by a cast in bind rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout bgDialog;

  /**
   * quitMoreAppsiv and quitMoreAppstxt are searched from the root, not from this RelativeLayout,
   * so bind does not check that they sit inside it.
   */
  @NonNull
  public final RelativeLayout quitMoreAppsRl;

  @NonNull
  public final ImageView quitMoreAppsiv;

  @NonNull
  public final TextView quitMoreAppstxt;

  @NonNull
  public final ImageView quitNo;

  @NonNull
  public final LinearLayout quitParent;

  @NonNull
  public final TextView quitTitle;

  @NonNull
  public final ImageView quitYes;

  private DialogQuitBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bgDialog,
      @NonNull RelativeLayout quitMoreAppsRl, @NonNull ImageView quitMoreAppsiv,
      @NonNull TextView quitMoreAppstxt, @NonNull ImageView quitNo,
      @NonNull LinearLayout quitParent, @NonNull TextView quitTitle, @NonNull ImageView quitYes) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.quitMoreAppsRl = quitMoreAppsRl;
    this.quitMoreAppsiv = quitMoreAppsiv;
    this.quitMoreAppstxt = quitMoreAppstxt;
    this.quitNo = quitNo;
    this.quitParent = quitParent;
    this.quitTitle = quitTitle;
    this.quitYes = quitYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The flag is honoured by the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // checked.
      ConstraintLayout bgDialog = (ConstraintLayout) rootView;

      // The order of these checks decides what is reported. If quit_no and quit_yes are both
      // absent, only quit_no appears in the message.
      id = R.id.quit_more_apps_rl;
      RelativeLayout quitMoreAppsRl = ViewBindings.findChildViewById(rootView, id);
      if (quitMoreAppsRl == null) {
        // Jumps to the throw below with id still set to R.id.quit_more_apps_rl.
        break missingId;
      }

      id = R.id.quit_more_appsiv;
      ImageView quitMoreAppsiv = ViewBindings.findChildViewById(rootView, id);
      if (quitMoreAppsiv == null) {
        break missingId;
      }

      id = R.id.quit_more_appstxt;
      TextView quitMoreAppstxt = ViewBindings.findChildViewById(rootView, id);
      if (quitMoreAppstxt == null) {
        break missingId;
      }

      id = R.id.quit_no;
      ImageView quitNo = ViewBindings.findChildViewById(rootView, id);
      if (quitNo == null) {
        break missingId;
      }

      id = R.id.quit_parent;
      LinearLayout quitParent = ViewBindings.findChildViewById(rootView, id);
      if (quitParent == null) {
        break missingId;
      }

      id = R.id.quit_title;
      TextView quitTitle = ViewBindings.findChildViewById(rootView, id);
      if (quitTitle == null) {
        break missingId;
      }

      id = R.id.quit_yes;
      ImageView quitYes = ViewBindings.findChildViewById(rootView, id);
      if (quitYes == null) {
        break missingId;
      }

      // The extra cast repeats the one made for bgDialog, so both fields refer to the same view.
      return new DialogQuitBinding((ConstraintLayout) rootView, bgDialog, quitMoreAppsRl,
          quitMoreAppsiv, quitMoreAppstxt, quitNo, quitParent, quitTitle, quitYes);
    }
    // The message carries the full package:id/name form of the first missing id, for example
    // ending in id/quit_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
