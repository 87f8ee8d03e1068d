/*
 * Subscriber base that ignores completion and forwards each item and error to the subclass's
 * _onNext and _onError.
 */
package com.telmeria.android.http;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
        _onError(e);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    public abstract void _onError(Throwable e);

    public abstract void _onNext(T t);
}
