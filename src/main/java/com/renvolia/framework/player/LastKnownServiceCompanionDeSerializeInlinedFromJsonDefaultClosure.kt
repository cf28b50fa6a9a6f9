package com.renvolia.framework.player

import com.google.gson.reflect.TypeToken

/**
 * Type token that tells Gson to read a stored [LastKnownService].
 */
internal class LastKnownServiceCompanionDeSerializeInlinedFromJsonDefaultClosure : TypeToken<LastKnownService>()
