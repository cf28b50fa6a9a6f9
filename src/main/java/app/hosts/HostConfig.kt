/*
 * Holds the chosen host name and timeout for one host type, starting from an empty name and 30.
 */
package app.hosts

class HostConfig(var hostName: String = DEFAULT_HOST, defaultTimeout: Int = DEFAULT_TIMEOUT) {

    var timeout: Int = defaultTimeout

    companion object {

        private const val DEFAULT_HOST = ""
        private const val DEFAULT_TIMEOUT = 30

    }

}
