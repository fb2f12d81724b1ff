/*
 * Handles the user-info reply for the security screen. It stores the user on the activity, sets
 * the real-name and pay-password rows from it and closes the loading dialog. On error it lets the
 * base listener act and still closes the dialog.
 */
package com.velmevo.yuekejinfu.activity;

import com.ali.fixHelper;
import com.velmevo.core.ApiCallbackListener;
import com.velmevo.core.api.ApiResponse;
import com.velmevo.core.model.User;

class AccountSecurityActivity$1 extends ApiCallbackListener<ApiResponse<User>>{

    AccountSecurityActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3929, 3930, 3931, 3932});
    }

    AccountSecurityActivity$1(AccountSecurityActivity outer) {
        this.activity = outer;
    }

    public void onSuccess(ApiResponse<User> response) {
        validate(response);
        // Storing the user first lets toUpdatePayPassword check later whether a pay password
        // exists.
        User user = AccountSecurityActivity.setUser(activity, response.getResult());
        // Only "1" counts as verified; in that case the real name replaces the "去认证" prompt.
        boolean real = "1".equals(user.getRealNameAuthentication());
        // A null or an empty pay password both count as not set; e.g. "" shows 未设置 and the button
        // reads 设置.
        boolean payPassword = user.getPayPassword() != null && user.getPayPassword().length() > 0;
        AccountSecurityActivity.getAuthStatusTextView(activity).setText(real ? "已认证" : "未认证");
        AccountSecurityActivity.getRealNameTextView(activity).setText(real ? user.getRealName() : "去认证");
        AccountSecurityActivity.getPayPasswordTextView(activity).setText(payPassword ? "已设置" : "未设置");
        AccountSecurityActivity.getBtnPayPassword(activity).setText(payPassword ? "修改" : "设置");
        AccountSecurityActivity.getDialog(activity).dismiss();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        AccountSecurityActivity.getDialog(activity).dismiss();
    }
}
