package com.renvolia.framework.debug.model

/**
 * The running build, as put at the top of a bug report. Values are stored as given.
 */
class BuildInfo(versionName: String, versionCode: Long, buildType: String) {

    val versionName = versionName
    val versionCode = versionCode
    val buildType = buildType

    /**
     * Output starts "Build Info:" with one quoted field per line.
     */
    override fun toString(): String {
        return "Build Info:\n" +
                "versionName='$versionName'" +
                "\nversionCode='$versionCode'" +
                "\nbuildType='$buildType'"
    }
}
