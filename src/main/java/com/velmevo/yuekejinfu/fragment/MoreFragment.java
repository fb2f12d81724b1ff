/*
 * Builds the "more" tab, where each row opens an activity, or WapActivity with a configured URL
 * and title. The top rows switch between register and logout by login state: each time the tab
 * resumes, onResume checks UserManager and shows the logout row with the user's name when
 * authenticated, or the register row otherwise. Logout sends the current access token to
 * Api.loginOut and leaves the follow-up to LoginOutCallback.
 */
package com.velmevo.yuekejinfu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmevo.core.AppConfig;
import com.velmevo.core.UserManager;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.activity.AboutActivity;
import com.velmevo.yuekejinfu.activity.AccountSecurityActivity;
import com.velmevo.yuekejinfu.activity.BindCardActivity;
import com.velmevo.yuekejinfu.activity.ContactUsActivity;
import com.velmevo.yuekejinfu.activity.InvestInfoActivity;
import com.velmevo.yuekejinfu.activity.RealNameActivity;
import com.velmevo.yuekejinfu.activity.NoticeActivity;
import com.velmevo.yuekejinfu.activity.RechargeActivity;
import com.velmevo.yuekejinfu.activity.RegisterActivity;
import com.velmevo.yuekejinfu.activity.RepayPlanActivity;
import com.velmevo.yuekejinfu.activity.WapActivity;
import com.velmevo.yuekejinfu.activity.WithdrawActivity;
import com.velmevo.yuekejinfu.api.Api;
import com.velmevo.yuekejinfu.config.KeyConfig;
import com.velmevo.yuekejinfu.params.LoginOutParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

@ContentView(R.layout.fragment_main_more)
public class MoreFragment extends BaseFragment {
   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // xUtils inflates the layout named in @ContentView and binds the @Event methods to their
      // rows.
      return x.view().inject(this, inflater, container);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Login state is read each time the tab resumes, so a login from another screen shows here.
      View view = getView();
      if (UserManager.getInstance().isAuthenticated()) {
         view.findViewById(R.id.rl_register).setVisibility(View.GONE);
         view.findViewById(R.id.rl_logout).setVisibility(View.VISIBLE);
         ((TextView) view.findViewById(R.id.tv_logout)).setText(UserManager.getUserProfile().getUser());
      } else {
         view.findViewById(R.id.rl_register).setVisibility(View.VISIBLE);
         view.findViewById(R.id.rl_logout).setVisibility(View.GONE);
      }
   }

   // Signs out; LoginOutCallback then goes home through the application context, so it needs no
   // AccountFragment.
   @Event(R.id.rl_logout)
   private void logout(View view) {
      // The token is read from UserManager at tap time, so the request carries the current login's
      // token.
      Api.loginOut(new LoginOutParams(UserManager.getAccessToken()), new LoginOutCallback(null));
   }

   @Event(R.id.rl_company_profile)
   private void aboutUs(View view) {
      // The about, contact and notice rows open their screens with no extras.
      Intent intent = new Intent(getActivity(), AboutActivity.class);
      startActivity(intent);
   }


   @Event(R.id.rl_contact_us)
   private void contactUs(View view) {
      Intent intent = new Intent(getActivity(), ContactUsActivity.class);
      startActivity(intent);
   }

   @Event(R.id.rl_notice)
   private void noticeCenter(View view) {
      Intent intent = new Intent(getActivity(), NoticeActivity.class);
      startActivity(intent);
   }

   @Event(R.id.rl_media_report)
   private void mediaReport(View view) {
      // These web rows take their URLs from AppConfig and pass a fixed title for the WapActivity
      // action bar.
      toWap(AppConfig.MEDIA_REPORT, "新闻报道");
   }

   @Event(R.id.rl_hr)
   private void hr(View view) {
      toWap(AppConfig.HR, "人力资源");
   }

   @Event(R.id.rl_exchange_link)
   private void exchangeLink(View view) {
      toWap(AppConfig.EXCHANGE_LINK, "友情链接");
   }

   @Event(R.id.rl_cooperation_agency)
   private void cooperationAgency(View view) {
      toWap(AppConfig.COOPERATION_AGENCY, "合作机构");
   }

   /**
    * This row is visible only while logged out, as set in onResume.
    */
   @Event(R.id.rl_register)
   private void register(View view) {
      Intent intent = new Intent(getActivity(), RegisterActivity.class);
      startActivity(intent);
   }

   /**
    * This fragment does not check the login state before starting the account screens for card
    * binding, investments, recharge, withdrawal, repayment plans, real-name and security.
    */
   @Event(R.id.rl_bind_card)
   private void bindCard(View view) {
      Intent intent = new Intent(getActivity(), BindCardActivity.class);
      startActivity(intent);
   }

   @Event(R.id.rl_invest)
   private void invest(View view) {
      Intent intent = new Intent(getActivity(), InvestInfoActivity.class);
      startActivity(intent);
   }

   @Event(R.id.rl_recharge)
   private void recharge(View view) {
      Intent intent = new Intent(getActivity(), RechargeActivity.class);
      startActivity(intent);
   }

   @Event(R.id.rl_withdraw)
   private void withdraw(View view) {
      Intent intent = new Intent(getActivity(), WithdrawActivity.class);
      startActivity(intent);
   }

   @Event(R.id.rl_repayplan)
   private void repayplan(View view) {
      Intent intent = new Intent(getActivity(), RepayPlanActivity.class);
      startActivity(intent);
   }

   @Event(R.id.rl_authentication)
   private void authentication(View view) {
      Intent intent = new Intent(getActivity(), RealNameActivity.class);
      startActivity(intent);
   }

   @Event(R.id.rl_security)
   private void safeGuard(View view) {
      Intent intent = new Intent(getActivity(), AccountSecurityActivity.class);
      startActivity(intent);
   }

   /**
    * Puts the page address under KeyConfig.WAP_URL and the action-bar title under
    * KeyConfig.WAP_ACTIONBAR_TITLE before starting WapActivity.
    */
   private void toWap(String url, String title) {
      Intent intent = new Intent(getActivity(), WapActivity.class);
      intent.putExtra(KeyConfig.WAP_URL, url);
      intent.putExtra(KeyConfig.WAP_ACTIONBAR_TITLE, title);
      startActivity(intent);
   }
}
