/*
 * Callback that managers and providers accept through addDownloadListener to report
 * AIMDownloadEvent values.
 */
package download

import com.renvolia.framework.base.download.AIMDownloadEvent

interface DownloadEventListener {
    fun downloadEventReceived(evt: AIMDownloadEvent)
}
