/*
 * Hosts the app's four tab screens in a pager that a radio group drives, shows a consent dialog on
 * first launch, and loads the list data that other screens read through the getters. On launch the
 * persisted "isFirst" counter decides whether a background layer and PrivateDialog cover the
 * screen. Accepting increments and saves the counter, and declining ends the process. initData
 * runs last in onCreate: the home list comes from preferences, or from the bundled home.json asset
 * when the stored list is empty. The author and ancient lists are always parsed from their assets,
 * and all three getters return null until initData has run.
 */
package com.sollevia.android.wanjuan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevia.android.wanjuan.activity.CollectActivity;
import com.sollevia.android.wanjuan.activity.WebViewActivity;
import com.sollevia.android.wanjuan.base.BaseFragmentPagerAdapter;
import com.sollevia.android.wanjuan.bean.AncientListBean;
import com.sollevia.android.wanjuan.bean.AuthorListBean;
import com.sollevia.android.wanjuan.bean.HomeListBean;
import com.sollevia.android.wanjuan.constant.Constant;
import com.sollevia.android.wanjuan.dialog.PrivateDialog;
import com.sollevia.android.wanjuan.fragment.HomeFragment;
import com.sollevia.android.wanjuan.fragment.MineFragment;
import com.sollevia.android.wanjuan.fragment.SecondFragment;
import com.sollevia.android.wanjuan.fragment.ThirdFragment;
import com.sollevia.android.wanjuan.util.AssetsJsonFileUtils;
import com.sollevia.android.wanjuan.util.SPUtils;
import com.sollevia.android.wanjuan.view.NoScrollVP;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private NoScrollVP viewPager;
    /**
     * Persisted launch counter: 0 means the consent dialog has not yet been accepted.
     */
    private int first = 0;
    private List<HomeListBean> homeList;//首页
    private List<AuthorListBean> authorList;//作者列表
    private List<AncientListBean> ancientList;//古文列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wjxt_activity_main);

        // Defaults to 0 when the key is absent, so a fresh install always takes the dialog branch.
        first = SPUtils.getInstance().getInt("isFirst",0);
        FrameLayout bgLayout = findViewById(R.id.frame_layout);
        if (first == 0){
            // The background layer stays visible until the user accepts, hiding the tabs behind
            // the dialog.
            bgLayout.setVisibility(View.VISIBLE);
            PrivateDialog.getInstance().showConnectDialog(MainActivity.this);
            PrivateDialog.getInstance().setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
                @Override
                public void sureClick() {
                    bgLayout.setVisibility(View.GONE);
                    // For example 0 becomes 1 and is saved, so the next launch reads 1 and takes
                    // the else branch.
                    first += 1;
                    SPUtils.getInstance().save("isFirst",first);
                    PrivateDialog.getInstance().dismiss();
                }

                @Override
                public void cancelClick() {
                    PrivateDialog.getInstance().dismiss();
                    // Without consent the activity is finished and the process is ended, so no
                    // other screen stays alive.
                    finish();
                    System.exit(0);
                }

                @Override
                public void userClick() {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("webUrl",Constant.privacyUrl);
                    // WebViewActivity maps flag 0 to the privacy title and 1 to the user agreement
                    // title.
                    intent.putExtra("flag",0);//隐私政策
                    startActivity(intent);
                }

                @Override
                public void termsClick() {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("webUrl",Constant.serviceUrl);
                    intent.putExtra("flag",1);//用户服务协议
                    startActivity(intent);
                }
            });
        }else {
            bgLayout.setVisibility(View.GONE);
        }

        viewPager = findViewById(R.id.view_pager);

        // With four pages, a limit of 3 keeps every other page alive, so switching tabs does not
        // rebuild fragments.
        viewPager.setOffscreenPageLimit(3);

        List<Fragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new SecondFragment());
        list.add(new ThirdFragment());
        list.add(new MineFragment());
        // The list order fixes page indices 0 to 3, which the tab listener below relies on.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        RadioGroup tabGroup = findViewById(R.id.rg_tab);
        TextView title = findViewById(R.id.app_bar_title);
        Button btnCollect = findViewById(R.id.btn_collect);
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CollectActivity.class);
                startActivity(intent);
            }
        });
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        // Passing false jumps without a scroll animation; the collect button shows
                        // only on the first tab.
                        viewPager.setCurrentItem(0, false);
                        title.setText("首页");
                        btnCollect.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_2:
                        viewPager.setCurrentItem(1, false);
                        title.setText("古文");
                        btnCollect.setVisibility(View.GONE);
                        break;
                    case R.id.rb_3:
                        viewPager.setCurrentItem(2, false);
                        title.setText("作者");
                        btnCollect.setVisibility(View.GONE);
                        break;
                    case R.id.rb_4:
                        viewPager.setCurrentItem(3, false);
                        title.setText("我的");
                        btnCollect.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Runs after the pager is set up; the getters return null until this call completes.
        initData();
    }


    private void initData() {
        Gson gson = new Gson();

        // A stored home list takes precedence, so changes saved under "homeList" survive restarts;
        // the asset is parsed and cached only when the stored list is empty.
        homeList = SPUtils.getInstance().getDataList(HomeListBean.class, "homeList");
        if (homeList.isEmpty()) {
            String jsonData = AssetsJsonFileUtils.getJson("home.json");
            homeList = gson.fromJson(jsonData, new TypeToken<List<HomeListBean>>() {
            }.getType());
            SPUtils.getInstance().setDataList("homeList", homeList);
        }

        // Unlike the home list, these two lists are parsed from assets on every onCreate and never
        // cached.
        String authorData = AssetsJsonFileUtils.getJson("author.json");
        authorList = gson.fromJson(authorData, new TypeToken<List<AuthorListBean>>() {
        }.getType());
        String ancientData = AssetsJsonFileUtils.getJson("ancient.json");
        ancientList = gson.fromJson(ancientData, new TypeToken<List<AncientListBean>>() {
        }.getType());
    }


    public List<HomeListBean> getHomeList() {
        return homeList;
    }

    public List<AuthorListBean> getAuthorList() {
        return authorList;
    }

    public List<AncientListBean> getAncientList() {
        return ancientList;
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for that URI.
     */
    private void openLink(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

}
