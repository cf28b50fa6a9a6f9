/*
 * A process-wide registry that maps video view ids to weakly held AdVideoView instances and
 * forwards video events to weakly held listeners. The registration methods and the did* methods
 * call every listener whose reference is still alive. Cleared listener references are skipped
 * during dispatch and are only purged when a listener is added or removed. Because the listener
 * list is copy-on-write, each dispatch walks a snapshot, so listeners may add or remove listeners
 * from inside a callback.
 */
package app.overlay.obstruction

import android.view.View
import androidx.annotation.VisibleForTesting
import com.ad.core.video.AdVideoView
import com.obleno.common.video.AdVideoState
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object AdVideoManager {
    /**
     * Each callback carries the video view id, so one listener can follow several views.
     */
    interface AdVideoListener {
        fun onVideoViewChanged(videoViewId: Int, newVideoView: AdVideoView?)
        fun onVideoStateChanged(videoViewId: Int, newState: AdVideoState)
        fun onVideoClickThrough(videoViewId: Int)
        fun onRegisterFriendlyObstruction(videoViewId: Int, friendlyObstruction: AdVideoFriendlyObstruction)
        fun onUnregisterFriendlyObstruction(videoViewId: Int, friendlyObstruction: AdVideoFriendlyObstruction)
        fun onUnregisterAllFriendlyObstruction(videoViewId: Int)
        fun onSetSurface(view: View, adVideoView: AdVideoView)
    }

    /**
     * Values are weak, so a view can be collected without being unregistered; its key then stays
     * but looks up as null.
     */
    @VisibleForTesting
    internal val videoViewIdToVideoViewMapping = mutableMapOf<Int, WeakReference<AdVideoView>?>()
    /**
     * Returns null both for ids that were never registered and for views that have already been
     * collected.
     */
    fun getVideoView(videoViewId: Int): AdVideoView? {
        return videoViewIdToVideoViewMapping[videoViewId]?.get()
    }

    /**
     * Drops all views and listeners without notifying anyone.
     */
    internal fun cleanup() {
        videoViewIdToVideoViewMapping.clear()
        listenerList.clear()
    }

    @VisibleForTesting
    internal val listenerList = CopyOnWriteArrayList<WeakReference<AdVideoListener>>()
    /**
     * The entry is replaced before notifying, so a listener calling getVideoView inside the
     * callback sees the new view.
     */
    internal fun registerVideoView(adVideoView: AdVideoView) {
        val old : AdVideoView? = videoViewIdToVideoViewMapping[adVideoView.videoViewId]?.get()
        videoViewIdToVideoViewMapping[adVideoView.videoViewId] = WeakReference(adVideoView)
        // The comparison uses equals, so registering the same view twice notifies only once; an
        // old reference that was collected reads as null and counts as a change.
        if (old != adVideoView) {
            val videoViewId = adVideoView.videoViewId
            listenerList.forEach {
                it.get()?.onVideoViewChanged(videoViewId, adVideoView)
            }
        }
    }

    /**
     * Removal is by id alone, so whatever view is stored under that id is dropped, and listeners
     * get null if an entry existed, even a cleared one.
     */
    internal fun unregisterVideoView(adVideoView: AdVideoView) {
        if (videoViewIdToVideoViewMapping.remove(adVideoView.videoViewId) != null) {
            val videoViewId = adVideoView.videoViewId
            listenerList.forEach {
                it.get()?.onVideoViewChanged(videoViewId, null)
            }
        }
    }

    /**
     * Broadcasts without checking that the id is registered.
     */
    internal fun didChangeVideoState(videoViewId: Int, newState: AdVideoState) {
        listenerList.forEach {
            it.get()?.onVideoStateChanged(videoViewId, newState)
        }
    }

    internal fun didPerformVideoClickThrough(videoViewId: Int) {
        listenerList.forEach {
            it.get()?.onVideoClickThrough(videoViewId)
        }
    }

    internal fun didRegisterFriendlyObstruction(
        videoViewId: Int,
        friendlyObstruction: AdVideoFriendlyObstruction
    ) {
        listenerList.forEach {
            it.get()?.onRegisterFriendlyObstruction(videoViewId, friendlyObstruction)
        }
    }

    internal fun didUnregisterFriendlyObstruction(
        videoViewId: Int,
        friendlyObstruction: AdVideoFriendlyObstruction
    ) {
        listenerList.forEach {
            it.get()?.onUnregisterFriendlyObstruction(videoViewId, friendlyObstruction)
        }
    }

    internal fun didUnregisterAllFriendlyObstruction(videoViewId: Int) {
        listenerList.forEach {
            it.get()?.onUnregisterAllFriendlyObstruction(videoViewId)
        }
    }

    internal fun didSetSurface(view: View, adVideoView: AdVideoView) {
        listenerList.forEach {
            it.get()?.onSetSurface(view, adVideoView)
        }
    }

    fun addListener(listener: AdVideoListener) {
        // Calling remove on the list while iterating works because the copy-on-write iterator
        // walks a snapshot; that iterator's own remove is unsupported.
        val iterator = listenerList.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next()
            if (reference.get() == null) {
                listenerList.remove(reference)
            }
        }
        // Here return leaves addListener itself, not just the inline forEach lambda, so adding the
        // same listener twice keeps one entry.
        listenerList.iterator().forEach {
            if (it.get() == listener) {
                return
            }
        }
        listenerList.add(WeakReference(listener))
    }

    /**
     * Runs the same purge as addListener, then removes every entry equal to the listener; an
     * unknown listener changes nothing else.
     */
    fun removeListener(listener: AdVideoListener) {
        val iterator = listenerList.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next()
            if (reference.get() == null) {
                listenerList.remove(reference)
            }
        }
        listenerList.iterator().forEach {
            if (it.get() == listener) {
                listenerList.remove(it)
            }
        }
    }
}
