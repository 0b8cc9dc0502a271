// Stand-in for androidx.work (not served here): only the members this project calls; it really runs the worker.
package androidx.work;

/** The network a run would require (kept, not honoured). */
public enum NetworkType {
    CONNECTED
}
