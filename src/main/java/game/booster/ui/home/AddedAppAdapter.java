/*
 * Shows package names as rows with each app's icon and label, each row having a close control that
 * reports its package back to the caller. The package array is given at construction and read
 * directly by position. For each row, the PackageManager from the supplied Context resolves the
 * icon and label, falling back to a generic icon and to the raw package name when lookup fails.
 * Clicks go through OnItemListener, which also receives the close view itself.
 */
package game.booster.ui.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import game.booster.R;

public class AddedAppAdapter extends RecyclerView.Adapter<AddedAppAdapter.GameViewHolder> {
    private String[] allPackage;
    private OnItemListener itemListener;
    private Context ctx;

    public AddedAppAdapter(String[] listdata, Context ct, OnItemListener listener) {
        this.allPackage = listdata;
        this.ctx = ct;
        this.itemListener = listener;
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.item_added_games, parent, false);
        return new GameViewHolder(listItem);
    }
    @Override
    public void onBindViewHolder(final GameViewHolder holder, final int position) {
        final String pkg_name = allPackage[position];

        PackageManager pm = ctx.getPackageManager();
        try {
            // If the package is not found, the exception is logged and the default icon is shown.
            holder.icon.setImageDrawable(pm.getApplicationIcon(pkg_name));
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
            holder.icon.setImageDrawable(pm.getDefaultActivityIcon());
        }

        try {
            // Any failure while reading the label, not only a missing package, falls back to the
            // package name; an uninstalled app therefore shows its package id as the label.
            holder.name.setText(pm.getApplicationLabel(pm.getApplicationInfo(pkg_name, PackageManager.GET_META_DATA)));
        } catch (Exception e) {
            holder.name.setText(pkg_name);
        }
        holder.cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time picks the package that is passed to the
                // listener, together with the clicked view.
                itemListener.OnItemClick(allPackage[position], holder.cross);
            }
        });
    }
    @Override
    public int getItemCount() {
        // The row count is the array length, so the array passed in must not be null.
        return allPackage.length;
    }

    public class GameViewHolder extends RecyclerView.ViewHolder{
        public TextView name,cross;
        public ImageView icon;

        public GameViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_icon);
            name = itemView.findViewById(R.id.txt_name);
            cross = itemView.findViewById(R.id.img_close);

        }
    }
    public interface OnItemListener{
        void OnItemClick(String pkg_name, View crossBtn);

    }
}
