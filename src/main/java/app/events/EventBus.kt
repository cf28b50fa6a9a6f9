/*
 * Delivers named events with a payload map to receivers registered under unique names, all under
 * one lock on the receiver map. Register and unregister reject the reserved name "ALL", and
 * register refuses a name already taken. Sending to "ALL" reaches every registered receiver.
 * Receivers run while the lock is still held.
 */
package app.events

// simple module-level-notification system, like eventbus
object EventBus {

    const val TARGET_NAME_ALL = "ALL"

    interface EventReceiver {
        fun onEventReceived(senderName: String, event: String, payload: Map<String, Any>)
    }

    private val receivers = mutableMapOf<String, EventReceiver>()

    fun register(name: String, receiver: EventReceiver) : Boolean {
        if(name == TARGET_NAME_ALL) return false
        synchronized(receivers) {
            if(receivers[name] == null) {
                receivers[name] = receiver
                return true
            }
            return false
        }
    }

    fun unregister(name: String) : Boolean {
        if(name == TARGET_NAME_ALL) return false
        synchronized(receivers) {
            return receivers.remove(name) != null
        }
    }

    fun sendEvent(targetName: List<String>, senderName: String, event: String, payload: Map<String, Any>) {
        synchronized(receivers) {
            for(target in targetName) {
                // A target list holding both "ALL" and a registered name delivers the event to
                // that receiver twice.
                if(target == TARGET_NAME_ALL) {
                    for(entry in receivers) {
                        entry.value.onEventReceived(senderName, event, payload)
                    }
                } else {
                    receivers[target]?.onEventReceived(senderName, event, payload)
                }
            }
        }
    }
}
