package b.a.d;

import io.reactivex.functions.Function;

/**
 * RxJava 2's Function under its shrunk name.
 */
public interface e_2<T, R> extends Function<T, R> {
}
