/*
 * Wraps a raw message string as a ProviderMessageBase whose data is that string unchanged.
 */
package com.renvolia.framework.wearable.android

import com.renvolia.framework.base.wearable.ProviderMessageBase

public class WearableMessageAndroid(val message: String) : ProviderMessageBase {

    public override fun getData(): String = this.message

}
