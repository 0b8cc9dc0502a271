// Stand-in for androidx.work (not served here): only the members this project calls; it really runs the worker.
package androidx.work;

/** What to do when unique periodic work with the same name is already scheduled. */
public enum ExistingPeriodicWorkPolicy {
    KEEP
}
