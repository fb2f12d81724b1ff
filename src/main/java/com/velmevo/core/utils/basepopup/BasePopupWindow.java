package com.velmevo.core.utils.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

/**
 * Base of the full-screen animated popups. A subclass gives its layout (getPopupView, usually
 * through createPopupById), the view to animate, the view a tap on which closes the popup, and
 * the show animation.
 */
public abstract class BasePopupWindow {

    /** How long an auto-toast popup stays before it closes itself, like a long Toast. */
    private static final long AUTO_TOAST_DURATION = 3500;

    protected Activity mContext;
    protected PopupWindow mPopupWindow;
    private View mPopupView;
    private boolean autoToast;

    public BasePopupWindow(Activity context) {
        mContext = context;
        mPopupWindow = new PopupWindow(getPopupView(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    protected abstract Animation getShowAnimation();

    /** The popup's root view; subclasses return createPopupById(layout). */
    public abstract View getPopupView();

    /** The view the show animation runs on. */
    public abstract View getAnimaView();

    /** The view that closes the popup when tapped. */
    protected abstract View getClickToDismissView();

    /** Inflates the layout the first time; later calls return the same view. */
    protected View createPopupById(int layoutId) {
        if (mPopupView == null) {
            mPopupView = LayoutInflater.from(mContext).inflate(layoutId, null);
        }
        return mPopupView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) getPopupView().findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * A vertical slide from fromY to toY (in units of type, e.g. RELATIVE_TO_PARENT) that overshoots
     * its end by the given tension (near 0: hardly at all) and settles.
     */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int type, float tension,
                                                      int duration) {
        TranslateAnimation animation = new TranslateAnimation(type, 0, type, 0, type, fromY, type, toY);
        animation.setInterpolator(new OvershootInterpolator(tension));
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }

    /** Gives the animated view a rounded background that runs from startColor to endColor. */
    public void setStrokeColor(String startColor, String endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        drawable.setCornerRadius(16 * mContext.getResources().getDisplayMetrics().density);
        getAnimaView().setBackground(drawable);
    }

    /** When on, the popup closes by itself a while after it is shown, as a Toast does. */
    public void setAutoToast(boolean autoToast) {
        this.autoToast = autoToast;
    }

    /** Shows the popup over the whole window of anchor. */
    public void show(View anchor) {
        mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        Animation animation = getShowAnimation();
        if (animation != null) {
            getAnimaView().startAnimation(animation);
        }
        if (autoToast) {
            getPopupView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, AUTO_TOAST_DURATION);
        }
    }

    /** Shows the popup over the activity it was made for. */
    public void showPopupWindow() {
        show(mContext.getWindow().getDecorView());
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
