/*
 * Tests AddBatchActivity against the test backend. addBatch fills in a name and a fixed end date,
 * submits, and waits until the form finishes; the batch detail tests reuse it. The main test keeps
 * a filtered BatchListActivity open while it drives the form: first the validation toasts in their
 * order, then a date picked through the dialog, a description and the second radio option. Finally
 * it waits for that same list to show the new row.
 */
package com.telmeria.android.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioGroup;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.entity.BatchItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telmeria.android.activity.BatchListActivityTest.list;
import static com.telmeria.android.activity.BatchListActivityTest.row;
import static com.telmeria.android.activity.BatchListActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** AddBatchActivity's checks, and an added batch reaching the server and the open list. */
public class AddBatchActivityTest extends RobolectricBase {

    /** Adds a batch through the form as the user does. */
    static void addBatch(String name) {
        AddBatchActivity a = Robolectric.buildActivity(AddBatchActivity.class).setup().get();
        a.mEtName.setText(name);
        // The date is typed in the same unpadded form that the picker writes, so the picker is
        // skipped.
        a.mTvEndTime.setText("2030-1-5");
        a.findViewById(R.id.btn_submit).performClick();
        // The submit request runs off the main thread, so this pumps the looper until the form
        // closes.
        waitFor(a::isFinishing);
    }

    /** Empty name and date toast; a 复审 batch is sent and ADD_BATCH_SUCCESS_ACTION refreshes the list. */
    @Test
    public void checksThenAddRefreshesTheList() throws Exception {
        login();
        BatchListActivity l = list(new Intent(app(), BatchListActivity.class)
                .putExtra("BATCH_NAME", "T5新增班").putExtra("TRAIN_TYPE", 1));
        // The list starts empty, so the single row expected later can only be the new batch.
        assertEquals(0, rows(l));

        AddBatchActivity a = Robolectric.buildActivity(AddBatchActivity.class).setup().get();
        a.findViewById(R.id.btn_submit).performClick();
        // The name is checked before the date: with both empty, only the name toast appears.
        assertEquals("班次名称不能为空", ShadowToast.getTextOfLatestToast());
        a.mEtName.setText("T5新增班");
        // Runs the looper so the click debounce re-enables before the next click.
        idle();
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择班次结束时间", ShadowToast.getTextOfLatestToast());
        idle();
        a.mTvEndTime.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based: (2030, 0, 5) is shown as "2030-1-5", with no zero padding.
        d.updateDate(2030, 0, 5);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2030-1-5", a.mTvEndTime.getText().toString());
        a.mEtDesc.setText("周末授课");
        ((RadioGroup) a.mRbXz.getParent()).getChildAt(1).performClick();
        idle();
        a.findViewById(R.id.btn_submit).performClick();

        // The list opened at the start is not reopened, so reaching one row shows it refreshed
        // itself after the add.
        waitFor(() -> rows(l) == 1);
        assertTrue(a.isFinishing());
        BatchItemBean b = row(l, 0);
        assertEquals("T5新增班", b.getBatch_name());
        assertEquals("2030-1-5", b.getEnd_date());
        assertEquals("周末授课", b.getBatch_desc());
        // The new batch is reported in the "启用" state.
        assertEquals("启用", b.getBatch_state());
    }
}
