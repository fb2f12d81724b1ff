/*
 * Downloads the PDF named by the "url" extra and pages through it. getPdf adds a
 * RemotePDFViewPager to the container and shows the loading dialog. The download callbacks,
 * implemented by this activity, either attach a PDFPagerAdapter over the downloaded file or
 * dismiss the dialog with a failure toast. onDestroy closes the adapter if one was created.
 */
package com.velmevo.yuekejinfu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmevo.core.dialog.LoadingProgressDialog;
import com.velmevo.yuekejinfu.BuildConfig;
import com.velmevo.yuekejinfu.R;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_pdf)
public class PdfActivity extends BaseActivity implements DownloadFile.Listener {

    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    @ViewInject(R.id.pdf_contract_container)
    private LinearLayout mLinearLayout;

    private LoadingProgressDialog mDialog;
    private RemotePDFViewPager mRemotePDFViewPager;
    private PDFPagerAdapter mPDFPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        mDialog = new LoadingProgressDialog(this);
        initViews();
    }

    private void initViews() {
        mTitleTextView.setText("");
        String url = getIntent().getStringExtra("url");
        // With an empty or missing url, nothing is added and no dialog appears.
        if (!TextUtils.isEmpty(url)) {
            getPdf(url);
        }
    }

    @Event(R.id.btn_back)
    private void onBack(View view) {
        finish();
    }

    private void getPdf(String url) {
        // 下载完成后在 onSuccess 中设置适配器
        mRemotePDFViewPager = new RemotePDFViewPager(this, url, this);
        mLinearLayout.addView(mRemotePDFViewPager);
        mDialog.show();
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter reads the local destinationPath written by the download, not the remote url.
        mPDFPagerAdapter = new PDFPagerAdapter(this, destinationPath);
        mRemotePDFViewPager.setAdapter(mPDFPagerAdapter);
        mDialog.dismiss();
    }

    @Override
    public void onFailure(Exception e) {
        mDialog.dismiss();
        Toast.makeText(this, "合同下载失败，请稍后再试", Toast.LENGTH_SHORT).show();
        // Logging happens only in debug builds. String.valueOf turns a null message into the text
        // "null" instead of throwing.
        if (BuildConfig.DEBUG)
            Log.d("OnFailure==", String.valueOf(e.getMessage()));
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a successful download, so it may still be null here.
        if (mPDFPagerAdapter != null) {
            mPDFPagerAdapter.close();
        }
    }

}
