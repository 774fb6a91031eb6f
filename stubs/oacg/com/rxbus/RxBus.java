package oacg.com.rxbus;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Stand-in for the RxBus library, on an RxJava subject. getMethods finds an override once, and
 * only if it repeats the mark.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();
    private final Map<Object, CompositeDisposable> subscribers = new HashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public synchronized void register(final Object target) {
        CompositeDisposable disposables = new CompositeDisposable();
        for (final Method method : target.getClass().getMethods()) {
            final BusSubscribe subscribe = method.getAnnotation(BusSubscribe.class);
            if (subscribe == null) {
                continue;
            }
            // ThreadMode has only MAIN.
            disposables.add(bus.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object[]>() {
                @Override
                public void accept(Object[] event) throws Exception {
                    if ((Integer) event[0] == subscribe.code()) {
                        method.invoke(target, event[1]);
                    }
                }
            }));
        }
        subscribers.put(target, disposables);
    }

    public synchronized void unregister(Object target) {
        CompositeDisposable disposables = subscribers.remove(target);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void post(int code, Object event) {
        bus.onNext(new Object[]{code, event});
    }
}
