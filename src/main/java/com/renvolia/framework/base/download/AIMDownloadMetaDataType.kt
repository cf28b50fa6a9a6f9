package com.renvolia.framework.base.download

import java.io.Serializable

/**
 * What is stored about a downloaded item: its id, display texts, thumbnail, extras, the local
 * content uri and the url it was downloaded from.
 */
interface AIMDownloadMetaDataType {
    val id: String
    val title: String?
    val description: String?
    val thumbnailUri: String?
    val extras: HashMap<String, Serializable>?
    val uriForContent: String?
    val downloadFileUrl: String
}
