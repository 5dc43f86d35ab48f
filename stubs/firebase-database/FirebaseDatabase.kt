// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database and its ktx
// extension `Firebase.database(url)`), which no registry reachable here serves. It keeps one
// in-memory tree per database URL inside this process, answers single-value reads and calls the
// child listeners on the main thread when a node's children change; nothing leaves the device.
// Only the members the app calls are here (used by
// usescase/alerts/detail/chat/AlertDetailChatActivity).
package com.google.firebase.database

import android.os.Handler
import android.os.Looper

class DatabaseError internal constructor(val code: Int, val message: String)

class DataSnapshot internal constructor(val key: String?, val value: Any?)

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildRemoved(snapshot: DataSnapshot)
    fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?)
    fun onCancelled(error: DatabaseError)
}

class FirebaseDatabase private constructor() {
    // Node path -> value; a node's children are the paths one segment below it.
    internal val values = LinkedHashMap<String, Any?>()
    // Single-value listeners not yet answered.
    internal val pendingValueListeners = mutableListOf<Pair<String, ValueEventListener>>()
    internal val childListeners = mutableListOf<Pair<String, ChildEventListener>>()
    private val main = Handler(Looper.getMainLooper())

    val reference: DatabaseReference get() = DatabaseReference(this, "")

    internal fun post(block: () -> Unit) {
        main.post(block)
    }

    internal fun children(path: String): List<Pair<String, Any?>> = synchronized(values) {
        values.filterKeys { it.startsWith("$path/") && it.indexOf('/', path.length + 1) < 0 }
            .map { it.key.substring(path.length + 1) to it.value }
    }

    internal fun snapshot(path: String): DataSnapshot {
        val own = synchronized(values) { values[path] }
        val kids = children(path)
        val value = if (kids.isEmpty()) own else LinkedHashMap<String, Any?>().apply { kids.forEach { put(it.first, it.second) } }
        return DataSnapshot(path.substringAfterLast('/').ifEmpty { null }, value)
    }

    companion object {
        private val instances = HashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase = synchronized(instances) {
            instances.getOrPut(url) { FirebaseDatabase() }
        }
    }
}

class DatabaseReference internal constructor(private val db: FirebaseDatabase, private val path: String) {

    val key: String? get() = path.substringAfterLast('/').ifEmpty { null }

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(db, if (path.isEmpty()) pathString else "$path/$pathString")

    fun setValue(value: Any?) {
        synchronized(db.values) {
            db.values.keys.removeAll { it.startsWith("$path/") }
            db.values[path] = value
        }
    }

    /**
     * Writes each entry as a child of this node; new children reach onChildAdded, others
     * onChildChanged. As in the real database, a write that leaves a child as it was raises no
     * event.
     */
    fun updateChildren(update: Map<String, Any?>) {
        for ((k, v) in update) {
            val childPath = child(k).path
            val (existed, old) = synchronized(db.values) { db.values.containsKey(childPath) to db.values.put(childPath, v) }
            if (existed && old == v) continue
            val snap = DataSnapshot(k, v)
            db.childListeners.toList().filter { it.first == path }.forEach { (_, l) ->
                db.post { if (existed) l.onChildChanged(snap, null) else l.onChildAdded(snap, null) }
            }
        }
    }

    /** Answers once with the node as it is now, unless the listener is removed first. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val pending = path to listener
        db.pendingValueListeners.add(pending)
        val snap = db.snapshot(path)
        db.post { if (db.pendingValueListeners.remove(pending)) listener.onDataChange(snap) }
    }

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        db.childListeners.add(path to listener)
        // As with the real database, the children already stored are reported first.
        db.children(path).forEach { (k, v) -> db.post { listener.onChildAdded(DataSnapshot(k, v), null) } }
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        db.pendingValueListeners.removeAll { it.first == path && it.second === listener }
    }

    fun removeEventListener(listener: ChildEventListener) {
        db.childListeners.removeAll { it.first == path && it.second === listener }
    }
}
