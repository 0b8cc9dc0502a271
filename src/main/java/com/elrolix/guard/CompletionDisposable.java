/*
 * A contract for something that can be disposed of.
 */
package com.elrolix.guard;

public interface CompletionDisposable {
    void dispose();
}
