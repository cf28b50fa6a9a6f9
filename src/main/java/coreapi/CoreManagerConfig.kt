package coreapi

/**
 * Marker for the configuration a core manager is initialised with.
 */
interface CoreManagerConfig
