/*
 * Binds the activity_guide layout: a banner, an inner ConstraintLayout cl and the included back
 * toolbar. inflate creates the view and calls bind, which looks up the ids in order, wraps the
 * toolbar include in its own binding, and returns the result or throws naming the first id not
 * found.
 */
package pelronex.mine.craft.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pelronex.mine.craft.apps.R;

import com.appodeal.ads.BannerView;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * A nested binding for the include, so the toolbar's views are reached through it.
   */
  @NonNull
  public final PartToolbarBackBinding toobar;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull ConstraintLayout cl,
      @NonNull PartToolbarBackBinding toobar) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.cl = cl;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attach stays false; addView then attaches only when
    // asked, and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so the missing one can be reported.
    int id;
    String missingName;
    // Each null lookup breaks to the throw with missingName already naming that view; later
    // lookups are skipped.
    missingId: {
      id = R.id.appodealBannerView;
      missingName = "appodealBannerView";
      BannerView appodealBannerView = rootView.findViewById(id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.cl;
      missingName = "cl";
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.toobar;
      missingName = "toobar";
      View toobar = rootView.findViewById(id);
      if (toobar == null) {
        break missingId;
      }
      // The include is bound only after its view was found.
      PartToolbarBackBinding binding_toobar = PartToolbarBackBinding.bind(toobar);

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityGuideBinding((ConstraintLayout) rootView, appodealBannerView, cl,
          binding_toobar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
