/*
 * Enumerates the supported identity providers, each giving a fixed providerName string through an
 * overridden getter. The companion offers two lookups: byName matches the constant's name as
 * returned by toString, such as "EMAIL", while byProviderName matches the providerName string,
 * such as "password". Both lookups return null for null or unmatched input.
 */
package com.renvolia.framework.base.authentication.idp

/**
 * Responsible for maintaining a list of all available IdP Providers.
 */
enum class IdpProviders : IdpProviderIdentity {
    FACEBOOK {
        override val providerName: String
            get() = "facebook"
    },
    GOOGLE {
        override val providerName: String
            get() = "google"
    },
    FIREBASE_ANONYMOUS {
        override val providerName: String
            get() = "firebase"
    },
    EMAIL {
        override val providerName: String
            get() = "password"
    },
    EMAIL_LINK {
        override val providerName: String
            get() = "emailLink"
    };

    abstract override val providerName: String


    companion object {
        /**
         * Matching is exact and case-sensitive, so "email" returns null here.
         */
        fun byName(name: String?): IdpProviderIdentity? = when (name) {
            FACEBOOK.toString() -> FACEBOOK
            GOOGLE.toString() -> GOOGLE
            FIREBASE_ANONYMOUS.toString() -> FIREBASE_ANONYMOUS
            EMAIL.toString() -> EMAIL
            EMAIL_LINK.toString() -> EMAIL_LINK
            else -> null
        }

        /**
         * For example, "emailLink" gives EMAIL_LINK, but "EMAIL_LINK" gives null here.
         */
        fun byProviderName(name: String?): IdpProviderIdentity? = when (name) {
            FACEBOOK.providerName -> FACEBOOK
            GOOGLE.providerName -> GOOGLE
            FIREBASE_ANONYMOUS.providerName -> FIREBASE_ANONYMOUS
            EMAIL.providerName -> EMAIL
            EMAIL_LINK.providerName -> EMAIL_LINK
            else -> null
        }
    }
}
