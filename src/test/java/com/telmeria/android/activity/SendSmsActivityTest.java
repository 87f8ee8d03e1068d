/*
 * Covers sending SMS to students checked in StudentsListActivity. sms() ticks rows, confirms and
 * opens the SendSmsActivity that confirm started; template() opens the template picker and taps a
 * row. send() taps the send action and returns the single record the backend added. The test
 * checks the default template, that editing a template's text sets has_modify, and that the list
 * reloads and marks delivery after a send. It also checks that the custom template needs text
 * before it can be sent.
 */
package com.telmeria.android.activity;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.entity.StudentBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.telmeria.android.activity.StudentsQueryTermActivityTest.click;
import static com.telmeria.android.activity.StudentsQueryTermActivityTest.open;
import static org.junit.Assert.assertEquals;

/** SMS to checked students, template choice and has_modify, checks, send and list refresh. */
public class SendSmsActivityTest extends RobolectricBase {

    private SendSmsActivity sms(StudentsListActivity list, int... rows) {
        // Boxes are ticked through fresh row views built by the adapter with no convert view, not
        // through views on screen.
        for (int row : rows) {
            list.mListview.getAdapter().getView(row, null, list.mListview).findViewById(R.id.iv_check).performClick();
        }
        list.findViewById(R.id.btn_confirm).performClick();
        idle();
        // The SMS screen is built from the intent that confirm started.
        return open(SendSmsActivity.class);
    }

    /** Picks template row pos in the picker the template row opens. */
    private void template(SendSmsActivity s, int pos) {
        s.findViewById(R.id.ll_template_name).performClick();
        idle();
        ListView lv = open(SmsTemplateSelectActivity.class).mListview;
        click(lv, pos);
    }

    private Map<String, Object> send(SendSmsActivity s) {
        // The count before sending locates the new record and proves exactly one was added.
        int before = backend.sentSms.size();
        s.mTvNavbarActionRight.performClick();
        waitFor(s::isFinishing);
        assertEquals(before + 1, backend.sentSms.size());
        return backend.sentSms.get(before);
    }

    @Test
    public void templatesChecksSendAndRefresh() throws Exception {
        login();
        StudentsListActivity list = StudentsListActivityTest.list();
        ListAdapter rows = list.mListview.getAdapter();
        StudentBean a = (StudentBean) rows.getItem(0), b = (StudentBean) rows.getItem(1);
        SendSmsActivity s;
        // The backend waits on its lock, so the templates cannot have arrived at the first tap.
        synchronized (backend) {
            s = sms(list, 0, 1);
            s.mTvNavbarActionRight.performClick();
            assertEquals("请选择短信模板", ShadowToast.getTextOfLatestToast());
        }
        // Once the lock is released, the default template fills in the name and content.
        waitFor(() -> s.mTvTemplateName.length() > 0);
        // Recipient phones are comma-joined in the order the rows were ticked.
        assertEquals(a.getAccount_telephone() + "," + b.getAccount_telephone(), s.mTvTelephones.getText().toString());
        assertEquals("开课提醒|您报名的课程已开课，请按时登录学习。",
                s.mTvTemplateName.getText() + "|" + s.mEtSmsContent.getText());
        // Picker row 2 is the template sent as tmpl_id 2.
        template(s, 2);
        assertEquals("学时提醒", s.mTvTemplateName.getText().toString());
        // Appending text is what makes has_modify true in the sent record.
        s.mEtSmsContent.append("谢谢");
        Map<String, Object> sent = send(s);
        // apids go out comma-joined, while telephones go out as a list.
        assertEquals("2|您的学时尚未完成，请尽快完成在线学习。谢谢|true|" + a.getApid() + "," + b.getApid(),
                sent.get("tmpl_id") + "|" + sent.get("sms_content") + "|" + sent.get("has_modify") + "|" + sent.get("apids"));
        assertEquals(Arrays.asList(a.getAccount_telephone(), b.getAccount_telephone()), sent.get("telephones"));
        assertEquals("下发短信成功", ShadowToast.getTextOfLatestToast());
        // A new adapter instance marks the reload after sending; the first student's deliver flag
        // then reads as delivered.
        waitFor(() -> list.mListview.getAdapter() != rows);
        assertEquals("是", ((StudentBean) list.mListview.getAdapter().getItem(0)).getDeliver_flag());

        // After the list's right action, opening SMS with no rows ticked targets 20 telephones, as
        // checked below.
        list.mTvNavActionRight.performClick();
        idle();
        SendSmsActivity custom = sms(list);
        waitFor(() -> custom.mTvTemplateName.length() > 0);
        // Picker row 0 is the custom template, whose content starts empty, so the first send asks
        // for text.
        template(custom, 0);
        assertEquals("自定义", custom.mTvTemplateName.getText().toString());
        custom.mTvNavbarActionRight.performClick();
        assertEquals("请填写短信内容", ShadowToast.getTextOfLatestToast());
        idle();
        custom.mEtSmsContent.setText("明早九点集合");
        sent = send(custom);
        // The custom template is sent as tmpl_id 99 with has_modify false, even though its text
        // was typed.
        assertEquals("99|明早九点集合|false|20", sent.get("tmpl_id") + "|" + sent.get("sms_content") + "|"
                + sent.get("has_modify") + "|" + ((List<?>) sent.get("telephones")).size());
        // After the send, the list's right action reads as select-all again.
        assertEquals("全选", list.mTvNavActionRight.getText().toString());
    }
}
