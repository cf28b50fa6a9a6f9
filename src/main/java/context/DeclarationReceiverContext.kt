package context

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.d0_2

class DeclarationReceiverContext(
    val declarationDescriptor: a_2,
    receiverType: d0_2,
    override val customLabelName: f_2?,
    receiverValue: ReceiverValue?,
) : ReceiverContext(receiverType, receiverValue), LabeledReceiver {

    /**
     * Unlike ClassReceiverContext, this output shows only the declaration descriptor, not the
     * receiver type.
     */
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
