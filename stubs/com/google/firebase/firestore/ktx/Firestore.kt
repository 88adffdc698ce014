// Stand-in for Firebase Cloud Firestore's KTX helpers: no server here; gives the process-wide in-memory
// FirebaseFirestore stand-in, and maps a document's fields to a class with Gson.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.instance

/**
 * Gson needs no no-argument constructor. Firestore's own mapping throws when a class lacks one.
 */
inline fun <reified T> DocumentSnapshot.toObject(): T? =
    data?.let { Gson().run { fromJson(toJsonTree(it), T::class.java) } }
