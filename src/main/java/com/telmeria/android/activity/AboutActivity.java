/*
 * Screen that shows a fixed title and the installed version name, read through
 * AppUtils.getAppVersionName and formatted into the version label once in init.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.fenmefen.core.utils.AppUtils;

import java.util.Locale;

public class AboutActivity extends JRBaseActivity {

    /**
     * No intent flags are added, so the caller's Context must be able to start an activity as it
     * is.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_app_version)
    TextView mTvAppVersion;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle("关于我们");
        mTvAppVersion.setText(String.format(Locale.getDefault(), "版本%s", AppUtils.getAppVersionName(this)));
    }
}
