package com.beltetec.czklibrary.mvp.collect;

import com.beltetec.czklibrary.mvp.base.BasePresenter;
import com.beltetec.czklibrary.mvp.data.source.DataSourceFactory;

import b.a.a.b.a_2;
import b.a.d.d_2;

/**
 * Changes to the user's collection, answered to the view on the main thread.
 */
public class CollectOptPresenter extends BasePresenter<CollectOptContract.OptView> {

    public CollectOptPresenter(CollectOptContract.OptView mView) {
        super(mView);
    }

    public void cancelCollect(int id) {
        DataSourceFactory.getInstance().getCollectDataSource().cancelCollect(id)
                .a(a_2.a())
                .a(new d_2<String>() {
                        @Override
                        public void accept(String msg) {
                            if (view != null) {
                                view.cancelCollectOk(msg);
                            }
                        }
                    },
                    new d_2<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (view != null) {
                                view.cancelCollectError(throwable.getMessage());
                            }
                        }
                    });
    }
}
