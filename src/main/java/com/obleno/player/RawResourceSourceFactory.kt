/*
 * Gives ExoPlayer data sources that read raw app resources from the SDK host's context; the
 * companion keeps one shared factory.
 */
package com.obleno.player

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import player2.SdkHost

internal class RawResourceSourceFactory : DataSource.Factory {
    override fun createDataSource(): DataSource {
        return RawResourceDataSource(SdkHost.getContext())
    }

    companion object {
        val factory = RawResourceSourceFactory()
    }
}
