/*
 * Runs ClearZcPrefsJob on the IO dispatcher, keeping the preference clear off the caller's thread.
 */
package com.obleno.core.zcconfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearZcConfigJob {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ClearZcPrefsJob().invoke()
        }
    }
}
