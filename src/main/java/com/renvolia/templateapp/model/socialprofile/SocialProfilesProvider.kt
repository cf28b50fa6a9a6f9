/*
 * Builds the list of social-media profiles for the current station. Each non-empty account id from
 * TemplateAppCore becomes a SocialProfile with a platform icon, a web URL and localized
 * accessibility text. A private builder turns a platform type and id into that URL. The list is
 * rebuilt on every read, so it follows the station's current data. Its order is fixed: Facebook,
 * Instagram, TikTok, Twitter, WhatsApp, YouTube.
 */
package com.renvolia.templateapp.model.socialprofile

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import app.resources4.DrawableIds2 as Drawables

object SocialProfilesProvider {

    /**
     * These row-size limits are exposed for layouts and are not used within this object.
     */
    const val MAX_SOCIAL_PROFILES_IN_A_GRID_ROW: Int = 3
    const val MAX_SOCIAL_PROFILES_IN_A_ROW: Int = 4

    private fun buildProfileUrl(type: SocialProfile.Type, id: String): String {
        return when (type) {
            SocialProfile.Type.FACEBOOK -> "https://www.facebook.com/$id"
            SocialProfile.Type.INSTAGRAM -> "https://www.instagram.com/$id"
            SocialProfile.Type.TIKTOK -> "https://tiktok.com/$id"
            SocialProfile.Type.TWITTER -> "https://twitter.com/$id"
            SocialProfile.Type.WHATSAPP -> "https://wa.me/$id"
            SocialProfile.Type.YOUTUBE -> "https://www.youtube.com/$id"
        }
    }

    /**
     * This getter has no backing field. Each access queries TemplateAppCore again and returns a
     * new list, which is empty when the station has no ids set.
     */
    val socialProfilesForCurrentStation: List<SocialProfile>
        get() {
            val profiles = mutableListOf<SocialProfile>()
            // Null and empty ids are both skipped. A station with only Instagram and YouTube ids
            // set yields exactly two entries, Instagram first.
            TemplateAppCore.getCurrentStationFacebookPageUserName()?.let { userName ->
                if (userName.isNotEmpty()) {
                    // One type value feeds both the profile and the URL builder, so the icon, link
                    // and type cannot disagree.
                    val type = SocialProfile.Type.FACEBOOK
                    profiles.add(
                        SocialProfile(
                            id = userName,
                            type = type,
                            icon = Drawables.aim_socialbelt_facebook,
                            link = buildProfileUrl(type, userName),
                            contentDescription = LanguagesFeedRepo.strings.access_home_facebook_button,
                        )
                    )
                }
            }
            TemplateAppCore.getCurrentStationInstagramId()?.let { id ->
                if (id.isNotEmpty()) {
                    val type = SocialProfile.Type.INSTAGRAM
                    profiles.add(
                        SocialProfile(
                            id = id,
                            type = type,
                            icon = Drawables.aim_socialbelt_instagram,
                            link = buildProfileUrl(type, id),
                            contentDescription = LanguagesFeedRepo.strings.access_home_instagram_button,
                        )
                    )
                }
            }
            // TikTok is checked before Twitter, so it comes earlier in the list even though the
            // enum declares it later.
            TemplateAppCore.getCurrentStationTiktokId()?.let { id ->
                if (id.isNotEmpty()) {
                    val type = SocialProfile.Type.TIKTOK
                    profiles.add(
                        SocialProfile(
                            id = id,
                            type = type,
                            icon = Drawables.aim_socialbelt_tiktok,
                            link = buildProfileUrl(type, id),
                            contentDescription = LanguagesFeedRepo.strings.access_home_tiktok_button,
                        )
                    )
                }
            }
            TemplateAppCore.getCurrentStationTwitterHandle()?.let { handle ->
                if (handle.isNotEmpty()) {
                    val type = SocialProfile.Type.TWITTER
                    profiles.add(
                        SocialProfile(
                            id = handle,
                            type = type,
                            icon = Drawables.aim_socialbelt_twitter,
                            link = buildProfileUrl(type, handle),
                            contentDescription = LanguagesFeedRepo.strings.access_home_twitter_button,
                        )
                    )
                }
            }
            // For WhatsApp, the id becomes the wa.me path exactly as returned.
            TemplateAppCore.getCurrentStationWhatsAppId()?.let { id ->
                if (id.isNotEmpty()) {
                    val type = SocialProfile.Type.WHATSAPP
                    profiles.add(
                        SocialProfile(
                            id = id,
                            type = type,
                            icon = Drawables.aim_socialbelt_whatsapp,
                            link = buildProfileUrl(type, id),
                            contentDescription = LanguagesFeedRepo.strings.access_home_whatsapp_button,
                        )
                    )
                }
            }
            TemplateAppCore.getCurrentStationYoutubeId()?.let { id ->
                if (id.isNotEmpty()) {
                    val type = SocialProfile.Type.YOUTUBE
                    profiles.add(
                        SocialProfile(
                            id = id,
                            type = type,
                            icon = Drawables.aim_socialbelt_youtube,
                            link = buildProfileUrl(type, id),
                            contentDescription = LanguagesFeedRepo.strings.access_home_youtube_button,
                        )
                    )
                }
            }
            // Callers receive the mutable list typed as a read-only List.
            return profiles
        }

}
