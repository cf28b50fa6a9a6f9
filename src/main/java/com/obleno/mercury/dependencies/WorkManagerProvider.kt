/*
 * Looks up the multiprocess RemoteWorkManager for the context and returns null after logging when
 * the lookup fails, so callers must handle a missing manager.
 */
package com.obleno.mercury.dependencies

import android.content.Context

import androidx.work.multiprocess.RemoteWorkManager

import com.obleno.common.log.DefaultLogger

internal class WorkManagerProvider(private val context: Context): () -> RemoteWorkManager? {
    override fun invoke(): RemoteWorkManager? {
        var remoteWorkManager: RemoteWorkManager?;
        try {
            remoteWorkManager = RemoteWorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            DefaultLogger.e(LOGTAG,
                "error using RemoteWorkManager. Please ensure your work manager configuration is setup correctly. ",
                e)
            remoteWorkManager = null;
        }
        return remoteWorkManager;
    }
    companion object {
        private val LOGTAG = "MercuryPluginDependencies"
    }
}
