// Stand-in for xUtils 3 (org.xutils.common.util.KeyValue), written for this project; not the library's code.
package org.xutils.common.util;

public class KeyValue {
    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
