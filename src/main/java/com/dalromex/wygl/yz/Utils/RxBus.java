/*
 * Holds one shared subject that post feeds and toObservable filters. getDefault and publish are
 * other names for getInstance and post.
 */
package com.dalromex.wygl.yz.Utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * An event bus over RxJava: what is posted reaches every subscriber of its type.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * The serialized wrapper lets several threads post at once. The publish subject gives
     * subscribers only the events posted after they subscribe.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void publish(Object event) {
        post(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType passes on events that are instances of the type, subclasses included, cast to
        // that type.
        return bus.ofType(type);
    }
}
