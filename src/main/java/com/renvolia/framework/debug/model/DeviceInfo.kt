/*
 * Holds a device's description as strings: maker, brand, model, API level, screen resolution, size
 * and density, and maximum heap size. toString turns them into a multi-line report.
 */
package com.renvolia.framework.debug.model

class DeviceInfo(manufacturer: String,
                 brand: String,
                 model: String,
                 api_level: String, resolution: String, size: String, density: String,
                 maxHeapSize: String) {

    val manufacturer = manufacturer
    val brand = brand
    val model = model
    val api_level = api_level
    val resolution = resolution
    val size = size
    val density = density
    val maxHeapSize = maxHeapSize


    /**
     * Each value is printed in single quotes on its own line below the "Device Info:" heading.
     */
    override fun toString(): String {
        return "Device Info:\n" +
                "manufacturer='$manufacturer'" +
                "\nbrand='$brand'" +
                "\nmodel='$model'" +
                "\napi_level='$api_level'" +
                "\nresolution='${resolution}'" +
                "\nsize='$size'" +
                "\ndensity='${density}'" +
                "\nmaxHeapSize='$maxHeapSize'"
    }
}
