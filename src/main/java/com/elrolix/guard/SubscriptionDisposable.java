/*
 * A Disposable under this package's name; it adds no members.
 */
package com.elrolix.guard;

import io.reactivex.disposables.Disposable;

public interface SubscriptionDisposable extends Disposable {
}
