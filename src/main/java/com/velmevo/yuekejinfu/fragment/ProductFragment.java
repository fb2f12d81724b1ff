/*
 * Shows a product's description, taken from the "trade" argument, as HTML in a WebView under a
 * title bar whose back icon pops the fragment back stack. getHtmlData wraps the description in a
 * page whose style scales wide images down to the view width.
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

@ContentView(R.layout.fragment_product)
public class ProductFragment extends BaseFragment {

    private boolean injected;
    @ViewInject(R.id.webview_product_details)
    private WebView mProductDetailsWebView;
    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    private FragmentManager mFragmentManager;

    /**
     * Wraps the body in html, head and body tags. The img rule caps width at 100% of the view and
     * leaves height auto, so a 1200-pixel-wide image in a 360-pixel view is drawn 360 wide with
     * its aspect ratio kept, while smaller images keep their size.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head>" +
                "<style>" +
                "img{max-width:100%; width:auto; height:auto;}" +
                "</style>" +
                "</head>";
        String html = "<html>" + head + "<body>" + bodyHTML + "</body>" + "</html>";
        return html;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Requires arguments holding a Parcelable Trade under "trade"; without them this throws.
        Trade trade = (Trade) getArguments().getParcelable("trade");
        // The value of getDemandDesc is inserted as the HTML body, not loaded as an address.
        mProductDetailsWebView.loadDataWithBaseURL(null, getHtmlData(trade.getDemandDesc()), "text/html", "UTF-8", null);
        mProductDetailsWebView.getSettings().setJavaScriptEnabled(true);
        mProductDetailsWebView.getSettings().setBuiltInZoomControls(true);
        mProductDetailsWebView.setWebViewClient(new ProductWebViewClient(this));
        mTitleTextView.setText(R.string.product_details);
    }

    static class ProductWebViewClient extends WebViewClient {

        ProductFragment fragment;

        ProductWebViewClient(ProductFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Returning false keeps clicked links loading inside this WebView instead of handing them
         * to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

    }

    @Event(R.id.txt_back_icon)
    private void onBack(View view) {

        // Pops the top entry of the activity's fragment back stack, returning to the screen shown
        // before this one was added.
        this.getActivity().getSupportFragmentManager().popBackStack();
    }

}
