/*
 * Exercises the student list opened from the query screen. It covers the first page and its
 * load-more footer, scrolling to a second and last page, and select all. Single checks are handed
 * to the SMS screen, and a row tap opens the detail screen. The test logs in before list() builds
 * the screen, since the rows come from the backend.
 */
package com.telmeria.android.activity;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.entity.StudentBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static com.telmeria.android.activity.StudentsQueryTermActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student list's paging with footer states, checks, select all, SMS and detail. */
public class StudentsListActivityTest extends RobolectricBase {

    /** Opens the list from an empty query screen, once page 1 has arrived. */
    static StudentsListActivity list() {
        // An untouched query screen sends its empty request, and open() checks that the list
        // screen is the screen it started.
        Robolectric.setupActivity(StudentsQueryTermActivity.class).findViewById(R.id.btn_query).performClick();
        idle();
        StudentsListActivity a = open(StudentsListActivity.class);
        // The list is returned once its adapter exists.
        waitFor(() -> a.mListview.getAdapter() != null);
        return a;
    }

    private static String footer(StudentsListActivity a) {
        ListAdapter ad = a.mListview.getAdapter();
        // The load-more footer is the adapter's last row, so its message view is read at position
        // count - 1.
        return ((TextView) ad.getView(ad.getCount() - 1, null, a.mListview)
                .findViewById(R.id.loadmorelistview_msg)).getText().toString();
    }

    @Test
    public void pagesChecksSelectAllSmsAndDetail() throws Exception {
        login();
        StudentsListActivity a = list();
        ListAdapter ad = a.mListview.getAdapter();
        // The count of 21 is 20 students on page 1 plus the footer.
        assertEquals(21, ad.getCount());
        assertEquals("加载完成", footer(a));
        // After 600 ms of main-looper time, the footer has switched from its done text back to its
        // tap-to-load text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("点击开始加载", footer(a));

        // Selecting the last row reaches the footer and requests page 2; the 100 ms of idling lets
        // the scroll handling run.
        a.mListview.setSelection(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> ad.getCount() > 21);
        // Page 2 holds fewer than 20 rows, so the count lands between 28 and 40 and the footer
        // reports that there is no more data.
        assertTrue(ad.getCount() >= 28 && ad.getCount() < 41);
        assertEquals("没有更多数据了", footer(a));

        a.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择学员", ShadowToast.getTextOfLatestToast());
        idle();
        // The right action toggles. The first tap checks every row, including page 2 rows such as
        // position 27, and relabels the action to cancel. The second tap unchecks them all and
        // restores the select-all label.
        a.mTvNavActionRight.performClick();
        idle();
        assertEquals("取消", a.mTvNavActionRight.getText().toString());
        assertTrue(((StudentBean) ad.getItem(27)).isChecked());
        a.mTvNavActionRight.performClick();
        idle();
        assertEquals("全选", a.mTvNavActionRight.getText().toString());
        // Row 1 is checked on, row 3 on and then off, and row 22 on, which leaves two students in
        // list order, so entry 1 of the extra is row 22.
        ad.getView(1, null, a.mListview).findViewById(R.id.iv_check).performClick();
        ad.getView(3, null, a.mListview).findViewById(R.id.iv_check).performClick();
        ad.getView(3, null, a.mListview).findViewById(R.id.iv_check).performClick();
        ad.getView(22, null, a.mListview).findViewById(R.id.iv_check).performClick();
        a.findViewById(R.id.btn_confirm).performClick();
        idle();
        ArrayList<StudentBean> to = open(SendSmsActivity.class).getIntent()
                .getParcelableArrayListExtra("SELECTED_STUDENTS");
        assertEquals(2, to.size());
        assertEquals(((StudentBean) ad.getItem(22)).getAccount_telephone(), to.get(1).getAccount_telephone());

        // A row tap at position 5 (id 5) opens detail with that student's apid.
        a.mListview.performItemClick(null, 5, 5);
        idle();
        assertEquals(((StudentBean) ad.getItem(5)).getApid(),
                open(StudentDetailActivity.class).getIntent().getIntExtra("STUDENT_APID", -1));
    }
}
