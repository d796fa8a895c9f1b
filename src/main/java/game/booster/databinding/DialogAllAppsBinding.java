/*
 * Gives typed access to the dialog_all_apps layout: a RecyclerView and a TextView under a
 * ConstraintLayout root. It follows the same pattern as the other bindings: inflate without
 * attaching, add to the parent only on request, then bind. bind looks up rvAllApp first and
 * textView2 second, so when both are missing the error names rvAllApp.
 */
package game.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import game.booster.R;

public final class DialogAllAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAllApp;

  @NonNull
  public final TextView textView2;

  private DialogAllAppsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvAllApp,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.rvAllApp = rvAllApp;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view passed to bind is this layout's root; the parent is used
    // only by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_all_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllAppsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so the break at a failed check reports
      // exactly that ID.
      id = R.id.rvAllApp;
      RecyclerView rvAllApp = rootView.findViewById(id);
      if (rvAllApp == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after both children were found.
      return new DialogAllAppsBinding((ConstraintLayout) rootView, rvAllApp, textView2);
    }
    // The numeric ID is turned into its resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
