package bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: an event posted here reaches every subscriber of its class.
 * Sticky events (postSticky/postMessage) are also kept per class and handed to later subscribers
 * until removeSticky or reset.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    /**
     * Serialized so post() may be called from several threads at once.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    /**
     * Holds one sticky event per exact class, and a newer one replaces the older. A subclass event
     * is not replayed to subscribers of its parent type.
     */
    private final Map<Class<?>, Object> mStickyEvents = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public static RxBus getInstance() {
        return DEFAULT;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public void postTag(String tag) {
        post(tag);
    }

    /** Keeps the event for subscribers that come later, then posts it. */
    public void postSticky(Object event) {
        // event must not be null, since its class is the key.
        mStickyEvents.put(event.getClass(), event);
        post(event);
    }

    /** Screen messages (RxBusClassifyMessage/RxBusBaseMessage) wait for the screen to subscribe. */
    public void postMessage(Object message) {
        postSticky(message);
    }

    public void removeSticky(Class<?> eventType) {
        mStickyEvents.remove(eventType);
    }

    /**
     * Only sticky events are dropped; existing subscriptions stay and keep receiving posts.
     */
    public void reset() {
        mStickyEvents.clear();
    }

    /** Events of the given type: the kept sticky one first, if any, then each one posted. */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        Observable<T> events = mBus.ofType(eventType);
        // The sticky event is read when toObservable is called, not when the result is subscribed
        // to.
        Object sticky = mStickyEvents.get(eventType);
        if (sticky != null) {
            return events.startWith(eventType.cast(sticky));
        }
        return events;
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void unsubscribe(Disposable disposable) {
        dispose(disposable);
    }

    public static void unregister(Disposable disposable) {
        dispose(disposable);
    }
}
