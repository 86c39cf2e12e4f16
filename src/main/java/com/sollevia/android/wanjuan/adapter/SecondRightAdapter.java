/*
 * Shows the right column of titles and opens AncientDetailActivity with the tapped item under the
 * "ancientData" extra. Unlike the other adapters here, setData also calls notifyDataSetChanged, so
 * replacing the list redraws every row. Each row shows only the item's wrapper title.
 */
package com.sollevia.android.wanjuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.activity.AncientDetailActivity;
import com.sollevia.android.wanjuan.bean.AncientContentList;

import java.util.List;

public class SecondRightAdapter extends RecyclerView.Adapter<SecondRightAdapter.SecondRightHolder> {
    private List<AncientContentList> data;

    public void setData(List<AncientContentList> data) {
        this.data = data;
        // Redraws every row, because a wholesale replacement gives no way to tell which rows
        // changed.
        notifyDataSetChanged();
    }

    @Override
    public SecondRightHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wjxt_second_right_item, parent, false);
        return new SecondRightHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(SecondRightHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0: data.size();
    }

    protected static class SecondRightHolder extends RecyclerView.ViewHolder {
        private final TextView titleTxt;
        private final Context context;

        public SecondRightHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            // Looked up once per holder and reused for every item bound to it.
            titleTxt = itemView.findViewById(R.id.txt);
        }

        public void bindData(AncientContentList contentList) {
            titleTxt.setText(contentList.getWrapperTitle());
            // Replaced on each bind, so a recycled row opens the item it currently shows.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, AncientDetailActivity.class);
                Bundle bundle = new Bundle();
                // Compiles only because AncientContentList is Serializable. The detail activity
                // reads it back under this key.
                bundle.putSerializable("ancientData", contentList);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
        }
    }
}
