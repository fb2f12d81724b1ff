/*
 * mItems and mChecked run in parallel: mChecked[i] says whether mItems.get(i) is chosen, and
 * setItems resizes mChecked to match. The dialog edits a clone of mChecked. Only the positive
 * button swaps the clone in and calls selectionChanged, which redraws the text and tells the
 * listener, so cancel or back leaves the selection as it was. The chosen ids and amount are
 * recomputed from both lists on every call rather than cached.
 */
package com.velmevo.core.spinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.velmevo.core.model.GiftMoneyTrade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks several of the user's usable gift money items: a tap opens a multi-choice dialog, and
 * the chosen items' ids and total amount are kept, shown and passed to the listener.
 */
public class GiftMoneyMultiSpinner extends TextView implements View.OnClickListener {

    private final List<GiftMoneyTrade> mItems = new ArrayList<>();
    /**
     * Starts as an empty array so that showSelection in the constructor can loop over it before
     * any items exist.
     */
    private boolean[] mChecked = new boolean[0];
    private OnSelectionChangeListener mListener;

    public GiftMoneyMultiSpinner(Context context) {
        this(context, null);
    }

    public GiftMoneyMultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // mItems is still empty here, so the view starts with the no-items text.
        showSelection();
    }

    /** Sets the items to choose from; nothing is chosen afterwards. */
    public void setItems(List<GiftMoneyTrade> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // A fresh array clears every choice; setItems(null) ends with no items, and the listener
        // gets "" and zero.
        mChecked = new boolean[mItems.size()];
        selectionChanged();
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        mListener = listener;
    }

    /** The chosen items' ids joined with commas, "" when none is chosen. */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mChecked.length; i++) {
            if (mChecked[i]) {
                // Commas go only between ids, e.g. chosen ids 12 and 30 give "12,30".
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(mItems.get(i).getId());
            }
        }
        return ids.toString();
    }

    /** The sum of the chosen items' amounts. */
    public BigDecimal getSelectedAmount() {
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < mChecked.length; i++) {
            if (mChecked[i]) {
                // BigDecimal adds decimal text exactly, e.g. "0.1" plus "0.2" gives 0.3 with no
                // binary rounding.
                total = total.add(amountOf(mItems.get(i)));
            }
        }
        return total;
    }

    @Override
    public void onClick(View v) {
        // With no items there is nothing to choose, so a tap opens no dialog.
        if (mItems.isEmpty()) {
            return;
        }
        String[] labels = new String[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            GiftMoneyTrade item = mItems.get(i);
            labels[i] = item.getName() + "  " + amountOf(item).toPlainString() + "元";
        }
        // The dialog ticks this clone, so changes the user doesn't confirm never reach mChecked.
        final boolean[] checked = mChecked.clone();
        new AlertDialog.Builder(getContext())
                .setTitle("选择红包")
                .setMultiChoiceItems(labels, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming is the only path that commits the dialog's ticks.
                        mChecked = checked;
                        selectionChanged();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static BigDecimal amountOf(GiftMoneyTrade item) {
        return new BigDecimal(String.valueOf(item.getAmount()));
    }

    private void selectionChanged() {
        // The text is redrawn before the listener is told, so the listener sees the view already
        // current.
        showSelection();
        if (mListener != null) {
            mListener.onSelectionChange(getSelectedIds(), getSelectedAmount());
        }
    }

    private void showSelection() {
        int count = 0;
        for (boolean c : mChecked) {
            if (c) {
                count++;
            }
        }
        // An empty list gets its own text before count is looked at.
        if (mItems.isEmpty()) {
            setText("暂无可用红包");
        } else if (count == 0) {
            setText("可用红包" + mItems.size() + "个，点击选择");
        } else {
            // E.g. two chosen items of 5 and 10 show a count of 2 and a total of 15.
            setText("已选" + count + "个，共" + getSelectedAmount().toPlainString() + "元");
        }
    }

    public interface OnSelectionChangeListener {
        void onSelectionChange(String ids, BigDecimal amount);
    }
}
