package mercury

import android.content.Context
import androidx.work.multiprocess.RemoteWorkManager
import com.obleno.mercury.dependencies.MercuryEventDatabaseProvider
import com.obleno.mercury.dependencies.WorkManagerProvider
import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase

/**
 * The plugin's shared pieces, each made on first use: the event database and the work manager.
 */
internal class ServiceLocator(context: Context) {
    val eventDatabase: Lazy<MercuryEventDatabase> = lazy(MercuryEventDatabaseProvider(context))
    val workManager: Lazy<RemoteWorkManager?> = lazy(WorkManagerProvider(context))
}
