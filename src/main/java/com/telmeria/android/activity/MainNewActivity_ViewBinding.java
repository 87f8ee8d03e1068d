/*
 * Connects the MainNewActivity layout to the activity's tab bar and menu fields, and sends taps on
 * the menu container and its four entries to the activity's onViewClicked. The looked-up views are
 * searched under a root view, and a missing or mistyped view throws at bind time. The five
 * clickable views are kept so unbind can detach their listeners, null the activity's fields and
 * then clear the base bindings.
 */
package com.telmeria.android.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class MainNewActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  /**
   * Nulled by unbind. A second unbind therefore fails at the null check.
   */
  private MainNewActivity target;

  /**
   * These fields hold the five clickable views so their listeners can be removed on unbind.
   */
  private View view2131230926;

  private View view2131231097;

  private View view2131231099;

  private View view2131231096;

  private View view2131231098;

  public MainNewActivity_ViewBinding(MainNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainNewActivity_ViewBinding(final MainNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The menu container is both stored in a field and made clickable. onViewClicked uses that to
    // hide it when it is tapped.
    view = Utils.findRequiredView(source, R.id.ll_main_menu_dialog, "field 'mLlMainMenuDialog' and method 'onViewClicked'");
    target.mLlMainMenuDialog = Utils.castView(view, R.id.ll_main_menu_dialog, "field 'mLlMainMenuDialog'", LinearLayout.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four menu entries are not stored in fields. They only forward their taps, and
    // onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_main_menu_item_home, "method 'onViewClicked'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_menu_item_studet, "method 'onViewClicked'");
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_menu_item_classes, "method 'onViewClicked'");
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_menu_item_regist, "method 'onViewClicked'");
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainNewActivity target = this.target;
    // Rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mLlMainMenuDialog = null;

    // The listeners capture the activity, so detaching them breaks the reference from the views
    // back to it.
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;

    super.unbind();
  }
}
