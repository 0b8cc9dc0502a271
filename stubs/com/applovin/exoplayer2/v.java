// Stand-in for AppLovin's com.applovin.exoplayer2.v (a media format type): not served here; only the members this project calls.
package com.applovin.exoplayer2;

public class v {
}
