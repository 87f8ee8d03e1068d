package com.telmeria.android.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.entity.BatchItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Batch query terms, the filtered list, its paging of 20 and its add button. */
public class BatchListActivityTest extends RobolectricBase {

    /** Opens the list from an intent and waits for its first page. */
    static BatchListActivity list(Intent intent) {
        BatchListActivity a = Robolectric.buildActivity(BatchListActivity.class, intent).setup().get();
        waitFor(() -> a.mListview.getAdapter() != null);
        return a;
    }

    static int rows(BatchListActivity a) {
        return a.mListview.getAdapter().getCount() - a.mListview.getFooterViewsCount();
    }

    /** Scrolls the list to its end, which starts the next page. */
    static void scrollToEnd(android.widget.ListView l) {
        l.setSelection(l.getAdapter().getCount() - 1);
        l.layout(0, 0, 480, 800);
    }

    static BatchItemBean row(BatchListActivity a, int i) {
        return (BatchItemBean) a.mListview.getAdapter().getItem(i);
    }

    static String footer(BatchListActivity a) {
        return ((TextView) a.mListview.findViewById(R.id.loadmorelistview_msg)).getText().toString();
    }

    private static void choose(int index) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, 0);
        idle();
    }

    /** The picked state "结束" is sent as 0 and type "复审" as 1, with the name, to the list. */
    @Test
    public void queryTermsFilterTheList() throws Exception {
        login();
        BatchQueryTermActivity q = Robolectric.buildActivity(BatchQueryTermActivity.class).setup().get();
        q.mEtName.setText("登高");
        q.findViewById(R.id.ll_row_state).performClick();
        choose(2);
        q.findViewById(R.id.ll_row_type).performClick();
        choose(2);
        assertEquals("结束", q.mTvBatchState.getText().toString());
        assertEquals("复审", q.mTvBatchType.getText().toString());
        q.findViewById(R.id.btn_query).performClick();

        BatchListActivity a = list(shadowOf(app()).getNextStartedActivity());
        assertEquals(2, rows(a));
        assertEquals("2024登高架设3班", row(a, 0).getBatch_name());
        assertEquals("2024登高架设1班", row(a, 1).getBatch_name());
        assertEquals("结束", row(a, 1).getBatch_state());
    }

    /** 20 rows a page, scrolling to the end loads the rest; no rows toasts; "新增" opens the form. */
    @Test
    public void pagesOfTwentyLoadMoreAndAdd() throws Exception {
        login();
        Intent intent = new Intent(app(), BatchListActivity.class).putExtra("BATCH_NAME", "2024");
        BatchListActivity a = list(intent);
        assertEquals(20, rows(a));
        assertEquals("加载完成", footer(a));
        scrollToEnd(a.mListview);
        waitFor(() -> rows(a) == 26);
        assertEquals("没有更多数据了", footer(a));

        a.mTvNavActionRight.performClick();
        assertEquals(AddBatchActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        list(intent.putExtra("BATCH_NAME", "无此班次"));
        assertEquals("还没有班次数据哦", ShadowToast.getTextOfLatestToast());
    }
}
