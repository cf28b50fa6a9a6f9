package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as d_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as d0_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue as ReceiverContext

class ClassReceiverContext(
    private val classDescriptor: d_2,
    receiverType: d0_2,
    override val customLabelName: f_2?,
    receiverValue: ReceiverValue?,
) : ReceiverContext(receiverType, receiverValue), LabeledReceiver {

    /**
     * The output puts the receiver type first, then the class descriptor, for example "T: Ctx { D
     * }".
     */
    override fun toString(): String {
        return "${type}: Ctx { $classDescriptor }"
    }
}
