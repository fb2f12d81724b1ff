/*
 * Writes the time picked in the time selector into the field that opened it.
 */
package com.velmevo.yuekejinfu.activity;

import android.widget.EditText;

import com.ali.fixHelper;

import org.feezu.liuli.timeselector.TimeSelector;

class AutoInvestActivity$11 implements TimeSelector.ResultHandler {

    AutoInvestActivity activity;

    /**
     * Set for each selector, so one handler class serves both the start field and the end field.
     */
    EditText editText;

    static {
        fixHelper.fixfunc(new int[]{1787, 1788});
    }

    AutoInvestActivity$11(AutoInvestActivity outer, EditText editText) {
        this.activity = outer;
        this.editText = editText;
    }

    @Override
    public void handle(String time) {
        editText.setText(time);
    }
}
