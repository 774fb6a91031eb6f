package b.a;

import b.a.d.d_2;
import b.a.d.e_2;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's Observable under a shrunk name: b is map, a observeOn or subscribe.
 */
public class o_2<T> {

    private final Observable<T> source;

    public o_2(Observable<T> source) {
        this.source = source;
    }

    public <R> o_2<R> b(e_2<? super T, ? extends R> mapper) {
        return new o_2<R>(source.map(mapper));
    }

    public o_2<T> a(Scheduler scheduler) {
        return new o_2<T>(source.observeOn(scheduler));
    }

    public Disposable a(d_2<? super T> onNext, d_2<? super Throwable> onError) {
        return source.subscribe(onNext, onError);
    }
}
