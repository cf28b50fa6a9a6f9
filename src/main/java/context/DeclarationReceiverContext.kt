/*
 * Receiver value tied to a callable declaration, exposing its descriptor publicly with an optional
 * custom label and passing receiverType and receiverValue to AbstractReceiverValue.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue

class DeclarationReceiverContext(
    val declarationDescriptor: CallableDescriptor,
    receiverType: KotlinType,
    override val customLabelName: Name?,
    receiverValue: ReceiverValue?,
) : AbstractReceiverValue(receiverType, receiverValue), LabeledReceiver {

    /**
     * Unlike ClassReceiverContext, prints only the descriptor and not the type, e.g. "Cxt { D }".
     */
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
