/*
 * Request-credentials contract: applyRequestMetadata receives the request info and an executor,
 * and reports its result through the callback as either Metadata to attach or a failing Status.
 */
package com.elrolix.guard;

import io.grpc.Metadata;
import io.grpc.Status;

import java.util.concurrent.Executor;

public abstract class MetadataProvider {

    public static abstract class MetadataCallback {
        public abstract void onFailure(Status status);

        public abstract void onMetadata(Metadata metadata);
    }

    public static abstract class RequestInfo {
    }

    public abstract void applyRequestMetadata(RequestInfo requestInfo, Executor executor, MetadataCallback metadataCallback);
}
