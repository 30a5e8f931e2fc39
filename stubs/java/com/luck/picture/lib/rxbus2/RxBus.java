// Stand-in for PictureSelector's RxBus (not served): an event bus on RxJava 2. A posted object
// reaches every registered @Subscribe method whose one parameter accepts it; send(code) reaches
// the parameterless methods marked with that code.
package com.luck.picture.lib.rxbus2;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, List<Disposable>> subscriptions = new HashMap<>();

    /** What send(code) puts on the bus. */
    private static class Code {
        final int code;

        Code(int code) {
            this.code = code;
        }
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void send(int code) {
        bus.onNext(new Code(code));
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    public synchronized void register(final Object subscriber) {
        if (subscriptions.containsKey(subscriber)) return;
        List<Disposable> list = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            for (final Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null) continue;
                method.setAccessible(true);
                final int code = subscribe.code();
                final Class<?>[] params = method.getParameterTypes();
                final Class<?> type = params.length == 1 ? wrap(params[0]) : null;
                Observable<Object> events = bus.filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object e) {
                        return e instanceof Code ? params.length == 0 && ((Code) e).code == code
                                : code == -1 && type != null && type.isInstance(e);
                    }
                });
                Scheduler scheduler = scheduler(subscribe.threadMode());
                if (scheduler != null) events = events.observeOn(scheduler);
                list.add(events.subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object e) {
                        invoke(subscriber, method, e instanceof Code ? new Object[0] : new Object[]{e});
                    }
                }));
            }
        }
        subscriptions.put(subscriber, list);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscriptions.containsKey(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        List<Disposable> list = subscriptions.remove(subscriber);
        if (list != null) for (Disposable d : list) d.dispose();
    }

    private static Scheduler scheduler(ThreadMode mode) {
        switch (mode) {
            case MAIN:
                return AndroidSchedulers.mainThread();
            case NEW_THREAD:
                return Schedulers.newThread();
            default:
                return null;
        }
    }

    /** The boxed type of a primitive parameter, e.g. Integer for int. */
    private static Class<?> wrap(Class<?> type) {
        return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
    }

    /** A failing subscriber is logged and stays subscribed, like the rest of the bus. */
    private static void invoke(Object subscriber, Method method, Object[] args) {
        try {
            method.invoke(subscriber, args);
        } catch (InvocationTargetException e) {
            Log.e("RxBus", "subscriber " + method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e("RxBus", "cannot call " + method, e);
        }
    }
}
