/*
 * Fetches the user's collection from NovelServer and caches it in one field that the instance
 * methods share. getCollects fills or refreshes the cache, cancelCollect removes from it after the
 * server call, and findCollect looks a story up in it by id. Both server calls are wrapped in
 * Observables, so no work runs until something subscribes. The static convert turns server stories
 * into UiStoryData for the UI.
 */
package com.beltetec.czklibrary.mvp.collect;

import com.beltetec.czklibrary.data.uidata.UiStoryData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import standin.NovelServer;

/**
 * The user's collection on the novel server, and the last list it answered.
 */
public class CollectDataSource {

    private List<NovelServer.Story> collects;

    /** A reset asks the server anew; otherwise the held list answers once there is one. */
    public Observable<List> getCollects(final boolean isReset) {
        return Observable.fromCallable(new Callable<List>() {
            @Override
            public List call() throws Exception {
                if (isReset || collects == null) {
                    collects = NovelServer.get().getCollects();
                }
                // Returns a copy, so callers can keep or change the list without touching the
                // cached one.
                return new ArrayList<>(collects);
            }
        });
    }

    public Observable<String> cancelCollect(final int id) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                NovelServer.get().cancelCollect(id);
                // The story is dropped locally only after the server call returned without
                // throwing. A thrown exception goes to the subscriber's error path and leaves the
                // cache as it was.
                collects.remove(find(id));
                return "已取消收藏";
            }
        });
    }

    public UiStoryData findCollect(int id) {
        NovelServer.Story story = find(id);
        return story == null ? null : convert(story);
    }

    private NovelServer.Story find(int id) {
        if (collects != null) {
            for (NovelServer.Story story : collects) {
                if (story.id == id) {
                    return story;
                }
            }
        }
        return null;
    }

    public static List<UiStoryData> convert(List list) {
        List<UiStoryData> result = new ArrayList<>();
        for (Object story : list) {
            result.add(convert((NovelServer.Story) story));
        }
        return result;
    }

    private static UiStoryData convert(NovelServer.Story story) {
        return new UiStoryData(story.id, story.name, story.lastReadSeq);
    }
}
