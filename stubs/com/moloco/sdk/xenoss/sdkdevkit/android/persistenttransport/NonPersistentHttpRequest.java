// Stand-in for Moloco's com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.NonPersistentHttpRequest: not served here; only the members this project calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

public class NonPersistentHttpRequest implements HttpRequestClient {
}
