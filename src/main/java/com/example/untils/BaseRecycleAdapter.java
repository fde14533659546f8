/*
 * A subclass supplies the row layout id and fills each row in bindData; this class inflates the
 * rows, counts them from datas and passes row clicks to an AdapterView.OnItemClickListener.
 * BaseViewHolder remembers each view it finds by id, so binding a recycled row does not search its
 * tree again.
 */
package com.example.untils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.util.List;

/**
 * Base of the list adapters: one layout per row, filled by bindData, with an optional row click listener.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder> {
    protected List<T> datas;
    protected Context context;
    /**
     * An AdapterView listener reused for RecyclerView rows, so it gets null where the AdapterView
     * would be.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public BaseRecycleAdapter(List<T> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public abstract int getLayoutId();

    protected abstract void bindData(BaseViewHolder holder, int position) throws ParseException;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseRecycleAdapter.BaseViewHolder holder, final int position) {
        try {
            bindData(holder, position);
        } catch (ParseException e) {
            // A ParseException from bindData, e.g. a date string that fails to parse, is only
            // printed; the row keeps whatever was set before the throw, and the click listener
            // below is still set.
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the one captured at bind time and is passed as both position and
                    // id.
                    onItemClickListener.onItemClick(null, holder.itemView, position, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // datas must not be null; its size is read on each call.
        return datas.size();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // The lookup result is cached even when it is null (the id is not in the row), so
            // later calls return null without searching again.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
