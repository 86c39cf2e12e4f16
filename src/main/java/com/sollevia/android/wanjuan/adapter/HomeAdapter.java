/*
 * Shows the home list of quotes, each with a star that can be toggled. setData keeps the
 * already-starred beans in collectList. Tapping either the star or the row flips the bean's
 * bCollect and updates collectList. It then saves the emptiness flag and both lists through
 * SPUtils and rebinds the row so bindData shows the matching icon.
 */
package com.sollevia.android.wanjuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.bean.HomeListBean;
import com.sollevia.android.wanjuan.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {
    /**
     * The whole list is written under "homeList" after each toggle, so it has to hold the beans
     * whose flags were just flipped.
     */
    private List<HomeListBean> data;
    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wjxt_home_item_layout, parent, false);
        return new HomeHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, int position) {
        HomeListBean homeData = data.get(position);
        holder.bindData(homeData);
        // The listeners are set after bindData because imgCollect is only assigned there.
        // getAdapterPosition is read at click time, so it gives the row's current position, not
        // the one it had when bound.
        holder.imgCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateItem(homeData, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateItem(homeData, holder.getAdapterPosition());
            }
        });
    }

    /**
     * The starred items of data, filled by setData. It is written whole under "collectList" on
     * every toggle, replacing what was stored there.
     */
    private List<HomeListBean> collectList = new ArrayList<>();

    /**
     * bSelect is the new state, taken from the old flag. For example, an unstarred bean gives
     * true, so it is added; with one item in the list, "collectListIsEmpty" is saved as false.
     */
    private void updateItem(HomeListBean homeData, int adapterPosition) {
        boolean bSelect = !homeData.getbCollect();
        if (bSelect) {
            collectList.add(homeData);
        } else {
            // Removes the first element equal to homeData. Because the beans come from data, this
            // is the same instance that was added.
            collectList.remove(homeData);
        }

        // The saved flag is true exactly when no bean is starred after this toggle.
        if (collectList.isEmpty()) {
            SPUtils.getInstance().save("collectListIsEmpty",true);
        } else {
            SPUtils.getInstance().save("collectListIsEmpty",false);
        }

        SPUtils.getInstance().setDataList("collectList",collectList);

        // The bean is flipped before "homeList" is saved so the stored list holds the new state.
        // notifyItemChanged rebinds the row, which swaps the star icon.
        homeData.setbCollect(bSelect);
        notifyItemChanged(adapterPosition);
        SPUtils.getInstance().setDataList("homeList",data);
    }

    @Override
    public int getItemCount() {
        return data == null? 0 : data.size();
    }

    public void setData(List<HomeListBean> data) {
        // data must be non-null here, since the loop dereferences it, unlike getItemCount.
        this.data = data;
        for (HomeListBean homeData : data) {
            if (homeData.getbCollect()) {
                collectList.add(homeData);
            }
        }
    }

    protected static class HomeHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the first bindData, which looks it up again on every bind.
         */
        private ImageView imgCollect;
        public HomeHolder(View itemView, Context context) {
            super(itemView);
        }

        public void bindData(HomeListBean homeData) {
            String content = homeData.getContent();
            // Same split as the collect list: the text before the first "——" is the quote, and a
            // missing "——" throws.
            String quote = content.substring(0, content.indexOf("——"));
            TextView textView = itemView.findViewById(R.id.item_content);
            textView.setText(quote);
            String name = content.substring(quote.length() + 2);
            TextView txtName = itemView.findViewById(R.id.item_name);
            txtName.setText(name);
            imgCollect = itemView.findViewById(R.id.img_collect);
            if (homeData.getbCollect()) {
                imgCollect.setImageResource(R.mipmap.wjxt_collect);
            } else {
                imgCollect.setImageResource(R.mipmap.wjxt_uncollect);
            }
        }
    }
}
