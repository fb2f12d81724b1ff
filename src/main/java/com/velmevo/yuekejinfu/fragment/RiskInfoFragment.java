/*
 * Shows a product's risk statement, taken from the "trade" argument, as HTML in a WebView under a
 * fixed title, and pops the fragment back stack when the back icon is tapped.
 */
package com.velmevo.yuekejinfu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velmevo.core.model.Trade;
import com.velmevo.yuekejinfu.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_risk_info)
public class RiskInfoFragment extends BaseFragment {
    private boolean injected;
    @ViewInject(R.id.webview_risk_info)
    private WebView mRiskInfoWebView;
    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;
    private FragmentManager mFragmentManager;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Requires a Parcelable Trade under the "trade" argument; without it this throws.
        Trade trade = (Trade) getArguments().getParcelable("trade");
        // The statement is loaded as given, without the image-scaling wrapper that ProductFragment
        // adds. With a null base URL, the page loads as about:blank, so relative links in it have
        // no real address to resolve against.
        mRiskInfoWebView.loadDataWithBaseURL(null, trade.getRisks_statement(), "text/html", "UTF-8", null);
        mRiskInfoWebView.getSettings().setJavaScriptEnabled(true);
        mRiskInfoWebView.getSettings().setBuiltInZoomControls(true);
        mRiskInfoWebView.setWebViewClient(new RiskInfoWebViewClient(this));
        mTitleTextView.setText("风险告知");
    }


    static class RiskInfoWebViewClient extends WebViewClient {

        RiskInfoFragment fragment;

        RiskInfoWebViewClient(RiskInfoFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Returning false lets this WebView load clicked links itself instead of passing them to
         * another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

    }

    @Event(R.id.txt_back_icon)
    private void onBack(View view){

       // Pops the back stack to return to the screen shown before this fragment was added.
       this.getActivity().getSupportFragmentManager().popBackStack();
    }
}
