package com.caldazo.walkr.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.caldazo.walkr.presenter.PresenterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView whose rows are filled by presenters, through ItemAdapter.
 */
public class WalkrRecyclerView extends RecyclerView {

    public WalkrRecyclerView(Context context) {
        super(context);
    }

    public WalkrRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WalkrRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps the presenters of one row.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        final PresenterManager manager;

        ItemHolder(PresenterManager manager) {
            super(manager.getRootView());
            this.manager = manager;
        }
    }

    /**
     * Binds each item to the presenters of its row and unbinds them when the row is recycled.
     */
    public static abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemHolder> {

        private List<T> data = new ArrayList<>();

        /**
         * Inflates a row for viewType and adds its presenters.
         */
        protected abstract PresenterManager createHolder(ViewGroup parent, int viewType);

        public T getItem(int position) {
            return data.get(position);
        }

        /**
         * Replaces all items with a copy of list.
         */
        public void setData(List<T> list) {
            data = new ArrayList<>(list);
            notifyDataSetChanged();
        }

        public void addData(List<T> list) {
            int start = data.size();
            data.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }

        public void removeItem(int position) {
            data.remove(position);
            notifyItemRemoved(position);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(createHolder(parent, viewType));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            holder.manager.bind(getItem(position));
        }

        @Override
        public void onViewRecycled(ItemHolder holder) {
            holder.manager.unbind();
        }
    }
}
