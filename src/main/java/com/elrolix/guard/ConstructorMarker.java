/*
 * An empty final class with no members at all.
 */
package com.elrolix.guard;

public final class ConstructorMarker {
}
