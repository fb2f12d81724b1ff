package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.core.model.Code;
import com.velmevo.yuekejinfu.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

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
	private String code;

	private String token;

	// method bodies are supplied natively by the hot-fix library
	static {
		// Class loading runs this before any method of the class can be called.
		fixHelper.fixfunc(new int[]{5917, 5918, 5919, 5920, 5921, 5922, 5923, 5924, 5925});
	}

	// accessors looked up by name from the native code
	static LoadingProgressDialog access$000(RealNameActivity activity) {
		return activity.mDialog;
	}

	static EditText access$100(RealNameActivity activity) {
		return activity.mRealNameTextView;
	}

	static EditText access$200(RealNameActivity activity) {
		return activity.mIdNumTextView;
	}

	static Button access$300(RealNameActivity activity) {
		return activity.mRealNameButton;
	}

	static void access$400(RealNameActivity activity) {
		activity.getImgCode();
	}

	static Code access$500(RealNameActivity activity) {
		return activity.mCode;
	}

	/**
	 * Setter form that returns the value it stored. access$500 is the matching read of mCode.
	 */
	static Code access$502(RealNameActivity activity, Code value) {
		activity.mCode = value;
		return value;
	}

	static String access$600(RealNameActivity activity) {
		return activity.code;
	}

	/**
	 * Same write and read pair for code: access$602 writes and access$600 reads.
	 */
	static String access$602(RealNameActivity activity, String value) {
		activity.code = value;
		return value;
	}

	static EditText access$700(RealNameActivity activity) {
		return activity.mCodeEditText;
	}

	private native void getData();

	private native void getImgCode();

	private native void initViews();

	/**
	 * Bound to txt_real_name, not to btn_real_name, which is the id injected into mRealNameButton.
	 */
	@Event(value= R.id.txt_real_name)
    private native void realNameAuth(View view);

	@Event(value=R.id.btn_real_name_refresh_code)
    private native void refreshImgCode(View view);
	
	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	@Event(value= R.id.img_back_title)
	private native void onBack(View view);


	@Override
	protected native void onCreate(@Nullable Bundle savedInstanceState);
}
