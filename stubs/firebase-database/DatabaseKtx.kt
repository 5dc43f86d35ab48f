// Stand-in for firebase-database-ktx: `Firebase.database(url)` gives the in-memory database of
// FirebaseDatabase.kt for that URL.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

fun Firebase.database(url: String): FirebaseDatabase = FirebaseDatabase.getInstance(url)
