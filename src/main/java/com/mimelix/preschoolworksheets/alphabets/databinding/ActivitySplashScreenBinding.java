/*
 * Binds the splash-screen layout's animation, image and text views to typed final fields under a
 * ConstraintLayout root. inflate builds the tree from R.layout.activity_splash_screen and
 * delegates to bind. bind resolves each id in order and throws, naming the first one absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.preschoolworksheets.alphabets.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView hscLottie;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView version;

  /**
   * Private, so it is reached only from bind, once all three views have been found.
   */
  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView hscLottie, @NonNull ImageView logo, @NonNull TextView version) {
    this.rootView = rootView;
    this.hscLottie = hscLottie;
    this.logo = logo;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root comes back. Attaching to the parent happens next, and
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out to the throw with id still set to that view. A view of the
    // wrong widget type throws ClassCastException instead.
    missingId: {
      id = R.id.hsc_lottie;
      LottieAnimationView hscLottie = ViewBindings.findChildViewById(rootView, id);
      if (hscLottie == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casts the root without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even though all three children were found.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, hscLottie, logo, version);
    }
    // Reports the missing view by its resource name rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
