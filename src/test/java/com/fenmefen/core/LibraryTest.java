/*
 * Exercises the core library under Robolectric: a LoadMoreListView fed by a SelectListAdapter,
 * ToastUtil's shared toast, and HtmlUtils' string rules. The load-more test drives one list
 * through the footer states in order (empty, loading, failed, success, tap to load, finished),
 * counting listener calls in loads. Each assertion in it therefore depends on the steps before it.
 */
package com.fenmefen.core;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmefen.core.utils.HtmlUtils;
import com.fenmefen.core.utils.ToastUtil;
import com.fenmefen.core.widget.LoadMoreListView;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.adapter.SelectListAdapter;
import com.telmeria.android.entity.SelectItemBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The core library: BaseAdapter, LoadMoreListView, ToastUtil and HtmlUtils. */
public class LibraryTest extends RobolectricBase {

    /**
     * Counts load-more listener calls across the whole footer test.
     */
    private int loads;

    private static List<SelectItemBean> items(int n) {
        List<SelectItemBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(new SelectItemBean());
        return list;
    }

    /** Lays the list out and reports a scroll, as the user's scroll to the bottom does. */
    private static void scroll(LoadMoreListView lv) {
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 2000);
        // Passes the laid-out child count as the visible count and getCount as the total, starting
        // at 0; with every row fitting in 2000 px, this reads as reaching the end.
        lv.onScroll(lv, 0, lv.getChildCount(), lv.getCount());
    }

    /** Footer states and load more, fed by an app adapter built on BaseAdapter. */
    @Test
    public void loadMoreFooterStates() {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class)
                .setup().get();
        LoadMoreListView lv = new LoadMoreListView(host);
        host.setContentView(lv);
        // Built on a null list, so the adapter starts with no rows and the footer stays hidden.
        SelectListAdapter adapter = new SelectListAdapter(app(), null);
        lv.setAdapter(adapter);
        lv.setLoadMoreListener(() -> loads++);
        scroll(lv);
        View footer = lv.findViewById(R.id.loadmorelistview_footview);
        TextView msg = lv.findViewById(R.id.loadmorelistview_msg);
        assertEquals(View.GONE, footer.getVisibility());
        assertEquals(0, loads);

        adapter.appendDatas(Collections.emptyList());
        assertEquals(0, adapter.getCount());
        adapter.appendDatas(items(3));
        assertEquals(View.VISIBLE, footer.getVisibility());
        // The first scroll to the end starts load 1 and hides the message; the repeat scroll finds
        // a load already running and starts none.
        scroll(lv);
        assertEquals(1, loads);
        assertEquals(View.GONE, msg.getVisibility());
        scroll(lv);
        assertEquals(1, loads);

        // After a failure, scrolling does not retry; only a tap on the footer does, which gives
        // load 2.
        lv.setLoadFailed();
        assertEquals("加载失败，点击重试", msg.getText().toString());
        scroll(lv);
        assertEquals(1, loads);
        footer.performClick();
        assertEquals(2, loads);

        lv.setLoadSuccess();
        assertEquals("加载完成", msg.getText().toString());
        // With auto-load off and 600 ms of posted work run, the footer asks for a tap; scrolling
        // loads nothing and the tap gives load 3.
        lv.setAutoLoadMore(false);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        scroll(lv);
        assertEquals("点击开始加载", msg.getText().toString());
        assertEquals(2, loads);
        footer.performClick();
        assertEquals(3, loads);

        // Once finished, neither a scroll nor a tap loads, so the count stays 3.
        lv.setLoadFinish();
        assertEquals("没有更多数据了", msg.getText().toString());
        scroll(lv);
        footer.performClick();
        assertEquals(3, loads);

        // Index 3 is past the last of 3 rows and removes nothing; deleting index 0 leaves 2, and
        // setDatas(null) keeps those 2.
        adapter.deleteData(3);
        assertEquals(3, adapter.getCount());
        adapter.deleteData(0);
        adapter.setDatas(null);
        assertEquals(2, adapter.getCount());
        adapter.clearDatas();
        assertEquals(View.GONE, footer.getVisibility());
    }

    /** ToastUtil reuses one toast and formats its arguments. */
    @Test
    public void toastReplacesText() {
        ToastUtil.show(app(), "一");
        Toast first = ShadowToast.getLatestToast();
        // The second show reuses the first Toast and fills %s with "3".
        ToastUtil.show(app(), "共%s人", "3");
        assertSame(first, ShadowToast.getLatestToast());
        assertEquals("共3人", ShadowToast.getTextOfLatestToast());
    }

    /** HtmlUtils' image sources, tag stripping, numbering and domain rules. */
    @Test
    public void htmlRules() {
        String html = "<p>a<img src=\"/1.png\"><img src=\"http://h/2.png\" alt=x></p>";
        assertEquals(Arrays.asList("/1.png", "http://h/2.png"), HtmlUtils.getHtmlImageSrcList(html));
        assertEquals("a", HtmlUtils.getHtmlText(html));
        // Each image becomes (如图n), numbered 1 and 2 in document order, while the other tags stay.
        assertEquals("<p>a(如图1)(如图2)</p>", HtmlUtils.replaceImgText(html));
        // Only the src that starts with / gets the domain; the absolute http one is left as it is.
        assertEquals("<p>a<img src=\"http://d/1.png\"><img src=\"http://h/2.png\" alt=x></p>",
                HtmlUtils.appendHtmlImgDomain(html, "http://d"));
        // Every matching src gets the prefix, repeats included, and so does the deeper path
        // /img/a.png.
        assertEquals("<img src=\"http://d/a.png\"><img src=\"http://d/a.png\"><img src=\"http://d/img/a.png\">",
                HtmlUtils.appendHtmlImgDomain("<img src=\"/a.png\"><img src=\"/a.png\"><img src=\"/img/a.png\">", "http://d"));
    }
}
