/*
 * Shows the left column of categories. Each row's look comes from its bean's isSelect flag: a
 * selected row gets the selected drawable and color, 20dp of left padding on the title and no
 * right margin. An unselected row gets the other drawable and color, no padding and a 20dp right
 * margin. A tap does not change isSelect here. The tapped position is passed to the listener given
 * to the constructor, and that listener decides what changes.
 */
package com.sollevia.android.wanjuan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.bean.AncientLeftListBean;
import com.sollevia.android.wanjuan.util.Util;

import java.util.List;

public class SecondLeftAdapter extends RecyclerView.Adapter<SecondLeftAdapter.SecondLeftHolder> {
    private List<AncientLeftListBean> data;
    /**
     * Receives the row's parent layout, whose tag holds the tapped position as an Integer.
     */
    private View.OnClickListener mOnClickListener;


    public SecondLeftAdapter(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setData(List<AncientLeftListBean> data) {
        this.data = data;
    }

    @Override
    public SecondLeftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wjxt_second_left_item, parent, false);
        return new SecondLeftHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(SecondLeftHolder holder, int position) {
        holder.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null? 0: data.size();
    }

    /**
     * Not static, so that rows can reach mOnClickListener.
     */
    protected class SecondLeftHolder extends RecyclerView.ViewHolder {
        private final TextView titleTxt;
        private final ImageView img;
        private final RelativeLayout parent;
        private final Context context;
        public SecondLeftHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            titleTxt = itemView.findViewById(R.id.txt);
            img = itemView.findViewById(R.id.img);
            parent = itemView.findViewById(R.id.parent);
        }

        public void bindData(AncientLeftListBean listBean, int position) {
            int drawableId;
            int titlePadding;
            int rightMargin;
            // Both branches set the drawable, padding, margin and color, so a recycled row never
            // keeps the look of its previous item.
            if (listBean.isSelect()) {
                drawableId = R.mipmap.wjxt_radius_selected;
                titlePadding = Util.dip2px(context, 20f);
                titleTxt.setTextColor(ContextCompat.getColor(context, R.color.wjxt_left_item_selected));
                rightMargin = 0;
            } else {
                drawableId = R.mipmap.wjxt_radius_select;
                titlePadding = 0;
                rightMargin = Util.dip2px(context, 20f);
                titleTxt.setTextColor(ContextCompat.getColor(context, R.color.wjxt_left_item_unselected));
            }
            // Context.getDrawable(int) exists only from API level 21.
            img.setImageDrawable(context.getDrawable(drawableId));

            // The cast holds only while the view with id parent is the row's root, since
            // RecyclerView gives its LayoutParams only to item root views.
            RecyclerView.LayoutParams margin = (RecyclerView.LayoutParams) parent.getLayoutParams();
            margin.rightMargin = rightMargin;
            // Setting the params again requests a new layout so the changed margin takes effect.
            parent.setLayoutParams(margin);


            titleTxt.setPadding(titlePadding,0,0,0);
            titleTxt.setText(listBean.getTitle());

            // The clicked position is passed to the listener as the tag of the parent view
            itemView.setOnClickListener(view -> {
                // position is the one captured at bind time, so it stays correct only while the
                // list is not reordered without a rebind.
                parent.setTag(position);
                mOnClickListener.onClick(parent);
            });
        }
    }
}
