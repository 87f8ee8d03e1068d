/*
 * Connects GuideActivity to its layout by storing the pager and the start button in the activity's
 * fields and routing debounced clicks on the button to goStart. unbind sets the fields to null and
 * removes the listener, and throws if it is called a second time.
 */
package com.telmeria.android.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class GuideActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  private GuideActivity target;

  private View startBtnView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    // The button is found as a plain View first, so the same reference can be given the listener
    // and later cleared in unbind.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'startBtn' and method 'goStart'");
    target.startBtn = Utils.castView(view, R.id.btn_start, "field 'startBtn'", TextView.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goStart();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is set to null before the fields are cleared, so a second call throws instead of
    // repeating the cleanup.
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.startBtn = null;

    startBtnView.setOnClickListener(null);
    startBtnView = null;

    super.unbind();
  }
}
