package context

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as a_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as d0_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue as ReceiverContext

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
