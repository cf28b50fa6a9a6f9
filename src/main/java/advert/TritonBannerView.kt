/*
 * A banner ad view that inflates a banner layout, sizes it and relays its loaded, error and
 * cleared callbacks to registered AdvertListeners as LOADED, FAILED and CLOSED events. init stores
 * the size and player and must come before loadAdvert; otherwise the banner is sized 0 by 0 and no
 * player is subscribed. loadAdvert subscribes to player events, and metadata cue points from the
 * player are passed on to the banner. Visibility changes pause and resume the banner, and
 * clearDown undoes what loadAdvert set up.
 */
package advert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.advert.AdvertListener
import app.advert.AdvertView
import app.logging3.debug
import app.resources4.LayoutIds as LayoutResourceIds
import app.resources4.ViewIds as TritonIds
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import com.tritondigital.ads.SyncBannerView
import java.util.concurrent.CopyOnWriteArrayList
import com.tritondigital.ads.BannerView
import rk.PlayerEventListener

class TritonBannerView
: AdvertView
, PlayerEventListener
, BannerView.Listener {

    // A copy-on-write list lets each dispatch loop iterate a snapshot, so a listener may add or
    // remove listeners inside onAdvertEvent without a ConcurrentModificationException.
    private val advertListeners = CopyOnWriteArrayList(ArrayList<AdvertListener>())
    private var player: PlayerController? = null
    private var bannerView: SyncBannerView? = null
    // Null until init; loadAdvert then falls back to 0.
    private var width: Int? = null
    private var height: Int? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Starts true and turns false only when a banner loads, so a clear with no loaded banner sends
    // no CLOSED event.
    var closed: Boolean = true

    private fun pauseBanner() {
        bannerView?.onPause()
    }

    private fun resumeBanner() {
        bannerView?.onResume()
    }

    override fun addAdvertListener(listener: AdvertListener) {
        if (listener in advertListeners) return // Prevent adding the same listener twice
        advertListeners.add(listener)
    }

    // Sets closed first, then detaches the listener before release, so the cleared callback cannot
    // send CLOSED during teardown. The inflated layout goes too, so a later load finds its own
    // banner.
    override fun clearDown() {
        closed = true
        bannerView?.setListener(null)
        bannerView?.release()
        bannerView = null
        removeAllViews()
        player?.removePlayerEventListener(this)
        player = null
    }

    // Only stores values; nothing reaches the banner until loadAdvert.
    fun init(
            width: Int,
            height: Int,
            player: PlayerController
    ) {
        this.width = width
        this.height = height
        this.player = player
    }

    override fun loadAdvert() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(LayoutResourceIds.triton_banner_ad, this)
        // The layout was inflated into this view, so the lookup finds the banner inside it.
        bannerView = findViewById(TritonIds.bannerView)
        bannerView?.setBannerSize(width ?: 0, height ?: 0)
        bannerView?.setListener(this)
        // Paired with the removal in clearDown.
        player?.addPlayerEventListener(this)
    }

    override fun onBannerCleared(banner: BannerView) {
        if (!closed) {
            for (listener in advertListeners) listener.onAdvertEvent(
                AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED)
            )
        }
    }

    // errorCode is not forwarded, so every error gives the same FAILED event, and closed is left
    // as it was.
    override fun onBannerError(banner: BannerView, errorCode: Int) {
        for (listener in advertListeners) listener.onAdvertEvent(
            AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED)
        )
    }

    override fun onBannerLoaded(banner: BannerView) {
        // Set before dispatch so that a later clear reports CLOSED.
        closed = false
        for (listener in advertListeners) listener.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED))
    }

    // The framework calls this when the combined visibility of this view and its ancestors
    // changes.
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) resumeBanner() else pauseBanner()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun playerEventReceived(evt: AIMPlayerEvent) {
        // Only METADATA events whose data carries metadata_id "triton_cue_point" are used; a null
        // data bundle makes the comparison false.
        if (evt.event == AIMPlayerEvent.PlayerEvent.METADATA
                && evt.data?.getString("metadata_id") == "triton_cue_point"
        ) {
            val bundle = evt.data?.getBundle("metadata")
            debug(this, "received cue point $bundle in metadata")
            // The inner bundle may be null and is passed as it is.
            bannerView?.loadCuePoint(bundle)
        }
    }

    override fun removeAdvertListener(listener: AdvertListener) {
        advertListeners.remove(listener)
    }
}
