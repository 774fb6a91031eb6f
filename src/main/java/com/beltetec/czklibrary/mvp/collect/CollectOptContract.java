/*
 * Callbacks a presenter uses to report the outcome of adding or removing a collected story.
 */
package com.beltetec.czklibrary.mvp.collect;

public interface CollectOptContract {

    interface OptView {
        void collectOk(String msg);

        void collectError(String msg);

        void cancelCollectOk(String msg);

        void cancelCollectError(String msg);
    }
}
