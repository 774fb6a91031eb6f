/*
 * Loads the user's collected stories from the data source that DataSourceFactory provides and
 * converts the raw list to UiStoryData. The result is handed to the view on the main thread
 * through resetData, or through loadError on failure.
 */
package com.beltetec.czklibrary.mvp.collect;

import com.beltetec.czklibrary.data.uidata.UiStoryData;
import com.beltetec.czklibrary.mvp.base.BasePresenter;
import com.beltetec.czklibrary.mvp.data.source.DataSourceFactory;
import com.beltetec.czklibrary.mvp.main.CollectContract;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class CollectPresenter  extends BasePresenter<CollectContract.CollectView> {

    public CollectPresenter(CollectContract.CollectView mView) {
        super(mView);
    }

    public CollectDataSource getCollectDataSource(){
        return DataSourceFactory.getInstance().getCollectDataSource();
    }

    public void loadCollects(final boolean isReset) {
        // A call made while a load is in flight is dropped, not queued. Both callbacks clear the
        // flag, so later loads are not blocked.
        if (isLoading()) {
            return;
        }
        setLoading(true);
        getCollectDataSource().getCollects(isReset)
                .map(new Function<List, List<UiStoryData>>() {
                    @Override
                    public List<UiStoryData> apply(List list) {
                        return CollectDataSource.convert(list);
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<UiStoryData>>() {
                        @Override
                        public void accept(List<UiStoryData> list) {
                            if(view!=null){
                                // Every result replaces the view's list through resetData,
                                // whatever isReset was.
                                view.resetData(list);
                            }
                            setLoading(false);
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // When view is null the callback is skipped, but the flag is still
                            // cleared. getMessage() can return null, and that value is forwarded
                            // as is.
                            if(view!=null){
                                view.loadError(throwable.getMessage());
                            }
                            setLoading(false);
                        }
                    });
    }
}
