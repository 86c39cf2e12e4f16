/*
 * Shows a RecyclerView list of authors, each row with a name, a content text and one of ten
 * built-in portraits, and opens AuthorDetailActivity when a row is tapped. setData stores the list
 * without notifying the RecyclerView, so a list set after the view is attached appears only once
 * the caller notifies the adapter. getItemCount reads the same list that onBindViewHolder indexes.
 * A tap passes the bound bean to the next screen as the serializable extra "authorData".
 */
package com.sollevia.android.wanjuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.activity.AuthorDetailActivity;
import com.sollevia.android.wanjuan.bean.AuthorListBean;

import java.util.List;

public class AuthorAdapter extends RecyclerView.Adapter<AuthorAdapter.AuthorHolder> {
    /**
     * Null until setData is called, and getItemCount then reports zero rows. The list is stored by
     * reference, so later changes to it by the caller show up here.
     */
    private List<AuthorListBean> data;

    @NonNull
    @Override
    public AuthorHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        // attachToRoot is false because the RecyclerView adds the inflated row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wjxt_author_item_layout,parent,false);
        return new AuthorHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorHolder holder, int pos) {
        // pos is always below getItemCount, so data is non-null whenever this runs.
        holder.bindData(data.get(pos));
    }

    @Override
    public int getItemCount() {
        return data == null? 0: data.size();
    }

    public void setData(List<AuthorListBean> data) {
        this.data = data;
    }

    protected static class AuthorHolder extends RecyclerView.ViewHolder {
        /**
         * The parent's context, used only to start the detail activity.
         */
        private final Context mContext;

        public AuthorHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.mContext = context;
        }

        public void bindData(AuthorListBean authorBean) {
            // The listener is replaced on every bind, so a recycled holder opens the bean it
            // currently shows rather than one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AuthorDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // putSerializable accepts the bean only because AuthorListBean is
                    // Serializable. The receiving activity reads it back under the same
                    // "authorData" key.
                    bundle.putSerializable("authorData", authorBean);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            TextView txtName = itemView.findViewById(R.id.item_name);
            TextView txtContent = itemView.findViewById(R.id.item_content);
            ImageView imgAuthor = itemView.findViewById(R.id.img_author);
            txtName.setText(authorBean.getAuthor());
            txtContent.setText(authorBean.getContent());
            // A null photo makes the string switch throw NullPointerException.
            String photo = authorBean.getPhoto();
            // "1" to "10" each pick one portrait; for example "3" sets wjxt_author_three. Any
            // other value changes nothing, so a recycled view keeps the portrait of the row it
            // showed before.
            switch (photo) {
                case "1":
                    imgAuthor.setBackgroundResource(R.mipmap.wjxt_author_one);
                    break;
                case "2":
                    imgAuthor.setBackgroundResource(R.mipmap.wjxt_author_two);
                    break;
                case "3":
                    imgAuthor.setBackgroundResource(R.mipmap.wjxt_author_three);
                    break;
                case "4":
                    imgAuthor.setBackgroundResource(R.mipmap.wjxt_author_four);
                    break;
                case "5":
                    imgAuthor.setBackgroundResource(R.mipmap.wjxt_author_five);
                    break;
                case "6":
                    imgAuthor.setBackgroundResource(R.mipmap.wjxt_author_six);
                    break;
                case "7":
                    imgAuthor.setBackgroundResource(R.mipmap.wjxt_author_seven);
                    break;
                case "8":
                    imgAuthor.setBackgroundResource(R.mipmap.wjxt_author_eight);
                    break;
                case "9":
                    imgAuthor.setBackgroundResource(R.mipmap.wjxt_author_nine);
                    break;
                case "10":
                    imgAuthor.setBackgroundResource(R.mipmap.wjxt_author_ten);
                    break;
                default:
                    break;
            }
        }
    }
}
