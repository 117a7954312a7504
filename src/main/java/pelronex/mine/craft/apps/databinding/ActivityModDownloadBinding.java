/*
 * Binds the activity_mod_download layout to typed fields: a BannerView, six TextViews, an
 * ImageView and the nested back-toolbar binding. inflate creates the view tree and delegates to
 * bind. bind resolves the nine child IDs in a fixed order and either returns a fully populated
 * instance or throws, naming the first missing view.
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

public final class ActivityModDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pDownload;

  /**
   * Holds a second binding built over the included view rather than the raw view, so its back
   * button, share button and title are reached through this field's own members.
   */
  @NonNull
  public final PartToolbarBackBinding toobar;

  @NonNull
  public final TextView tvAttSubtitle;

  @NonNull
  public final TextView tvAttTitle;

  private ActivityModDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull TextView btnGuide, @NonNull TextView desc,
      @NonNull ImageView image, @NonNull TextView name, @NonNull TextView pDownload,
      @NonNull PartToolbarBackBinding toobar, @NonNull TextView tvAttSubtitle,
      @NonNull TextView tvAttTitle) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.btnGuide = btnGuide;
    this.desc = desc;
    this.image = image;
    this.name = name;
    this.pDownload = pDownload;
    this.toobar = toobar;
    this.tvAttSubtitle = tvAttSubtitle;
    this.tvAttTitle = tvAttTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the addView below does the attaching. That
    // step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mod_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup reports that name.
    String missingId;
    // Every null result breaks out to the throw after this block. With pDownload and tvAttTitle
    // both absent, the exception reads "Missing required view with ID: pDownload", because the
    // later lookups never run.
    missingId: {
      missingId = "appodealBannerView";
      BannerView appodealBannerView = rootView.findViewById(R.id.appodealBannerView);
      if (appodealBannerView == null) {
        break missingId;
      }

      missingId = "btnGuide";
      TextView btnGuide = rootView.findViewById(R.id.btnGuide);
      if (btnGuide == null) {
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

      missingId = "pDownload";
      TextView pDownload = rootView.findViewById(R.id.pDownload);
      if (pDownload == null) {
        break missingId;
      }

      missingId = "toobar";
      View toobar = rootView.findViewById(R.id.toobar);
      if (toobar == null) {
        break missingId;
      }
      // This runs before tvAttSubtitle and tvAttTitle are looked up. A toolbar missing one of its
      // own children therefore throws first, reporting that child rather than either later ID.
      PartToolbarBackBinding binding_toobar = PartToolbarBackBinding.bind(toobar);

      missingId = "tvAttSubtitle";
      TextView tvAttSubtitle = rootView.findViewById(R.id.tvAttSubtitle);
      if (tvAttSubtitle == null) {
        break missingId;
      }

      missingId = "tvAttTitle";
      TextView tvAttTitle = rootView.findViewById(R.id.tvAttTitle);
      if (tvAttTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityModDownloadBinding((ConstraintLayout) rootView, appodealBannerView,
          btnGuide, desc, image, name, pDownload, binding_toobar, tvAttSubtitle, tvAttTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
