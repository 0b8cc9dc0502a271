/*
 * Abstract storage backend that hands out per-user mutation queues and index managers, along with
 * shared bundle, query, target and reference components, and that runs work inside named
 * transactions. Its lifecycle is exposed through start, isStarted and shutdown. The remote
 * document cache is built for a user from an index manager that the caller supplies.
 */
package com.elrolix.guard;

import com.google.firebase.firestore.local.IndexManager;

public abstract class Persistence {
    public static String buildOverlaysKey = "BUILD_OVERLAYS";
    public static final String TAG = "wq5";

    public abstract BundleStore getBundleCache();

    public abstract ReferenceTracker getReferenceDelegate();

    public abstract QueryStore getQueryCache();

    public abstract TargetStore getTargetCache();

    public abstract boolean isStarted();

    public abstract void shutdown();

    public abstract void start();

    public abstract MutationStore getMutationQueue(AuthUser user);

    public abstract IndexManager getIndexManager(AuthUser user);

    public abstract RemoteDocumentStore getRemoteDocumentCache(AuthUser user, IndexManager indexManager);

    public abstract TransactionExecutor getTransactionRunner();

    public abstract <T> T runTransaction(String str, TransactionSupplier<T> supplier);

    public abstract void executeTask(String str, Runnable runnable);
}
