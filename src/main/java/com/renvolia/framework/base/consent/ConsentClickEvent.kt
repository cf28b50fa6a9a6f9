package com.renvolia.framework.base.consent

// Possible clicks on the consent dialogue
enum class ConsentClickEvent {
    UNKNOWN,
    ACCEPT_ALL,
    REJECT_ALL,
    CUSTOM
}
