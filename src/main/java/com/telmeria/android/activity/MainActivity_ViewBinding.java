/*
 * Connects the views of the MainActivity layout to the activity's fields and routes taps on six of
 * those views to its single onViewClicked handler. The constructor looks up each view under a root
 * view, checks its type where a field expects one, stores it in the activity, and attaches a
 * listener that forwards the tapped view. The clickable views are also kept here so that unbind
 * can detach their listeners before the activity's fields are cleared. Construction must happen
 * after the layout is set, and unbind may run only once.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends JRBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. Its null state is what lets unbind detect a second
   * call.
   */
  private MainActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove the listener that was
   * attached to it.
   */
  private View view2131230946;

  private View view2131230933;

  private View view2131230932;

  private View view2131230936;

  private View view2131230904;

  private View view2131230991;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base binding is set up first, so the base activity's views are bound before this
    // subclass's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.mTvOrganName = Utils.findRequiredViewAsType(source, R.id.tv_organ_name, "field 'mTvOrganName'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvRowStudentsName = Utils.findRequiredViewAsType(source, R.id.tv_row_students_name, "field 'mTvRowStudentsName'", TextView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mTvRowCardName = Utils.findRequiredViewAsType(source, R.id.tv_row_card_name, "field 'mTvRowCardName'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mTvRowBindName = Utils.findRequiredViewAsType(source, R.id.tv_row_bind_name, "field 'mTvRowBindName'", TextView.class);
    target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mTvRowClassName = Utils.findRequiredViewAsType(source, R.id.tv_row_class_name, "field 'mTvRowClassName'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_row_students, "field 'mLlRowStudents' and method 'onViewClicked'");
    // The same view is looked up once and then cast, so one lookup serves both the field and the
    // listener.
    target.mLlRowStudents = Utils.castView(view, R.id.ll_row_students, "field 'mLlRowStudents'", LinearLayout.class);
    view2131230946 = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession and
    // passes the rest to doClick. Each tap passes the tapped view, so onViewClicked can tell the
    // rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_card, "field 'mLlRowCard' and method 'onViewClicked'");
    target.mLlRowCard = Utils.castView(view, R.id.ll_row_card, "field 'mLlRowCard'", LinearLayout.class);
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_bind, "field 'mLlRowBind' and method 'onViewClicked'");
    target.mLlRowBind = Utils.castView(view, R.id.ll_row_bind, "field 'mLlRowBind'", LinearLayout.class);
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_class, "field 'mLlRowClass' and method 'onViewClicked'");
    target.mLlRowClass = Utils.castView(view, R.id.ll_row_class, "field 'mLlRowClass'", LinearLayout.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next only get a listener and are not stored in the activity, so unbind
    // only detaches them.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and then nulled before any other work, so a second unbind fails at the
    // check instead of clearing things twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the old layout.
    target.mTvOrganName = null;
    target.mTvUserName = null;
    target.mTvRowStudentsName = null;
    target.mLine1 = null;
    target.mTvRowCardName = null;
    target.mLine2 = null;
    target.mTvRowBindName = null;
    target.mLine3 = null;
    target.mTvRowClassName = null;
    target.mLlRowStudents = null;
    target.mLlRowCard = null;
    target.mLlRowBind = null;
    target.mLlRowClass = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping it reachable.
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;

    // The base bindings are cleared last, which reverses the order used in construction.
    super.unbind();
  }
}
