/*
 * Screen for viewing and editing one batch passed in as a Parcelable extra. init fills the form
 * from the bean and styles the end/open button by the current state. The modify button sends name,
 * end date, description and mBatchState; the end button toggles the state on the server; the two
 * rows open BatchStudentActivity to remove or add students. Both server calls post
 * ADD_BATCH_SUCCESS_ACTION on success and leave the screen open.
 */
package com.telmeria.android.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.BatchItemBean;
import com.telmeria.android.http.RxSubscriber;
import com.telmeria.android.http.entity.ModifyBatchRequest;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class BatchDetailActivity extends JRBaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * The extra key must match the one read in init.
     */
    public static void start(Context context, BatchItemBean bean) {
        Intent intent = new Intent(context, BatchDetailActivity.class);
        intent.putExtra("BATCH_BEAN", bean);
        context.startActivity(intent);
    }

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_end_time)
    TextView mEtEndTime;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.btn_end)
    Button mBtnEnd;

    private DatePickerDialog pickerDialog;

    /**
     * Null only when the extra is missing, in which case init finishes the screen at once.
     */
    private BatchItemBean mBatchBean;

    // 班次当前状态，开启/关闭成功后随之更新
    private int mBatchState;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_batch_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle("班次详情");
        mBatchBean = getIntent().getParcelableExtra("BATCH_BEAN");
        // Without the return, the lines below would dereference a null bean.
        if (mBatchBean == null) {
            toast("参数错误");
            finish();
            return;
        }
        mEtName.setText(mBatchBean.getBatch_name());
        mEtEndTime.setText(mBatchBean.getEnd_date());
        mEtDesc.setText(mBatchBean.getBatch_desc());
        // From here on mBatchState, not the bean, holds the state; the bean is never updated.
        mBatchState = mBatchBean.getBatch_state_code();

        // State 1 shows the red end button and any other code shows the open button, matching the
        // toggle in onViewClicked.
        if (mBatchBean.getBatch_state_code() == 1) {
            mBtnEnd.setBackgroundResource(R.drawable.red_btn_bg_corner_selector);
            mBtnEnd.setText("结束班次");
        } else {
            mBtnEnd.setBackgroundResource(R.drawable.main_btn_bg_corner_selector);
            mBtnEnd.setText("开启班次");
        }

        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's date, not on the batch's stored end date.
        pickerDialog = new DatePickerDialog(this, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @OnClick({R.id.et_end_time, R.id.btn_end, R.id.btn_modify,
            R.id.ll_row_op_stu, R.id.ll_row_add_stu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_end_time:
                pickerDialog.show();
                break;
            case R.id.btn_modify:
                modifyBatchRequest();
                break;
            case R.id.ll_row_op_stu:
                BatchStudentActivity.startForDelStudent(this, mBatchBean.getBatch_id());
                break;
            case R.id.ll_row_add_stu:
                BatchStudentActivity.startForAddStudent(this, mBatchBean.getBatch_id());
                break;
            case R.id.btn_end:
                // Requests the opposite state: 1 asks for 0, and any other value asks for 1.
                if (mBatchState == 1) {
                    modifyBatchStateRequest(0);
                } else {
                    modifyBatchStateRequest(1);
                }
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Same zero-based shift as in AddBatchActivity: month 11 is written as 12.
        mEtEndTime.setText(String.format(Locale.getDefault(),"%d-%d-%d", year, month + 1, dayOfMonth));
    }

    /**
     * 编辑班次
     */
    private void modifyBatchRequest() {
        // Only emptiness is checked; an end date filled in from the bean passes as it is.
        if (mEtName.getText().toString().length() == 0) {
            toast("班次名称不能为空");
            return;
        }
        if (mEtEndTime.getText().toString().length() == 0) {
            toast("请选择班次结束时间");
            return;
        }
        ModifyBatchRequest request = new ModifyBatchRequest();
        request.setBatch_name(mEtName.getText().toString());
        request.setEnd_date(mEtEndTime.getText().toString());
        request.setBatch_desc(mEtDesc.getText().toString());
        // Sends the state the server last confirmed, so an edit made after a toggle keeps the new
        // state.
        request.setBatch_state(mBatchState);

        showLoadingDialog();
        // Success does not call finish, so the user stays on the edited form.
        addSubscription(HTTP_HELPER.modifyBatchReq(mBatchBean.getBatch_id(), request)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject o) {
                        toast("修改成功");
                        EventBus.getDefault().post(true, Keys.EVENT_KEY.ADD_BATCH_SUCCESS_ACTION);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    /**
     * 开启/关闭班次
     */
    private void modifyBatchStateRequest(final int state) {
        // mBatchState and the button change only in _onNext; on error both keep their old values.
        showLoadingDialog();
        addSubscription(HTTP_HELPER.modifyBatchStateReq(mBatchBean.getBatch_id(), state)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject o) {
                        // Updating the state first makes the next click on the button request the
                        // reverse state.
                        mBatchState = state;
                        if (state == 1) {
                            mBtnEnd.setBackgroundResource(R.drawable.red_btn_bg_corner_selector);
                            mBtnEnd.setText("结束班次");
                            toast("已启用班次");
                        } else {
                            mBtnEnd.setBackgroundResource(R.drawable.main_btn_bg_corner_selector);
                            mBtnEnd.setText("开启班次");
                            toast("已结束班次");
                        }
                        // Reuses the add-batch tag, so subscribers to that tag also hear of state
                        // changes.
                        EventBus.getDefault().post(true, Keys.EVENT_KEY.ADD_BATCH_SUCCESS_ACTION);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }
}
