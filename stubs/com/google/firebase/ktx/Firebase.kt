// Stand-in for the Firebase Kotlin entry point (com.google.firebase.ktx.Firebase): the receiver of the service extensions such as Firebase.firestore.
package com.google.firebase.ktx

object Firebase
