// Stand-in for AppLovin's com.applovin.exoplayer2.d.g (its nested a is an event dispatcher type): not served here; only the members this project calls.
package com.applovin.exoplayer2.d;

public class g {
    public static class a {
    }
}
