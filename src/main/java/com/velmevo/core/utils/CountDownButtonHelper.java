package com.velmevo.core.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: the button is disabled and shows the seconds left, then
 * gets its text back, is enabled again and the finish listener is called.
 */
public class CountDownButtonHelper {

    private final TextView mButton;
    private final CharSequence mDefaultText;
    private final CountDownTimer mTimer;
    private OnFinishListener mListener;

    /**
     * @param button   the button to count down on
     * @param max      seconds to count
     * @param interval seconds between updates
     */
    public CountDownButtonHelper(TextView button, int max, int interval) {
        mButton = button;
        mDefaultText = button.getText();
        // A little extra so the last tick still shows 1 second before the finish.
        mTimer = new CountDownTimer(max * 1000L + 50, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mButton.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                mButton.setEnabled(true);
                mButton.setText(mDefaultText);
                if (mListener != null) {
                    mListener.finish();
                }
            }
        };
    }

    public void start() {
        mButton.setEnabled(false);
        mTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }
}
