package context

import kotlin.reflect.jvm.internal.impl.types.d0_2

/**
 * This narrows the type to d0_2, alongside a separate thisType.
 */
interface ThisTypeReceiver : ReceiverValue {
    val thisType: d0_2

    override val type: d0_2
}
