/*
 * Holds a build's version name, version code and build type, and prints them as a "Build Info:"
 * header followed by one labelled line per field.
 */
package app.info

class BuildInfo {
    val versionName: String
    val verisionCode: Long
    val buildType: String

    constructor(versionName: String, verisionCode: Long, buildType: String) {
        this.versionName = versionName
        this.verisionCode = verisionCode
        this.buildType = buildType
    }

    override fun toString(): String {
        return "Build Info:\n" + "versionName=\'" + versionName + '\'' + "\nverisionCode=" + verisionCode + "\nbuildType=\'" + buildType + '\'' + ""
    }
}
