/*
 * Binds the activity_more layout, which holds a RecyclerView and an included back toolbar. inflate
 * builds the tree and passes its root to bind. bind checks rv and then toobar, and returns an
 * instance only when both exist.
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

public final class ActivityMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final PartToolbarBackBinding toobar;

  private ActivityMoreBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull PartToolbarBackBinding toobar) {
    this.rootView = rootView;
    this.rv = rv;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView below. So
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup reports that name.
    String missingId;
    // Breaking out skips the return; if rv and toobar are both absent, the message names rv.
    missingId: {
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "toobar";
      View toobar = rootView.findViewById(R.id.toobar);
      if (toobar == null) {
        break missingId;
      }
      // The nested bind throws on its own if the toolbar lacks btnBack, btnShare or title.
      PartToolbarBackBinding binding_toobar = PartToolbarBackBinding.bind(toobar);

      return new ActivityMoreBinding((ConstraintLayout) rootView, rv, binding_toobar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
