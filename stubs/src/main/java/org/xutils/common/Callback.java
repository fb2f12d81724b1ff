// Stand-in for xUtils 3 (org.xutils.common.Callback), written for this project; not the library's code.
package org.xutils.common;

public interface Callback {

    /** Request callback; all four run on the main thread, onFinished last. */
    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
