/*
 * Collects batch query filters (a name, a state and a type) and hands them to
 * BatchListActivity.startForQuery. The state and type rows each open a list dialog that is built
 * once in init. Each dialog's click listener sets the row's label and a numeric code, and the
 * query button sends the current name text together with both codes.
 */
package com.telmeria.android.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;

public class BatchQueryTermActivity extends JRBaseActivity {
    EditText mEtName;
    TextView mTvBatchState;
    TextView mTvBatchType;

    private AlertDialog stateDialog, typeDialog;
    private String[] stateStrs = {"不限", "启用", "结束"};
    private String[] typeStrs = {"不限", "新证", "复审"};
    /**
     * A code of -1 means no filter, and BatchListActivity then leaves it out of the request.
     */
    private int stateCode = -1; // 班次状态
    private int typeCode = -1; // 班次类型

    private DialogInterface.OnClickListener stateDialogClickListener = (dialog, which) -> {
        dialog.dismiss();
        mTvBatchState.setText(stateStrs[which]);
        // Maps list position to code: position 0 gives -1, position 1 gives 1 and position 2 gives
        // 0, so the codes do not follow the positions.
        switch (which) {
            case 0: stateCode = -1; break;
            case 1: stateCode = 1; break;
            case 2: stateCode = 0; break;
        }
    };

    private DialogInterface.OnClickListener typeDialogClickListener = (dialog, which) -> {
        dialog.dismiss();
        mTvBatchType.setText(typeStrs[which]);
        // Here position 1 gives 0 and position 2 gives 1, while position 0 again clears the filter
        // to -1.
        switch (which) {
            case 0: typeCode = -1; break;
            case 1: typeCode = 0; break;
            case 2: typeCode = 1; break;
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, BatchQueryTermActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle("查询条件");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(stateStrs, stateDialogClickListener);
        stateDialog = builder.create();
        // The label starts on the first option, matching the initial code of -1.
        mTvBatchState.setText("不限");

        AlertDialog.Builder typeBuilder = new AlertDialog.Builder(this);
        typeBuilder.setItems(typeStrs, typeDialogClickListener);
        typeDialog = typeBuilder.create();
        mTvBatchType.setText("不限");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_batch_query_term;
    }


    /**
     * Receives clicks from the two rows and the query button; any other id falls through and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_row_state:
                stateDialog.show();
                break;
            case R.id.ll_row_type:
                typeDialog.show();
                break;
            case R.id.btn_query:
                // An empty name is dropped by BatchListActivity, so only the fields the user
                // filled in narrow the search.
                BatchListActivity.startForQuery(this,
                        mEtName.getText().toString(), stateCode, typeCode);
                break;
        }
    }
}
