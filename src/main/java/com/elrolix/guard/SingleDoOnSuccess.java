/*
 * Single operator that runs a side-effect consumer on each success value before passing that value
 * on. Subscribing wraps the downstream observer in an inner observer and subscribes that wrapper
 * to the source, and subscription and error signals pass through unchanged.
 */
package com.elrolix.guard;

public final class SingleDoOnSuccess<T> extends BaseSingle<T> {
    public final SingleProducer<T> source;
    public final ValueConsumer<? super T> consumer;

    public SingleDoOnSuccess(SingleProducer<T> source, ValueConsumer<? super T> consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        this.source.subscribe(new DoOnSuccessObserver(observer));
    }

    public final class DoOnSuccessObserver implements ResultObserver<T> {
        public final ResultObserver<? super T> downstream;

        public DoOnSuccessObserver(ResultObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public void onSubscribe(SubscriptionDisposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(T t) {
            // If the consumer throws, the error is first checked by FatalErrors and then delivered
            // as onError instead of the value, so the downstream gets one terminal signal.
            try {
                SingleDoOnSuccess.this.consumer.accept(t);
            } catch (Throwable error) {
                FatalErrors.throwIfFatal(error);
                this.downstream.onError(error);
                return;
            }
            this.downstream.onSuccess(t);
        }
    }
}
