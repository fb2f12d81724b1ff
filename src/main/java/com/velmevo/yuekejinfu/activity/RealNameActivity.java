/*
 * Real-name verification screen. onCreate takes the session token from the intent or from
 * UserManager. Without a token it opens login for a result; otherwise it loads the profile through
 * RealNameActivity$1. In both cases it requests an image code through RealNameActivity$3.
 * realNameAuth checks the form locally and posts it with the current code key, and
 * RealNameActivity$2 either finishes with RESULT_OK or fetches a fresh code. The callbacks reach
 * the private fields through the static accessors.
 */
package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.model.Code;
import com.velmevo.core.utils.RegexUtils;
import com.velmevo.yuekejinfu.Config;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.params.CodeParams;
import com.velmevo.yuekejinfu.params.RealNameParams;
import com.velmevo.yuekejinfu.params.UserInfoParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(value= R.layout.activity_real_name)
public class RealNameActivity
extends BaseActivity
{
	@ViewInject(R.id.btn_real_name)
	private Button mRealNameButton; //"实名认证"按钮
	@ViewInject(R.id.txt_back_title)
	private TextView mTitleTextView; //"实名认证"标题
	@ViewInject(R.id.edt_real_name)
	private EditText mRealNameTextView; //真实姓名
	@ViewInject(R.id.edt_id_number)
	private EditText mIdNumTextView; //身份证号码
	@ViewInject(R.id.edt_real_name_auth_img_code)
	private EditText mCodeEditText; //验证码输入框
	private LoadingProgressDialog mDialog;
	private Code mCode;
	/**
	 * Null until the first image-code reply, so a submit before then sends a null key.
	 */
	private String codeKey;

	/**
	 * Null or empty means signed out.
	 */
	private String token;

	static {
		fixHelper.fixfunc(new int[]{5917, 5918, 5919, 5920, 5921, 5922, 5923, 5924, 5925});
	}

	// accessors for the callback classes
	static LoadingProgressDialog getDialog(RealNameActivity activity) {
		return activity.mDialog;
	}

	static EditText getRealNameTextView(RealNameActivity activity) {
		return activity.mRealNameTextView;
	}

	static EditText getIdNumTextView(RealNameActivity activity) {
		return activity.mIdNumTextView;
	}

	static Button getRealNameButton(RealNameActivity activity) {
		return activity.mRealNameButton;
	}

	static void getImgCode(RealNameActivity activity) {
		activity.getImgCode();
	}

	static Code getCode(RealNameActivity activity) {
		return activity.mCode;
	}

	/**
	 * Setter form that returns the value it stored. getCode is the matching read of mCode.
	 */
	static Code setCode(RealNameActivity activity, Code value) {
		activity.mCode = value;
		return value;
	}

	static String getCodeKey(RealNameActivity activity) {
		return activity.codeKey;
	}

	/**
	 * Same write and read pair for codeKey: setCodeKey writes and getCodeKey reads.
	 */
	static String setCodeKey(RealNameActivity activity, String value) {
		activity.codeKey = value;
		return value;
	}

	static EditText getCodeEditText(RealNameActivity activity) {
		return activity.mCodeEditText;
	}

	/**
	 * Needs token set; called from onCreate and again after login.
	 */
	private void getData() {
		mDialog.show();
		x.http().post(new UserInfoParams(token), new RealNameActivity$1(this));
	}

	private void getImgCode() {
		x.http().post(new CodeParams(), new RealNameActivity$3(this));
	}

	private void initViews() {
		mTitleTextView.setText("实名认证");
	}

	/**
	 * Bound to txt_real_name, the clickable frame around btn_real_name (mRealNameButton).
	 */
	@Event(value= R.id.txt_real_name)
	private void realNameAuth(View view) {
		String realName = mRealNameTextView.getText().toString().trim();
		String certNo = mIdNumTextView.getText().toString().trim();
		String validateCode = mCodeEditText.getText().toString().trim();
		// The checks run in this order: name, ID presence, RegexUtils.isIDCard18, then image code.
		// Only the first failure is shown.
		if (realName.length() == 0) {
			Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
		} else if (certNo.length() == 0) {
			Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
		} else if (!RegexUtils.isIDCard18(certNo)) {
			Toast.makeText(this, "身份证号不正确", Toast.LENGTH_SHORT).show();
		} else if (validateCode.length() == 0) {
			Toast.makeText(this, "图文验证码不能为空", Toast.LENGTH_SHORT).show();
		} else {
			RealNameParams params = new RealNameParams();
			params.setToken(token);
			params.setRealName(realName);
			params.setCertNo(certNo);
			// The key ties the typed answer to the image it was read from.
			params.setValidateCodeKey(codeKey);
			params.setValidateCode(validateCode);
			mDialog.show();
			x.http().post(params, new RealNameActivity$2(this));
		}
	}

	@Event(value=R.id.btn_real_name_refresh_code)
	private void refreshImgCode(View view) {
		getImgCode();
	}

	// Back from the login screen: its token.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked: any OK result that carries data counts, and the token
		// comes from the returned extra rather than UserManager.
		if (resultCode == RESULT_OK && data != null) {
			token = data.getStringExtra(AppConfig.TOKEN);
			getData();
		}
	}

	@Event(value= R.id.img_back_title)
	private void onBack(View view) {
		finish();
	}

	// Signed out: the login screen first.
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		mDialog = new LoadingProgressDialog(this);
		token = getIntent().getStringExtra(AppConfig.TOKEN);
		// TextUtils.isEmpty treats null and empty alike, so either one falls back to UserManager.
		if (TextUtils.isEmpty(token)) {
			token = UserManager.getAccessToken();
		}
		initViews();
		if (TextUtils.isEmpty(token)) {
			startActivityForResult(new Intent(this, LoginActivity.class), Config.LOGIN_CODE);
		} else {
			getData();
		}
		// The image code is requested even while login is open, so the form is ready on return.
		getImgCode();
	}
}
