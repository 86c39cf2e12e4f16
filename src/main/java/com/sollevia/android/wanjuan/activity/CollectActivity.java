/*
 * Lists the saved collection in a vertical RecyclerView through CollectAdapter. The items are read
 * from preferences under "collectList", and a separate boolean "collectListIsEmpty" can force an
 * empty display. The data is loaded once in onCreate, so changes made elsewhere appear only when
 * the activity is opened again.
 */
package com.sollevia.android.wanjuan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.adapter.CollectAdapter;
import com.sollevia.android.wanjuan.bean.HomeListBean;
import com.sollevia.android.wanjuan.util.SPUtils;

import java.util.List;

public class CollectActivity extends AppCompatActivity {

    private CollectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wjxt_activity_collect);
        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler);
        adapter = new CollectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
       List<HomeListBean> beans =  SPUtils.getInstance().getDataList(HomeListBean.class,"collectList");
        // Defaults to false when unset, so stored items show unless this flag was explicitly saved
        // as true.
        boolean listIsEmpty = SPUtils.getInstance().getBoolean("collectListIsEmpty",false);
       // The flag overrides stored data: if it is true, the list shows empty even when
       // "collectList" still holds items.
       if (listIsEmpty){
           beans.clear();
       }
        adapter.setData(beans);
    }
}
