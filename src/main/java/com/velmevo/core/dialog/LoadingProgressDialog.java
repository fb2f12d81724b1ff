/*
 * Builds its whole layout in code in the constructor: a centred vertical LinearLayout on
 * translucent black, holding a ProgressBar above a white message TextView. The window background
 * is made transparent so only that box shows, and touches outside it don't dismiss the dialog.
 */
package com.velmevo.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal loading indicator: a spinning ProgressBar with an optional message under it.
 */
public class LoadingProgressDialog extends Dialog {

    private TextView mMessageTextView;

    public LoadingProgressDialog(Context context) {
        this(context, null);
    }

    public LoadingProgressDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels by screen density, e.g. 16 × 2.0 = 32 px on a density-2 screen.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        // Alpha 0xCC is 204 of 255, about 80% opaque black.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        mMessageTextView = new TextView(context);
        mMessageTextView.setTextColor(Color.WHITE);
        mMessageTextView.setGravity(Gravity.CENTER);
        layout.addView(mMessageTextView);
        setContentView(layout);
        // getWindow can return null, so it is checked before the background is cleared.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        setMessage(message);
    }

    private void setMessage(String message) {
        mMessageTextView.setText(message);
        // A null or empty message hides the TextView with GONE, so the box shrinks to the spinner
        // alone.
        mMessageTextView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
    }
}
