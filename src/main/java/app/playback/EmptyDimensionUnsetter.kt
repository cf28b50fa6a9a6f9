package app.playback

import functions.Callable2
import kotlin.jvm.internal.Lambda
import com.inmobi.cmp.core.model.TCModel

// Unsets the entry when the vendor is missing, or when it is set and the vendor has no purposes.
class EmptyDimensionUnsetter(val host: TCModel) : Lambda<Unit>(2), Callable2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        (p1 as Int).also { ix ->
            (p2 as Boolean).also { bool ->
                with (host.vendorList?.vendors?.get(ix.toString())) { if (null == this || bool && purposes.isEmpty()) host.purposeConsents.unset(ix) }
            }
        }
    }
}
