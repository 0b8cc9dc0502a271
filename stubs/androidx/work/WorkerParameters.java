// Stand-in for androidx.work (not served here): only the members this project calls; it really runs the worker.
package androidx.work;

import java.util.Set;

/** What a worker is given when WorkManager creates it. */
public final class WorkerParameters {
    private final Set<String> tags;

    public WorkerParameters(Set<String> tags) {
        this.tags = tags;
    }
}
