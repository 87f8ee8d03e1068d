/*
 * Drives the register-and-bind-card form and submits it to the backend. The form has text fields,
 * two AlertDialog choices (type and pay state), five list rows that open ListSelectActivity, and a
 * date picker. The helpers share the activity in field a: click taps a view and returns the latest
 * toast, pick follows a row into the list screen and taps the item with matching text, and choose
 * taps an item in the row's dialog. The tests cover a full registration with a duplicate-phone
 * rejection, how downstream rows wait on and reset after upstream choices, and the submit checks
 * in order.
 */
package com.telmeria.android.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.entity.SelectItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RegBindCardActivity's form, pick lists, dialogs, cascade resets, checks and submit. */
public class RegBindCardActivityTest extends RobolectricBase {

    /**
     * Each test sets this before calling any helper; every helper reads it.
     */
    private RegBindCardActivity a;

    /**
     * The latest toast is returned whether or not this click raised it.
     */
    private String click(int id) {
        idle();
        a.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the row, opens ListSelectActivity from the intent it built and taps the item. */
    private void pick(int row, String text) {
        click(row);
        // The list screen is built from the intent the row started, so it gets exactly what the
        // row passed.
        ListSelectActivity s = Robolectric.buildActivity(ListSelectActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        // Items load asynchronously, so the test waits for the adapter before scanning it.
        waitFor(() -> s.mListview.getAdapter() != null);
        int i = 0;
        while (!((SelectItemBean) s.mListview.getAdapter().getItem(i)).getText().equals(text)) i++;
        s.mListview.performItemClick(null, i, 0);
        // Tapping an item finishes the list screen.
        assertTrue(s.isFinishing());
    }

    /** Taps a row opening an AlertDialog of choices and picks one. */
    private void choose(int row, int index) {
        click(row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, 0);
        idle();
    }

    private String text(android.widget.TextView v) {
        return v.getText().toString();
    }

    /** Full form through all five lists; a seeded phone gets the server's message, a new one registers. */
    @Test
    public void registersNewStudentAndServerRejectsDuplicatePhone() throws Exception {
        // The token is kept so the student grid can be queried after registering.
        String token = login();
        a = Robolectric.buildActivity(RegBindCardActivity.class).setup().get();
        a.mEtName.setText("测试学员五");
        a.mEtTel.setText("13800010037");
        a.mEtIdcard.setText("110101200001010055");
        choose(R.id.ll_row_type, 0);
        pick(R.id.ll_row_industry, "安全生产");
        pick(R.id.ll_row_category, "安全生产管理人员");
        pick(R.id.ll_row_project, "危险化学品安全管理人员");
        pick(R.id.ll_row_card_code, "危险化学品安全管理人员新证卡");
        pick(R.id.ll_row_zjg, "东城分校");
        choose(R.id.ll_row_pay_state, 1);
        click(R.id.ll_row_end_date);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based: 2030, 0, 5 is shown as 2030-01-05.
        d.updateDate(2030, 0, 5);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("新证", text(a.mTvNameType));
        assertEquals("未支付", text(a.mTvNamePayState));
        assertEquals("2030-01-05", text(a.mTvEndDate));

        click(R.id.btn_confirm);
        // The seeded phone is refused with the server's message and the form stays open; changing
        // only the phone lets the same form go through.
        waitFor(() -> "手机号已存在：13800010037".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        a.mEtTel.setText("13912345005");
        click(R.id.btn_confirm);
        waitFor(a::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The saved record is fetched by phone and checked for name, branch, expiry date and
        // project.
        String row = http(token, "POST", "api/trainmanager/students/grid",
                "{\"account_telephone\":\"13912345005\"}");
        assertTrue(row, row.contains("\"account_name\":\"测试学员五\"") && row.contains("\"suborg_name\":\"东城分校\"")
                && row.contains("\"expire_date\":\"2030-01-05\"") && row.contains("\"project_name\":\"危险化学品安全管理人员\""));
    }

    /** Rows wait for what they depend on, upstream changes clear downstream picks, checks in order, clear. */
    @Test
    public void guardsResetsChecksAndClear() throws Exception {
        login();
        a = Robolectric.buildActivity(RegBindCardActivity.class).setup().get();
        // Each dependent row refuses with a toast naming what must be chosen first; pay state
        // waits on the branch row.
        assertEquals("请先选择行业大类", click(R.id.ll_row_category));
        assertEquals("请先选择作业种类", click(R.id.ll_row_project));
        assertEquals("请先选择作业项目", click(R.id.ll_row_card_code));
        assertEquals("请先选择子机构", click(R.id.ll_row_pay_state));
        pick(R.id.ll_row_industry, "特种作业");
        // With the industry set, category still waits for the type choice.
        assertEquals("请先选择新证或复审", click(R.id.ll_row_category));

        choose(R.id.ll_row_type, 0);
        pick(R.id.ll_row_category, "电工作业");
        pick(R.id.ll_row_project, "低压电工作业");
        pick(R.id.ll_row_card_code, "低压电工作业新证卡");
        // Picking the same category, type and industry again keeps project and card code, so a
        // choice equal to the current one resets nothing downstream.
        pick(R.id.ll_row_category, "电工作业");
        choose(R.id.ll_row_type, 0);
        pick(R.id.ll_row_industry, "特种作业");
        pick(R.id.ll_row_project, "低压电工作业");
        assertEquals("低压电工作业低压电工作业新证卡", text(a.mTvNameProject) + text(a.mTvCardCode));
        // A different category clears both project and card code.
        pick(R.id.ll_row_category, "焊接与热切割作业");
        assertEquals("", text(a.mTvNameProject) + text(a.mTvCardCode));
        pick(R.id.ll_row_project, "熔化焊接与热切割作业");
        pick(R.id.ll_row_card_code, "熔化焊接与热切割作业新证卡");
        // Changing the type clears category, project and card code.
        choose(R.id.ll_row_type, 1);
        assertEquals("", text(a.mTvNameCategory) + text(a.mTvNameProject) + text(a.mTvCardCode));
        pick(R.id.ll_row_category, "电工作业");
        pick(R.id.ll_row_project, "高压电工作业");
        pick(R.id.ll_row_card_code, "高压电工作业复审卡");
        // Changing the project clears only the card code.
        pick(R.id.ll_row_project, "低压电工作业");
        assertEquals("", text(a.mTvCardCode));
        pick(R.id.ll_row_card_code, "低压电工作业复审卡");
        // A different industry clears every row below it, leaving only the industry text.
        pick(R.id.ll_row_industry, "安全生产");
        assertEquals("安全生产", text(a.mTvNameIndustry) + text(a.mTvNameCategory) + text(a.mTvNameProject)
                + text(a.mTvCardCode));

        // The right navigation action clears the form, including industry and type.
        a.mTvNavActionRight.performClick();
        assertEquals("", text(a.mTvNameIndustry) + text(a.mTvNameType));
        // Submit checks run in the order name, 11-digit phone, 18-character ID, type, card code,
        // and each check stops at the first failure.
        assertEquals("请输入学员姓名", click(R.id.btn_confirm));
        a.mEtName.setText("张");
        // Ten digits fail the phone check; the seventeen-character ID below fails the ID check in
        // the same way.
        a.mEtTel.setText("1391234500");
        assertEquals("请输入11位手机号", click(R.id.btn_confirm));
        a.mEtTel.setText("13912345006");
        a.mEtIdcard.setText("11010120000101005");
        assertEquals("请输入18位身份证号码", click(R.id.btn_confirm));
        a.mEtIdcard.setText("110101200001010066");
        assertEquals("请选择新证或复审", click(R.id.btn_confirm));
        choose(R.id.ll_row_type, 1);
        assertEquals("请选卡类型代码", click(R.id.btn_confirm));
        idle();
    }
}
