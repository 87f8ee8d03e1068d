/*
 * Tests batch editing, ending and reopening a batch, and adding and removing students, all against
 * the shared backend, whose data persists between tests. members reads a batch's student ids
 * straight from the backend, list opens a filtered BatchListActivity, and detail taps its first
 * row and builds BatchDetailActivity from the intent that tap started. Server state is checked
 * through members or through a fresh list, never only through the screen. The student test moves
 * every seeded student out of batches 1 to 4 and puts them back in its finally block, so later
 * tests see the seed data again.
 */
package com.telmeria.android.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.entity.BatchItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.telmeria.android.activity.AddBatchActivityTest.addBatch;
import static com.telmeria.android.activity.BatchListActivityTest.row;
import static com.telmeria.android.activity.BatchListActivityTest.rows;
import static com.telmeria.android.activity.BatchListActivityTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BatchDetailActivity's edit and open/close, and BatchStudentActivity's add/remove. */
public class BatchDetailActivityTest extends RobolectricBase {

    /** The apids in a batch (0: in none). */
    private static List<String> members(String token, int batch) throws Exception {
        // The regex takes every apid in the response. For batch 3 the body is
        // {"batchId":3,"limit":1000,"offset":0}; for 0 the batchId is left out, and the result
        // lists students in no batch.
        Matcher m = Pattern.compile("\"apid\":(\\d+)").matcher(http(token, "POST", "api/trainmanager/batch/students/grid",
                "{" + (batch == 0 ? "" : "\"batchId\":" + batch + ",") + "\"limit\":1000,\"offset\":0}"));
        List<String> ids = new ArrayList<>();
        while (m.find()) ids.add(m.group(1));
        return ids;
    }

    private BatchListActivity list(String name, int state) {
        return BatchListActivityTest.list(new Intent(app(), BatchListActivity.class)
                .putExtra("BATCH_NAME", name).putExtra("BATCH_STATE", state));
    }

