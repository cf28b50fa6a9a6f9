/*
 * Combines advert event handling with resource acquisition, and accepts a nullable
 * AdvertController through which adverts can be loaded.
 */
package advert2

import app.advert.AdvertListener as AdvertEventListener
import app.resource.Disposable
import app.resource.ResourceAcquirer
import com.renvolia.framework.base.advert.AIMAdEvent

interface AdvertListener : AdvertEventListener, ResourceAcquirer {

    override fun acquire(disposable: Disposable)
    override fun onAdvertEvent(event: AIMAdEvent)

    fun setController(controller: AdvertController?)
}
