/*
 * Registration-and-card-binding form. The trainee's name, phone and ID number are typed in;
 * new-or-review and payment state come from two item dialogs; the end date comes from a date
 * picker. Industry, category, project, card type code and sub-organisation are picked in
 * ListSelectActivity and come back through the event bus to onSelectCallBack. These picks form a
 * chain of industry, category, project and card type code: onViewClicked refuses to open a picker
 * until its parent and, where needed, the type are set, and changing a parent or the type clears
 * everything below it. regBindCardRequest checks the form, builds a RegProjectRequest, sends it
 * and closes the screen on success.
 */
package com.telmeria.android.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.SelectItemBean;
import com.telmeria.android.http.RxSubscriber;
import com.telmeria.android.http.entity.RegProjectRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class RegBindCardActivity extends JRBaseActivity implements DatePickerDialog.OnDateSetListener {

    EditText mEtName;
    EditText mEtTel;
    EditText mEtIdcard;
    TextView mTvNameIndustry;
    TextView mTvNameCategory;
    TextView mTvNameProject;
    TextView mTvNameType;
    TextView mTvEndDate;
    TextView mTvCardCode;
    TextView mTvNameZjg;
    TextView mTvNamePayState;
    TextView mTvNavActionRight;

    private SelectItemBean industry;
    private SelectItemBean category;
    private SelectItemBean project;

    /**
     * Holds -1 until a type is chosen, then the index of the picked dialog item, 0 or 1. It is
     * sent as that digit in the request and passed to the category and card-code pickers.
     */
    private int projectType = -1;
    private SelectItemBean cardTypeCode;//卡类型代码
    private SelectItemBean subOrg;
    /**
     * Holds -1 until chosen. The first dialog item stores 0 and the second stores 5, and -1 leaves
     * the request's pay state unset.
     */
    private int payState = -1;

    private DatePickerDialog pickerDialog;
    private AlertDialog xzfsDialog;
    private AlertDialog payStateDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegBindCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * Calendar.MONTH is zero-based, as DatePickerDialog expects, so the picker opens on today's
     * date without adjustment; onDateSet adds the one back when formatting.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle("注册绑卡");
        mTvNavActionRight.setVisibility(View.VISIBLE);
        mTvNavActionRight.setText("清空");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        pickerDialog = new DatePickerDialog(this, this, year, month, day);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The position of each label is the which value the listener switches on, so reordering
        // these arrays changes what gets stored.
        builder.setItems(new String[]{"新证", "复审"}, xzfsDialogClicklistener);
        xzfsDialog = builder.create();
        builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{"已支付", "未支付"}, payDialogClicklistener);
        payStateDialog = builder.create();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_regbind_card;
    }

    /**
     * Dispatches on view id, and the guards enforce the selection order. Project needs a category;
     * category needs an industry and a type; card code needs a project and a type; pay state needs
     * a sub-organisation. A missing prerequisite only shows a toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_row_project:
                if (category == null) {
                    toast("请先选择作业种类");
                } else {
                    ListSelectActivity.startForSelectProject(this, category.getValue());
                }
                break;
            case R.id.ll_row_category:
                if (industry == null) {
                    toast("请先选择行业大类");
                } else if (projectType == -1) {
                    toast("请先选择新证或复审");
                } else {
                    // Both the industry and the type filter the category list, which is why a
                    // change of type clears the category.
                    ListSelectActivity.startForSelectCategory(this, industry.getValue(), projectType);
                }
                break;
            case R.id.ll_row_industry:
                ListSelectActivity.startForSelectIndustry(this);
                break;
            case R.id.ll_row_card_code:
                if (project == null) {
                    toast("请先选择作业项目");
                } else if (projectType == -1) {
                    toast("请先选择新证或复审");
                } else {
                    ListSelectActivity.startForSelectCardTypeCode(this, project.getValue(), projectType);
                }
                break;
            case R.id.ll_row_zjg:
                ListSelectActivity.startForSelectSubOrgs(this);
                break;
            case R.id.ll_row_pay_state:
                if (subOrg == null) {
                    toast("请先选择子机构");
                } else {
                    payStateDialog.show();
                }
                break;
            case R.id.btn_confirm:
                regBindCardRequest();
                break;
            case R.id.ll_row_type:
                xzfsDialog.show();
                break;
            case R.id.ll_row_end_date:
                pickerDialog.show();
                break;
            // Returns every selection and label to its starting value, with -1 for the two int
            // choices, so the guards and validation behave as on a fresh form.
            case R.id.tv_navbar_action_right:
                mEtName.setText("");
                mEtTel.setText("");
                mEtIdcard.setText("");
                industry = null;
                mTvNameIndustry.setText("");
                category = null;
                mTvNameCategory.setText("");
                project = null;
                mTvNameProject.setText("");
                projectType = -1;
                mTvNameType.setText("");
                mTvEndDate.setText("");
                cardTypeCode = null;
                mTvCardCode.setText("");
                subOrg = null;
                mTvNameZjg.setText("");
                payState = -1;
                mTvNamePayState.setText("");
                break;
        }
    }

    private DialogInterface.OnClickListener xzfsDialogClicklistener = (dialog, which) -> {
        dialog.dismiss();
        switch (which) {
            case 0://新证
                // resetForXzfs runs before projectType is overwritten, so it compares against the
                // previous choice. Choosing 1 after 0 clears category, project and card code,
                // while choosing 0 twice keeps them.
                resetForXzfs(0, projectType);
                projectType = 0;
                mTvNameType.setText("新证");
                break;
            case 1:
                resetForXzfs(1, projectType);
                projectType = 1;
                mTvNameType.setText("复审");
                break;
        }
    };

    //根据新证复审选择不同，在重置作业种类、作业项目和卡类型代码
    private void resetForXzfs(int newType, int oldType) {
        // Industry survives because its picker takes no type. The three cleared levels all depend
        // on the type through the category and card-code pickers.
        if (newType != oldType) {
            category = null;
            mTvNameCategory.setText("");
            project = null;
            mTvNameProject.setText("");
            cardTypeCode = null;
            mTvCardCode.setText("");
        }
    }

    private DialogInterface.OnClickListener payDialogClicklistener = (dialog, which) -> {
        dialog.dismiss();
        switch (which) {
            case 0:
                payState = 0;
                mTvNamePayState.setText("已支付");
                break;
            case 1:
                // Unpaid is stored as 5, not 1, so payState is not simply the dialog index.
                payState = 5;
                mTvNamePayState.setText("未支付");
                break;
        }
    };

    /**
     * Checks stop at the first failure with a toast. They require a non-empty name, exactly 11
     * phone characters, exactly 18 ID characters, a chosen type and a chosen card type code. Only
     * lengths are checked, not content.
     */
    private void regBindCardRequest() {
        if (mEtName.getText().toString().length() == 0) {
            toast("请输入学员姓名");
            return;
        } else if (mEtTel.getText().toString().length() != 11) {
            toast("请输入11位手机号");
            return;
        } else if (mEtIdcard.getText().toString().length() != 18) {
            toast("请输入18位身份证号码");
            return;
        } else if (projectType == -1) {
            toast("请选择新证或复审");
            return;
        } else if (cardTypeCode == null) {
            toast("请选卡类型代码");
            return;
        }
        RegProjectRequest.UserListBean userListBean = new RegProjectRequest.UserListBean();
        userListBean.setName(mEtName.getText().toString());
        userListBean.setTelephone(mEtTel.getText().toString());
        userListBean.setIdCard(mEtIdcard.getText().toString());
        List<RegProjectRequest.UserListBean> list = new ArrayList<>();
        list.add(userListBean);

        RegProjectRequest request = new RegProjectRequest();
        request.setUserList(list);
        // The card type code's value is sent as the plan id; industry, category and project
        // themselves are not put on the request.
        request.setPlanId(cardTypeCode.getValue());
        request.setProjectType(projectType + "");
        // Sub-organisation, pay state and end date are optional: each is set on the request only
        // when chosen.
        if (subOrg != null) {
            request.setSuborgId(subOrg.getValue());
        }
        if (payState != -1) {
            request.setPayState(payState + "");
        }
        if (mTvEndDate.getText().toString().length() != 0) {
            // onDateSet writes yyyy-MM-dd, so dropping the dashes sends yyyyMMdd.
            request.setExpireDate(mTvEndDate.getText().toString().replace("-", ""));
        }
        showLoadingDialog();
        // doOnTerminate hides the loading dialog after both success and error. On success the
        // activity shows a toast and then finishes; errors go to onRequestError.
        addSubscription(HTTP_HELPER.regAndBindCardReq(request).doOnTerminate(this::hideLoadingDialog).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject o) {
                toast("绑定成功");
                finish();
            }

            @Override
            public void _onError(Throwable e) {
                onRequestError(e);
            }
        }));
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months run 0 to 11, hence month + 1. %02d pads, so month index 2 and day 5
        // give -03-05 after the year.
        mTvEndDate.setText(String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth));
    }

    /**
     * Receives picks posted under SELECT_CALLBACK_ACTION, with the item's type naming the level: 1
     * industry, 2 category, 3 project, 4 card type code, 5 sub-organisation; other types are
     * ignored. A value different from the current one clears the dependent levels, while a first
     * pick or a repeat of the same value keeps them.
     */
    @Subscriber(tag = Keys.EVENT_KEY.SELECT_CALLBACK_ACTION)
    public void onSelectCallBack(SelectItemBean itemBean) {
        switch (itemBean.getType()) {
            case 1:
                if (industry != null && !industry.getValue().equals(itemBean.getValue())) {
                    //两次选择不同的行业大类，二级、三级和卡类型代码重置
                    category = null;
                    mTvNameCategory.setText("");
                    project = null;
                    mTvNameProject.setText("");
                    cardTypeCode = null;
                    mTvCardCode.setText("");
                }
                industry = itemBean;
                mTvNameIndustry.setText(itemBean.getText());
                break;
            case 2:
                // A new category invalidates the project and, through it, the card type code; the
                // industry is left untouched.
                if (category != null && !category.getValue().equals(itemBean.getValue())) {
                    project = null;
                    mTvNameProject.setText("");
                    cardTypeCode = null;
                    mTvCardCode.setText("");
                }
                category = itemBean;
                mTvNameCategory.setText(itemBean.getText());
                break;
            case 3:
                // The card type code belongs to the project, so another project clears it.
                if (project != null && !project.getValue().equals(itemBean.getValue())) {
                    cardTypeCode = null;
                    mTvCardCode.setText("");
                }
                project = itemBean;
                mTvNameProject.setText(itemBean.getText());
                break;
            case 4:
                // Card type code and sub-organisation have nothing below them, so they are simply
                // replaced.
                cardTypeCode = itemBean;
                mTvCardCode.setText(itemBean.getText());
                break;
            case 5:
                subOrg = itemBean;
                mTvNameZjg.setText(itemBean.getText());
                break;
        }
    }
}
