package com.ad.core.streaming

import com.obleno.common.AdPlayer
import com.obleno.common.Utils

class MetadataAssembler(
    private val metadataList: List<AdPlayer.MetadataItem>,
    private val adStreamManager: AdStreamManager
) {

    fun assemble() {
        val processedMetadataList = metadataList.toMutableList()

        val metadataTrimPrefix = ""
        val index = metadataList.indexOfFirst { it.value.contains(metadataTrimPrefix) }

        if (index != -1) { // an item carrying the prefix was found
            // begin anew with the acquired metadata item
            if (adStreamManager.partialMetadataContent.isEmpty()) {
                adStreamManager.partialMetadataContent.append(metadataTrimPrefix)
            }

            adStreamManager.partialMetadataContent.append(
                metadataList[index].value.substring(metadataTrimPrefix.length).trim(*charArrayOf())
            )

            // an item ending with a comma marks the buffered metadata as complete
            if (metadataList[index].value.trim(*charArrayOf()).last() == ',') {
                // buffered metadata is ready to be processed
                processedMetadataList.removeAt(index)

                val newMetadataItem = AdPlayer.MetadataItem(
                    "title",
                    adStreamManager.partialMetadataContent.toString()
                )
                processedMetadataList.add(newMetadataItem)

                // clear the buffer
                adStreamManager.partialMetadataContent.clear()
            } else {
                // skip notifying the player until we get the rest of the metadata
                if (adStreamManager.partialMetadataTimestamp == null) {
                    adStreamManager.partialMetadataTimestamp = Utils.uptimeMillis
                }
                return
            }
        }

        adStreamManager.onMetadataFromPlayer(
            processedMetadataList,
            adStreamManager.partialMetadataTimestamp ?: Utils.uptimeMillis
        )
        if (processedMetadataList.isNotEmpty()) {
            for (listener in adStreamManager.listenerList) {
                listener.onMetadataChanged(adStreamManager, processedMetadataList[0])
            }
        }
        adStreamManager.partialMetadataTimestamp = null
    }
}
