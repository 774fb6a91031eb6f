/*
 * Process-wide singleton, created when the class loads, that owns the one CollectDataSource, so
 * presenters and dialogs all see the same cached collection.
 */
package com.beltetec.czklibrary.mvp.data.source;

import com.beltetec.czklibrary.mvp.collect.CollectDataSource;

public class DataSourceFactory {

    private static final DataSourceFactory INSTANCE = new DataSourceFactory();

    private final CollectDataSource collectDataSource = new CollectDataSource();

    public static DataSourceFactory getInstance() {
        return INSTANCE;
    }

    public CollectDataSource getCollectDataSource() {
        return collectDataSource;
    }
}
