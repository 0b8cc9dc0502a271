/*
 * An empty interface; it declares no members at all.
 */
package com.elrolix.guard;

public interface AuthUser {
}
