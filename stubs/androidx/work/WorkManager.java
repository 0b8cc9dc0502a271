// Stand-in for androidx.work (not served here): only the members this project calls; it really runs the worker.
package androidx.work;

import android.content.Context;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs unique periodic work on one daemon thread. */
public final class WorkManager {
    private static WorkManager instance;

    private final Context context;
    private final Set<String> uniqueNames = new HashSet<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void enqueueUniquePeriodicWork(String uniqueName,
            ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        // KEEP, the one policy here, leaves a schedule already under this name as it is.
        if (!uniqueNames.add(uniqueName)) {
            return;
        }
        executor.scheduleAtFixedRate(() -> runOnce(request), 0, request.repeatIntervalMillis,
                TimeUnit.MILLISECONDS);
    }

    private void runOnce(PeriodicWorkRequest request) {
        try {
            Worker worker = request.workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(request.tags));
            worker.doWork();
        } catch (Exception e) {
            // Treated as a failed run; later runs still happen.
        }
    }
}
