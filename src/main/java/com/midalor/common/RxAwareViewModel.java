package com.midalor.common;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A ViewModel whose subscriptions live in {@link #getDisposable()} and are disposed when it is
 * cleared. Written in Java so Kotlin subclasses can use both {@code disposable} and
 * {@code getDisposable()}.
 */
public abstract class RxAwareViewModel extends ViewModel {

    private final CompositeDisposable disposable = new CompositeDisposable();

    public CompositeDisposable getDisposable() {
        return disposable;
    }

    /**
     * Public because some screens call it themselves to stop a view model's streams when they
     * leave; clear() rather than dispose() keeps the view model usable afterwards (a disposed
     * container would dispose every later subscription at once).
     */
    @Override
    public void onCleared() {
        disposable.clear();
        super.onCleared();
    }
}
