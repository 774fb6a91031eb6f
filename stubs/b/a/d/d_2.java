package b.a.d;

import io.reactivex.functions.Consumer;

/**
 * RxJava 2's Consumer under its shrunk name.
 */
public interface d_2<T> extends Consumer<T> {
}
