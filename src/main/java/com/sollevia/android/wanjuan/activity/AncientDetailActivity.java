/*
 * Shows one ancient-text entry passed in the Intent as the serializable extra "ancientData". It
 * reuses the author detail layout, putting the subtitle in the name view and the sub-content in
 * the content view. The back control finishes the activity.
 */
package com.sollevia.android.wanjuan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.bean.AncientContentList;

public class AncientDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wjxt_activity_author_detail);

        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When the extra is missing, the two text views keep whatever the layout defines.
        AncientContentList ancientData = (AncientContentList) getIntent().getSerializableExtra("ancientData");
        if (ancientData != null) {
            ((TextView)findViewById(R.id.txt_name)).setText(ancientData.getSubTitle());
            ((TextView)findViewById(R.id.txt_content)).setText(ancientData.getSubContent());
        }
    }

}
