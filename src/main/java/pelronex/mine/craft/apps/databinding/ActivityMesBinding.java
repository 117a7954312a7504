/*
 * Binds the activity_mes layout: btnSend, the included back toolbar and two EditText fields,
 * tvText and tvTheme. inflate builds the view and calls bind, which checks the ids in order, binds
 * the toolbar include as soon as it is found, and returns the binding or throws naming the first
 * absent view.
 */
package pelronex.mine.craft.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pelronex.mine.craft.apps.R;

public final class ActivityMesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final PartToolbarBackBinding toobar;

  /**
   * tvText and tvTheme are both typed EditText, unlike the TextView btnSend.
   */
  @NonNull
  public final EditText tvText;

  @NonNull
  public final EditText tvTheme;

  private ActivityMesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSend,
      @NonNull PartToolbarBackBinding toobar, @NonNull EditText tvText,
      @NonNull EditText tvTheme) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.toobar = toobar;
    this.tvText = tvText;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; addView attaches the root only
    // when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_mes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so the missing one can be reported.
    int id;
    String missingName;
    // A null lookup breaks to the throw with missingName naming that view; if tvText were absent,
    // the message would end in tvText and tvTheme would never be looked up.
    missingId: {
      id = R.id.btnSend;
      missingName = "btnSend";
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.toobar;
      missingName = "toobar";
      View toobar = rootView.findViewById(id);
      if (toobar == null) {
        break missingId;
      }
      // The toolbar include is bound here, before the two text fields are looked up.
      PartToolbarBackBinding binding_toobar = PartToolbarBackBinding.bind(toobar);

      id = R.id.tvText;
      missingName = "tvText";
      EditText tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      missingName = "tvTheme";
      EditText tvTheme = rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ActivityMesBinding((ConstraintLayout) rootView, btnSend, binding_toobar, tvText,
          tvTheme);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
