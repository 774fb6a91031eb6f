/*
 * Callbacks for the collection screen: replace the shown list, or report a load error.
 */
package com.beltetec.czklibrary.mvp.main;

import com.beltetec.czklibrary.data.uidata.UiStoryData;

import java.util.List;

public interface CollectContract {

    interface CollectView {
        void resetData(List<UiStoryData> list);

        void loadError(String msg);
    }
}
