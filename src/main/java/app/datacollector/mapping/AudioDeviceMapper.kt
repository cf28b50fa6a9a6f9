/*
 * Builds an AudioDeviceModel from a Polling.AudioDevice message, copying name and type directly.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.AudioDeviceModel
import com.obleno.datacollector.internal.proto.messages.Polling

object AudioDeviceMapper {
    /**
     * voiceCallIO becomes null unless the message has that field set, so absent differs from a
     * default value.
     */
    fun instanceFromProtoStructure(audioDevice: Polling.AudioDevice): AudioDeviceModel {
        return AudioDeviceModel(
            audioDevice.name,
            audioDevice.type,
            if (audioDevice.hasVoiceCallIO()) audioDevice.voiceCallIO else null
        )
    }
}
