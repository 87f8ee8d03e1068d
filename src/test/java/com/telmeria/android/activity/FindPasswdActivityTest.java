/*
 * Tests the find-password form against the test backend. open builds the activity, and submit
 * clicks the button and pumps the looper until the expected toast appears, so every check waits
 * for its own message. The countdown test swaps Rx's computation scheduler for a TestScheduler to
 * drive the resend timer by hand, and restores it in finally so other tests keep real time. It
 * reads the SMS code from the backend for the same number it submits.
 */
package com.telmeria.android.activity;

import com.telmeria.android.RobolectricBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Find password. demo's password is reset to its own value, so others still log in. */
public class FindPasswdActivityTest extends RobolectricBase {

    /**
     * The backend stores the last SMS code under this number.
     */
    private static final String PHONE = "13900000000";

    private FindPasswdActivity open() {
        return Robolectric.buildActivity(FindPasswdActivity.class).setup().get();
    }

    private void submit(FindPasswdActivity a, String toast) {
        a.mBtnSubmit.performClick();
        waitFor(() -> toast.equals(getTextOfLatestToast()));
    }

    /** Signed code request, countdown from the server's waitTime, reset with the code. */
    @Test
    public void codeCountdownAndReset() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler lookup now returns the manual clock, so the countdown moves
        // only when the test advances it.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            FindPasswdActivity a = open();
            a.mEtAccount.setText(PHONE);
            assertTrue(a.mTvGetVcode.isEnabled());
            a.mTvGetVcode.performClick();
            // Each pass fires due timer actions and idles the looper, until the request's answer
            // starts the countdown.
            waitFor(() -> {
                clock.triggerActions();
                return "60秒后重发".equals(a.mTvGetVcode.getText().toString());
            });
            assertEquals("验证码已发送，请注意查收", getTextOfLatestToast());
            assertFalse(a.mTvGetVcode.isEnabled());
            // One simulated second takes the label from 60 to 59.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
            assertEquals("59秒后重发", a.mTvGetVcode.getText().toString());
            // After 59 more, 60 in all, the label resets and the button is enabled again.
            clock.advanceTimeBy(59, TimeUnit.SECONDS);
            idle();
            assertEquals("获取验证码", a.mTvGetVcode.getText().toString());
            assertTrue(a.mTvGetVcode.isEnabled());

            a.mEtVcode.setText(backend.lastSmsCode(PHONE));
            a.mEtNewPassword.setText("123456");
            a.mEtConfirmPassword.setText("123456");
            submit(a, "密码重置成功");
            assertTrue(a.isFinishing());
            // The code is gone after a successful reset.
            assertNull(backend.lastSmsCode(PHONE));
        } finally {
            RxJavaHooks.setOnComputationScheduler(null);
        }
    }

    /** The form checks in order, then the server's answer to a wrong code. */
    @Test
    public void formChecks() {
        FindPasswdActivity a = open();
        // Dropping the first digit leaves 10 digits, so the code button is disabled, yet clicking
        // it still shows the phone toast.
        a.mEtAccount.setText(PHONE.substring(1));
        assertFalse(a.mTvGetVcode.isEnabled());
        a.mTvGetVcode.performClick();
        assertEquals("请正确填写手机号", getTextOfLatestToast());
        // Lets the click debounce re-enable before the next click.
        idle();
        submit(a, "请填写11位手机号");
        a.mEtAccount.setText(PHONE);
        a.mEtVcode.setText("abc");
        submit(a, "请正确填写验证码");
        // A three-character code is rejected; four characters pass the form check.
        a.mEtVcode.setText("abcd");
        submit(a, "请填写新密码");
        a.mEtNewPassword.setText("1");
        submit(a, "请确认新密码");
        a.mEtConfirmPassword.setText("2");
        submit(a, "两次输入的密码不一致");
        a.mEtConfirmPassword.setText("1");
        // Every local check passes here, so the server's wrong-code answer is what shows.
        submit(a, "验证码错误");
        assertFalse(a.isFinishing());
    }
}
