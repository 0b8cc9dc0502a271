/*
 * Presents an HttpRequestClient as a RequestClient and exposes it unchanged through a public final
 * field.
 */
package com.elrolix.guard;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient;

public final class RequestClientWrapper implements RequestClient {
    public final HttpRequestClient client;

    public RequestClientWrapper(HttpRequestClient client) {
        this.client = client;
    }
}
