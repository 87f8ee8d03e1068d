/*
 * Drives LivingRoomActivity under Robolectric the same way a host page does: a plain activity
 * calls LivingRoomActivity.start, and the intent that call fires is captured and used to build the
 * room. Several helpers read results back. shown() renders the danmu view onto a canvas that
 * records each drawText string. event() scans the backend's recorded live events, logged()
 * searches the activity's log tag, and incoming() fakes a group text message from a given sender.
 * The tests check group creation or joining, sending and filtering chat, the camera and mic
 * toggles, bar auto-hiding, the back confirmation, and closing when a permission is denied.
 */
package com.telmeria.android.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.anbetter.danmuku.DanMuView;
import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room, started as the page's JrmOpenTeacherLiving starts it. */
public class LivingRoomActivityTest extends RobolectricBase {

    /**
     * Logs in, optionally grants camera and audio, and starts the room from a host activity with
     * the given room id and 9. When permissions are granted it waits for the top-right bar to
     * become visible, which the tests treat as the room being ready. With grant false it returns
     * at once, so the caller must deliver the permission result itself.
     */
    private LivingRoomActivity open(int room, boolean grant) throws Exception {
        login();
        if (grant) shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        android.app.Activity page = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // start only fires an intent from page; the room is built from that captured intent below,
        // so it sees exactly the extras start put in.
        LivingRoomActivity.start(page, room, 9);
        LivingRoomActivity a = Robolectric.buildActivity(LivingRoomActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        if (grant) waitFor(() -> a.mLlTopRightBar.getVisibility() == View.VISIBLE);
        return a;
    }

    /** What the danmu view draws, newest first. */
    private static List<String> shown(DanMuView v) {
        List<String> out = new ArrayList<>();
        // Without a layout the view has zero size and would draw nothing; a 400x400 box gives it
        // room.
        v.layout(0, 0, 400, 400);
        // The anonymous Canvas overrides drawText so each string the view draws is collected in
        // draw order; other draw calls still go to the bitmap.
        v.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }
        });
        return out;
    }

    private boolean event(String name, int room) {
        // A match needs the event name, a courseId equal to the room and user demo; room is boxed
        // to Integer, so a stored id of another numeric type would not be equal.
        for (Map<String, Object> e : backend.liveEvents)
            if (e.get("event").equals(name) && e.get("courseId").equals(room) && "demo".equals(e.get("user"))) return true;
        return false;
    }

    private static boolean logged(String text) {
        // Matching is by prefix, so a log line with more text after the given words still counts.
        return ShadowLog.getLogsForTag("LivingRoomActivity").stream().anyMatch(l -> l.msg.startsWith(text));
    }

    private static TIMMessage incoming(String sender, String group, String text) {
        // Only getSender and getConversation are overridden; the conversation is looked up by
        // group id so the activity can tell which room the message belongs to.
        TIMMessage m = new TIMMessage() {
            @Override
            public String getSender() {
                return sender;
            }

            @Override
            public TIMConversation getConversation() {
                return TIMManager.getInstance().getConversation(TIMConversationType.Group, group);
            }
        };
        // The text element carries the body that appears after the sender label in the danmu.
        TIMTextElem e = new TIMTextElem();
        e.setText(text);
        m.addElement(e);
        return m;
    }

    /** Signature, room entry, IM group created and joined, begin/heat, own chat and incoming chat as danmu. */
    @Test
    public void entersRoomChatsAndShowsIncomingDanmu() throws Exception {
        LivingRoomActivity a = open(7601, true);
        assertEquals("demo", app().txUserSignBean.getUserId());
        // Room entry is asynchronous: the join must be logged, and both beginLiving and livingHeat
        // must be recorded for room 7601, before the test goes on.
        waitFor(() -> logged("applyJoinGroup success") && event("beginLiving", 7601) && event("livingHeat", 7601));
        // The group id is the room number after the @TZZX# prefix; no such group exists
        // beforehand, so the activity creates it.
        assertTrue(logged("createGroup success @TZZX#7601"));

        // Tapping the comment icon opens the bottom input bar.
        a.mIvComments.performClick();
        assertEquals(View.VISIBLE, a.mRlBottomBar.getVisibility());
        a.mEtInputMsg.setText("t6 hello room");
        idle();
        a.mBtnSendMsg.performClick();
        // Sending clears the input and hides the bar straight away, before the server round trip.
        assertEquals("", a.mEtInputMsg.getText().toString());
        assertEquals(View.GONE, a.mRlBottomBar.getVisibility());
        // The message must reach the backend chat log under clsId 7601, and the SDK send must be
        // logged as ok.
        waitFor(() -> backend.chatLog.stream().anyMatch(r -> r.get("clsId").equals(7601)
                && "t6 hello room".equals(r.get("msg")) && "demo".equals(r.get("user"))) && logged("SendMsg ok"));
        // Entries are newest first, drawn as a sender label, a colon and the text.
        assertTrue(shown(a.mDanMuView).get(0).endsWith(": t6 hello room"));

        // onNewMessages returns false here; the second message belongs to group @TZZX#1, another
        // room, and must not be drawn.
        assertFalse(a.onNewMessages(Arrays.asList(incoming("u1001", "@TZZX#7601", "hi teacher"),
                incoming("u1003", "@TZZX#1", "other room"))));
        // A sender with a known name is labelled by that name.
        waitFor(() -> shown(a.mDanMuView).contains("李明: hi teacher"));
        a.onNewMessages(Arrays.asList(incoming("u1002", "@TZZX#7601", "no name")));
        // A sender without a name gets a different label, here 13700000002.
        waitFor(() -> shown(a.mDanMuView).contains("13700000002: no name"));
        assertFalse(String.join("|", shown(a.mDanMuView)).contains("other room"));
        // Three entries: the own message plus the two incoming ones for this room.
        assertEquals(3, shown(a.mDanMuView).size());
    }

    /** An existing group is joined only; camera, mic, danmu toggle, auto-hiding bars, back asks. */
    @Test
    public void controlsAndBackAsksBeforeClosing() throws Exception {
        // Creating @TZZX#7602 through the SDK first means the group exists, so the room should
        // only join it; the callback ignores both outcomes.
        TIMGroupManager.CreateGroupParam p = new TIMGroupManager.CreateGroupParam("AVChatRoom", "x");
        p.setGroupId("@TZZX#7602");
        TIMGroupManager.getInstance().createGroup(p, new TIMValueCallBack<String>() {
            public void onError(int code, String desc) {
            }

            public void onSuccess(String s) {
            }
        });
        LivingRoomActivity a = open(7602, true);
        waitFor(() -> logged("applyJoinGroup success"));
        // No createGroup log line at all shows the create path was skipped.
        assertFalse(logged("createGroup"));

        // The camera switch reports its new state by toast, compared here as an exact escaped
        // literal.
        a.findViewById(R.id.iv_camera_switch).performClick();
        assertEquals("\u5df2\u5207\u6362\u540e\u7f6e\u955c\u5934", ShadowToast.getTextOfLatestToast());
        idle();
        a.mIvMicrophoneSwitch.performClick();
        // Mic state is read from the resource its icon drawable was created from: off after one
        // tap, on after the second.
        assertEquals(R.drawable.ic_micphone_off, shadowOf(a.mIvMicrophoneSwitch.getDrawable()).getCreatedFromResId());
        assertEquals("\u5df2\u7981\u7528\u9ea6\u514b\u98ce", ShadowToast.getTextOfLatestToast());
        idle();
        a.mIvMicrophoneSwitch.performClick();
        assertEquals(R.drawable.ic_micphone_on, shadowOf(a.mIvMicrophoneSwitch.getDrawable()).getCreatedFromResId());

        a.onNewMessages(Arrays.asList(incoming("u1003", "@TZZX#7602", "seen")));
        // Wait until the incoming message is drawn before toggling danmu.
        waitFor(() -> shown(a.mDanMuView).size() == 1);
        // Turning danmu off hides the comment icon and draws nothing; turning it back on draws the
        // same single entry again, so hiding does not drop messages already queued.
        a.mTgBtnDanMu.performClick();
        assertEquals(View.GONE, a.mIvComments.getVisibility());
        assertTrue(shown(a.mDanMuView).isEmpty());
        a.mTgBtnDanMu.performClick();
        assertEquals(View.VISIBLE, a.mIvComments.getVisibility());
        assertEquals(1, shown(a.mDanMuView).size());

        // Advancing the main looper 15 seconds lets the bars' auto-hide timer fire; a tap on the
        // video view brings the top bar back.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS);
        assertEquals(View.GONE, a.mRlTopBar.getVisibility());
        a.mCloudVideoView.performClick();
        assertEquals(View.VISIBLE, a.mRlTopBar.getVisibility());

        idle();
        a.findViewById(R.id.ib_navbar_back_left).performClick();
        // Back asks through an AlertDialog; the negative button dismisses it and leaves the room
        // open.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing() || a.isFinishing());
        // The system back key goes through the same dialog; confirming finishes the activity and
        // records endLiving for the room.
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
        waitFor(() -> event("endLiving", 7602));
    }

    /** Camera/mic denied closes the room with the denial toast. */
    @Test
    public void deniedPermissionCloses() throws Exception {
        // Camera is denied and open skips its readiness wait, so setup stops at the permission
        // request.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        LivingRoomActivity a = open(7603, false);
        // The result is handed straight to the fragment tagged RxPermissions, with camera denied
        // and audio granted; one denial is enough to close the room.
        a.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(a.isFinishing());
        assertEquals("\u83b7\u53d6\u6743\u9650\u5931\u8d25", ShadowToast.getTextOfLatestToast());
        // The top-right bar stays gone, showing the room never finished setting up.
        assertEquals(View.GONE, a.mLlTopRightBar.getVisibility());
    }
}
