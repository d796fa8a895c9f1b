/*
 * Holds typed references to the views of the fragment_home layout, so callers need no findViewById
 * lookups of their own. The two inflate methods create the layout's views and hand the root to
 * bind. Bind looks up all thirteen child views by ID and fails fast on the first one that is
 * missing. Otherwise it passes them, with the root, to the private constructor. Afterwards the
 * public fields give direct access to the buttons, bars, texts and list, and getRoot returns the
 * layout's top view.
 */
package game.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import game.booster.R;

/**
 * View binding for fragment_home, with a LinearLayout root and the views HomeFragment uses.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed only through getRoot, whose return
   * type fixes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddGame;

  @NonNull
  public final Button btnBoost;

  @NonNull
  public final ProgressBar pbCpu;

  @NonNull
  public final ProgressBar pbGpu;

  @NonNull
  public final ProgressBar pbRam;

  @NonNull
  public final ProgressBar pbScore;

  @NonNull
  public final ProgressBar pbStorage;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvGpu;

  @NonNull
  public final TextView tvRam;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStorage;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes only views it has
   * already found to be non-null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddGame,
      @NonNull Button btnBoost, @NonNull ProgressBar pbCpu, @NonNull ProgressBar pbGpu,
      @NonNull ProgressBar pbRam, @NonNull ProgressBar pbScore, @NonNull ProgressBar pbStorage,
      @NonNull RecyclerView rvGames, @NonNull TextView tvCpu, @NonNull TextView tvGpu,
      @NonNull TextView tvRam, @NonNull TextView tvScore, @NonNull TextView tvStorage) {
    this.rootView = rootView;
    this.btnAddGame = btnAddGame;
    this.btnBoost = btnBoost;
    this.pbCpu = pbCpu;
    this.pbGpu = pbGpu;
    this.pbRam = pbRam;
    this.pbScore = pbScore;
    this.pbStorage = pbStorage;
    this.rvGames = rvGames;
    this.tvCpu = tvCpu;
    this.tvGpu = tvGpu;
    this.tvRam = tvRam;
    this.tvScore = tvScore;
    this.tvStorage = tvStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the layout's views get no layout parameters from a
   * container and are not attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment always off, so the returned view is the layout's own root rather
    // than the parent; attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, so the code after the block runs only when a view is missing. On success, the return
    // inside the block ends the method. The lookup order therefore decides which ID is reported
    // when several views are absent.
    missingId: {
      id = R.id.btn_add_game;
      Button btnAddGame = rootView.findViewById(id);
      if (btnAddGame == null) {
        break missingId;
      }

      id = R.id.btn_boost;
      Button btnBoost = rootView.findViewById(id);
      if (btnBoost == null) {
        break missingId;
      }

      id = R.id.pb_cpu;
      ProgressBar pbCpu = rootView.findViewById(id);
      if (pbCpu == null) {
        break missingId;
      }

      id = R.id.pb_gpu;
      ProgressBar pbGpu = rootView.findViewById(id);
      if (pbGpu == null) {
        break missingId;
      }

      id = R.id.pb_ram;
      ProgressBar pbRam = rootView.findViewById(id);
      if (pbRam == null) {
        break missingId;
      }

      id = R.id.pb_score;
      ProgressBar pbScore = rootView.findViewById(id);
      if (pbScore == null) {
        break missingId;
      }

      id = R.id.pb_storage;
      ProgressBar pbStorage = rootView.findViewById(id);
      if (pbStorage == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = rootView.findViewById(id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tv_cpu;
      TextView tvCpu = rootView.findViewById(id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tv_gpu;
      TextView tvGpu = rootView.findViewById(id);
      if (tvGpu == null) {
        break missingId;
      }

      id = R.id.tv_ram;
      TextView tvRam = rootView.findViewById(id);
      if (tvRam == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, btnAddGame, btnBoost, pbCpu, pbGpu,
          pbRam, pbScore, pbStorage, rvGames, tvCpu, tvGpu, tvRam, tvScore, tvStorage);
    }
    // Turns the numeric ID into its full resource name, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
