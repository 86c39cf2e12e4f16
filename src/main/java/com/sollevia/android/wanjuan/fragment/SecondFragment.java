/*
 * Shows a two-pane quotation browser: the left list holds group titles and the right list holds
 * the entries of the chosen group. The groups come from MainActivity. The fragment itself is
 * passed to the left adapter as its click listener, and onClick moves the selection and swaps the
 * right pane's content.
 */
package com.sollevia.android.wanjuan.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollevia.android.wanjuan.MainActivity;
import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.adapter.SecondLeftAdapter;
import com.sollevia.android.wanjuan.adapter.SecondRightAdapter;
import com.sollevia.android.wanjuan.bean.AncientLeftListBean;
import com.sollevia.android.wanjuan.bean.AncientListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 古人名言（推荐）
 */
public class SecondFragment extends Fragment implements View.OnClickListener{

    private SecondLeftAdapter mLeftAdapter;
    private SecondRightAdapter mRightAdapter;
    /**
     * The same list instance is handed to the left adapter. Selection changes mutate it in place
     * and then notify the adapter.
     */
    private final List<AncientLeftListBean> leftData = new ArrayList<>();
    private List<AncientListBean> ancientList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wjxt_fragment_second, container, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        RecyclerView leftRecycler = view.findViewById(R.id.left_recycler);
        mLeftAdapter = new SecondLeftAdapter(this);
        leftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRecycler.setAdapter(mLeftAdapter);

        RecyclerView rightRecycler = view.findViewById(R.id.right_recycler);
        mRightAdapter = new SecondRightAdapter();
        rightRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rightRecycler.setAdapter(mRightAdapter);

        getData();
    }

    private void getData() {
        ancientList = ((MainActivity)getActivity()).getAncientList();
        Log.d("hqh ancientList", ancientList.toString() );
        // The fragment outlives its view, so a rebuilt view starts the titles afresh.
        leftData.clear();
        for (int i = 0; i < ancientList.size(); i++){
            // Only the first group starts selected, matching the content shown on the right below.
            boolean select = i == 0;
            AncientLeftListBean leftBean = new AncientLeftListBean();
            leftBean.setSelect(select);
            leftBean.setTitle(ancientList.get(i).getTitle());
            leftData.add(leftBean);
        }
        mLeftAdapter.setData(leftData);
        // Needs at least one group; an empty list makes get(0) throw.
        mRightAdapter.setData(ancientList.get(0).getContent());
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold its Integer position; a tag of another type fails the
        // cast.
        int position = (int) v.getTag();

        // Clear every flag before setting one, so exactly one title is selected. Example: tapping
        // position 2 of 4 leaves false, false, true, false.
        for (AncientLeftListBean ancientLeftListBean : leftData) {
            ancientLeftListBean.setSelect(false);
        }
        leftData.get(position).setSelect(true);
        mLeftAdapter.notifyDataSetChanged();

        mRightAdapter.setData(ancientList.get(position).getContent());

    }
}
