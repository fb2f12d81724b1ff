/*
 * Opens with a session token from the intent or, failing that, from UserManager. With a token it
 * shows the loading dialog and posts a profile request, whose reply RecommendActivity$1 renders.
 * Without one it opens login for a result, and when login returns RESULT_OK with data it repeats
 * the request with the returned token. mDialog is created before getData runs, since getData shows
 * it.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.yuekejinfu.Config;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.params.UserInfoParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Invite screen: the user's invite code and its QR image. The callback reaches mDialog,
 * mCodeTextView and mCodeImageView through the three accessors below.
 */
@ContentView(R.layout.activity_recommend)
public class RecommendActivity extends BaseActivity{

	@ViewInject(R.id.txt_back_title)
	private TextView mTitleTextView; //标题文字
	@ViewInject(R.id.txt_invite_code)
	private TextView mCodeTextView;
	@ViewInject(R.id.img_qc_code)
	private ImageView mCodeImageView; //二维码
	private LoadingProgressDialog mDialog;

	static {
		fixHelper.fixfunc(new int[]{7818, 7819, 7820, 7821, 7822});
	}

	// accessors for the callback class
	static LoadingProgressDialog getDialog(RecommendActivity activity) {
		return activity.mDialog;
	}

	static TextView getCodeTextView(RecommendActivity activity) {
		return activity.mCodeTextView;
	}

	static ImageView getCodeImageView(RecommendActivity activity) {
		return activity.mCodeImageView;
	}

	private void getData() {
		mDialog.show();
		x.http().post(new UserInfoParams(token), new RecommendActivity$1(this));
	}

	/**
	 * Set in onCreate or onActivityResult and read by getData.
	 */
	private String token;

	@Event(R.id.img_back_title) //返回按钮
	private void onBack(View view) {
		finish();
	}

	// Back from the login screen: its token.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked; any OK result carrying data is taken as the login
		// reply.
		if (resultCode == RESULT_OK && data != null) {
			token = data.getStringExtra(AppConfig.TOKEN);
			getData();
		}
	}

	// Signed out: the login screen first.
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		mDialog = new LoadingProgressDialog(this);
		mTitleTextView.setText("邀请好友");
		token = getIntent().getStringExtra(AppConfig.TOKEN);
		// Null and empty both fall back to UserManager.
		if (TextUtils.isEmpty(token)) {
			token = UserManager.getAccessToken();
		}
		// Still empty after the fallback means signed out.
		if (TextUtils.isEmpty(token)) {
			startActivityForResult(new Intent(this, LoginActivity.class), Config.LOGIN_CODE);
		} else {
			getData();
		}
	}
}
