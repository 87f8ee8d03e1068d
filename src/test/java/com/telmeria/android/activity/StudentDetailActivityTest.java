/*
 * Checks that the student detail screen, given a STUDENT_APID extra, fills its header and adds one
 * block per training entry, and that without the extra it closes with a toast.
 */
package com.telmeria.android.activity;

import android.content.Intent;
import android.view.View;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The student detail header and one block per training entry; a missing apid closes. */
public class StudentDetailActivityTest extends RobolectricBase {

    @Test
    public void headerAndTrainingBlocks() throws Exception {
        login();
        StudentDetailActivity d = Robolectric.buildActivity(StudentDetailActivity.class,
                new Intent(app(), StudentDetailActivity.class).putExtra("STUDENT_APID", 1)).setup().get();
        // Blocks are added after the data arrives, so the test waits for the first child.
        waitFor(() -> d.mLlContent.getChildCount() > 0);
        // Six header values are joined by | into one string, so one failure shows them all; the
        // navbar title holds the student's name.
        assertEquals("张伟|张伟|110101199001011010|低压电工作业|2024-01-01 09:00:00至2024-07-01|40",
                text(d.getWindow().getDecorView(), R.id.tv_navbar_title) + "|" + d.mTvStuName.getText() + "|" + d.mTvStuIdcard.getText() + "|"
                        + d.mTvProjectName.getText() + "|" + d.mTvStudyTime.getText() + "|" + d.mTvTotalHour.getText());
        assertEquals(2, d.mLlContent.getChildCount());
        View second = d.mLlContent.getChildAt(1);
        // The second block shows a title, the acquired hours, and row 1 with name, progress 16/16,
        // target 16 and result.
        assertEquals("实际操作|获得学时:16|学时|16/16|16|达标", text(second, R.id.tv_item_title) + "|"
                + text(second, R.id.tv_acquire_hour) + "|" + text(second, R.id.tv_row1_name) + "|"
                + text(second, R.id.tv_row1_progress) + "|" + text(second, R.id.tv_row1_target) + "|"
                + text(second, R.id.tv_row1_result));
        // This entry shows row 1 and hides row 2.
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_item_row1).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.ll_item_row2).getVisibility());

        // setupActivity passes no STUDENT_APID, so the screen finishes at once and toasts the
        // parameter error.
        assertTrue(Robolectric.setupActivity(StudentDetailActivity.class).isFinishing());
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }
}
