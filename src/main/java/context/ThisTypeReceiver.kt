package context

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

/**
 * This narrows the type to KotlinType, alongside a separate thisType.
 */
interface ThisTypeReceiver : ReceiverValue {
    val thisType: KotlinType

    override fun getType(): KotlinType
}
