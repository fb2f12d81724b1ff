// Stand-in for the packer runtime com.ali.fixHelper, written for this project; not the library's code.
// The packer runtime is not rebuilt: the bodies it used to bind are plain Java now, so fixfunc does nothing.
package com.ali;

public class fixHelper {
    public static void fixfunc(int[] ids) {
    }
}
