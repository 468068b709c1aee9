package io.renleno.games.truco.offline.lite.utility

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A null throwable is ignored, so nothing is recorded.
 */
fun reportBug(throwable: Throwable?) {
    throwable?.also { Firebase.crashlytics.recordException(it) }
}

fun Fragment.logEvent(
    event: FireEvent,
    method: String,
    options: Map<String, Any>
) = logEvent(event, method, createBundleFromMap(options))

fun Fragment.logEvent(event: FireEvent, method: String, bundle: Bundle = Bundle()) {
    // requireContext() throws if the fragment is not attached, so call this only while it is
    // added.
    log(event, method, bundle, requireContext())
}

fun Activity.logEvent(
    event: FireEvent,
    method: String,
    options: Map<String, Any>
) = logEvent(event, method, createBundleFromMap(options))

fun Activity.logEvent(event: FireEvent, method: String, bundle: Bundle = Bundle()) {
    log(event, method, bundle, this)
}

private fun log(event: FireEvent, method: String, bundle: Bundle, context: Context) {
    firebaseLogEvent(event.event, method, bundle, context)
}

/**
 * Each value is stored as its toString() cut to the first 100 characters; a 150-character value
 * keeps only its first 100.
 */
private fun createBundleFromMap(options: Map<String, Any>): Bundle {
    val bundle = Bundle()
    for ((key, value) in options)
        bundle.putString(key, value.toString().take(100))
    return bundle
}

private fun firebaseLogEvent(
    event: String,
    method: String,
    bundle: Bundle,
    context: Context
) {
    // METHOD is written into the caller's bundle itself and replaces any "method" key already in
    // it.
    FirebaseAnalytics
        .getInstance(context)
        .logEvent(event, bundle.apply { putString(FirebaseAnalytics.Param.METHOD, method) })
}

/**
 * The exception is handed over only after the message has been logged.
 */
fun Fragment.log(message: String, priority: Int = Log.DEBUG, exception: Exception? = null) {
    val logger = Logger
        .withTag(this::class.java.simpleName)
    logger.log(message, priority)
    if (exception != null) logger.withCause(exception)
}

/**
 * Return the fragment's containing [NavController], see [findNavController]
 *
 *  @return the fragment's NavController, or null if the fragment isn't added
 *
 * @see findNavController
 */
fun Fragment.findNavControllerSafe() = if (isAdded) findNavController() else null

/**
 * Navigate via an [action][androidx.navigation.NavAction] of the current destination or of
 * the graph, unless the current destination already is the action's target.
 *
 * @param resId an [action][androidx.navigation.NavAction] id to navigate with
 * @param args arguments to pass to the destination
 * @param navOptions special options for this navigation operation
 * @param navigatorExtras extras to pass to the [Navigator]
 */
fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // An action on the current destination takes precedence over a graph-level action with the
    // same id.
    val action =
        currentDestination?.getAction(resId) ?: graph.getAction(resId)

    // Does nothing when the id matches no action, or when the current destination already is the
    // target, so a repeated tap adds no duplicate entry.
    if (action != null && currentDestination?.id != action.destinationId) {
        navigate(resId, args, navOptions, navigatorExtras)
    }
}

/**
 * The timer is already started when returned; keep it to cancel it. onUpdate does not receive the
 * remaining time.
 */
fun countdown(
    millis: Long,
    step: Long,
    onUpdate: () -> Unit = {},
    onFinish: () -> Unit
): CountDownTimer = object : CountDownTimer(millis, step) {
    override fun onTick(millisUntilFinished: Long) {
        onUpdate()
    }

    override fun onFinish() {
        onFinish.invoke()
    }
}.start()

fun Fragment.launchOnLifecycleOwnerScope(todo: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            todo()
        }
    }
}
