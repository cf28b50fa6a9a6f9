/*
 * Holds one social link for a station: its raw account id, platform type, drawable icon resource,
 * full URL and optional accessibility text.
 */
package com.renvolia.templateapp.model.socialprofile

import androidx.annotation.DrawableRes

class SocialProfile(val id: String, val type: Type, @DrawableRes val icon: Int, val link: String, val contentDescription: String?) {
    enum class Type {
        FACEBOOK, INSTAGRAM, TWITTER, YOUTUBE, WHATSAPP, TIKTOK,
    }
}
