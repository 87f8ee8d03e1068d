/*
 * Loads the study card report after login and checks the two card-kind summaries and the first
 * category row of the physical list.
 */
package com.telmeria.android.activity;

import android.view.View;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The study card report from the backend, one row per category and the sums per card kind. */
public class StudyCardReportActivityTest extends RobolectricBase {

    /** Physical cards first, virtual second; each sum adds the rows' 新证 and 复审 counts. */
    @Test
    public void reportShowsRowsAndSums() throws Exception {
        login();
        StudyCardReportActivity a = Robolectric.buildActivity(StudyCardReportActivity.class).setup().get();
        // The test waits on the virtual block, after which the physical block is expected to be
        // visible as well.
        waitFor(() -> a.mLlCardType2.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.mLlCardType1.getVisibility());
        // Each summary reads name, total, used and unused, where the total equals used plus
        // unused, e.g. 24 = 19 + 5.
        assertEquals("实体卡|24|19|5", a.mTvPhysicsName.getText() + "|" + a.mTvPhysicsTotal.getText()
                + "|" + a.mTvPhysicsUsed.getText() + "|" + a.mTvPhysicsUnused.getText());
        assertEquals("虚拟卡|14|9|5", a.mTvVirtualName.getText() + "|" + a.mTvVirtualTotal.getText()
                + "|" + a.mTvVirtualUsed.getText() + "|" + a.mTvVirtualUnused.getText());
        // Five category rows appear under the physical cards.
        assertEquals(5, a.mLlPhysicsContainer.getChildCount());
        View row = a.mLlPhysicsContainer.getChildAt(0);
        // A row gives the category, then the name, total, used and unused for new cards and for
        // renewals: 3 = 3 + 0 and 5 = 3 + 2.
        assertEquals("电工作业 新证 3 3 0 复审 5 3 2", String.join(" ", text(row, R.id.tv_item_name),
                text(row, R.id.tv_subitem_name_1), text(row, R.id.tv_subitem_total_1),
                text(row, R.id.tv_subitem_used_1), text(row, R.id.tv_subitem_unused_1),
                text(row, R.id.tv_subitem_name_2), text(row, R.id.tv_subitem_total_2),
                text(row, R.id.tv_subitem_used_2), text(row, R.id.tv_subitem_unused_2)));
    }
}
