/*
 * Converts an AdLifecycleEvent into its protobuf message by filling a builder inside run and with,
 * so the builder setters and the event's properties are both reachable unqualified. Required
 * fields are always set, while each nullable field reaches the builder only when non-null, so
 * absent values stay unset in the proto.
 */
package mercury.events

import com.obleno.mercury.events.proto.SxmpPaxBeta1MediaAdLifecycleEvent

fun AdLifecycleEvent.toProto(): SxmpPaxBeta1MediaAdLifecycleEvent = SxmpPaxBeta1MediaAdLifecycleEvent
    .newBuilder().run { with(this@toProto) {
        // The event type is sent as its lowercaseName string.
        setEvent(event.lowercaseName)
        setAdPlayerName(adPlayerName)
        setBackground(background)
        publisherAppBundle?.let { setPublisherAppBundle(it) }
        correlationId?.let(::setCorrelationId)
        creativeId?.let(::setCreativeId)
        lineId?.let(::setLineId)
        adType?.let(::setAdType)
        secondaryEvent?.let(::setSecondaryEvent)
        adServer?.let(::setAdServer)
        triggerAction?.let(::setTriggerAction)
        transactionId?.let(::setTransactionId)
        skipOffset?.let(::setSkipOffset)
        podMaxDuration?.let(::setPodMaxDuration)
        podSequence?.let(::setPodSequence)
        podAdResponseCount?.let(::setPodAdResponseCount)
        networkType?.let(::setNetworkType)
        meta?.let(::putAllMeta)
        breakMaxAds?.let(::setBreakMaxAds)
        assetWidth?.let(::setAssetWidth)
        assetHeight?.let(::setAssetHeight)
        build()
    } }
