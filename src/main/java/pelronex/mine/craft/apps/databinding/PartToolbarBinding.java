/*
 * Binds the part_toolbar layout, a LinearLayout holding six ImageView buttons. inflate creates the
 * tree and calls bind, which resolves the button IDs one after another in field order. bind then
 * returns an instance holding all six, or throws, naming the first ID it could not find.
 */
package pelronex.mine.craft.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pelronex.mine.craft.apps.R;

public final class PartToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAbout;

  /**
   * Typed ImageView here, while the activity_mod_download binding exposes its btnGuide as a
   * TextView. A field's type follows the layout the binding was built from.
   */
  @NonNull
  public final ImageView btnGuide;

  @NonNull
  public final ImageView btnMes;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnRate;

  @NonNull
  public final ImageView btnShowHide;

  private PartToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAbout,
      @NonNull ImageView btnGuide, @NonNull ImageView btnMes, @NonNull ImageView btnMore,
      @NonNull ImageView btnRate, @NonNull ImageView btnShowHide) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnGuide = btnGuide;
    this.btnMes = btnMes;
    this.btnMore = btnMore;
    this.btnRate = btnRate;
    this.btnShowHide = btnShowHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the addView below attaches the root instead.
    // That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.part_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup reports that name.
    String missingId;
    // Each null result breaks straight to the throw. When btnMes is absent, the message names
    // btnMes, and btnMore, btnRate and btnShowHide are never looked up.
    missingId: {
      missingId = "btnAbout";
      ImageView btnAbout = rootView.findViewById(R.id.btnAbout);
      if (btnAbout == null) {
        break missingId;
      }

      missingId = "btnGuide";
      ImageView btnGuide = rootView.findViewById(R.id.btnGuide);
      if (btnGuide == null) {
        break missingId;
      }

      missingId = "btnMes";
      ImageView btnMes = rootView.findViewById(R.id.btnMes);
      if (btnMes == null) {
        break missingId;
      }

      missingId = "btnMore";
      ImageView btnMore = rootView.findViewById(R.id.btnMore);
      if (btnMore == null) {
        break missingId;
      }

      missingId = "btnRate";
      ImageView btnRate = rootView.findViewById(R.id.btnRate);
      if (btnRate == null) {
        break missingId;
      }

      missingId = "btnShowHide";
      ImageView btnShowHide = rootView.findViewById(R.id.btnShowHide);
      if (btnShowHide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PartToolbarBinding((LinearLayout) rootView, btnAbout, btnGuide, btnMes, btnMore,
          btnRate, btnShowHide);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
