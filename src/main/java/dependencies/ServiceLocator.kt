package dependencies

import android.content.Context
import com.google.protobuf.ByteString
import com.obleno.mercury.dependencies.MercuryEventDatabaseProvider
import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase

/**
 * What the sync job needs: the event database (one per process) and the payload encoder.
 */
internal class ServiceLocator(context: Context) {
    val database: Lazy<MercuryEventDatabase> = lazy(MercuryEventDatabaseProvider(context))
    val encoder: Lazy<PayloadEncoder> = lazy { PayloadEncoder() }
}

/**
 * Wraps a stored event's bytes as the packet payload.
 */
internal class PayloadEncoder {
    fun encode(payload: ByteArray): ByteString? = ByteString.copyFrom(payload)
}
