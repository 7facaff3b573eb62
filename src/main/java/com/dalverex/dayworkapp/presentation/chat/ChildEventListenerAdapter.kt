package com.dalverex.dayworkapp.presentation.chat

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

/**
 * Child listener that forwards a single child callback to [onDataChange]
 * and ignores all the others.
 */
class ChildEventListenerAdapter(
    private val onDataChange: (DataSnapshot) -> Unit,
) : ChildEventListener {

    /**
     * Only this callback is forwarded; all the others, including onCancelled, are ignored, so
     * errors raise no signal.
     */
    override fun onChildAdded(p0: DataSnapshot, p1: String?) {
        onDataChange(p0)
    }

    override fun onChildChanged(p0: DataSnapshot, p1: String?) = Unit

    override fun onChildMoved(p0: DataSnapshot, p1: String?) = Unit

    override fun onChildRemoved(p0: DataSnapshot) = Unit

    override fun onCancelled(p0: DatabaseError) = Unit
}
