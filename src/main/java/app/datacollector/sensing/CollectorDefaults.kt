/*
 * Declares an empty, memberless class; it holds no state or behaviour.
 */
package app.datacollector.sensing

class CollectorDefaults
