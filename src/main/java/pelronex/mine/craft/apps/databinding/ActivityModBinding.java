/*
 * Gives typed, null-checked access to the views of the activity_mod layout: a BannerView, three
 * TextViews, an ImageView and a nested toolbar binding. Both inflate overloads end in bind, which
 * looks up each child once by ID. It then either builds the binding or throws, so callers never
 * hold a partly filled instance.
 */
package pelronex.mine.craft.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pelronex.mine.craft.apps.R;

import com.appodeal.ads.BannerView;

public final class ActivityModBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final PartToolbarBackBinding toobar;

  private ActivityModBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull TextView btnDownload,
      @NonNull TextView desc, @NonNull ImageView image, @NonNull TextView name,
      @NonNull PartToolbarBackBinding toobar) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.btnDownload = btnDownload;
    this.desc = desc;
    this.image = image;
    this.name = name;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater compute layout parameters for the root. Attaching is done
    // by the addView below, so attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_mod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup reports that name.
    String missingId;
    // Any break leaves this block before the return and reaches the throw. If both desc and name
    // are absent, the message names desc, since desc is checked first.
    missingId: {
      missingId = "appodealBannerView";
      BannerView appodealBannerView = rootView.findViewById(R.id.appodealBannerView);
      if (appodealBannerView == null) {
        break missingId;
      }

      missingId = "btnDownload";
      TextView btnDownload = rootView.findViewById(R.id.btnDownload);
      if (btnDownload == null) {
        break missingId;
      }

      missingId = "desc";
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "toobar";
      View toobar = rootView.findViewById(R.id.toobar);
      if (toobar == null) {
        break missingId;
      }
      // The included toolbar is checked by its own bind, which throws with its own child's name if
      // btnBack, btnShare or title is absent.
      PartToolbarBackBinding binding_toobar = PartToolbarBackBinding.bind(toobar);

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new ActivityModBinding((ConstraintLayout) rootView, appodealBannerView, btnDownload,
          desc, image, name, binding_toobar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
