/*
 * Starts a cancel on the shared CollectDataSource and hands the success text or the error message
 * to the view on the Android main thread.
 */
package com.beltetec.czklibrary.mvp.collect;

import com.beltetec.czklibrary.mvp.base.BasePresenter;
import com.beltetec.czklibrary.mvp.data.source.DataSourceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Changes to the user's collection, answered to the view on the main thread.
 */
public class CollectOptPresenter extends BasePresenter<CollectOptContract.OptView> {

    public CollectOptPresenter(CollectOptContract.OptView mView) {
        super(mView);
    }

    public void cancelCollect(int id) {
        DataSourceFactory.getInstance().getCollectDataSource().cancelCollect(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String msg) {
                            // The view is null after destroy, so an answer arriving after the
                            // screen is gone is dropped instead of reaching a dead view.
                            if (view != null) {
                                view.cancelCollectOk(msg);
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (view != null) {
                                // Passes on only the throwable's message, which may be null.
                                view.cancelCollectError(throwable.getMessage());
                            }
                        }
                    });
    }
}
