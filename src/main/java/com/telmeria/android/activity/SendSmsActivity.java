/*
 * Lets the user send one SMS to a batch of students. The student list arrives in the launching
 * Intent and is joined into comma-separated phone and apid strings, and templates are fetched from
 * the server so one can prefill the message body. A template is chosen either automatically after
 * loading or from SmsTemplateSelectActivity through the event bus, and both paths go through
 * onSelectCallBack, which sets mSmsTemplateBean and the editor text. Sending needs a chosen
 * template and non-empty text; on success it posts SEND_SMS_SUCCESS_ACTION and closes the screen.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.SmsTemplateBean;
import com.telmeria.android.entity.StudentBean;
import com.telmeria.android.http.RxSubscriber;
import com.telmeria.android.http.entity.SendSmsForStuRequest;

import java.util.ArrayList;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SendSmsActivity extends JRBaseActivity {

    /**
     * Comma-joined recipient phones and apids, built once in init and sent unchanged with every
     * request; both follow the student order, so the n-th phone belongs to the n-th apid.
     */
    private StringBuilder telsBuider;
    private StringBuilder apidsBuider;
    TextView mTvNavbarActionRight;
    TextView mTvTelephones;
    TextView mTvTemplateName;
    EditText mEtSmsContent;


    /**
     * Fetched templates with the custom entry prepended; it stays null until a fetch succeeds,
     * which is why a tap on the template row retries the fetch instead of opening the picker.
     */
    private ArrayList<SmsTemplateBean> mSmsTemplateBeanList;
    /**
     * Currently chosen template; while it is null, sending is refused.
     */
    private SmsTemplateBean mSmsTemplateBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_send_sms;
    }

    /**
     * The list must be non-empty, otherwise init shows a toast and finishes at once.
     */
    public static void start(Context context, ArrayList<StudentBean> selectedStudents) {
        Intent intent = new Intent(context, SendSmsActivity.class);
        intent.putParcelableArrayListExtra("SELECTED_STUDENTS", selectedStudents);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setTitle("下发短信提醒");

        ArrayList<StudentBean> selectedStudents = getIntent().getParcelableArrayListExtra("SELECTED_STUDENTS");

        // With no recipients there is nothing to send, so the screen closes before the send button
        // is shown or any request is made.
        if (selectedStudents == null || selectedStudents.size() == 0) {
            toast("缺少接收的手机号");
            finish();
            return;
        }

        mTvNavbarActionRight.setVisibility(View.VISIBLE);
        mTvNavbarActionRight.setText("发送");

        telsBuider = new StringBuilder("");
        apidsBuider = new StringBuilder("");
        // Separators go only between entries: phones 111 and 222 with apids 5 and 7 give "111,222"
        // and "5,7".
        for (int i = 0; i < selectedStudents.size(); i++) {
            StudentBean studentBean = selectedStudents.get(i);
            telsBuider.append(studentBean.getAccount_telephone());
            apidsBuider.append(studentBean.getApid());

            if (i != selectedStudents.size() - 1) {
                telsBuider.append(",");
                apidsBuider.append(",");
            }
        }

        mTvTelephones.setText(telsBuider.toString());

        //获取短信模板
        getSmsTemplatesRequest();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_navbar_action_right:
                sendSmsForStudentRequest();
                break;
            case R.id.ll_template_name:
                if (mSmsTemplateBeanList == null) {
                    //重新获取短信模板
                    getSmsTemplatesRequest();
                } else {
                    SmsTemplateSelectActivity.start(this, mSmsTemplateBeanList);
                }
                break;
        }
    }


    private void getSmsTemplatesRequest() {
        showLoadingDialog();
        // doOnTerminate hides the loading dialog after both success and error.
        addSubscription(HTTP_HELPER.getSmsTemplatesReq()
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<ArrayList<SmsTemplateBean>>() {
                    @Override
                    public void _onNext(ArrayList<SmsTemplateBean> smsTemplateBeen) {
                        // The received list is kept as it is, so the add at the end of this method
                        // changes that same list.
                        mSmsTemplateBeanList = smsTemplateBeen;


                        boolean hasChecked = false;

                        // Only the first template flagged as checked is selected; any later
                        // flagged ones are ignored.
                        for (int i = 0; i < mSmsTemplateBeanList.size(); i++) {
                            SmsTemplateBean bean = mSmsTemplateBeanList.get(i);

                            if (bean.isChecked()) {
                                onSelectCallBack(bean);
                                hasChecked = true;
                                break;
                            }
                        }


                        //添加一个自定义模板
                        SmsTemplateBean customizeTemplate = new SmsTemplateBean();
                        customizeTemplate.setText("自定义");
                        customizeTemplate.setContent("");
                        // Value 99 marks the custom template; sendSmsForStudentRequest tests for
                        // it when deciding has_modify.
                        customizeTemplate.setValue("99");

                        // When no server template is flagged, the custom one is preselected, which
                        // empties the message box because its content is "".
                        if (!hasChecked || smsTemplateBeen.size() == 0) {
                            customizeTemplate.setChecked(true);
                            onSelectCallBack(customizeTemplate);
                        }

                        // Prepending puts the custom entry at position 0 of the list handed to the
                        // picker.
                        mSmsTemplateBeanList.add(0, customizeTemplate);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }

    private void sendSmsForStudentRequest() {
        if (mSmsTemplateBean == null) {
            toast("请选择短信模板");
            return;
        }

        if (mEtSmsContent.getText().toString().length() == 0) {
            toast("请填写短信内容");
            return;
        }


        final SendSmsForStuRequest request = new SendSmsForStuRequest();
        request.setTelephones(telsBuider.toString());
        request.setApids(apidsBuider.toString());
        request.setTmpl_id(mSmsTemplateBean.getValue());
        request.setSms_content(mEtSmsContent.getText().toString());

        // has_modify is "false" for the custom template. Otherwise it is "true" only when the
        // edited text differs from the template content: template "Hi" left as "Hi" sends "false",
        // and changed to "Hi!" sends "true".
        if ("99".equals(mSmsTemplateBean.getValue())) {
            //自定义模板
            request.setHas_modify("false");
        } else {

            request.setHas_modify(!mSmsTemplateBean.getContent().equals(mEtSmsContent.getText().toString()) ? "true" : "false");
        }

        showLoadingDialog();
        addSubscription(HTTP_HELPER.sendSmsForStudentsReq(request)
                .doOnTerminate(this::hideLoadingDialog)
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Listeners tagged SEND_SMS_SUCCESS_ACTION are notified before the screen
                        // closes.
                        EventBus.getDefault().post(true, Keys.EVENT_KEY.SEND_SMS_SUCCESS_ACTION);
                        toast("下发短信成功");
                        finish();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        onRequestError(e);
                    }
                }));
    }


    /**
     * Handles template beans posted under SELECT_TEMPLATE_ACTION, such as by
     * SmsTemplateSelectActivity, and is also called directly after loading; it overwrites any text
     * the user has already typed.
     */
    @Subscriber(tag = Keys.EVENT_KEY.SELECT_TEMPLATE_ACTION)
    public void onSelectCallBack(SmsTemplateBean selectItem) {
        mSmsTemplateBean = selectItem;
        mTvTemplateName.setText(mSmsTemplateBean.getText());
        mEtSmsContent.setText(mSmsTemplateBean.getContent());
    }

}
