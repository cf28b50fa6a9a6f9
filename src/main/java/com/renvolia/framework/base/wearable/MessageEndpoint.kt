/*
 * Identifies a message peer by id, the MessageProvider that reaches it, and optional serializable
 * extras.
 */
package com.renvolia.framework.base.wearable

import java.io.Serializable
import java.util.HashMap

class MessageEndpoint (val id: String, val provider: MessageProvider, val extras: HashMap<String, Serializable>?)
