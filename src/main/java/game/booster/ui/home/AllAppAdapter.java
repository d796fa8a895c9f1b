/*
 * Lists package names as rows showing each installed app's icon and label, plus an add control
 * that passes the row's package name to the caller. The array supplied at construction is indexed
 * directly by adapter position. Icon and label lookups use the given Context's PackageManager; a
 * missing package gets the default activity icon, and any label failure shows the package name
 * instead. Unlike the added-apps list, the listener receives only the package name.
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

public class AllAppAdapter extends RecyclerView.Adapter<AllAppAdapter.ViewHolder> {
    private String[] allPackage;
    private OnItemListener itemListener;
    private Context ctx;

    public AllAppAdapter(String[] listdata, Context ct, OnItemListener listener) {
        this.allPackage = listdata;
        this.ctx = ct;
        this.itemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.item_all_apps, parent, false);
        return new ViewHolder(listItem);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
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
            // Any exception while resolving the label falls back to the raw package name.
            holder.name.setText(pm.getApplicationLabel(pm.getApplicationInfo(pkg_name, PackageManager.GET_META_DATA)));
        } catch (Exception e) {
            holder.name.setText(pkg_name);
        }

        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when the row was bound selects which package is reported.
                itemListener.OnItemClick(allPackage[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per array entry; a null array would throw here.
        return allPackage.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView name;
        public ImageView icon, plus;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.tvAPpName);
            plus = itemView.findViewById(R.id.imgPlus);

        }
    }
    /**
     * Callback for the plus control, invoked with the row's package name.
     */
    public interface OnItemListener{
        void OnItemClick(String pkg_name);
    }
}
