package com.telmeria.android.common.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmeria.android.R;

/**
 * Binds the nav bar title where the fragment's layout has one. Every fragment binding calls
 * super(target, source) and super.unbind().
 */
public class JRBaseFragment_ViewBinding implements Unbinder
{
    private JRBaseFragment target;

    public JRBaseFragment_ViewBinding(JRBaseFragment target, View source)
    {
        this.target = target;

        target.mTvNavTitle = Utils.findOptionalViewAsType(source, R.id.tv_navbar_title, "field 'mTvNavTitle'", TextView.class);
    }

    @Override
    public void unbind()
    {
        JRBaseFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvNavTitle = null;
    }
}
