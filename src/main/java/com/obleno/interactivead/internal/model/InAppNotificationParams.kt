package com.obleno.interactivead.internal.model

/**
 * Params of the in-app notification detector: the dialog's look, title, media, text and buttons.
 * Colors are "#RRGGBB" or "#RGB"; alphas are fractions from 0 to 1.
 */
data class InAppNotificationParams(
    val layout: Layout,
    val title: Title? = null,
    val media: Media? = null,
    val inAppText: RichText? = null,
    val buttons: List<InAppButton> = emptyList(),
    val vibrate: Boolean? = null,
    override val extendableTimeInMillis: Long? = null,
    override val initialInactivityTimeInMillis: Long? = null
) : DetectorParams {

    data class Layout(
        val backdropColor: String,
        val backdropAlpha: Double,
        val backgroundColor: String,
        val alpha: Double,
        val borderColor: String,
        val borderWidth: Double? = null,
        val roundCorners: Double = 0.0
    )

    data class Title(val text: String?, val color: String)

    data class Media(val url: String?)

    data class RichText(val content: String?, val size: Double, val color: String, val alignment: String? = null)
}
