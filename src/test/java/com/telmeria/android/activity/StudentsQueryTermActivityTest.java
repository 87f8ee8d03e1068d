/*
 * Walks the student query screen through its industry, category and project cascade, the batch
 * list, the start-date picker, the name and result fields and its two clear links. It then reads
 * the QueryStudentsRequest that the screen passes to the list. open() and click() are static
 * helpers that the list tests also use. choose() and query() work on the field q, which the test
 * sets first.
 */
package com.telmeria.android.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.entity.BatchItemBean;
import com.telmeria.android.entity.SelectItemBean;
import com.telmeria.android.http.entity.QueryStudentsRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student query screen, its pick cascade with resets, batch, date, clears and query. */
public class StudentsQueryTermActivityTest extends RobolectricBase {

    /** Builds the screen the app has just started, checking its class. */
    static <T extends Activity> T open(Class<T> c) {
        // Takes the next queued start, so each call consumes one intent, and fails if that intent
        // names another class.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Taps row pos of the list once its rows have arrived. */
    static void click(ListView lv, int pos) {
        // The adapter may be missing or short while data loads, so the tap waits for a row at pos.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > pos);
        // Passes the row's own view and its position, with the position again as the id.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        idle();
    }

    /**
     * Set at the start of the test and read by choose() and query().
     */
    private StudentsQueryTermActivity q;

    /** Taps a cascade row and picks the item named text in the ListSelectActivity it opens. */
    private void choose(int row, String text) {
        q.findViewById(row).performClick();
        idle();
        ListSelectActivity pick = open(ListSelectActivity.class);
        waitFor(() -> pick.mListview.getAdapter() != null);
        // Scans rows from the top for an exact text match, so the text has to be in the list.
        int pos = 0;
        while (!((SelectItemBean) pick.mListview.getAdapter().getItem(pos)).getText().equals(text)) pos++;
        click(pick.mListview, pos);
        // Picking a row closes the picker and hands the choice back to q.
        assertTrue(pick.isFinishing());
    }

    private QueryStudentsRequest query() {
        q.findViewById(R.id.btn_query).performClick();
        idle();
        // The request reaches the list screen as the QUERY_REQUEST_BEAN parcelable extra.
        return open(StudentsListActivity.class).getIntent().getParcelableExtra("QUERY_REQUEST_BEAN");
    }

    @Test
    public void cascadeBatchDateClearsAndQuery() throws Exception {
        login();
        q = Robolectric.buildActivity(StudentsQueryTermActivity.class,
                new Intent(app(), StudentsQueryTermActivity.class)).setup().get();
        // A project needs a category, and a category needs an industry; tapping out of order shows
        // a toast.
        q.findViewById(R.id.ll_row_project).performClick();
        assertEquals("请先选择作业种类", ShadowToast.getTextOfLatestToast());
        idle();
        q.findViewById(R.id.ll_row_category).performClick();
        assertEquals("请先选择行业大类", ShadowToast.getTextOfLatestToast());
        idle();

        choose(R.id.ll_row_industry, "特种作业");
        choose(R.id.ll_row_category, "焊接与热切割作业");
        choose(R.id.ll_row_project, "熔化焊接与热切割作业");
        // Changing the category clears the project chosen under the old one.
        choose(R.id.ll_row_category, "电工作业");
        assertEquals("", q.mTvNameProject.getText().toString());
        choose(R.id.ll_row_project, "低压电工作业");
        // Picking the same industry again keeps the category and the project.
        choose(R.id.ll_row_industry, "特种作业");
        assertEquals("电工作业", q.mTvNameCategory.getText().toString());
        assertEquals("低压电工作业", q.mTvNameProject.getText().toString());

        q.findViewById(R.id.tv_start_time).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 0 is January; the label shows 2024-1-1 without zero padding,
        // and the request carries the same text.
        date.updateDate(2024, 0, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2024-1-1", q.mTvStartTime.getText().toString());
        q.mEtName.setText("张");
        q.mRbQualified.setChecked(true);
        QueryStudentsRequest r = query();
        // Checking the qualified button sends train_result 0; the ids 1, 101 and 10101 belong to
        // the picks made above.
        assertEquals("张|0|2024-1-1|1|101|10101", r.getAccount_name() + "|" + r.getTrain_result() + "|"
                + r.getCreate_date_start() + "|" + r.getIndustry_id() + "|" + r.getCategory_id() + "|" + r.getProject_id());

        q.findViewById(R.id.tv_class_name).performClick();
        idle();
        BatchListActivity batches = open(BatchListActivity.class);
        click(batches.mListview, 0);
        assertTrue(batches.isFinishing());
        // Batch row 0 sets both the shown name and the batch_id that the next query sends.
        BatchItemBean batch = (BatchItemBean) batches.mListview.getAdapter().getItem(0);
        assertEquals(batch.getBatch_name(), q.mTvClassName.getText().toString());
        assertEquals(batch.getBatch_id(), query().getBatch_id());

        // Choosing a different industry clears both the category and the project.
        choose(R.id.ll_row_industry, "安全生产");
        assertEquals("", q.mTvNameCategory.getText().toString() + q.mTvNameProject.getText());
        q.findViewById(R.id.tv_base_clear).performClick();
        idle();
        q.findViewById(R.id.tv_project_clear).performClick();
        idle();
        r = query();
        // After both clears, the name, date, batch and industry text are empty, the industry id is
        // empty, and batch_id is back to 0.
        assertEquals("|||||0", r.getAccount_name() + "|" + r.getCreate_date_start() + "|" + q.mTvClassName.getText()
                + "|" + q.mTvNameIndustry.getText() + "|" + r.getIndustry_id() + "|" + r.getBatch_id());
    }
}
