// Stand-in for Cronet's CronetEngine (a native network stack, not served here): builds a plain engine object.
package org.chromium.net;

import android.content.Context;

/** A plain network engine object. */
public class CronetEngine {

    /** Builds a CronetEngine; the context is not used. */
    public static class Builder {
        public Builder(Context context) {
        }

        public CronetEngine build() {
            return new CronetEngine();
        }
    }
}
