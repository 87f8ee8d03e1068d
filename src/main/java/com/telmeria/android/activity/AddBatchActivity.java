/*
 * Form screen for creating a batch: the user types a name and description, picks an end date in a
 * date dialog and chooses a radio option. The submit button validates the two required fields and
 * sends addBatchReq; on success the screen broadcasts ADD_BATCH_SUCCESS_ACTION and closes.
 */
package com.telmeria.android.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.http.RxSubscriber;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AddBatchActivity extends JRBaseActivity implements DatePickerDialog.OnDateSetListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, AddBatchActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.rb_xz)
    RadioButton mRbXz;

    /**
     * Built once in init with today's date as the first selection, and reused on every tap of the
     * end-time field.
     */
    private DatePickerDialog pickerDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_batch;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle("新增班次");

        Calendar calendar = Calendar.getInstance();
        pickerDialog = new DatePickerDialog(this, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Both ids route here; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.tv_end_time, R.id.btn_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                addBatchRequest();
                break;
            case R.id.tv_end_time:
                pickerDialog.show();
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so the month is shifted by one and no digits are
        // padded: year Y, month 2, day 5 becomes Y-3-5.
        mTvEndTime.setText(String.format(Locale.getDefault(),"%d-%d-%d", year, month + 1, dayOfMonth));
    }

    private void addBatchRequest() {
        // Only emptiness is checked, so a name of spaces passes; the description may be empty.
        if (mEtName.getText().toString().length() == 0) {
            toast("班次名称不能为空");
            return;
        }
        if (mTvEndTime.getText().toString().length() == 0) {
            toast("请选择班次结束时间");
            return;
        }
        showLoadingDialog();
        // The last argument is 0 when mRbXz is checked and 1 otherwise; doOnTerminate hides the
        // loading dialog on both success and error.
        addSubscription(HTTP_HELPER.addBatchReq(mEtName.getText().toString(), mTvEndTime.getText().toString(),
                mEtDesc.getText().toString(), mRbXz.isChecked() ? 0 : 1)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject o) {
                        // Posted before finish, so subscribers to this tag learn of the new batch
                        // while this screen closes.
                        EventBus.getDefault().post(true, Keys.EVENT_KEY.ADD_BATCH_SUCCESS_ACTION);
                        toast("添加班次成功");
                        finish();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }
}
