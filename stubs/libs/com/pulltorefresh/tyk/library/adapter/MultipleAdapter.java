// Stand-in for the tyk PullToRefresh library (com.pulltorefresh.tyk.library, not served by any registry): a list adapter whose subclasses make and bind their own view holders, plus the load-more footer
package com.pulltorefresh.tyk.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pulltorefresh.tyk.library.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MultipleAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final List<T> mData = new ArrayList<>();
    private Context mContext;
    private View mFooterView;

    public abstract int customItemViewType(int position);

    public abstract VH createCustomViewHolder(ViewGroup parent, int viewType);

    public abstract void bindCustomViewHolder(VH holder, T data, int position);

    /** The context of the RecyclerView this adapter is set on. */
    public Context getContext() {
        return mContext;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void add(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /** The footer shown after the data (PtrDefRecyclerView's load-more row); hidden while there is no data. */
    public void setFooterView(View footer) {
        mFooterView = footer;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (mFooterView != null && !mData.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? customItemViewType(position) : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_FOOTER) {
            if (mFooterView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            return new BaseViewHolder(mFooterView);
        }
        return createCustomViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_FOOTER) {
            bindCustomViewHolder((VH) holder, mData.get(position), position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
