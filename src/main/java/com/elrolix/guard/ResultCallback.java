/*
 * Callback that receives a result value and a Firestore error, each of which may be null.
 */
package com.elrolix.guard;

import androidx.annotation.Nullable;

import com.google.firebase.firestore.FirebaseFirestoreException;

public interface ResultCallback<T> {
    void onResult(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
