// Stand-in for the tyk PullToRefresh library (com.pulltorefresh.tyk.library, not served by any registry): base of the adapters' view holders
package com.pulltorefresh.tyk.library.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
