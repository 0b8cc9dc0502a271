/*
 * Plain JUnit tests, without Robolectric, of small helper types: each test builds one helper
 * directly and checks what it returns or the order of the callbacks it causes. Sub keeps in a flag
 * whether it was disposed. Recorder puts every callback into one list, so a test can compare a
 * whole sequence with a single assertEquals.
 */
package com.elrolix.guard;

import static org.junit.Assert.*;

import com.applovin.exoplayer2.d.h;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.DisposableHelper;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.slf4j.event.Level;

public class GuardHelpersTest {
    static final class Sub implements SubscriptionDisposable {
        boolean disposed;

        public void dispose() { disposed = true; }

        public boolean isDisposed() { return disposed; }
    }

    // Records every callback in order; serves as both observer kinds.
    static final class Recorder implements ResultObserver<Object>, MaybeResultObserver<Object> {
        final List<Object> events = new ArrayList<>();

        public void onSubscribe(SubscriptionDisposable d) { events.add(d); }

        public void onSuccess(Object t) { events.add("success " + t); }

        public void onError(Throwable th) { events.add(th); }

        public void onComplete() { events.add("complete"); }
    }

    @Test
    public void disposeOnCancelDisposesHandleAndReturnsUnit() {
        AtomicInteger disposals = new AtomicInteger();
        DisposeOnCancel node = new DisposeOnCancel(disposals::incrementAndGet);
        // invoke returns the Unit singleton for any cause, null included, and disposes on every
        // call, so the count goes 1, then 2.
        assertSame(UnitValue.INSTANCE, node.invoke(new CancellationException()));
        assertEquals(1, disposals.get());
        assertSame(UnitValue.INSTANCE, node.invoke(null));
        assertEquals(2, disposals.get());
    }

    @Test
    public void drmSessionHelperGivesConstantSession() {
        // The same constant comes back even when every argument is null.
        assertSame(h.a.tk, DrmSessionHelper.acquireSession(null, null, null, null));
        // prepare and release pass if they do not throw on null.
        DrmSessionHelper.prepare(null);
        DrmSessionHelper.release(null);
    }

