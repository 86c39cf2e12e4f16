/*
 * Lists starred quotes in a RecyclerView without click handling. Each row's content string is
 * split at the first "——" into the quote and the name that follows. setData stores the list
 * without notifying the RecyclerView.
 */
package com.sollevia.android.wanjuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.bean.HomeListBean;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectHolder> {
    /**
     * Null means zero rows in getItemCount.
     */
    private List<HomeListBean> data;

    @Override
    public CollectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wjxt_collect_item_layout, parent, false);
        return new CollectHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(CollectHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null? 0:data.size();
    }

    public void setData(List<HomeListBean> data) {
        this.data = data;
    }

    protected static class CollectHolder extends RecyclerView.ViewHolder {
        public CollectHolder(View itemView, Context context) {
            super(itemView);
        }

        public void bindData(HomeListBean homeData) {
            String content = homeData.getContent();
            // Content with no "——" makes indexOf return -1, and substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            String quote = content.substring(0, content.indexOf("——"));
            TextView textView = itemView.findViewById(R.id.item_content);
            textView.setText(quote);
            // Adding 2 skips the two dash characters. For "abc——xyz" the quote is "abc" (length
            // 3), so the name starts at index 5 and is "xyz".
            String name = content.substring(quote.length() + 2);
            TextView txtName = itemView.findViewById(R.id.item_name);
            txtName.setText(name);
        }
    }
}
