package download

/**
 * Base configuration for a download provider.
 */
open class DownloadProviderConfig {
    /**
     * Empty companion so extension members can be declared on the class itself.
     */
    companion object
}
