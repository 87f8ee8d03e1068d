package com.telmeria.android.common.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmefen.core.utils.ToastUtil;
import com.telmeria.android.App;
import com.telmeria.android.Keys;
import com.telmeria.android.activity.LoginActivity;
import com.telmeria.android.http.HttpHelper;
import com.telmeria.android.http.error.APIException;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen. onCreate sets the content view from getLayoutResId, binds the views
 * through the subclass's _ViewBinding, registers the screen on the EventBus and then calls init.
 */
public abstract class JRBaseActivity extends Activity {

    /**
     * Screens from onCreate to onDestroy, oldest first. On logout only the oldest opens the login
     * screen, so it opens once however many screens are open.
     */
    private static final List<JRBaseActivity> sOpenActivities = new ArrayList<>();

    protected App app;
    /**
     * The default SharedPreferences, the same file App keeps the token and account in.
     */
    protected SharedPreferences sp;
    protected HttpHelper HTTP_HELPER;

    /**
     * Nav bar views, bound by JRBaseActivity_ViewBinding. Null when the layout has no nav bar.
     */
    protected TextView mTvNavTitle;
    protected ImageView mIvNavBack;

    private Unbinder unbinder;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = App.getInstance();
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        HTTP_HELPER = HttpHelper.INSTANCE();

        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);

        sOpenActivities.add(this);
        // The screens declare @Subscriber methods but never register themselves.
        EventBus.getDefault().register(this);

        init(savedInstanceState);
    }

    protected abstract int getLayoutResId();

    /**
     * Runs once the views are bound. Subclasses call super.init first.
     */
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        mCompositeSubscription.unsubscribe();
        hideLoadingDialog();
        sOpenActivities.remove(this);
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Shows the title in the nav bar when the layout has one.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTvNavTitle != null) {
            mTvNavTitle.setText(title);
        }
    }

    protected void toast(String msg) {
        ToastUtil.show(getApplicationContext(), msg);
    }

    /**
     * Shows one loading dialog; a second call while it is showing keeps the same one.
     */
    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The subscription is unsubscribed when the screen is destroyed.
     */
    protected void addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    /**
     * A failed envelope shows the server's message; anything else (no connection, timeout, bad
     * response) shows a network failure text.
     */
    protected void onRequestError(Throwable e) {
        if (e instanceof APIException) {
            toast(e.getMessage());
        } else {
            toast("网络连接失败，请稍后重试");
        }
    }

    /**
     * Colours the status bar with colorRes darkened by alpha (0 keeps the colour, 255 is black).
     * layoutUnderStatusBar lets the content draw under the bar, as a transparent bar needs.
     */
    protected void initStatusBar(int colorRes, int alpha, boolean layoutUnderStatusBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = ContextCompat.getColor(this, colorRes);
        float keep = 1 - alpha / 255f;
        window.setStatusBarColor(Color.argb(Color.alpha(color),
                (int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f),
                (int) (Color.blue(color) * keep + 0.5f)));
        if (layoutUnderStatusBar) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Ends the session on LOGOUT_ACTION (posted by the logout screens, by HttpHelper on a 403 and
     * by JRBaseFragment.onUserLogout). Every open screen closes; the token is cleared and the
     * account kept for the login form; the oldest screen opens the login screen in a new task.
     */
    @Subscriber(tag = Keys.EVENT_KEY.LOGOUT_ACTION)
    public void onLogoutAction(boolean isLogout) {
        app.clearToken();
        if (sOpenActivities.indexOf(this) == 0) {
            Intent intent = new Intent(app, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(intent);
        }
        finish();
    }
}
