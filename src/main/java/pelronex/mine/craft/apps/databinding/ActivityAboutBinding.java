/*
 * Binds the activity_about layout, holding its banner, btnConcent, the included back toolbar and
 * tvText in final fields. Both inflate overloads create the view from the layout and then call
 * bind, so every path shares the same id lookups and the same failure. bind either returns a
 * complete binding or throws, never a partly filled one.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final TextView btnConcent;

  /**
   * The include is held as its own binding, built from the included view, so its children are
   * reached through toobar.
   */
  @NonNull
  public final PartToolbarBackBinding toobar;

  @NonNull
  public final TextView tvText;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull TextView btnConcent,
      @NonNull PartToolbarBackBinding toobar, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.btnConcent = btnConcent;
    this.toobar = toobar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params suited to it while attach stays false;
    // addView then attaches it only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so the missing one can be reported.
    int id;
    String missingName;
    // Any null lookup breaks past the return to the throw, where missingName still holds the name
    // just set, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.appodealBannerView;
      missingName = "appodealBannerView";
      BannerView appodealBannerView = rootView.findViewById(id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.btnConcent;
      missingName = "btnConcent";
      TextView btnConcent = rootView.findViewById(id);
      if (btnConcent == null) {
        break missingId;
      }

      id = R.id.toobar;
      missingName = "toobar";
      View toobar = rootView.findViewById(id);
      if (toobar == null) {
        break missingId;
      }
      // The include's view is wrapped only after it was found, so its bind never receives null.
      PartToolbarBackBinding binding_toobar = PartToolbarBackBinding.bind(toobar);

      id = R.id.tvText;
      missingName = "tvText";
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, appodealBannerView, btnConcent,
          binding_toobar, tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
