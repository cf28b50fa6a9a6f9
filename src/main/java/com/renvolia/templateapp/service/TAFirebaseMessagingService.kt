package com.renvolia.templateapp.service

import app.logging3.debug
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.HashMap

class TAFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Only messages with a notification block are handled; data-only messages are ignored here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check 1 - if remote message has notification block,
        // it's used to process the notification
        remoteMessage.notification?.let { message ->
            debug(message, "From: ${remoteMessage.from}")
            debug(message, "Message Notification Title: ${message.title}")
            debug(message, "Message Notification Body: ${message.body}")

            // Check 2 - if remote message has data block,
            // the data dictionary content is used to process the notification
            if (remoteMessage.data.isNotEmpty()) {
                debug(message, "Message data payload: ${remoteMessage.data}")
                // Copied into a HashMap because resolve takes that type.
                val data: Map<String, String> = remoteMessage.data
                PushResolverWorker
                    .resolve(this, message.title, message.body, HashMap(data))
            } else {
                // Check 3 - else process notification using title and content values
                PushResolverWorker
                    .resolve(this, message.title, message.body, null)
            }
        }
    }

    /**
     * The refreshed token is only logged and not sent anywhere from here.
     */
    override fun onNewToken(refreshedToken: String) {
        debug(this, "Refreshed FCM token: $refreshedToken")
    }
}
