/*
 * Holds typed references to every view that bind looks up in the fragment_dashboard layout under
 * its LinearLayout root. These are thirteen containers of mixed LinearLayout and ConstraintLayout
 * types, a ScrollView, three Spinners, nine Switches and five TextViews. inflate builds the layout
 * unattached, adds it to the parent only when asked, and then calls bind. bind checks the IDs one
 * at a time and stops at the first one it cannot find, throwing a NullPointerException that names
 * it. The class only locates views and does not read, set or listen to any of them.
 */
package game.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import game.booster.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This container is a LinearLayout despite its name; each field's type must match the view class
   * in the layout, because bind assigns the result of findViewById to a variable of that type.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout constraintLayout10;

  @NonNull
  public final LinearLayout constraintLayout11;

  @NonNull
  public final LinearLayout constraintLayout12;

  @NonNull
  public final LinearLayout constraintLayout13;

  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final LinearLayout constraintLayout4;

  @NonNull
  public final LinearLayout constraintLayout5;

  /**
   * constraintLayout6, constraintLayout7 and constraintLayout9 are ConstraintLayout, unlike the
   * other containers; changing a view's class in the layout means changing its field, constructor
   * parameter and local variable together.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final LinearLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * The scroll container is bound like the others, so a layout without it also fails in bind.
   */
  @NonNull
  public final ScrollView scrollView2;

  /**
   * The three Spinner fields are plain references; this class neither sets their adapters nor
   * reads their selections.
   */
  @NonNull
  public final Spinner spFps;

  @NonNull
  public final Spinner spGp;

  @NonNull
  public final Spinner spRs;

  /**
   * The nine Switch fields are likewise bare references; their checked state and listeners are
   * handled elsewhere.
   */
  @NonNull
  public final Switch swBattery;

  @NonNull
  public final Switch swCpu;

  @NonNull
  public final Switch swFc;

  @NonNull
  public final Switch swGc;

  @NonNull
  public final Switch swGpu;

  @NonNull
  public final Switch swMp;

  @NonNull
  public final Switch swNet;

  @NonNull
  public final Switch swPf;

  @NonNull
  public final Switch swRam;

  /**
   * The four numbered TextViews and txtRate are also required, so a layout missing any of them
   * fails in bind like a missing switch.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Last field in the lookup order, so it is the last ID bind checks.
   */
  @NonNull
  public final TextView txtRate;

  /**
   * The parameter order must match the argument order at the return in bind; many parameters share
   * a type, so swapping two of the same type would still compile but bind the wrong views.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull LinearLayout constraintLayout10,
      @NonNull LinearLayout constraintLayout11, @NonNull LinearLayout constraintLayout12,
      @NonNull LinearLayout constraintLayout13, @NonNull LinearLayout constraintLayout2,
      @NonNull LinearLayout constraintLayout3, @NonNull LinearLayout constraintLayout4,
      @NonNull LinearLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout7, @NonNull LinearLayout constraintLayout8,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ScrollView scrollView2,
      @NonNull Spinner spFps, @NonNull Spinner spGp, @NonNull Spinner spRs,
      @NonNull Switch swBattery, @NonNull Switch swCpu, @NonNull Switch swFc,
      @NonNull Switch swGc, @NonNull Switch swGpu, @NonNull Switch swMp, @NonNull Switch swNet,
      @NonNull Switch swPf, @NonNull Switch swRam, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView txtRate) {
    // Plain assignments with no checks; the non-null promise rests on bind having found every view
    // first.
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.scrollView2 = scrollView2;
    this.spFps = spFps;
    this.spGp = spGp;
    this.spRs = spRs;
    this.swBattery = swBattery;
    this.swCpu = swCpu;
    this.swFc = swFc;
    this.swGc = swGc;
    this.swGpu = swGpu;
    this.swMp = swMp;
    this.swNet = swNet;
    this.swPf = swPf;
    this.swRam = swRam;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.txtRate = txtRate;
  }

  /**
   * Returns the LinearLayout that was passed to bind, which is also the node every findViewById
   * search starts from.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so no addView call is made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; the parent, if any, is used only
    // for addView below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order their names sort as text, so constraintLayout10 comes before
   * constraintLayout2; if both sw_cpu and txt_rate are missing, the exception names sw_cpu.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that whichever check breaks out leaves id naming the
      // missing view.
      id = R.id.constraintLayout;
      LinearLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      LinearLayout constraintLayout10 = rootView.findViewById(id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      LinearLayout constraintLayout11 = rootView.findViewById(id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      LinearLayout constraintLayout12 = rootView.findViewById(id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      LinearLayout constraintLayout13 = rootView.findViewById(id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      LinearLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      LinearLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      LinearLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      LinearLayout constraintLayout5 = rootView.findViewById(id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      // From here findViewById returns a ConstraintLayout, matching the field type declared for
      // this ID.
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      LinearLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = rootView.findViewById(id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The spinner IDs use underscores (sp_fps), while the fields use camel case (spFps).
      id = R.id.sp_fps;
      Spinner spFps = rootView.findViewById(id);
      if (spFps == null) {
        break missingId;
      }

      id = R.id.sp_gp;
      Spinner spGp = rootView.findViewById(id);
      if (spGp == null) {
        break missingId;
      }

      id = R.id.sp_rs;
      Spinner spRs = rootView.findViewById(id);
      if (spRs == null) {
        break missingId;
      }

      // The nine switch lookups run in the order their IDs sort, sw_battery through sw_ram.
      id = R.id.sw_battery;
      Switch swBattery = rootView.findViewById(id);
      if (swBattery == null) {
        break missingId;
      }

      id = R.id.sw_cpu;
      Switch swCpu = rootView.findViewById(id);
      if (swCpu == null) {
        break missingId;
      }

      id = R.id.sw_fc;
      Switch swFc = rootView.findViewById(id);
      if (swFc == null) {
        break missingId;
      }

      id = R.id.sw_gc;
      Switch swGc = rootView.findViewById(id);
      if (swGc == null) {
        break missingId;
      }

      id = R.id.sw_gpu;
      Switch swGpu = rootView.findViewById(id);
      if (swGpu == null) {
        break missingId;
      }

      id = R.id.sw_mp;
      Switch swMp = rootView.findViewById(id);
      if (swMp == null) {
        break missingId;
      }

      id = R.id.sw_net;
      Switch swNet = rootView.findViewById(id);
      if (swNet == null) {
        break missingId;
      }

      id = R.id.sw_pf;
      Switch swPf = rootView.findViewById(id);
      if (swPf == null) {
        break missingId;
      }

      id = R.id.sw_ram;
      Switch swRam = rootView.findViewById(id);
      if (swRam == null) {
        break missingId;
      }

      // The TextView lookups come last, before txt_rate.
      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // If this final check passes, every required view exists and the return below builds the
      // binding.
      id = R.id.txt_rate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all the lookups have succeeded.
      return new FragmentDashboardBinding((LinearLayout) rootView, constraintLayout,
          constraintLayout10, constraintLayout11, constraintLayout12, constraintLayout13,
          constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5,
          constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, scrollView2,
          spFps, spGp, spRs, swBattery, swCpu, swFc, swGc, swGpu, swMp, swNet, swPf, swRam,
          textView4, textView5, textView6, textView7, txtRate);
    }
    // Reached only through a break; getResourceName gives the readable name of the ID stored in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
