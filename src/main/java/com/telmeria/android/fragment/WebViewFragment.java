/*
 * Shows a bridge web view for a URL and turns string messages from the page into native actions.
 * newInstance stores the title, URL and top-bar flag as fragment arguments, and init reads them
 * back after the base init. init then attaches the progress bar and CallBack, loads the URL and
 * registers the submitFromWeb handler. Messages reach CallBack.onJsHandle, which tests substrings
 * in a fixed order. Depending on the match it opens a page, reloads, goes back, logs out, changes
 * the navbar, switches tab, or opens user info or a live room.
 */
package com.telmeria.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telmeria.android.R;
import com.telmeria.android.activity.LivingRoomActivity;
import com.telmeria.android.activity.MainNewActivity;
import com.telmeria.android.activity.UserInfoActivity;
import com.telmeria.android.activity.WebViewActivity;
import com.telmeria.android.common.fragment.JRBaseFragment;
import com.telmeria.android.entity.JsMessage;
import com.telmeria.android.interfaces.CustomBridgeWebViewCallBack;
import com.telmeria.android.widget.CustomBridgeWebView;

import java.util.Map;

public class WebViewFragment extends JRBaseFragment
{
    @BindView(R.id.ll_main_navbar)
    RelativeLayout mRlNavbar;
    @BindView(R.id.iv_navbar_menu)
    ImageView mIvNavbarMenu;
    @BindView(R.id.tv_navbar_right)
    TextView mTvNavbarRight;
    @BindView(R.id.iv_navbar_user)
    ImageView mIvNavbarUser;

    @BindView(R.id.loadingprogressbar)
    ContentLoadingProgressBar mLoadingProgressBar;
    @BindView(R.id.webview)
    CustomBridgeWebView mWebView;
    /**
     * Set in init from the arguments; the url parameters inside CallBack shadow it.
     */
    private String url;

    /**
     * 构造方法
     * @param title
     * @param url
     * @return
     */
    public static WebViewFragment newInstance(String title, String url)
    {
        // Passes true, so pages opened this way show the native top bar.
        return newInstance(title, url, true);
    }