    @Test
    public void providedExecutorRunsTasksOneAtATimeInOrder() throws Exception {
        Executor executor = ExecutorModule.provideExecutor();
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger();
        AtomicInteger maxRunning = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            int n = i;
            // Each task sleeps 20 ms so that overlapping tasks would show. The peak number of
            // running tasks must stay 1, and the order must match submission.
            executor.execute(() -> {
                // accumulateAndGet with Math::max keeps the highest count of tasks running at
                // once.
                maxRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                try { Thread.sleep(20); } catch (InterruptedException ignored) { }
                order.add(n);
                running.decrementAndGet();
                done.countDown();
            });
        }
        // The latch waits up to five seconds for all five tasks; without it the checks could run
        // before the tasks finish.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), order);
        assertEquals(1, maxRunning.get());
    }

    @Test
    public void matchResultFactoryWrapsEachCallAndRefusesNull() {
        // A proxy whose every method returns null gives a MatchHolder without writing an
        // implementation.
        MatchHolder holder = (MatchHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MatchHolder.class}, (p, m, a) -> null);
        MatchHolder.MatchResult first = MatchHolder.MatchResultFactory.of(holder);
        assertSame(holder, first.getMatch());
        // Each call wraps anew, so two results for one holder are different objects.
        assertNotSame(first, MatchHolder.MatchResultFactory.of(holder));
        // A null holder throws, and the message names the match parameter.
        NullPointerException e = assertThrows(NullPointerException.class, () -> MatchHolder.MatchResultFactory.of(null));
        assertTrue(e.getMessage().contains("match"));
    }

    @Test
    public void queueingLoggerQueuesTraceAndWarnEvents() {
        NamedLoggerProxy proxy = new NamedLoggerProxy("app.log");
        Queue<QueuedLogEvent> queue = new ArrayDeque<>();
        QueueingLogger logger = new QueueingLogger(proxy, queue);
        // The event time must fall between this clock read and the one taken after logging.
        long before = System.currentTimeMillis();
        logger.trace("t1");
        logger.warn("w1");
        long after = System.currentTimeMillis();
        // Trace and warn both land in the queue. Each event keeps its level, its message, the
        // proxy itself, the proxy's name, the calling thread's name and a time.
        assertEquals(2, queue.size());
        Level[] levels = {Level.TRACE, Level.WARN};
        String[] messages = {"t1", "w1"};
        for (int i = 0; i < 2; i++) {
            QueuedLogEvent event = queue.poll();
            assertEquals(levels[i], event.getLevel());
            assertEquals(messages[i], event.getMessage());
            assertSame(proxy, event.getLogger());
            assertEquals("app.log", event.getLoggerName());
            assertEquals(Thread.currentThread().getName(), event.getThreadName());
            assertTrue(event.getTimeStamp() >= before && event.getTimeStamp() <= after);
        }
    }

    @Test
    public void replaceDisposableObserverReplacesAndPassesThrough() {
        Disposable old = Disposables.empty();
        AtomicReference<Disposable> ref = new AtomicReference<>(old);
        Recorder downstream = new Recorder();
        ReplaceDisposableObserver<Object> observer = new ReplaceDisposableObserver<>(ref, downstream);
        Sub fresh = new Sub();
        observer.onSubscribe(fresh);
        // onSubscribe swaps the new subscription into the reference and leaves the old one
        // undisposed.
        assertSame(fresh, ref.get());
        assertFalse(old.isDisposed());
        assertFalse(fresh.disposed);

        // Once the reference is disposed, a later subscription is disposed at once and the
        // reference stays disposed.
        DisposableHelper.dispose(ref);
        Sub late = new Sub();
        observer.onSubscribe(late);
        assertTrue(late.disposed);
        assertTrue(DisposableHelper.isDisposed(ref.get()));

        Exception error = new Exception();
        // Signals reach the downstream unchanged and in call order, even after disposal and even
        // after a terminal signal.
        observer.onSuccess(1);
        observer.onError(error);
        observer.onComplete();
        assertEquals(Arrays.asList("success 1", error, "complete"), downstream.events);
    }

    @Test
    public void singleDoOnSuccessRunsConsumerFirstAndTurnsItsFailureIntoError() {
        Sub subscription = new Sub();
        Recorder downstream = new Recorder();
        List<Object> seen = downstream.events;
        // The lambda acts as the upstream: it passes the subscription, then emits a.
        new SingleDoOnSuccess<Object>(o -> { o.onSubscribe(subscription); o.onSuccess("a"); },
                v -> seen.add("consumer " + v)).subscribe(downstream);
        // The subscription goes through first, then the consumer runs before the downstream sees
        // success.
        assertEquals(Arrays.asList(subscription, "consumer a", "success a"), seen);

        seen.clear();
        IllegalStateException failure = new IllegalStateException();
        // A throwing consumer turns success into onError with that exception. This source sends no
        // subscription, so the list holds only the failure.
        new SingleDoOnSuccess<Object>(o -> o.onSuccess("b"), v -> { throw failure; }).subscribe(downstream);
        assertEquals(Collections.singletonList(failure), seen);

        seen.clear();
        Exception error = new Exception();
        new SingleDoOnSuccess<Object>(o -> o.onError(error), v -> seen.add("consumer")).subscribe(downstream);
        assertEquals(Collections.singletonList(error), seen);
    }

    @Test
    public void volumeInfoDefaultsEqualityAndText() {
        // The no-argument constructor gives full volume, 1.0, on both sides.
        VolumeInfo full = new VolumeInfo();
        assertEquals(1.0f, full.left, 0f);
        assertEquals(1.0f, full.right, 0f);
        // In this four-argument form the int is a bit mask. With 2 set, right takes its default
        // 1.0 and the given 0.7 is ignored; with 1 set, left does.
        VolumeInfo rightDefault = new VolumeInfo(0.5f, 0.7f, 2, null);
        assertEquals(0.5f, rightDefault.left, 0f);
        assertEquals(1.0f, rightDefault.right, 0f);
        VolumeInfo leftDefault = new VolumeInfo(0.5f, 0.7f, 1, null);
        assertEquals(1.0f, leftDefault.left, 0f);
        assertEquals(0.7f, leftDefault.right, 0f);

        assertEquals(new VolumeInfo(1.0f, 1.0f), full);
        assertEquals(new VolumeInfo(1.0f, 1.0f).hashCode(), full.hashCode());
        assertNotEquals(leftDefault, rightDefault);
        assertNotEquals(full, "VolumeInfo(left=1.0, right=1.0)");
        // Floats compare as Float.compare does: NaN equals NaN, and 0.0 differs from -0.0.
        assertEquals(new VolumeInfo(Float.NaN, 0f), new VolumeInfo(Float.NaN, 0f));
        assertNotEquals(new VolumeInfo(0f, 0f), new VolumeInfo(-0f, 0f));
        assertEquals("VolumeInfo(left=0.5, right=1.0)", rightDefault.toString());
    }
}
