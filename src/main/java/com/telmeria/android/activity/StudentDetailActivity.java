/*
 * Shows one student's details. The apid from the Intent drives a request, and the returned bean
 * fills the header labels, then adds one inflated card per training entry to mLlContent. Each card
 * shows at most the first two detail rows and makes a row's container visible only when data
 * exists for it.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.StudentDetailBean;
import com.telmeria.android.entity.StudentTrainDetailBean;
import com.telmeria.android.http.RxSubscriber;

import java.util.List;

public class StudentDetailActivity extends JRBaseActivity {


    TextView mTvStuName;
    TextView mTvStuIdcard;
    TextView mTvProjectName;
    TextView mTvStudyTime;
    TextView mTvTotalHour;
    LinearLayout mLlContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_student_detail;
    }

    /**
     * init treats apid -1 as missing, so it cannot serve as a real id.
     */
    public static void start(Context context, int apid) {
        Intent intent = new Intent(context, StudentDetailActivity.class);
        intent.putExtra("STUDENT_APID", apid);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The default -1 stands for an absent extra and closes the screen before any request.
        int apid = getIntent().getIntExtra("STUDENT_APID", -1);

        if (apid == -1) {
            toast("参数错误");
            finish();
            return;
        }

        getStudentDetailRequest(apid);
    }

    private void getStudentDetailRequest(int apid) {
        showLoadingDialog();
        // doOnTerminate hides the loading dialog after both success and error.
        addSubscription(HTTP_HELPER.getStudentDetailReq(apid)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<StudentDetailBean>() {
                    @Override
                    public void _onNext(StudentDetailBean studentDetailBean) {
                        bindDataToView(studentDetailBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    private void bindDataToView(StudentDetailBean studentDetailBean) {
        setTitle(studentDetailBean.getAccount_name());
        mTvStuName.setText(studentDetailBean.getAccount_name());
        mTvStuIdcard.setText(studentDetailBean.getAccount_idcard());
        mTvProjectName.setText(studentDetailBean.getProject_name());
        // Joins the start and end values with the separator 至 ("to").
        mTvStudyTime.setText(studentDetailBean.getCreate_time() + "至" + studentDetailBean.getEnd_time());
        mTvTotalHour.setText(studentDetailBean.getTotal_acquire_class_hour());


        // Cards are appended to mLlContent, not replacing anything; the request runs once from
        // init, so the list is filled once.
        List<StudentTrainDetailBean> studentTrainDetailBeanList = studentDetailBean.getStudentTrainDetail();

        for (StudentTrainDetailBean trainDetailBean : studentTrainDetailBeanList) {
            // Inflating with attachToRoot false and then adding the view uses mLlContent's layout
            // params and adds the card exactly once.
            View itemLayout = LayoutInflater.from(StudentDetailActivity.this).inflate(R.layout.layoutitem_train_detail, mLlContent, false);

            // The card is added before it is filled, so an entry with no details still shows its
            // title and hours.
            mLlContent.addView(itemLayout);


            TextView tv_item_title = ButterKnife.findById(itemLayout, R.id.tv_item_title);

            TextView tv_acquire_hour = ButterKnife.findById(itemLayout, R.id.tv_acquire_hour);

            TextView tv_row1_name = ButterKnife.findById(itemLayout, R.id.tv_row1_name);
            TextView tv_row1_progress = ButterKnife.findById(itemLayout, R.id.tv_row1_progress);
            TextView tv_row1_target = ButterKnife.findById(itemLayout, R.id.tv_row1_target);
            TextView tv_row1_result = ButterKnife.findById(itemLayout, R.id.tv_row1_result);

            TextView tv_row2_name = ButterKnife.findById(itemLayout, R.id.tv_row2_name);
            TextView tv_row2_progress = ButterKnife.findById(itemLayout, R.id.tv_row2_progress);
            TextView tv_row2_target = ButterKnife.findById(itemLayout, R.id.tv_row2_target);
            TextView tv_row2_result = ButterKnife.findById(itemLayout, R.id.tv_row2_result);


            View ll_item_row1 = ButterKnife.findById(itemLayout, R.id.ll_item_row1);
            View ll_item_row2 = ButterKnife.findById(itemLayout, R.id.ll_item_row2);


            tv_item_title.setText(trainDetailBean.getTrain_content_name());
            tv_acquire_hour.setText("获得学时:" + trainDetailBean.getClass_hour());

            // Entries with no details keep both row containers in the visibility the layout gives
            // them and move on to the next entry.
            if (trainDetailBean.getDetails() == null || trainDetailBean.getDetails().size() == 0) {
                continue;
            }


            // Only indexes 0 and 1 are read: a details list of size 3 shows two rows and drops the
            // third.
            StudentTrainDetailBean.DetailsBean row1DatailData = trainDetailBean.getDetails().get(0);

            tv_row1_name.setText(row1DatailData.getTarget_name());
            tv_row1_progress.setText(row1DatailData.getCompletion());
            tv_row1_target.setText(row1DatailData.getTarget());
            tv_row1_result.setText(row1DatailData.getReslut());

            ll_item_row1.setVisibility(View.VISIBLE);


            // With exactly one detail, row 2 is left in its layout default.
            if (trainDetailBean.getDetails().size() == 1) {
                continue;
            }


            StudentTrainDetailBean.DetailsBean row2DatailData = trainDetailBean.getDetails().get(1);
            tv_row2_name.setText(row2DatailData.getTarget_name());
            tv_row2_progress.setText(row2DatailData.getCompletion());
            tv_row2_target.setText(row2DatailData.getTarget());
            tv_row2_result.setText(row2DatailData.getReslut());

            ll_item_row2.setVisibility(View.VISIBLE);

        }


    }
}
