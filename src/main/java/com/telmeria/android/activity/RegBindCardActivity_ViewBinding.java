/*
 * Connects the registration form's layout to RegBindCardActivity. The two-argument constructor
 * finds three EditText and nine TextView fields in the source view and stores them on the
 * activity. It then attaches a debouncing click listener to ten views, each calling the activity's
 * single onViewClicked, which branches on view id. Only the navigation-bar action is both a field
 * and a click target; the other nine clickable views are held only in this class so unbind can
 * detach them. unbind may run only once and clears the activity's fields before its listeners and
 * the base binding.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class RegBindCardActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses the null to reject a second call.
   */
  private RegBindCardActivity target;

  private View view7f080182;

  private View view7f0800db;

  private View view7f0800d7;

  private View view7f0800e0;

  private View view7f0800e3;

  private View view7f0800da;

  private View view7f0800d6;

  private View view7f0800e4;

  private View view7f0800df;

  private View view7f08004f;

  /**
   * Searches the window's decor view, so the activity's layout must already be set or the required
   * lookups throw.
   */
  public RegBindCardActivity_ViewBinding(RegBindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegBindCardActivity_ViewBinding(final RegBindCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type. A layout change that drops one of these ids therefore
    // fails here, at bind time.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
    target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);
    target.mTvNameIndustry = Utils.findRequiredViewAsType(source, R.id.tv_name_industry, "field 'mTvNameIndustry'", TextView.class);
    target.mTvNameCategory = Utils.findRequiredViewAsType(source, R.id.tv_name_category, "field 'mTvNameCategory'", TextView.class);
    target.mTvNameProject = Utils.findRequiredViewAsType(source, R.id.tv_name_project, "field 'mTvNameProject'", TextView.class);
    target.mTvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'mTvNameType'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    target.mTvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'mTvCardCode'", TextView.class);
    target.mTvNameZjg = Utils.findRequiredViewAsType(source, R.id.tv_name_zjg, "field 'mTvNameZjg'", TextView.class);
    target.mTvNamePayState = Utils.findRequiredViewAsType(source, R.id.tv_name_pay_state, "field 'mTvNamePayState'", TextView.class);
    // The navigation-bar action is looked up once and used both as a field, which init makes
    // visible as the clear button, and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_navbar_action_right, "field 'mTvNavActionRight' and method 'onViewClicked'");
    target.mTvNavActionRight = Utils.castView(view, R.id.tv_navbar_action_right, "field 'mTvNavActionRight'", TextView.class);
    view7f080182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on are looked up only to receive the click listener. The activity has no
    // field for them, so only the view fields here keep them for unbind.
    view = Utils.findRequiredView(source, R.id.ll_row_industry, "method 'onViewClicked'");
    view7f0800db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_category, "method 'onViewClicked'");
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_project, "method 'onViewClicked'");
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_type, "method 'onViewClicked'");
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_end_date, "method 'onViewClicked'");
    view7f0800da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_card_code, "method 'onViewClicked'");
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_zjg, "method 'onViewClicked'");
    view7f0800e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_pay_state, "method 'onViewClicked'");
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button triggers the request through the same onViewClicked dispatch, and the
    // debouncing listener filters rapid repeat taps on it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f08004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegBindCardActivity target = this.target;
    // Fails on a second call before any view field below, already nulled, could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtTel = null;
    target.mEtIdcard = null;
    target.mTvNameIndustry = null;
    target.mTvNameCategory = null;
    target.mTvNameProject = null;
    target.mTvNameType = null;
    target.mTvEndDate = null;
    target.mTvCardCode = null;
    target.mTvNameZjg = null;
    target.mTvNamePayState = null;
    target.mTvNavActionRight = null;

    // Removing each listener drops the activity reference that the anonymous listener captured.
    view7f080182.setOnClickListener(null);
    view7f080182 = null;
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f08004f.setOnClickListener(null);
    view7f08004f = null;

    // The base class is unbound last, after all of this class's own references are released.
    super.unbind();
  }
}
