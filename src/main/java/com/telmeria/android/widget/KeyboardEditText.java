package com.telmeria.android.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * This is an EditText,it can monitor KEYCODE_BACK
 */
public class KeyboardEditText extends AppCompatEditText {

    OnKeyBoardHideListener onKeyBoardHideListener;

    public KeyboardEditText(Context context) {
        super(context);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Notifies the listener when the back key is released before the IME handles it.
     *
     * @param keyCode keyCode
     * @param event   event
     * @return false when the listener was notified, otherwise super.onKeyPreIme(keyCode, event)
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (onKeyBoardHideListener != null) {
                super.onKeyPreIme(keyCode, event);
                onKeyBoardHideListener.onKeyHide(keyCode, event);
                return false;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener onKeyBoardHideListener) {
        this.onKeyBoardHideListener = onKeyBoardHideListener;
    }

    public interface OnKeyBoardHideListener {
        void onKeyHide(int keyCode, KeyEvent event);
    }
}
