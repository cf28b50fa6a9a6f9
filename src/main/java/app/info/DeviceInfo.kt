/*
 * Holds device details as plain strings, so numbers such as the API level or density are already
 * formatted by whoever builds it. toString gives a "Device Info:" header, then one name='value'
 * line per field in declaration order.
 */
package app.info

class DeviceInfo {
    val manufacturer: String
    val brand: String
    val model: String
    val api_level: String
    val resolution: String
    val size: String
    val density: String
    val maxHeapSize: String

    constructor(manufacturer: String, brand: String, model: String, api_level: String, resolution: String, size: String, density: String, maxHeapSize: String) {
        this.manufacturer = manufacturer
        this.brand = brand
        this.model = model
        this.api_level = api_level
        this.resolution = resolution
        this.size = size
        this.density = density
        this.maxHeapSize = maxHeapSize
    }

    override fun toString(): String {
        // For example, a density of "2.0" appears as the line density='2.0'.
        return "Device Info:\n" + "manufacturer=\'" + manufacturer + '\'' + "\nbrand=\'" + brand + '\'' + "\nmodel=\'" + model + '\'' + "\napi_level=\'" + api_level + '\'' + "\nresolution=\'" + resolution + '\'' + "\nsize=\'" + size + '\'' + "\ndensity=\'" + density + '\'' + "\nmaxHeapSize=\'" + maxHeapSize + '\'' + ""
    }
}
