/*
 * Builds and shows an alert with a title and message from string resources and a single OK button
 * that only dismisses it.
 */
package io.renleno.games.truco.offline.lite.utility

import android.content.Context
import androidx.appcompat.app.AlertDialog
import io.renleno.games.truco.offline.lite.R

object DialogUtils {
    fun showAlertDialog(context: Context, titleResId: Int, messageResId: Int) {
        AlertDialog.Builder(context)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
