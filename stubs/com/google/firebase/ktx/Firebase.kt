// Stand-in for the Firebase entry point, which no registry here serves.
package com.google.firebase.ktx

object Firebase
