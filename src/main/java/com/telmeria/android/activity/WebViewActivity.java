/*
 * Shows a web page inside WebViewFragment. The title, URL and top-bar flag arrive as intent extras
 * set by one of the two start methods.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.fragment.WebViewFragment;

public class WebViewActivity extends JRBaseActivity {

    /**
     * Same as the four-argument form with showTopBar set to true.
     */
    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("PARAM_WEB_TITLE", title);
        starter.putExtra("PARAM_WEB_URL", url);
        starter.putExtra("PARAM_SHOW_TOP_BAR", true);
        context.startActivity(starter);
    }

    public static void start(Context context, String title, String url, boolean showTopBar) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("PARAM_WEB_TITLE", title);
        starter.putExtra("PARAM_WEB_URL", url);
        starter.putExtra("PARAM_SHOW_TOP_BAR", showTopBar);
        context.startActivity(starter);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Extras missing from the intent come back null and are passed to the fragment as they
        // are.
        String url = getIntent().getStringExtra("PARAM_WEB_URL");
        String title = getIntent().getStringExtra("PARAM_WEB_TITLE");
        // A missing flag also defaults to true, matching the three-argument start.
        boolean showTopBar = getIntent().getBooleanExtra("PARAM_SHOW_TOP_BAR", true);
        // getFragmentManager is the platform manager, so WebViewFragment must be an
        // android.app.Fragment. It is placed in main_container. A recreated screen keeps the
        // fragment restored from its arguments.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(R.id.main_container, WebViewFragment.newInstance(title, url, showTopBar)).commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }
}
