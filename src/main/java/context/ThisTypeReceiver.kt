package context

import kotlin.reflect.jvm.internal.impl.types.KotlinType as d0_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

/**
 * This narrows the type to d0_2, alongside a separate thisType.
 */
interface ThisTypeReceiver : ReceiverValue {
    val thisType: d0_2

    override fun getType(): d0_2
}
