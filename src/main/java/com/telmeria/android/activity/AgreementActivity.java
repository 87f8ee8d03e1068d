/*
 * Static screen that shows the activity_agreement layout under a title and has no logic of its
 * own; start opens it from any Context without extras or flags.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;

public class AgreementActivity extends JRBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle("服务协议");
    }
}
