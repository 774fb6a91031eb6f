/*
 * Builds one plain ViewHolder per item view from createItemView, and bindItemView fills it for
 * each position. The listeners are read when a click happens, so they can be set or changed after
 * binding. resetData and addData change the list and redraw only when notify is true.
 */
package com.beltetec.lib.recycleview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list, with item click and long-click listeners.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int pos);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View view, T data, int pos);
    }

    protected final Context context;
    /**
     * The adapter keeps its own list, so later changes to a list passed in do not reach it.
     */
    private final List<T> list = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        // notify is false because the adapter is not attached to a RecyclerView yet. A null list
        // leaves the adapter empty.
        addData(list, false);
    }

    protected abstract View createItemView(ViewGroup parent);

    protected abstract void bindItemView(View view, T data);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        onItemLongClickListener = listener;
    }

    public void resetData(List<T> data, boolean notify) {
        list.clear();
        addData(data, notify);
    }

    public void addData(List<T> data, boolean notify) {
        if (data != null) {
            list.addAll(data);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(createItemView(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final T data = list.get(position);
        bindItemView(holder.itemView, data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the item and the position as they were at this bind.
                    onItemClickListener.onItemClick(v, data, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener set this returns false, so the long press is not consumed.
                // Otherwise the listener's answer decides.
                return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(v, data, position);
            }
        });
    }
}