    /**
     * Arguments survive the fragment being recreated, unlike constructor fields; these keys must
     * match the ones read in init.
     */
    public static WebViewFragment newInstance(String title, String url, boolean showTopBar)
    {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_WEB_TITLE", title);
        bundle.putString("PARAM_WEB_URL", url);
        bundle.putBoolean("PARAM_SHOW_TOP_BAR", showTopBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container)
    {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState)
    {
        super.init(savedInstanceState);
        mIvNavbarMenu.setVisibility(View.GONE);

        // Requires creation through newInstance, since getArguments() is otherwise null here.
        url = getArguments().getString("PARAM_WEB_URL");
        String title = getArguments().getString("PARAM_WEB_TITLE");
        mTvNavTitle.setText(title);

        //是否显示顶部导航
        boolean showTopBar = getArguments().getBoolean("PARAM_SHOW_TOP_BAR", true);
        // If the flag is absent, getBoolean's default of true keeps the navbar visible.
        mRlNavbar.setVisibility(showTopBar ? View.VISIBLE : View.GONE);

        //进度条
        mWebView.setLoadingProgressBar(mLoadingProgressBar);
        //设置回调
        mWebView.setCallBack(new CallBack());
        //加载url
        mWebView.loadUrl(url);

        //可在网页中通过callHandler调用
        mWebView.registerHandler("submitFromWeb", (String data, CallBackFunction function) ->
        {
            Log.i("WebViewActivity", "handler = submitFromWeb, data from web = " + data);
            toast(data);
            function.onCallBack("submitFromWeb被执行, 这是响应数据");
        });

    }

    @OnClick({R.id.iv_navbar_menu, R.id.iv_navbar_user})
    public void onViewClicked(View view)
    {
        // Same routing as HomeFragment's handler: the menu dialog only toggles under
        // MainNewActivity.
        switch (view.getId())
        {
            case R.id.iv_navbar_menu:
                if (getActivity() instanceof MainNewActivity)
                    ((MainNewActivity) getActivity()).switchMenuDialog();
                break;
            case R.id.iv_navbar_user:
                UserInfoActivity.start(getActivity(), null);
                break;
        }
    }

    /**
     * 重写处理网页事件方法
     */
    private class CallBack extends CustomBridgeWebViewCallBack
    {
        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void shouldOverrideUrlLoading(WebView view, String url)
        {
            super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onJsHandle(String msg)
        {
            // The base handling runs first; an empty or null message then ends here.
            super.onJsHandle(msg);
            if (TextUtils.isEmpty(msg))
                return;
            // Each branch matches by substring and the first match wins, so order matters: any
            // message containing JrWebOpen anywhere, even inside its data, opens a page.
            if (msg.contains("JrWebOpen"))//JRM协议跳转
            {
                // The whole message is parsed, and its title, URL and top-bar flag open a new
                // WebViewActivity.
                JsMessage<String> message = new Gson().fromJson(msg, new TypeToken<JsMessage<String>>() {}.getType());
                WebViewActivity.start(getActivity(), message.getTitle(), message.getUrl(), message.isShowNativeTopBar());
            } else if (msg.contains("JrWebRefresh"))
                mWebView.reload();
            else if (msg.contains("JrNativeBack"))
                getActivity().onBackPressed();
            else if (msg.contains("JrWebBack"))
            {
                // Goes back in the web view's own history, while JrNativeBack above sends the
                // activity's back press.
                mWebView.goBack();
            } else if (msg.contains("JrNativeLogout"))
            {
                // A non-empty title is shown as a toast before onUserLogout(true) is called.
                JsMessage<String> message = new Gson().fromJson(msg, new TypeToken<JsMessage<String>>() {}.getType());
                if (!TextUtils.isEmpty(message.getTitle()))
                    toast(message.getTitle());
                onUserLogout(true);
            } else if (msg.contains("JrmNativeNavUserShow"))
            {
                // The user icon and the right text are shown one at a time; each branch hides the
                // other.
                mIvNavbarUser.setVisibility(View.VISIBLE);
                mTvNavbarRight.setVisibility(View.GONE);
            } else if (msg.contains("JrmNativeNavRightTextShow"))
            {
                mIvNavbarUser.setVisibility(View.GONE);
                mTvNavbarRight.setVisibility(View.VISIBLE);
                // The data field is read as a string map with the keys func and text; with no
                // data, only a toast appears.
                JsMessage<Map<String, String>> message = new Gson().fromJson(msg, new TypeToken<JsMessage<Map<String, String>>>() {}.getType());
                if (message.getData() == null)
                    toast("缺少Data参数");
                else
                {
                    String func = message.getData().get("func");
                    String text = message.getData().get("text");
                    // A missing text value clears the label rather than keeping the old one.
                    mTvNavbarRight.setText(TextUtils.isEmpty(text) ? "" : text);
                    if (!TextUtils.isEmpty(func))
                    {
                        // A tap calls the page handler named by func with empty data and ignores
                        // the reply; if func is empty, any earlier listener stays.
                        mTvNavbarRight.setOnClickListener(view -> mWebView.callHandler(func, "", response -> {

                        }));
                    }

                }
            } else if (msg.contains("JrmNativeNavSwitch"))
            {
                JsMessage<Boolean> message = new Gson().fromJson(msg, new TypeToken<JsMessage<Boolean>>() {}.getType());
                // true shows the navbar and false hides it.
                Boolean show = message.getData();
                if (show)
                    mRlNavbar.setVisibility(View.VISIBLE);
                else
                    mRlNavbar.setVisibility(View.GONE);
            } else if (msg.contains("JrmNativeTabSwitch"))
            {
                JsMessage<Integer> message = new Gson().fromJson(msg, new TypeToken<JsMessage<Integer>>() {}.getType());
                int index = message.getData();
                // Only tabs 0 to 3 pass; for example, 4 or -1 returns without switching.
                if (index < 0 || index > 3)
                    return;
                if (getActivity() instanceof MainNewActivity)
                {
                    ((MainNewActivity) getActivity()).selectTab(message.getData());
                }

            } else if (msg.contains("JrmNativeUserInfo"))
                UserInfoActivity.start(getActivity(), null);

            else if (msg.contains("JrmOpenTeacherLiving"))//开启直播间
            {
                // The data is typed as Integer, but the chapter and course ids come from the
                // message's own getters, not from data.
                JsMessage<Integer> message = new Gson().fromJson(msg, new TypeToken<JsMessage<Integer>>() {}.getType());
                LivingRoomActivity.start(getActivity(), message.getChapterId(), message.getCourseId());
            } else
                toast("未知协议");
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
        }
    }
}
