// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), the push token source that Firebase Messaging
// takes through its interop (FirebaseInstanceIdInternal) in place of Google Play services' registration, which is
// not on the device here (nor FCM's registration server). It registers the app's instance as the server would: a
// token issued on the first request and kept, told to the new-token listeners; deleted, a new one issued afterwards.
// The manifest's ComponentDiscoveryService names its registrar.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseInstanceIdStandIn : FirebaseInstanceIdInternal {
    private val id = UUID.randomUUID().toString()
    private var token: String? = null
    private val listeners = CopyOnWriteArrayList<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = id

    override fun getToken(): String {
        var issued = false
        val current = synchronized(this) { token ?: "$id:${UUID.randomUUID()}".also { token = it; issued = true } }
        if (issued) listeners.forEach { it.onNewToken(current) }
        return current
    }

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        token = null
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }
}

class FirebaseInstanceIdRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(FirebaseInstanceIdInternal::class.java).factory { FirebaseInstanceIdStandIn() }.build())
}
