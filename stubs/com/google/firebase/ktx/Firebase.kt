// Stand-in for Firebase's KTX entry point: no Firebase SDK or server here; the services hang off this
// object as extension properties (auth, firestore, analytics), each a plain stand-in.
package com.google.firebase.ktx

object Firebase
