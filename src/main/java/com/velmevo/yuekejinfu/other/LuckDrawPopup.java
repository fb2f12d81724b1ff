/*
 * Popup offering a lucky draw. Its draw button opens LuckyDrawWebViewActivity with the extras from
 * "LuckyDrawPopup" and pageType 1 and then dismisses; its close button only dismisses.
 */
package com.velmevo.yuekejinfu.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.velmevo.core.utils.basepopup.BasePopupWindow;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.activity.LuckyDrawWebViewActivity;

public class LuckDrawPopup extends BasePopupWindow implements View.OnClickListener {
    private ImageView mLuckyDrawImageView;

    private ImageView mLuckyCloseLucky;

    /**
     * token is held for callers through getToken and setToken.
     */
    private String token;

    public LuckDrawPopup(Activity context) {
        super(context);

        mLuckyDrawImageView = (ImageView) findViewById(R.id.btnLuckyDraw);
        mLuckyCloseLucky = (ImageView) findViewById(R.id.btnLuckyDrawClose);
        mLuckyDrawImageView.setOnClickListener(this);
        mLuckyCloseLucky.setOnClickListener(this);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateVerticalAnimation(-1, 0, Animation.RELATIVE_TO_PARENT, 0.001f, 1000);
    }

    @Override
    public View getPopupView() {
        return createPopupById(R.layout.popup_lucky_draw);
    }

    @Override
    public View getAnimaView() {
        return findViewById(R.id.llLuckyDrawLayout);
    }

    @Override
    protected View getClickToDismissView() {
        return this.getPopupView();
    }

    @Override
    public void onClick(View v) {
        // Only the draw and close buttons get this listener in the constructor, so the default
        // branch is not reached from this class.
        switch (v.getId()) {
            case R.id.btnLuckyDraw:
                Intent intent = new Intent(getContext(), LuckyDrawWebViewActivity.class);
                intent.putExtra("from", "LuckyDrawPopup");
                // pageType is put as an int extra, so the receiving side has to read it with
                // getIntExtra; from is a String extra.
                intent.putExtra("pageType", 1);
                getContext().startActivity(intent);
                // Dismisses after startActivity, so the popup closes as the web view opens.
                dismiss();
                break;
            case R.id.btnLuckyDrawClose:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
