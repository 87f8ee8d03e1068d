/*
 * Connects LivingRoomActivity's annotated fields and its onViewClick handler to the views of a
 * layout, and later undoes that wiring. The constructor looks up each view under source by id and
 * casts the ones that back a field. It gives seven views a debouncing click listener that passes
 * the clicked view to target.onViewClick, so that one method must tell them apart by id. Each
 * clickable view is also kept in a field of its own so that unbind can remove its listener. unbind
 * nulls the activity fields and the listeners, then hands off to the parent binding, and it can
 * succeed only once per binding.
 */
package com.telmeria.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity_ViewBinding;
import com.telmeria.android.widget.KeyboardEditText;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Extends the base activity binding, so the parent's bindings are made first in the constructor
 * and cleared last in unbind.
 */
public class LivingRoomActivity_ViewBinding extends JRBaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; a null here marks the binding as already cleared.
     */
    private LivingRoomActivity target;

    /**
     * Kept only so unbind can detach the listener set on each view; the last three of these views
     * have no matching activity field.
     */
    private View cloudVideoClickView;
    private View sendMsgClickView;
    private View commentsClickView;
    private View microphoneSwitchClickView;
    private View backLeftClickView;
    private View landspaceClickView;
    private View cameraSwitchClickView;

    public LivingRoomActivity_ViewBinding(LivingRoomActivity target) {
        // Uses the window's decor view as the search root, so every id can sit anywhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public LivingRoomActivity_ViewBinding(final LivingRoomActivity target, View source) {
        // The parent's bindings are set before any of this activity's fields.
        super(target, source);

        this.target = target;

        target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
        // findRequiredView throws when the id is absent from source; the quoted text names the
        // field and method to report in that error.
        View view = Utils.findRequiredView(source, R.id.tx_cloud_video_view, "field 'mCloudVideoView' and method 'onViewClick'");
        // castView throws if the found view is not a TXCloudVideoView, so a layout type change
        // fails here at bind time rather than at first use.
        target.mCloudVideoView = Utils.castView(view, R.id.tx_cloud_video_view, "field 'mCloudVideoView'", TXCloudVideoView.class);
        cloudVideoClickView = view;
        // The debouncing listener drops a click that arrives before the previous click's handling
        // has let clicks through again, which damps rapid double taps into one onViewClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.mDanMuView = Utils.findRequiredViewAsType(source, R.id.dan_mu_view, "field 'mDanMuView'", DanMuView.class);
        target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
        target.mEtInputMsg = Utils.findRequiredViewAsType(source, R.id.et_input_msg, "field 'mEtInputMsg'", KeyboardEditText.class);
        target.mLlTopRightBar = Utils.findRequiredViewAsType(source, R.id.ll_top_right_bar, "field 'mLlTopRightBar'", LinearLayout.class);
        target.mTgBtnDanMu = Utils.findRequiredViewAsType(source, R.id.tb_dan_mu, "field 'mTgBtnDanMu'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'mBtnSendMsg' and method 'onViewClick'");
        target.mBtnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'mBtnSendMsg'", Button.class);
        sendMsgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comments, "field 'mIvComments' and method 'onViewClick'");
        target.mIvComments = Utils.castView(view, R.id.iv_comments, "field 'mIvComments'", ImageView.class);
        commentsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_microphone_switch, "field 'mIvMicrophoneSwitch' and method 'onViewClick'");
        target.mIvMicrophoneSwitch = Utils.castView(view, R.id.iv_microphone_switch, "field 'mIvMicrophoneSwitch'", ImageView.class);
        microphoneSwitchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // From here on, the views feed only the click handler; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.ib_navbar_back_left, "method 'onViewClick'");
        backLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_landspace, "method 'onViewClick'");
        landspaceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_switch, "method 'onViewClick'");
        cameraSwitchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LivingRoomActivity target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's view references; any later use of them in the
        // activity would throw NullPointerException.
        target.mRlTopBar = null;
        target.mCloudVideoView = null;
        target.mDanMuView = null;
        target.mRlBottomBar = null;
        target.mEtInputMsg = null;
        target.mLlTopRightBar = null;
        target.mTgBtnDanMu = null;
        target.mBtnSendMsg = null;
        target.mIvComments = null;
        target.mIvMicrophoneSwitch = null;

        // Each listener is removed so the view stops holding the anonymous class, which keeps a
        // reference to the activity.
        cloudVideoClickView.setOnClickListener(null);
        cloudVideoClickView = null;
        sendMsgClickView.setOnClickListener(null);
        sendMsgClickView = null;
        commentsClickView.setOnClickListener(null);
        commentsClickView = null;
        microphoneSwitchClickView.setOnClickListener(null);
        microphoneSwitchClickView = null;
        backLeftClickView.setOnClickListener(null);
        backLeftClickView = null;
        landspaceClickView.setOnClickListener(null);
        landspaceClickView = null;
        cameraSwitchClickView.setOnClickListener(null);
        cameraSwitchClickView = null;

        // The parent's bindings are cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
