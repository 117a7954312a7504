/*
 * Binds the activity_guide2 layout: a banner, the btnInstall text view and an inner
 * ConstraintLayout cl, with no toolbar. inflate builds the view and passes it to bind, which looks
 * up the three ids in order and returns the binding or throws with the name of the first one not
 * found.
 */
package pelronex.mine.craft.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pelronex.mine.craft.apps.R;

import com.appodeal.ads.BannerView;

public final class ActivityGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final TextView btnInstall;

  /**
   * A ConstraintLayout found by id inside the root, kept apart from the root itself.
   */
  @NonNull
  public final ConstraintLayout cl;

  private ActivityGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull TextView btnInstall,
      @NonNull ConstraintLayout cl) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.btnInstall = btnInstall;
    this.cl = cl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach stays false; addView attaches the root only
    // when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuide2Binding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so the missing one can be reported.
    int id;
    String missingName;
    // A failed lookup breaks to the throw with missingName set to that view, so the message names
    // the first view absent in this order.
    missingId: {
      id = R.id.appodealBannerView;
      missingName = "appodealBannerView";
      BannerView appodealBannerView = rootView.findViewById(id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      missingName = "btnInstall";
      TextView btnInstall = rootView.findViewById(id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.cl;
      missingName = "cl";
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ActivityGuide2Binding((ConstraintLayout) rootView, appodealBannerView, btnInstall,
          cl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
