/*
 * Modal dialog that shows a fixed consent text in which the two bracketed agreement titles are
 * tappable links. Taps on the links and on the cancel and confirm buttons go to an optional
 * listener as index 0 or 1. The constructor sets the layout, then binds the views through
 * ButterKnife, and only then runs init, which needs the bound message TextView. Back press and
 * outside touch cannot close the dialog, so it closes through a button.
 */
package com.telmeria.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telmeria.android.R;
import com.fenmefen.core.utils.DisplayUtils;

//服务与隐私
public class ServiceAndPrivacyDialog extends Dialog {

    private OnDialogOnClickListener onDialogOnClickListener;
    /**
     * init expects each bracketed title to occur in this text, and only the first occurrence of
     * each becomes clickable.
     */
    private final String message = "请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理授权。\n你可以阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。";

    public ServiceAndPrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_service_privacy);
        ButterKnife.bind(this);
        init();
    }

    /**
     * ButterKnife.bind fills these fields, so they are null before that call in the constructor
     * and again after unbind.
     */
    TextView tvDialogTitle;
    TextView tvDialogMessage;

    private void init() {
        SpannableStringBuilder messageSpan = new SpannableStringBuilder(message);
        // The span covers the first occurrence of the title: the start is its indexOf and the end
        // is the start plus its length, so a 6-character title at index 100 covers 100 to 106.
        // Index 0 reports the service agreement link.
        messageSpan.setSpan(new TextClick(view -> {
            if (onDialogOnClickListener != null)
                onDialogOnClickListener.onMessageLinkClick(0);
        }), message.indexOf("《服务协议》"), message.indexOf("《服务协议》") + "《服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageSpan.setSpan(new TextClick(view -> {
            if (onDialogOnClickListener != null)
                onDialogOnClickListener.onMessageLinkClick(1);
        }), message.indexOf("《隐私政策》"), message.indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDialogMessage.setText(messageSpan);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans draw but
        // never fire. The transparent highlight hides the selection colour when a link is tapped.
        tvDialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvDialogMessage.setHighlightColor(Color.TRANSPARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        final WindowManager windowManager = getWindow().getWindowManager();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 80% of the screen width from DisplayUtils, e.g. 1080 px gives 864 px.
        lp.width = (int) (DisplayUtils.getScreenWidth() * 0.8);
        getWindow().setAttributes(lp);
    }

    /**
     * Dismisses first, then reports cancel as 0 and confirm as 1 to the listener if one is set.
     */
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                if (onDialogOnClickListener != null)
                    onDialogOnClickListener.onDialogButtonClick(0);
                break;
            case R.id.tv_dialog_confirm:
                if (onDialogOnClickListener != null)
                    onDialogOnClickListener.onDialogButtonClick(1);
                break;
        }
    }

    public void setOnDialogOnClickListener(OnDialogOnClickListener onDialogOnClickListener) {
        this.onDialogOnClickListener = onDialogOnClickListener;
    }

    public interface OnDialogOnClickListener {
        void onDialogButtonClick(int position);

        void onMessageLinkClick(int position);
    }

    private class TextClick extends ClickableSpan {
        private View.OnClickListener onClickListener;

        TextClick(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(View view) {
            if (onClickListener != null)
                onClickListener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Does not call super, so the default link styling is replaced: links take the primary
            // colour and get no underline.
            ds.setColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
        }
    }
}
