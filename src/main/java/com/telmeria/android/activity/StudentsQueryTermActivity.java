/*
 * Collects student query criteria and launches StudentsListActivity with a QueryStudentsRequest
 * built from them. The criteria are text fields, a class batch, a start date, a training result
 * and an industry/category/project hierarchy. Selections made on other screens come back as
 * event-bus events that store the chosen beans. Choosing a different parent in the hierarchy
 * clears the children under it, so the three levels stay consistent. Category can be chosen only
 * after industry, and project only after category. The query reads whatever state is present at
 * click time.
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

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.entity.BatchItemBean;
import com.telmeria.android.entity.SelectItemBean;
import com.telmeria.android.http.entity.QueryStudentsRequest;

import java.util.Calendar;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

/**
 * @ClassName StudentsQueryTermActivity
 * @Description 学员查询条件界面
 */

public class StudentsQueryTermActivity extends JRBaseActivity implements
        DatePickerDialog.OnDateSetListener{

    EditText mEtName;
    EditText mEtTel;
    EditText mEtIdcard;
    TextView mTvClassName;
    TextView mTvStartTime;
    TextView mTvNameIndustry;
    TextView mTvNameCategory;
    TextView mTvNameProject;
    RadioButton mRbUnQualified;
    RadioButton mRbQualified;

    /**
     * Each level is null until chosen. category and project only make sense under the parent
     * currently held.
     */
    private SelectItemBean project, category, industry;

    private DatePickerDialog pickerDialog;

    /**
     * The selected class batch. It is null until a batch event arrives, and again after the base
     * clear.
     */
    private BatchItemBean batchBean;

    public static void start(Context context){
        context.startActivity(new Intent(context, StudentsQueryTermActivity.class));
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        setTitle("查询条件");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The dialog is created once, starting at today's date, and is shown again on each tap of
        // the start-time field.
        pickerDialog = new DatePickerDialog(this, this, year, month, day);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the base text fields and the batch. The training-result radio buttons are
            // left as they are.
            case R.id.tv_base_clear:
                mEtName.setText("");
                mEtTel.setText("");
                mEtIdcard.setText("");
                mTvClassName.setText("");
                batchBean = null;
                mTvStartTime.setText("");
                break;
            // All three levels are cleared together, because a child is meaningless without its
            // parent.
            case R.id.tv_project_clear:
                industry = null;
                mTvNameIndustry.setText("");
                category = null;
                mTvNameCategory.setText("");
                project = null;
                mTvNameProject.setText("");
                break;
            case R.id.ll_row_industry:
                ListSelectActivity.startForSelectIndustry(this);
                break;
            case R.id.ll_row_category:
                if (industry == null){
                    toast("请先选择行业大类");
                    break;
                }
                // The chosen industry's value is passed along to the category selection screen.
                ListSelectActivity.startForSelectCategory(this, industry.getValue(), -1);
                break;
            case R.id.ll_row_project:
                if (category == null){
                    toast("请先选择作业种类");
                    break;
                }
                ListSelectActivity.startForSelectProject(this, category.getValue());
                break;
            case R.id.btn_query:
                QueryStudentsRequest requestBean = new QueryStudentsRequest();
                requestBean.setAccount_name(mEtName.getText().toString());
                requestBean.setAccount_telephone(mEtTel.getText().toString());
                requestBean.setAccount_idcard(mEtIdcard.getText().toString());
                requestBean.setCreate_date_start(mTvStartTime.getText().toString());
                // Qualified maps to "0" and unqualified to "1". The value stays empty when neither
                // radio button is checked.
                String train_result = "";
                if (mRbQualified.isChecked()){
                    train_result = "0";
                }else if (mRbUnQualified.isChecked()){
                    train_result = "1";
                }
                requestBean.setTrain_result(train_result);
                // Optional criteria are set only when chosen, otherwise the request keeps its own
                // values for these fields.
                if (batchBean != null){
                    requestBean.setBatch_id(batchBean.getBatch_id());
                }
                if (industry != null){
                    requestBean.setIndustry_id(industry.getValue());
                }
                if (category != null){
                    requestBean.setCategory_id(category.getValue());
                }
                if (project != null){
                    requestBean.setProject_id(project.getValue());
                }
                // A fresh request is built on every click, so later edits on this screen do not
                // change a list that is already open.
                StudentsListActivity.start(this, requestBean);
                break;
            case R.id.tv_start_time:
                pickerDialog.show();
                break;
            case R.id.tv_class_name:
                BatchListActivity.startForSelect(this);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        // DatePicker months are 0-based, hence the +1. The parts are not zero-padded, so month
        // index 2 with day 5 ends in "-3-5".
        mTvStartTime.setText(String.format(Locale.getDefault(), "%d-%d-%d", year, month + 1, day));
    }

    @Subscriber(tag = Keys.EVENT_KEY.SELECT_CALLBACK_ACTION)
    public void onSelectCallBack(SelectItemBean itemBean){
        // Type 1 is industry, 2 is category and 3 is project. Any other type is ignored.
        switch (itemBean.getType()) {
            case 1:
                if (this.industry != null){
                    // Picking the same industry again keeps the category and project. Picking a
                    // different one clears both.
                    if (!this.industry.getValue().equals(itemBean.getValue())){
                        this.category = null;
                        mTvNameCategory.setText("");
                        this.project = null;
                        mTvNameProject.setText("");
                    }
                }
                this.industry = itemBean;
                mTvNameIndustry.setText(itemBean.getText());
                break;
            case 2:
                if (this.category != null){
                    // A different category clears only the project, while the industry is kept.
                    if (!this.category.getValue().equals(itemBean.getValue())){
                        this.project = null;
                        mTvNameProject.setText("");
                    }
                }
                this.category = itemBean;
                mTvNameCategory.setText(itemBean.getText());
                break;
            case 3:
                this.project = itemBean;
                mTvNameProject.setText(itemBean.getText());
                break;
        }
    }

    @Subscriber(tag = Keys.EVENT_KEY.SELECT_BATCH_ACTION)
    public void onSelectBatchCallBack(BatchItemBean batchBean){
        this.batchBean = batchBean;
        mTvClassName.setText(batchBean.getBatch_name());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_students_query_term;
    }
}
