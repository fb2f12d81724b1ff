/*
 * Red-packet share popup. The amount text comes from setMsg, and the share button sends
 * tradeFlowCode and token to MobManageApi.shareRedPacket. Whatever the server replies, its message
 * is toasted, and the popup dismisses only once the reply is in. The close button dismisses at
 * once. Callers set tradeFlowCode and token before the button is tapped, since the request reads
 * them at tap time.
 */
package com.velmevo.yuekejinfu.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.Placeholder;
import com.velmevo.core.utils.Toaster;
import com.velmevo.core.utils.basepopup.BasePopupWindow;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.api.MobManageApi;

public class ShareRedPacketPopup extends BasePopupWindow implements View.OnClickListener {
    private Activity mActivity;
    private ImageView mbtnShareRedPacket;
    private ImageView mShareRedPacketImageView;
    private TextView mTextView;

    private ImageView mCloseShareRedPacket;

    private String tradeFlowCode;

    private String token;

    private String msg;

    public ShareRedPacketPopup(Activity context) {
        super(context);

        mShareRedPacketImageView = (ImageView) findViewById(R.id.shareRedPacketImageView);
        mShareRedPacketImageView.setImageResource(R.drawable.redpacket_bg);

        mTextView = (TextView) findViewById(R.id.txtAmount);
        if (!TextUtils.isEmpty(this.msg)) {
            mTextView.setText(this.msg);
        }
        // The share button uses the id btnGetRedPacket with the share_gift image, which is why
        // onClick tests that id.
        mbtnShareRedPacket = (ImageView) findViewById(R.id.btnGetRedPacket);
        mbtnShareRedPacket.setImageResource(R.drawable.share_gift);
        mCloseShareRedPacket = (ImageView) findViewById(R.id.btnRedPacketClose);

        mbtnShareRedPacket.setOnClickListener(this);
        mCloseShareRedPacket.setOnClickListener(this);
        mActivity = context;
    }

    public String getTradeFlowCode() {
        return tradeFlowCode;
    }

    public void setTradeFlowCode(String tradeFlowCode) {
        this.tradeFlowCode = tradeFlowCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Same rule as in the constructor: only a non-empty msg replaces the amount text.
     */
    public void setMsg(String msg) {
        this.msg = msg;
        if (!TextUtils.isEmpty(this.msg)) {
            mTextView.setText(this.msg);
        }
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateVerticalAnimation(-1, 0, Animation.RELATIVE_TO_PARENT, 0.001f, 1000);
    }

    @Override
    public View getPopupView() {
        return createPopupById(R.layout.popup_shareredpacket);
    }

    @Override
    public View getAnimaView() {
        return findViewById(R.id.flRedPacketLayout);
    }

    @Override
    protected View getClickToDismissView() {
        return this.getPopupView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnGetRedPacket) {
            shareRedPacket();
        } else if (v.getId() == R.id.btnRedPacketClose) {
            dismiss();
        }
    }

    /**
     * Overload called only with a successful reply's message; it shows that text as a toast.
     */
    private void shareRedPacket(String token) {
        Toaster.toast(token);
    }

    /**
     * tradeFlowCode and token are read when the request is made, so setter calls made after
     * construction still count for the next tap.
     */
    private void shareRedPacket() {
        MobManageApi.shareRedPacket(getContext(), this.tradeFlowCode, this.token,
                new ApiCallbackListener<ApiResponse<Placeholder>>() {
                    @Override
                    public void onSuccess(ApiResponse<Placeholder> response) {
                        // Success goes through shareRedPacket(String) and failure toasts directly;
                        // both show response.getMessage(), and the dismiss below runs in either
                        // case.
                        if (response.isSuccess()) {
                            shareRedPacket(response.getMessage());
                        } else {
                            Toaster.toast(response.getMessage());
                        }

                        // Dismissing inside the callback keeps the popup on screen while the
                        // request is pending, unlike the close button, which dismisses at once.
                        dismiss();
                    }
                });
    }
}
