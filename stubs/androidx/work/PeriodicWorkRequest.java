// Stand-in for androidx.work (not served here): only the members this project calls; it really runs the worker.
package androidx.work;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** A request to run a worker class repeatedly. */
public final class PeriodicWorkRequest {
    final Class<? extends Worker> workerClass;
    final long repeatIntervalMillis;
    final Set<String> tags;
    final Constraints constraints;
    final BackoffPolicy backoffPolicy;
    final long backoffDelayMillis;

    PeriodicWorkRequest(Builder builder) {
        this.workerClass = builder.workerClass;
        this.repeatIntervalMillis = builder.repeatIntervalMillis;
        this.tags = new LinkedHashSet<>(builder.tags);
        this.constraints = builder.constraints;
        this.backoffPolicy = builder.backoffPolicy;
        this.backoffDelayMillis = builder.backoffDelayMillis;
    }

    /** Builds a PeriodicWorkRequest; the flex interval is ignored. */
    public static final class Builder {
        private final Class<? extends Worker> workerClass;
        private final long repeatIntervalMillis;
        private final Set<String> tags = new LinkedHashSet<>();
        private Constraints constraints = new Constraints.Builder().build();
        private BackoffPolicy backoffPolicy;
        private long backoffDelayMillis;

        public Builder(Class<? extends Worker> workerClass, long repeatInterval,
                TimeUnit repeatIntervalTimeUnit, long flexInterval, TimeUnit flexIntervalTimeUnit) {
            this.workerClass = workerClass;
            // The interval is kept as given; real WorkManager raises any repeat interval under
            // fifteen minutes to fifteen minutes.
            this.repeatIntervalMillis = repeatIntervalTimeUnit.toMillis(repeatInterval);
        }

        public Builder setBackoffCriteria(BackoffPolicy policy, long delay, TimeUnit unit) {
            this.backoffPolicy = policy;
            // The delay is kept as given; real WorkManager clamps the backoff delay to between ten
            // seconds and five hours.
            this.backoffDelayMillis = unit.toMillis(delay);
            return this;
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public Builder setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
