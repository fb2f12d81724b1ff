// Stand-in for SmoothCompoundButton (com.mixiaoxiao.smoothcompoundbutton), written for this
// project; not the library's code. A plain checkable switch without the library's animation.
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SmoothSwitch extends Switch {

    public SmoothSwitch(Context context) {
        super(context);
    }

    public SmoothSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
