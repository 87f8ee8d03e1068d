package com.telmeria.android.common.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmefen.core.utils.ToastUtil;
import com.telmeria.android.Keys;

import org.simple.eventbus.EventBus;

/**
 * Base of the fragments (platform fragments, as the activities use getFragmentManager). The view
 * comes from getLayoutView, is bound through the subclass's _ViewBinding, and then init runs.
 */
public abstract class JRBaseFragment extends Fragment
{

    /**
     * The nav bar title, bound by JRBaseFragment_ViewBinding. Null when the layout has none.
     */
    protected TextView mTvNavTitle;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = getLayoutView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        init(savedInstanceState);
        return view;
    }

    protected abstract View getLayoutView(LayoutInflater inflater, ViewGroup container);

    /**
     * Runs once the views are bound. Subclasses call super.init first.
     */
    protected void init(Bundle savedInstanceState)
    {
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected void toast(String msg)
    {
        ToastUtil.show(getActivity().getApplicationContext(), msg);
    }

    /**
     * Takes the same path as every other logout: the open screens get LOGOUT_ACTION, clear the
     * token, close, and the login screen opens once.
     */
    protected void onUserLogout(boolean isLogout)
    {
        EventBus.getDefault().post(isLogout, Keys.EVENT_KEY.LOGOUT_ACTION);
    }
}
