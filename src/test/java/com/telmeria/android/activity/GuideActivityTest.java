/*
 * Tests the three-page GuideActivity. page switches the pager and runs the main looper for one
 * simulated second, so page-change effects settle before the start button is checked. The button
 * shows only on the last page and hides again on leaving it. Tapping it finishes the guide and
 * opens LoginActivity, or MainActivity once a token is saved.
 */
package com.telmeria.android.activity;

import android.os.Looper;
import android.view.View;

import com.telmeria.android.RobolectricBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide pages, the start button on the last page and the routing. */
public class GuideActivityTest extends RobolectricBase {

    private GuideActivity open() {
        return Robolectric.buildActivity(GuideActivity.class).setup().get();
    }

    private void page(GuideActivity a, int index) {
        a.viewPager.setCurrentItem(index);
        // The one-second idle lets any fade on the button finish before visibility and alpha are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /** Three pages; the button shows only on the last one and leads to login without a token. */
    @Test
    public void startButtonOnLastPageAndRouting() {
        GuideActivity a = open();
        assertEquals(3, a.viewPager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, a.startBtn.getVisibility());
        page(a, 1);
        assertEquals(View.INVISIBLE, a.startBtn.getVisibility());
        page(a, 2);
        assertEquals(View.VISIBLE, a.startBtn.getVisibility());
        // The button is fully opaque once the fade has run.
        assertEquals(1f, a.startBtn.getAlpha(), 0.01f);
        page(a, 1);
        assertEquals(View.INVISIBLE, a.startBtn.getVisibility());
        page(a, 2);
        assertEquals(View.VISIBLE, a.startBtn.getVisibility());
        a.startBtn.performClick();
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        idle();

        // With a saved token the same button opens MainActivity instead of LoginActivity.
        app().saveToken("t", "demo");
        GuideActivity b = open();
        page(b, 2);
        b.startBtn.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        idle();
    }
}
