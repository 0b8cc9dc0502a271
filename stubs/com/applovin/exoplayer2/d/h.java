// Stand-in for AppLovin's com.applovin.exoplayer2.d.h (a DRM session manager type): not served here; only the members this project calls.
package com.applovin.exoplayer2.d;

public interface h {
    final class a {
        public static final a tk = new a();
    }
}
