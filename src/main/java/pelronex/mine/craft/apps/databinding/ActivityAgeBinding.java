/*
 * Binds the activity_age layout, whose LinearLayout root holds btnDone, the etAge input and tvPp.
 * Either inflate path creates the view and then runs bind, which finds the three children by id in
 * a fixed order and returns a binding holding them or throws naming the first one absent.
 */
package pelronex.mine.craft.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pelronex.mine.craft.apps.R;

public final class ActivityAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final TextView tvPp;

  private ActivityAgeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone,
      @NonNull EditText etAge, @NonNull TextView tvPp) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etAge = etAge;
    this.tvPp = tvPp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root layout params from that
    // parent; the manual addView attaches it only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so the missing one can be reported.
    int id;
    String missingName;
    // A null lookup jumps out of this block to the throw, where missingName names the view that
    // failed; views later in the order are not looked up.
    missingId: {
      id = R.id.btnDone;
      missingName = "btnDone";
      TextView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etAge;
      missingName = "etAge";
      EditText etAge = rootView.findViewById(id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.tvPp;
      missingName = "tvPp";
      TextView tvPp = rootView.findViewById(id);
      if (tvPp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityAgeBinding((LinearLayout) rootView, btnDone, etAge, tvPp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
