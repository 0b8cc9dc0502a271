// Stand-in for androidx.work (not served here): only the members this project calls; it really runs the worker.
package androidx.work;

import android.content.Context;

/** A unit of work that WorkManager runs by calling doWork(). */
public abstract class Worker {
    private final Context context;
    private final WorkerParameters workerParams;

    public Worker(Context context, WorkerParameters workerParams) {
        this.context = context;
        this.workerParams = workerParams;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public abstract Result doWork();

    /** The outcome of one run: success or retry. */
    public static final class Result {
        private static final Result SUCCESS = new Result("SUCCESS");
        private static final Result RETRY = new Result("RETRY");

        private final String kind;

        private Result(String kind) {
            this.kind = kind;
        }

        public static Result success() {
            return SUCCESS;
        }

        public static Result retry() {
            return RETRY;
        }

        @Override
        public String toString() {
            return kind;
        }
    }
}
