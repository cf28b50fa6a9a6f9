package app.location2

/**
 * Each subclass fixes its config type to a LocationProviderCompanion subtype.
 */
abstract class LocationProviderBase<LPConfig : LocationProviderCompanion> : LocationProviderInterface {

    abstract var config: LPConfig

}
