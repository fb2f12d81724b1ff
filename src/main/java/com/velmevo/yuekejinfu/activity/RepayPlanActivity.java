/*
 * Shows repaid and unpaid principal and interest above a TabLayout tied to a ViewPager of
 * repay-plan pages. The totals come from the RepayInfo extra when the caller passes one. Otherwise
 * they come from an Api.getRepayInfo request sent with the current access token. Both paths fill
 * the same four text views through showRepayInfo.
 */
package com.velmevo.yuekejinfu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.UserManager;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.RepayInfo;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.adapter.TabRepayPlanPagerAdpter;
import com.velmevo.yuekejinfu.api.Api;
import com.velmevo.yuekejinfu.params.RepayInfoParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 回款计划: repaid and unpaid totals above the tabs of repay plans.
 */
@ContentView(R.layout.activity_repay_plan)
public class RepayPlanActivity extends BaseActivity {

    // RepayInfo already loaded by the caller; without it the totals are asked for here.
    public static final String EXTRA_REPAY_INFO = "repayInfo";

    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    @ViewInject(R.id.txt_repay_payed_principal)
    private TextView mPayedPrincipalTextView;

    @ViewInject(R.id.txt_repay_payed_interest)
    private TextView mPayedInterestTextView;

    @ViewInject(R.id.txt_repay_notpay_principal)
    private TextView mNotpayPrincipalTextView;

    @ViewInject(R.id.txt_repay_notpay_interest)
    private TextView mNotpayInterestTextView;

    @ViewInject(R.id.tab_repay_plan)
    private TabLayout mTabLayout;

    @ViewInject(R.id.viewpager_repay_plan)
    private ViewPager mViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        mTitleTextView.setText("回款计划");
        // The adapter is set before setupWithViewPager, so the tabs are created from its pages and
        // titles.
        mViewPager.setAdapter(new TabRepayPlanPagerAdpter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);

        // getParcelableExtra returns null when the extra is absent, which selects the network
        // request below.
        RepayInfo repayInfo = getIntent().getParcelableExtra(EXTRA_REPAY_INFO);
        if (repayInfo != null) {
            showRepayInfo(repayInfo);
        } else {
            // The request is asynchronous. The four views keep their layout text until the reply
            // arrives, and keep it if the reply fails or has no result.
            Api.getRepayInfo(new RepayInfoParams(UserManager.getAccessToken()),
                    new ApiCallbackListener<ApiResponse<RepayInfo>>() {
                        @Override
                        public void onSuccess(ApiResponse<RepayInfo> response) {
                            if (response.isSuccess() && response.getResult() != null) {
                                showRepayInfo(response.getResult());
                            }
                        }
                    });
        }
    }

    private void showRepayInfo(RepayInfo repayInfo) {
        // The amounts are shown exactly as RepayInfo returns them, with no formatting here.
        mPayedPrincipalTextView.setText(repayInfo.getPayedPrincipalAmount());
        mPayedInterestTextView.setText(repayInfo.getPayedInterestAmount());
        mNotpayPrincipalTextView.setText(repayInfo.getNotpayPrincipalAmount());
        mNotpayInterestTextView.setText(repayInfo.getNotpayInterestAmount());
    }

    @Event(R.id.btn_back)
    private void onBack(View view) {
        finish();
    }
}
