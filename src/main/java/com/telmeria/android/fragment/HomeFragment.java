/*
 * Builds the home screen from fragment_home and sends taps on its navbar icons and item tiles to
 * one handler. Three tiles switch the host's tab (1, 2 or 3) and the menu icon toggles the host's
 * menu dialog. These act only when the host activity is a MainNewActivity. The user icon opens
 * UserInfoActivity, and the live tile opens a web page in WebViewActivity.
 */
package com.telmeria.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmeria.android.R;
import com.telmeria.android.activity.MainNewActivity;
import com.telmeria.android.activity.UserInfoActivity;
import com.telmeria.android.activity.WebViewActivity;
import com.telmeria.android.common.fragment.JRBaseFragment;

public class HomeFragment extends JRBaseFragment
{
    @BindView(R.id.iv_navbar_menu)
    ImageView mIvNavbarMenu;

    /**
     * Takes no arguments and puts nothing in a Bundle, so init reads no arguments.
     */
    public static HomeFragment newInstance()
    {
        return new HomeFragment();
    }

    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container)
    {
        // The inflater parameter is not used; a fresh inflater comes from the activity.
        // attachToRoot is false, so the view is only returned here and the fragment attaches it to
        // the container.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState)
    {
        super.init(savedInstanceState);
        // Runs after super.init, once the bound fields are set; a view that is GONE cannot be
        // tapped, so the menu case below only fires if the icon is shown again.
        mIvNavbarMenu.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_navbar_menu, R.id.iv_navbar_user, R.id.iv_item_student, R.id.iv_item_classes, R.id.iv_item_register, R.id.iv_item_live})
    public void onViewClicked(View view)
    {
        // Each tab case checks instanceof first, so under any other host, or with getActivity()
        // null after detach, the tap does nothing instead of failing the cast.
        switch (view.getId())
        {
            case R.id.iv_navbar_menu:
                if (getActivity() instanceof MainNewActivity)
                    ((MainNewActivity) getActivity()).switchMenuDialog();
                break;
            case R.id.iv_navbar_user:
                UserInfoActivity.start(getActivity(), null);
                break;
            case R.id.iv_item_student:
                if (getActivity() instanceof MainNewActivity)
                    ((MainNewActivity) getActivity()).selectTab(1);
                break;
            case R.id.iv_item_classes:
                if (getActivity() instanceof MainNewActivity)
                    ((MainNewActivity) getActivity()).selectTab(2);
                break;
            case R.id.iv_item_register:
                if (getActivity() instanceof MainNewActivity)
                    ((MainNewActivity) getActivity()).selectTab(3);
                break;
            case R.id.iv_item_live:
                // The false sits where onJsHandle in WebViewFragment passes isShowNativeTopBar(),
                // so the live page opens without the native top bar.
                WebViewActivity.start(getActivity(), "直播", "http://www.app-host.example/w/live", false);
                break;
        }
    }
}
