// Stand-in for androidx.work (not served here): only the members this project calls; it really runs the worker.
package androidx.work;

/** How a failed run would be retried (kept, not honoured). */
public enum BackoffPolicy {
    LINEAR
}
