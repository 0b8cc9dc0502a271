package com.elrolix.guard;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import java.util.concurrent.TimeUnit;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** A Flowable that hands every call on to a wrapped RxJava 2 source. */
public final class u63<T> extends Flowable<T> {
    private final Publisher<T> source;

    public u63(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    public static u63<Long> v(long initialDelay, long period, TimeUnit unit) {
        return new u63<>(Flowable.interval(initialDelay, period, unit));
    }

    public static <T> u63<T> x(T item) {
        return new u63<>(Flowable.just(item));
    }

    public static <T> u63<T> u(Iterable<? extends T> items) {
        return new u63<>(Flowable.fromIterable(items));
    }

    public static <T> u63<T> z(Publisher<? extends T> a, Publisher<? extends T> b) {
        return new u63<>(Flowable.merge(a, b));
    }

    public static <T1, T2, R> u63<R> c(Publisher<? extends T1> a, Publisher<? extends T2> b,
            BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return new u63<>(Flowable.combineLatest(a, b, combiner));
    }

    public u63<T> M(Scheduler scheduler) {
        return new u63<>(subscribeOn(scheduler));
    }

    public u63<T> A(Scheduler scheduler) {
        return new u63<>(observeOn(scheduler));
    }

    public u63<T> i(Consumer<? super T> onNext) {
        return new u63<>(doOnNext(onNext));
    }

    public u63<T> k(Predicate<? super T> predicate) {
        return new u63<>(filter(predicate));
    }

    public <R> u63<R> y(Function<? super T, ? extends R> mapper) {
        return new u63<>(map(mapper));
    }

    public u63<T> G(Function<? super Throwable, ? extends T> valueSupplier) {
        return new u63<>(onErrorReturn(valueSupplier));
    }

    public <R> u63<R> l(Function<? super T, ? extends Publisher<? extends R>> mapper) {
        return new u63<>(flatMap(mapper));
    }

    public <R> u63<R> e(Function<? super T, ? extends Publisher<? extends R>> mapper) {
        return new u63<>(concatMap(mapper));
    }

    public <R> u63<R> q(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return new u63<>(concatMapSingle(mapper));
    }

    public mq0 I(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return new mq0(subscribe(onNext, onError));
    }

    public mq0 H() {
        return new mq0(subscribe());
    }
}
