/*
 * Gives this process's name as Application.getProcessName reports it.
 */
package com.elrolix.guard

import android.app.Application
import android.content.Context

object ProcessUtils {
    fun getProcessName(context: Context): String? = Application.getProcessName()
}
