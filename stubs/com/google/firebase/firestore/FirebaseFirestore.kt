// Stand-in for Firebase Cloud Firestore: no server here; an in-memory document store shared by this
// process. Calls answer with completed play-services Tasks; snapshot listeners are called at once with
// the document's current state and again on each write to it.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.stripe.firebase.StripeCheckoutSessions
import java.util.Collections
import java.util.UUID

class FirebaseFirestore private constructor() {
    // Documents by full path ("collection/id/collection/id"), in the order they were first written.
    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    private val listeners = HashMap<String, MutableList<(DocumentSnapshot?, Exception?) -> Unit>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun snapshot(path: String): DocumentSnapshot =
        synchronized(this) { DocumentSnapshot(path.substringAfterLast('/'), documents[path]) }

    internal fun query(collectionPath: String, limit: Int): List<DocumentSnapshot> = synchronized(this) {
        queries += collectionPath
        // Results come in first-write order here. Firestore orders a query's results by document
        // id by default.
        documents.keys.filter { it.substringBeforeLast('/') == collectionPath }.take(limit).map { snapshot(it) }
    }

    internal fun write(path: String, data: Map<String, Any?>) {
        val toCall = synchronized(this) {
            documents[path] = data.toMap()
            listeners[path].orEmpty().toList()
        }
        val snapshot = snapshot(path)
        toCall.forEach { it(snapshot, null) }
    }

    internal fun listen(path: String, listener: (DocumentSnapshot?, Exception?) -> Unit): ListenerRegistration {
        synchronized(this) { listeners.getOrPut(path) { mutableListOf() } += listener }
        listener(snapshot(path), null)
        return ListenerRegistration { synchronized(this) { listeners[path]?.remove(listener) } }
    }

    companion object {
        internal val instance = FirebaseFirestore()

        /** Collection paths queried in this process, oldest first (for tests to read). */
        val queries: MutableList<String> = Collections.synchronizedList(mutableListOf())
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val limit: Int = Int.MAX_VALUE,
) {
    /**
     * A limit of zero gives an empty result here. Firestore throws for a limit that is not
     * positive.
     */
    fun limit(limit: Long): Query = Query(firestore, path, limit.toInt())

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(firestore.query(path, limit)))
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path) {
    fun document(): DocumentReference =
        document(UUID.randomUUID().toString().replace("-", "").take(20))

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, "$path/$collectionPath")

    fun set(data: Map<String, Any?>): Task<Void> {
        firestore.write(path, data)
        // Server side of the Stripe extension (stand-in): it fills a checkout session after it is written.
        StripeCheckoutSessions.answer(path)?.let { firestore.write(path, data + it) }
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: (DocumentSnapshot?, Exception?) -> Unit): ListenerRegistration =
        firestore.listen(path, listener)
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>?) {
    fun exists(): Boolean = data != null

    fun getString(field: String): String? = data?.get(field) as String?
}

fun interface ListenerRegistration {
    fun remove()
}