    /** Opens the detail of the named batch by tapping its row in the list. */
    private BatchDetailActivity detail(String name) {
        // Position 0 with a null view taps the first row, which is the batch only if the name is
        // unique.
        list(name, -1).mListview.performItemClick(null, 0, 0);
        // The detail is built from the intent the list started, so it gets the list's extras,
        // including BATCH_BEAN.
        return Robolectric.buildActivity(BatchDetailActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
    }

    /** Close then edit (the edit keeps the closed state), empty-name check, reopen. */
    @Test
    public void editAndOpenCloseReachTheServer() throws Exception {
        login();
        addBatch("T5详情班");
        BatchDetailActivity d = detail("T5详情班");
        assertEquals("2030-1-5", d.mEtEndTime.getText().toString());
        assertEquals("结束班次", d.mBtnEnd.getText().toString());
        d.mBtnEnd.performClick();
        // The button label changes only after the server answers.
        waitFor(() -> "开启班次".equals(d.mBtnEnd.getText().toString()));
        assertEquals("已结束班次", ShadowToast.getTextOfLatestToast());

        d.mEtName.setText("");
        d.findViewById(R.id.btn_modify).performClick();
        assertEquals("班次名称不能为空", ShadowToast.getTextOfLatestToast());
        d.mEtName.setText("T5详情班改");
        idle();
        d.mEtEndTime.performClick();
        DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 11 is December, which is why the list below expects "2031-12-24".
        p.updateDate(2031, 11, 24);
        p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        d.findViewById(R.id.btn_modify).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Per the query test, state 0 is "结束", so finding the renamed batch there shows the edit
        // kept the closed state.
        BatchItemBean b = row(list("T5详情班改", 0), 0);
        assertEquals("2031-12-24", b.getEnd_date());

        idle();
        d.mBtnEnd.performClick();
        waitFor(() -> "结束班次".equals(d.mBtnEnd.getText().toString()));
        assertEquals(1, rows(list("T5详情班改", 1)));
    }

    /** Select all and confirm before page 1 has loaded (here it fails: no such batch). */
    @Test
    public void actionsBeforeFirstPage() throws Exception {
        login();
        BatchStudentActivity s = Robolectric.buildActivity(BatchStudentActivity.class, new Intent(app(),
                BatchStudentActivity.class).putExtra("BATCH_ID", 999).putExtra("OP_TYPE", 1)).setup().get();
        // Waits for the load failure before acting, so both actions run with no rows loaded.
        waitFor(() -> "班次不存在".equals(ShadowToast.getTextOfLatestToast()));
        s.mTvNavActionRight.performClick();
        // With nothing loaded, select all does not switch the label to "取消".
        assertEquals("全选", s.mTvNavActionRight.getText().toString());
        idle();
        s.mBtnConfirm.performClick();
        assertEquals("未选中任何学员", ShadowToast.getTextOfLatestToast());
    }

    /**
     * More than a page of students: select all keeps rows of the next page selected, a row tap
     * deselects, add and remove reach the server. Seeded batches are emptied first and restored.
     */
    @Test
    public void studentsAddAndRemoveBySelectAllOverPages() throws Exception {
        String token = login();
        addBatch("T5学员班");
        BatchDetailActivity d = detail("T5学员班");
        int mine = ((BatchItemBean) d.getIntent().getParcelableExtra("BATCH_BEAN")).getBatch_id();
        List<List<String>> seeded = new ArrayList<>();
        // Emptying batches 1 to 4 frees their students, which gives the picker more than one page.
        for (int b = 1; b <= 4; b++) {
            seeded.add(members(token, b));
            http(token, "DELETE", "api/trainmanager/batch/" + b + "/students/" + String.join(",", seeded.get(b - 1)), null);
        }
        try {
            // The free count is read after the seeded batches are emptied, so it includes their
            // students.
            int free = members(token, 0).size();
            d.findViewById(R.id.ll_row_add_stu).performClick();
            BatchStudentActivity s = Robolectric.buildActivity(BatchStudentActivity.class,
                    shadowOf(app()).getNextStartedActivity()).setup().get();
            // A non-null adapter means the first page has arrived.
            waitFor(() -> s.mListview.getAdapter() != null);
            assertEquals("加入到班次", s.mBtnConfirm.getText().toString());
            s.mBtnConfirm.performClick();
            assertEquals("未选中任何学员", ShadowToast.getTextOfLatestToast());
            idle();
            s.mTvNavActionRight.performClick();
            assertEquals("取消", s.mTvNavActionRight.getText().toString());
            scrollToEnd(s.mListview);
            // Pages load until the row count, less the one footer, equals the free count, so
            // select all has covered rows from later pages too.
            waitFor(() -> s.mListview.getAdapter().getCount() - 1 == free);
            // Tapping row 0 deselects it, so one fewer than free is added.
            s.mListview.performItemClick(null, 0, 0);
            idle();
            s.mBtnConfirm.performClick();
            waitFor(s::isFinishing);
            assertEquals("加入班次学员成功", ShadowToast.getTextOfLatestToast());
            assertEquals(free - 1, members(token, mine).size());

            d.findViewById(R.id.ll_row_op_stu).performClick();
            BatchStudentActivity r = Robolectric.buildActivity(BatchStudentActivity.class,
                    shadowOf(app()).getNextStartedActivity()).setup().get();
            waitFor(() -> r.mListview.getAdapter() != null);
            // The remove screen shows only its first page of 20 rows.
            assertEquals(20, r.mListview.getAdapter().getCount() - 1);
            r.mTvNavActionRight.performClick();
            idle();
            r.mBtnConfirm.performClick();
            waitFor(r::isFinishing);
            assertEquals("学员已从班次中移除", ShadowToast.getTextOfLatestToast());
            // Only the 20 loaded rows are removed: for free = 30, 29 were added and 9 remain.
            assertEquals(free - 21, members(token, mine).size());
        } finally {
            // Whatever is left in this batch is removed first; then each seeded batch gets its
            // original students back.
            List<String> left = members(token, mine);
            if (!left.isEmpty())
                http(token, "DELETE", "api/trainmanager/batch/" + mine + "/students/" + String.join(",", left), null);
            for (int b = 1; b <= 4; b++)
                http(token, "POST", "api/trainmanager/batch/" + b + "/students",
                        "{\"apIds\":[" + String.join(",", seeded.get(b - 1)) + "]}");
        }
    }
}
