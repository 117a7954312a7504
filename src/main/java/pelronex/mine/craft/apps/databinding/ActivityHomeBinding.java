/*
 * Binds the activity_home layout: a banner, the RecyclerView rv and an included toolbar. inflate
 * creates the view and calls bind, which looks up the three ids in order, wraps the toolbar
 * include in a PartToolbarBinding, and returns the binding or throws naming the first id not
 * found.
 */
package pelronex.mine.craft.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pelronex.mine.craft.apps.R;

import com.appodeal.ads.BannerView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final RecyclerView rv;

  /**
   * This include is bound with PartToolbarBinding, not the PartToolbarBackBinding the other
   * screens here use.
   */
  @NonNull
  public final PartToolbarBinding toobar;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull RecyclerView rv,
      @NonNull PartToolbarBinding toobar) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.rv = rv;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; addView attaches the root only
    // when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so the missing one can be reported.
    int id;
    String missingName;
    // A null lookup breaks to the throw, where missingName still holds the view that failed; views
    // after it are not looked up.
    missingId: {
      id = R.id.appodealBannerView;
      missingName = "appodealBannerView";
      BannerView appodealBannerView = rootView.findViewById(id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.rv;
      missingName = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toobar;
      missingName = "toobar";
      View toobar = rootView.findViewById(id);
      if (toobar == null) {
        break missingId;
      }
      // Bound only after its view was found, so the nested bind never receives null.
      PartToolbarBinding binding_toobar = PartToolbarBinding.bind(toobar);

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, appodealBannerView, rv,
          binding_toobar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
