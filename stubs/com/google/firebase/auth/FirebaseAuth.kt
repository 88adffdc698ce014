// Stand-in for Firebase Authentication: no server here; anonymous sign-in makes a user with a generated
// uid that lasts for this process, and answers with a completed play-services Task.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        synchronized(this) {
            if (currentUser == null) currentUser = FirebaseUser(UUID.randomUUID().toString())
        }
        return Tasks.forResult(AuthResult())
    }

    companion object {
        internal val instance = FirebaseAuth()
    }
}

class FirebaseUser internal constructor(val uid: String)

class AuthResult internal constructor()
