/*
 * Acts as the completion callback for a string-valued task: success writes the result to the debug
 * log, and failure logs the task's exception at error level, both under the Installations tag.
 */
package ui

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Logs the result of the installation token request. */
object TaskResultListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            Log.d("Installations", "Installation auth token: ${task.result}")
        } else {
            Log.e("Installations", "Unable to get installation auth token", task.exception)
        }
    }
}
