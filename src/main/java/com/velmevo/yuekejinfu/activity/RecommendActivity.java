package com.velmevo.yuekejinfu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.yuekejinfu.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Invite screen. Native code reaches mDialog, mCodeTextView and mCodeImageView only through the
 * three accessors below.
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

	// method bodies are supplied natively by the hot-fix library
	static {
		// Runs at class load, before onCreate or any accessor can be called.
		fixHelper.fixfunc(new int[]{7818, 7819, 7820, 7821, 7822});
	}

	// accessors looked up by name from the native code
	static LoadingProgressDialog access$000(RecommendActivity activity) {
		return activity.mDialog;
	}

	static TextView access$100(RecommendActivity activity) {
		return activity.mCodeTextView;
	}

	static ImageView access$200(RecommendActivity activity) {
		return activity.mCodeImageView;
	}

	private native void getData();

	/**
	 * token has no accessor, so the callback classes cannot read or write it.
	 */
	private String token;

	@Event(R.id.img_back_title) //返回按钮
	private native void onBack(View view);

	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	@Override
	protected native void onCreate(@Nullable Bundle savedInstanceState);
}
