/*
 * View holder that inflates its row layout and binds one item through setData.
 */
package com.dy.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row gets the right layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public abstract void setData(T data);
}
