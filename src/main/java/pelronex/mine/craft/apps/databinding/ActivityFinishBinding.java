/*
 * Binds the activity_finish layout, exposing its banner, the btnMain, btnMore and btnRate text
 * views, desc and name, an image and the included back toolbar. inflate creates the view and
 * defers to bind, which checks eight ids one after another, wraps the toolbar include in its own
 * PartToolbarBackBinding, and returns the filled binding or throws naming the first missing id.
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

public final class ActivityFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final TextView btnMain;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * The include is exposed as a nested binding, so its own views are reached through toobar rather
   * than through fields of this class.
   */
  @NonNull
  public final PartToolbarBackBinding toobar;

  private ActivityFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull TextView btnMain, @NonNull TextView btnMore,
      @NonNull TextView btnRate, @NonNull TextView desc, @NonNull ImageView image,
      @NonNull TextView name, @NonNull PartToolbarBackBinding toobar) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.btnMain = btnMain;
    this.btnMore = btnMore;
    this.btnRate = btnRate;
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
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; addView below does the
    // attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so the missing one can be reported.
    int id;
    String missingName;
    // If btnMore were absent, the break leaves this block with missingName set to btnMore, the
    // message ends in that name, and desc, image, name and toobar are never looked up.
    missingId: {
      id = R.id.appodealBannerView;
      missingName = "appodealBannerView";
      BannerView appodealBannerView = rootView.findViewById(id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.btnMain;
      missingName = "btnMain";
      TextView btnMain = rootView.findViewById(id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btnMore;
      missingName = "btnMore";
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnRate;
      missingName = "btnRate";
      TextView btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.desc;
      missingName = "desc";
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      missingName = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      missingName = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toobar;
      missingName = "toobar";
      View toobar = rootView.findViewById(id);
      if (toobar == null) {
        break missingId;
      }
      // Bound only after its view was found, so the nested bind never sees null.
      PartToolbarBackBinding binding_toobar = PartToolbarBackBinding.bind(toobar);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFinishBinding((ConstraintLayout) rootView, appodealBannerView, btnMain,
          btnMore, btnRate, desc, image, name, binding_toobar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
