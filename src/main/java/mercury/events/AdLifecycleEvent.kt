package mercury.events

import com.obleno.mercury.eventtype.AdEventType

/**
 * Plain event record: required fields are event, adPlayerName and createdTimeInMs; every nullable
 * field may stay null and is then left unset when converted to proto.
 */
data class AdLifecycleEvent(
    val createdTimeInMs : Long,

    // This parameter defines if the app hosting the Ad Player in which the ad event happened
    // in the foreground or the background.
    var background: Boolean,

    // This parameter is optional.
    // The ad server delivering this ad
    var adServer: String?,

    // This parameter is optional.
    // The line item ID for this ad
    var lineId: String?,

    // This parameter is optional.
    // The creative ad ID for this ad
    var creativeId: String?,

    // This parameter is optional.
    // The network connectivity the user had at the time the event occurred.
    var networkType: String?,

    // This parameter is optional.
    // The format of the ad.
    var adType: String?,

    // This parameter is optional.
    // The action that has caused this event to be triggered.
    var triggerAction: String?,

    // This parameter is required.
    // The type of the ad lifecycle event.
    val event: AdEventType,

    // This parameter is optional.
    // This could be used to denote secondary events and could hold an arbitrary string value.
    var secondaryEvent: String?,

    // This parameter is optional.
    // The maximum number of ads in the break.
    var breakMaxAds: Int?,

    // This parameter is optional.
    // The CorrelationId used on the ad request.
    var correlationId: String?,

    // This parameter is optional.
    // The TransactionId used on the ad request.
    var transactionId: String?,

    // This parameter is optional.
    // A map to store any additional data not captured in the standard parameters of mercury's data.
    var meta: Map<String,String>?,

    // This parameter is optional.
    // The bundle id of the publisher's app.
    var publisherAppBundle: String?,

    // This parameter is required.
    // Tells from which player this ad lifecycle event came from.
    val adPlayerName: String,

    // This parameter is optional.
    // The width of the ad creative.
    var assetWidth: Int?,

    // This parameter is optional.
    // The height of the ad creative.
    var assetHeight: Int?,

    // This parameter is optional.
    // The offset after which the user is allowed to skip a skippable ad.
    var skipOffset: Int?,

    // This parameter is optional.
    // The maximum pod duration.
    var podMaxDuration: Long?,

    // This parameter is optional.
    // The current position in the ad pod.
    var podSequence: Int?,

    // This parameter is optional.
    // The number of ad responses returned for this ad request.
    var podAdResponseCount: Int?,

    // This parameter is optional.
    // The volume of the player.
    var volume: Float?,

    // This parameter is optional.
    // This value identifies uniquely a provided reward for this event.
    val rewardTokenId: String?,

    )
