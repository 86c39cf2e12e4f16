/*
 * Shows the 我的 page, whose three rows each open WebViewActivity on a fixed URL from Constant. The
 * URL and a title flag are passed as intent extras, and one click listener serves all rows.
 */
package com.sollevia.android.wanjuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.activity.WebViewActivity;
import com.sollevia.android.wanjuan.constant.Constant;

/**
 * 我的
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.wjxt_fragment_mine, container, false);
        // This fragment is the listener for all three rows; onClick tells them apart by view id.
        view.findViewById(R.id.txt_service).setOnClickListener(this);
        view.findViewById(R.id.txt_privacy).setOnClickListener(this);
        view.findViewById(R.id.txt_feedback).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The flag picks the page title in WebViewActivity: 0 隐私政策, 1 用户协议, 2 意见反馈.
        switch (v.getId()) {
            // Ids other than these three match no case and do nothing.
            case R.id.txt_service:
                openWeb(Constant.serviceUrl, 1);
                break;
            case R.id.txt_privacy:
                openWeb(Constant.privacyUrl, 0);
                break;
            case R.id.txt_feedback:
                openWeb(Constant.feedbackUrl, 2);
                break;
        }
    }

    /**
     * The extra keys webUrl and flag must match what WebViewActivity reads; MineTest and
     * ConsentTest check both extras and the title that results.
     */
    private void openWeb(String url, int flag) {
        // Uses the hosting activity's context, which is present while the fragment is attached and
        // its rows can be clicked.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }
}
