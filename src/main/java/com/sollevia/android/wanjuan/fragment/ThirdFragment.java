/*
 * Shows the classic-quotes list. Each time its view is created, it sets up a vertical RecyclerView
 * with an AuthorAdapter and fills it from the author list held by MainActivity.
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
import com.sollevia.android.wanjuan.adapter.AuthorAdapter;
import com.sollevia.android.wanjuan.bean.AuthorListBean;

import java.util.List;

/**
 * 古人名言（经典）
 */
public class ThirdFragment extends Fragment {

    private AuthorAdapter authorAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wjxt_fragment_third, container, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        authorAdapter = new AuthorAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(authorAdapter);

        setData();

    }

    private void setData() {
        // The cast requires the host activity to be MainActivity. The list is read once per view
        // creation, and its contents are logged after being handed to the adapter.
        List<AuthorListBean> authorList = ((MainActivity)getActivity()).getAuthorList();
        authorAdapter.setData(authorList);
        Log.d("authorJson", authorList.toString());
    }

}
