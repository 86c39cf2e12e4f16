/*
 * Shows the home list. Each time its view is created, it sets up a vertical RecyclerView with a
 * HomeAdapter and fills it from the list held by the hosting MainActivity.
 */
package com.sollevia.android.wanjuan.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollevia.android.wanjuan.MainActivity;
import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.adapter.HomeAdapter;
import com.sollevia.android.wanjuan.bean.HomeListBean;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends Fragment {

    private HomeAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wjxt_fragment_home, container, false);
        initView(view);

        return view;
    }


    private void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        adapter = new HomeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        setData();

    }

    private void setData() {
        // The cast requires the host activity to be MainActivity. The list is read once, when the
        // view is built, so later changes to it are not shown here.
        List<HomeListBean> homeList = ((MainActivity)getActivity()).getHomeList();
        adapter.setData(homeList);
    }


}
