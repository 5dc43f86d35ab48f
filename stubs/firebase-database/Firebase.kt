// Stand-in for the ktx entry points of Firebase (com.google.firebase.ktx.Firebase from
// firebase-common-ktx, and `Firebase.database(url)` from firebase-database-ktx), which no
// registry reachable here serves. Only the members the app calls; see FirebaseDatabase.kt.
package com.google.firebase.ktx

object Firebase
