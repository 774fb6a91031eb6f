package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the novel server: the signed-in user's collection, in memory. It is empty until a
 * caller adds stories, refuses an id it does not hold, and can be set unreachable.
 */
public class NovelServer {

    public static class Story {
        public final int id;
        public final String name;
        public final int lastReadSeq;

        public Story(int id, String name, int lastReadSeq) {
            this.id = id;
            this.name = name;
            this.lastReadSeq = lastReadSeq;
        }
    }

    private static final NovelServer INSTANCE = new NovelServer();

    private final List<Story> collects = new ArrayList<>();
    private boolean reachable = true;

    public static NovelServer get() {
        return INSTANCE;
    }

    public void addCollect(Story story) {
        collects.add(story);
    }

    public void clear() {
        collects.clear();
        reachable = true;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public List<Story> getCollects() throws IOException {
        checkReachable();
        return new ArrayList<>(collects);
    }

    public void cancelCollect(int id) throws IOException {
        checkReachable();
        for (Iterator<Story> it = collects.iterator(); it.hasNext(); ) {
            if (it.next().id == id) {
                it.remove();
                return;
            }
        }
        throw new IOException("没有收藏这本小说");
    }

    private void checkReachable() throws IOException {
        if (!reachable) {
            throw new IOException("网络连接失败");
        }
    }
}
