/*
 * Logger that records each trace and warn call as an event in a caller-supplied queue instead of
 * writing it out. Each event captures the time, level, logger proxy and its name, marker, message,
 * thread name, arguments and throwable as they were at the moment of the call.
 */
package com.elrolix.guard;

import java.util.Queue;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class QueueingLogger implements BasicLogger {
    public NamedLoggerProxy context;
    public String name;
    public Queue<QueuedLogEvent> events;

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void trace(String message) {
        enqueueWithoutArgs(Level.TRACE, null, message, null);
    }

    @Override
    public void warn(String message) {
        enqueueWithoutArgs(Level.WARN, null, message, null);
    }

    public QueueingLogger(NamedLoggerProxy context, Queue<QueuedLogEvent> queue) {
        this.context = context;
        // The name is read once here, so later changes to the proxy's name are not seen by getName
        // or by queued events.
        this.name = context.getName();
        this.events = queue;
    }

    // Records the call as an event in the queue instead of logging it.
    public final void enqueue(Level level, Marker marker, String message, Object[] args, Throwable error) {
        QueuedLogEvent event = new QueuedLogEvent();
        // The timestamp and thread name are taken at enqueue time, so they reflect the calling
        // thread rather than the moment the queue is drained.
        event.setTimeStamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(this.context);
        event.setLoggerName(this.name);
        event.setMarker(marker);
        event.setMessage(message);
        event.setThreadName(Thread.currentThread().getName());
        event.setArgumentArray(args);
        event.setThrowable(error);
        // The queue comes from the caller and may be shared; on a bounded queue that is full, add
        // throws IllegalStateException.
        this.events.add(event);
    }

    public final void enqueueWithoutArgs(Level level, Marker marker, String message, Throwable error) {
        enqueue(level, marker, message, null, error);
    }
}
