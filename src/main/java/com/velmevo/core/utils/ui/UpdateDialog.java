/*
 * Builds an update prompt on the flyco BaseDialog: onCreateView makes a vertical layout with a
 * title, a web view for release notes and two buttons, and setUiBeforShow wires them up. The
 * caller sets the notes address, download address and mandatory flag before showing it. The web
 * client and both click listeners hold this dialog and read those values back through the getters
 * when the user acts. The title and button text setters only work once onCreateView has built the
 * views.
 */
package com.velmevo.core.utils.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.flyco.dialog.widget.base.BaseDialog;

public class UpdateDialog extends BaseDialog<UpdateDialog> {
    /**
     * 对话框内的视图控件
     */
    private TextView mTitleTextView;
    private WebView mWebView;
    private Button mButton1;
    private Button mButton2;
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 是否强制更新
     */
    private boolean mustUpdate;

    /**
     * 更新说明页面与更新地址
     */
    private String web;
    /**
     * Address the first button opens; when it is null, that button only shows its toast and may
     * dismiss.
     */
    private String url;

    static {
        fixHelper.fixfunc(new int[]{3369, 3370, 3371, 3372, 3373, 3374, 3375, 3376, 3377, 3378, 3379, 3380, 3381, 3382});
    }

    public UpdateDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * The listeners and the web client read the flag at click time, so a later setMustUpdate call
     * still takes effect.
     */
    public UpdateDialog(Context context, boolean mustUpdate) {
        super(context);
        this.mContext = context;
        this.mustUpdate = mustUpdate;

    }


    @Override
    public void setUiBeforShow() {
        // The client is set before loading, so link clicks inside the notes go through
        // UpdateWebViewClient; with no notes address the web view stays blank.
        mWebView.setWebViewClient(new UpdateWebViewClient(this));
        if (web != null) {
            mWebView.loadUrl(web);
        }
        mButton1.setOnClickListener(new FirstButtonClickListener(this));
        mButton2.setOnClickListener(new SecondButtonClickListener(this));
    }


  
    @Override
    public View onCreateView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        mTitleTextView = new TextView(mContext);
        mWebView = new WebView(mContext);
        mButton1 = new Button(mContext);
        mButton2 = new Button(mContext);
        layout.addView(mTitleTextView);
        layout.addView(mWebView);
        layout.addView(mButton1);
        layout.addView(mButton2);
        return layout;
    }

  
    public String getWeb() {
        return web;
    }

    /**
     * 设置更新说明页面
     *
     * @param web
     */
    public void setWeb(String web) {
        this.web = web;
    }

    /**
     * 设置标题文本
     *
     * @param title
     */
    public void setTitleTextView(String title) {
        // Before onCreateView runs the view is null, and the text is dropped rather than stored
        // for later.
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }

    /**
     * 设置按钮1的文本
     *
     * @param text
     */
    public void setBtn1(String text) {
        if (mButton1 != null) {
            mButton1.setText(text);
        }
    }

    /**
     * 设置按钮2的文本
     *
     * @param text
     */
    public void setBtn2(String text) {
        if (mButton2 != null) {
            mButton2.setText(text);
        }
    }

  
 

  


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

  

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
