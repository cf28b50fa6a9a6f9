/*
 * Receiver value for a class context that holds the class descriptor privately and an optional
 * custom label, passing receiverType and receiverValue up to AbstractReceiverValue.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue

class ClassReceiverContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val customLabelName: Name?,
    receiverValue: ReceiverValue?,
) : AbstractReceiverValue(receiverType, receiverValue), LabeledReceiver {

    /**
     * Prints the type then the descriptor, so type T with descriptor D gives "T: Ctx { D }".
     */
    override fun toString(): String {
        return "${type}: Ctx { $classDescriptor }"
    }
}
