// Stand-in for Firebase Firestore's com.google.firebase.firestore.FirebaseFirestoreException: not served here; only the members this project calls.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
