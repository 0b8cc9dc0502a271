// Stand-in for Moloco's com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest: not served here; only the members this project calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

public class PersistentHttpRequest implements HttpRequestClient {
    // While true, the persistent client can't be made. Only tests set it.
    public static volatile boolean unavailable;

    public PersistentHttpRequest() {
        if (unavailable) {
            throw new IllegalStateException("PersistentHttpRequest is unavailable");
        }
    }
}
