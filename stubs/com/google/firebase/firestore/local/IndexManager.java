// Stand-in for Firebase Firestore's com.google.firebase.firestore.local.IndexManager: not served here; only the members this project calls.
package com.google.firebase.firestore.local;

public interface IndexManager {
}
