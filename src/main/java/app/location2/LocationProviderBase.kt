package app.location2

/**
 * Each subclass fixes its config type to a LocationProviderConfig subtype.
 */
abstract class LocationProviderBase<LPConfig : LocationProviderConfig> : LocationProviderInterface {

    abstract var config: LPConfig

}
