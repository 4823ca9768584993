/*
 * Checks RxBus in two tests. Subscribers from toObservable get only the posts whose type matches
 * the class they asked for, and disposing a subscription stops delivery. A sticky post reaches a
 * subscriber that arrives after it, until removeSticky clears it.
 */
package bus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import io.reactivex.disposables.Disposable;

/** Events reach the subscribers of their own type only; a sticky event also reaches a later subscriber. */
public class RxBusTest {

    static class LoginEvent {
        final String name;

        LoginEvent(String name) {
            this.name = name;
        }
    }

    @Test
    public void deliversEachEventToSubscribersOfItsType() {
        RxBus bus = new RxBus();
        List<String> logins = new ArrayList<>();
        List<Integer> numbers = new ArrayList<>();
        Disposable a = bus.toObservable(LoginEvent.class).subscribe(e -> logins.add(e.name));
        Disposable b = bus.toObservable(Integer.class).subscribe(numbers::add);

        bus.post(new LoginEvent("player01"));
        bus.post(7);
        // No subscriber asked for String, so this post must reach neither list, and the size
        // checks below would catch it if it did.
        bus.post("ignored");
        RxBus.dispose(a);
        // Posted after a was disposed, so logins must still hold one entry.
        bus.post(new LoginEvent("after dispose"));

        assertEquals(1, logins.size());
        assertEquals("player01", logins.get(0));
        assertEquals(1, numbers.size());
        assertEquals(Integer.valueOf(7), numbers.get(0));
        RxBus.dispose(b);
    }

    @Test
    public void stickyEventWaitsForLaterSubscriberUntilRemoved() {
        RxBus bus = new RxBus();
        bus.postSticky(new LoginEvent("kept"));
        List<String> late = new ArrayList<>();
        // The event is recorded although the subscription is disposed on the same line, so the
        // sticky event is delivered during subscribe itself.
        bus.toObservable(LoginEvent.class).subscribe(e -> late.add(e.name)).dispose();
        assertEquals(1, late.size());
        assertEquals("kept", late.get(0));

        bus.removeSticky(LoginEvent.class);
        List<String> later = new ArrayList<>();
        bus.toObservable(LoginEvent.class).subscribe(e -> later.add(e.name)).dispose();
        assertEquals(0, later.size());
    }
}
