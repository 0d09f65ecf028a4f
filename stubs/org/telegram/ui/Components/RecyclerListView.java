/*
 * Stand-in for the host app's RecyclerListView: a RecyclerView whose row clicks reach its
 * OnItemClickListener only for rows its SelectionAdapter enables.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public abstract static class SelectionAdapter extends RecyclerView.Adapter {
        public abstract boolean isEnabled(RecyclerView.ViewHolder holder);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    private OnItemClickListener onItemClickListener;
    private int glowColor;

    public RecyclerListView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * The colour is only stored in this stub; the host app's list applies it to its overscroll
     * glow.
     */
    public void setGlowColor(int color) {
        glowColor = color;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        child.setOnClickListener(view -> {
            ViewHolder holder = getChildViewHolder(view);
            Adapter adapter = getAdapter();
            if (holder == null || onItemClickListener == null || (adapter instanceof SelectionAdapter && !((SelectionAdapter) adapter).isEnabled(holder))) {
                return;
            }
            onItemClickListener.onItemClick(view, holder.getAdapterPosition());
        });
    }
}
