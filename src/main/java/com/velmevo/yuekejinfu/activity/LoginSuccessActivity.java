/*
 * Reads the isRealNamed extra once in onCreate and sets the tip and button text to match. On tap
 * it starts either the main screen or real-name authentication carrying the current access token.
 * It then finishes, so back does not return here.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
import com.velmevo.yuekejinfu.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Shown after the red-packet login: leads to real-name authentication when the user has not
 * passed it yet (extra "isRealNamed"), else home.
 */
@ContentView(R.layout.activity_login_success)
public class LoginSuccessActivity extends BaseActivity {

    @ViewInject(R.id.txt_login_success_tips)
    private TextView mTipsTextView;

    @ViewInject(R.id.btn_login_success_next)
    private Button mNextButton;

    private boolean isRealNamed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the views below are used, because the fields stay null until
        // then.
        x.view().inject(this);
        // A missing extra reads as false, so the screen then asks for real-name authentication.
        isRealNamed = getIntent().getBooleanExtra("isRealNamed", false);
        if (isRealNamed) {
            mTipsTextView.setText("登录成功");
            mNextButton.setText("返回首页");
        } else {
            mTipsTextView.setText("登录成功，完成实名认证后即可领取红包");
            mNextButton.setText("去实名认证");
        }
    }

    @Event(R.id.btn_login_success_next)
    private void next(View view) {
        Intent intent;
        // This uses the flag saved in onCreate, so the button always leads where its text said.
        if (isRealNamed) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, RealNameActivity.class);
            // The token is read at tap time and passed under the AppConfig.TOKEN key.
            intent.putExtra(AppConfig.TOKEN, UserManager.getAccessToken());
        }
        startActivity(intent);
        finish();
    }
}
