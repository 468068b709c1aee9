// Stand-in for Crashlytics' Kotlin extension, which no registry here serves.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

/**
 * Built directly, unlike the library's getInstance, which needs an initialized default
 * FirebaseApp.
 */
private val instance = FirebaseCrashlytics()

val Firebase.crashlytics: FirebaseCrashlytics get() = instance
