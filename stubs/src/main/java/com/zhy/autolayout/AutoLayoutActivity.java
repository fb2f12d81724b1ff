// Stand-in for AutoLayout (com.zhy.autolayout), written for this project; not the library's code.
// The library swaps layout classes for screen-scaled ones; this one scales nothing and needs no
// design_width/design_height manifest meta-data. onCreateView(String, Context, AttributeSet) is
// inherited, so subclasses may override it.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
