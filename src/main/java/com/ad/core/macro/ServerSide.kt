package com.ad.core.macro

/** Values of the [SERVERSIDE] macro. */
enum class ServerSide(val rawValue: Int) {
    CLIENT_WITHOUT_SERVER_INTERMEDIARY(0),
    SERVER_ON_ITS_OWN_BEHALF(1),
    SERVER_ON_BEHALF_OF_A_CLIENT(2)
}
