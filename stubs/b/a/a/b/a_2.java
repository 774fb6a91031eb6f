package b.a.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's AndroidSchedulers under its shrunk name: a() is the main-thread scheduler.
 */
public class a_2 {
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
