/*
 * Loads a study-card report from the server when the screen starts and lays it out as up to two
 * tables. init requests the list, and the subscriber hands it to bindDataToView. That method sends
 * the first entry to the physics-named views and the second to the virtual-named views through
 * bindTableRow. bindTableRow inflates one row per sub-category and fills it with the two sub-row
 * helpers. It also sums the shown items into the per-table total, used and unused counts.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.CardReportBean;
import com.telmeria.android.entity.ReportItemBean;
import com.telmeria.android.http.RxSubscriber;

import java.util.List;

public class StudyCardReportActivity extends JRBaseActivity {
    /**
     * Takes no extras, because init always fetches the report fresh.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, StudyCardReportActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.ll_physics_container)
    LinearLayout mLlPhysicsContainer;
    @BindView(R.id.tv_physics_total)
    TextView mTvPhysicsTotal;
    @BindView(R.id.tv_physics_used)
    TextView mTvPhysicsUsed;
    @BindView(R.id.tv_physics_unused)
    TextView mTvPhysicsUnused;


    @BindView(R.id.ll_virtual_container)
    LinearLayout mLlVirtualContainer;
    @BindView(R.id.tv_virtual_total)
    TextView mTvVirtualTotal;
    @BindView(R.id.tv_virtual_used)
    TextView mTvVirtualUsed;
    @BindView(R.id.tv_virtual_unused)
    TextView mTvVirtualUnused;
    @BindView(R.id.tv_physics_name)
    TextView mTvPhysicsName;
    @BindView(R.id.tv_virtual_name)
    TextView mTvVirtualName;
    @BindView(R.id.ll_cardtype_1)
    LinearLayout mLlCardType1;
    @BindView(R.id.ll_cardtype_2)
    LinearLayout mLlCardType2;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle("学习卡情况");
        getCardReportRequest();
    }

    private void getCardReportRequest() {
        // The loading dialog shown here is hidden by doOnTerminate, which runs on both success and
        // error, so a failed request does not leave it on screen.
        showLoadingDialog();
        addSubscription(HTTP_HELPER.getCardReportReq()
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<List<CardReportBean>>() {
                    @Override
                    public void _onNext(List<CardReportBean> beanList) {
                        bindDataToView(beanList);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    /**
     * An empty list only shows a toast and leaves both table blocks as they are. Entries past the
     * second are not shown; in a list of three, the third is ignored.
     */
    private void bindDataToView(List<CardReportBean> list) {
        if (list.size() == 0) {
            toast("还没有学习卡数据哦");
            return;
        }
        // After the empty check above, this condition always holds.
        if (list.size()>=1) {
            mLlCardType1.setVisibility(View.VISIBLE);
            bindTableRow(list.get(0), mLlPhysicsContainer, mTvPhysicsName);
        }

        if (list.size() >= 2) {
            // The second block is made visible only when a second entry exists; with one entry it
            // stays as the layout defines it.
            mLlCardType2.setVisibility(View.VISIBLE);
            bindTableRow(list.get(1), mLlVirtualContainer, mTvVirtualName);

        }

    }


    private void bindTableRow(CardReportBean cardInfoBean, LinearLayout container, TextView typeTitleView) {
        typeTitleView.setText(cardInfoBean.getCategoryName());
        // total and used collect the counts across all rows. For example,
        // sub items 10/4 and 5/1 give total 15, used 5 and unused 10.
        int total = 0, used = 0;
        for (CardReportBean.SubsBean subsBean : cardInfoBean.getSubs()) {
            // Inflating with the container as parent but attachToRoot false gives the row the
            // container's layout params. addView below attaches the row only after its sub-items
            // are filled.
            View rowView = LayoutInflater.from(this).inflate(R.layout.layoutitem_card_report, container, false);
            TextView itemNameView = ButterKnife.findById(rowView, R.id.tv_item_name);
            itemNameView.setText(subsBean.getCategoryName());
            // Only the first two items under each sub-category are shown and summed; a third would
            // be neither displayed nor counted.
            if (subsBean.getSubs().size() >= 1) {
                bindTableSubRow1(subsBean.getSubs().get(0), rowView);
                total += subsBean.getSubs().get(0).getTotal();
                used += subsBean.getSubs().get(0).getUsed();
            }
            if (subsBean.getSubs().size() >= 2) {
                bindTableSubRow2(subsBean.getSubs().get(1), rowView);
                total += subsBean.getSubs().get(1).getTotal();
                used += subsBean.getSubs().get(1).getUsed();
            }
            container.addView(rowView);
        }

        // The container's id decides which summary views get the totals. Any container other than
        // the physics one writes into the virtual views.
        if (container.getId() == R.id.ll_physics_container) {
            mTvPhysicsTotal.setText(total + "");
            mTvPhysicsUsed.setText(used + "");
            mTvPhysicsUnused.setText((total - used) + "");
        } else {
            mTvVirtualTotal.setText(total + "");
            mTvVirtualUsed.setText(used + "");
            mTvVirtualUnused.setText((total - used) + "");
        }


    }

    /**
     * Fills the first slot of a row, deriving unused as total minus used; total 10 and used 4 show
     * 6.
     */
    private void bindTableSubRow1(ReportItemBean itemBean, View rowView) {
        TextView nameView = ButterKnife.findById(rowView, R.id.tv_subitem_name_1);
        TextView totalView = ButterKnife.findById(rowView, R.id.tv_subitem_total_1);
        TextView usedView = ButterKnife.findById(rowView, R.id.tv_subitem_used_1);
        TextView unusedView = ButterKnife.findById(rowView, R.id.tv_subitem_unused_1);
        nameView.setText(itemBean.getCategoryName());
        totalView.setText(itemBean.getTotal() + "");
        usedView.setText(itemBean.getUsed() + "");
        unusedView.setText((itemBean.getTotal() - itemBean.getUsed()) + "");
    }

    private void bindTableSubRow2(ReportItemBean itemBean, View rowView) {
        // The second slot's wrapper is made visible only here, so a row with a single item keeps
        // it as the layout inflated it.
        ButterKnife.findById(rowView, R.id.ll_sub_item_2).setVisibility(View.VISIBLE);

        TextView nameView = ButterKnife.findById(rowView, R.id.tv_subitem_name_2);
        TextView totalView = ButterKnife.findById(rowView, R.id.tv_subitem_total_2);
        TextView usedView = ButterKnife.findById(rowView, R.id.tv_subitem_used_2);
        TextView unusedView = ButterKnife.findById(rowView, R.id.tv_subitem_unused_2);
        nameView.setText(itemBean.getCategoryName());
        totalView.setText(itemBean.getTotal() + "");
        usedView.setText(itemBean.getUsed() + "");
        unusedView.setText((itemBean.getTotal() - itemBean.getUsed()) + "");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_study_card_report;
    }


}
