/*
 * Binds the list view of SmsTemplateSelectActivity from a view tree and clears it again in unbind.
 * No click listeners are set, because the activity handles item taps itself.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class SmsTemplateSelectActivity_ViewBinding extends JRBaseActivity_ViewBinding {
    private SmsTemplateSelectActivity target;

    public SmsTemplateSelectActivity_ViewBinding(SmsTemplateSelectActivity target) {
        // Uses the window's decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public SmsTemplateSelectActivity_ViewBinding(SmsTemplateSelectActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    }

    @Override
    public void unbind() {
        SmsTemplateSelectActivity target = this.target;
        // A second unbind fails at once instead of working on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListview = null;

        super.unbind();
    }
}
