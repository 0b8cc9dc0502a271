package com.elrolix.guard;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/** A Single that hands every call on to a wrapped RxJava 2 source. */
public final class so6<T> extends Single<T> {
    private final SingleSource<T> source;

    public so6(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    public static <T> so6<T> e(SingleOnSubscribe<T> onSubscribe) {
        return new so6<>(Single.create(onSubscribe));
    }

    public <R> so6<R> l(Function<? super T, ? extends R> mapper) {
        return new so6<>(map(mapper));
    }

    public so6<T> q(Scheduler scheduler) {
        return new so6<>(subscribeOn(scheduler));
    }

    public so6<T> m(Scheduler scheduler) {
        return new so6<>(observeOn(scheduler));
    }

    public so6<T> f(Consumer<? super Throwable> onError) {
        return new so6<>(doOnError(onError));
    }

    public so6<T> g(Consumer<? super T> onSuccess) {
        return new so6<>(doOnSuccess(onSuccess));
    }

    public so6<T> n(Function<Throwable, ? extends T> resumeFunction) {
        return new so6<>(onErrorReturn(resumeFunction));
    }

    public mq0 o(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return new mq0(subscribe(onSuccess, onError));
    }
}
