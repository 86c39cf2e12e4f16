/*
 * Shows one author passed in the Intent as the serializable extra "authorData", putting the author
 * name and its content text into the detail layout. The back control finishes the activity.
 */
package com.sollevia.android.wanjuan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.bean.AuthorListBean;

public class AuthorDetailActivity extends AppCompatActivity {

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

        // When the extra is absent, nothing is set and the layout text remains.
        AuthorListBean authorData = (AuthorListBean) getIntent().getSerializableExtra("authorData");
        if (authorData != null) {
            ((TextView)findViewById(R.id.txt_name)).setText(authorData.getAuthor());
            ((TextView)findViewById(R.id.txt_content)).setText(authorData.getContent());

        }
    }

}
