package com.renvolia.framework.utils.buildconfig

import android.content.Context

/**
 * Attempt to return a Boolean value from BuildConfig for the supplied field name
 *
 * @param context is the context to which this BuildConfig field belongs
 * @param fieldName is the name of the field within BuildConfig to retrieve
 * @return the relevant BuildConfig value (if available) as a Boolean value
 */
fun getBuildConfigBooleanValue(context: Context?, fieldName: String): Boolean? {
    context ?: return null
    val buildConfigField = getBuildConfigValue(context, fieldName)
    buildConfigField ?: return null
    // A field of another type yields null rather than throwing.
    return (buildConfigField as? Boolean)
}

/**
 * Attempt to return an Int value from BuildConfig for the supplied field name
 *
 * @param context is the context to which this BuildConfig field belongs
 * @param fieldName is the name of the field within BuildConfig to retrieve
 * @return the relevant BuildConfig value (if available) as an Int value
 */
fun getBuildConfigIntValue(context: Context?, fieldName: String): Int? {
    context ?: return null
    val buildConfigField = getBuildConfigValue(context, fieldName)
    buildConfigField ?: return null
    return (buildConfigField as? Int)
}

/**
 * Attempt to return a String value from BuildConfig for the supplied field name
 *
 * @param context is the context to which this BuildConfig field belongs
 * @param fieldName is the name of the field within BuildConfig to retrieve
 * @return the relevant BuildConfig value (if available) as a String value
 */
fun getBuildConfigStringValue(context: Context?, fieldName: String): String? {
    context ?: return null
    val buildConfigField = getBuildConfigValue(context, fieldName)
    buildConfigField ?: return null
    return (buildConfigField as? String)
}

/**
 * Attempt to return the supplied field name value from BuildConfig
 *
 * @param context is the context to which this BuildConfig field belongs
 * @param fieldName is the name of the field within BuildConfig to retrieve
 * @return the relevant BuildConfig value (if available)
 */
fun getBuildConfigValue(context: Context?, fieldName: String): Any? {
    context ?: return null
    return try {
        // The fields are static, hence get(null). The class is looked up in the package name with
        // a .dev or .beta suffix removed.
        Class.forName("${getNormalisedPackage(context)}.BuildConfig").getField(fieldName).get(null)
    } catch (e: ClassNotFoundException) {
        // Any lookup failure falls back to the framework debug BuildConfig instead of returning
        // null.
        getBuildConfigValue(fieldName)
    } catch (e: NoSuchFieldException) {
        getBuildConfigValue(fieldName)
    } catch (e: IllegalAccessException) {
        getBuildConfigValue(fieldName)
    }
}

/**
 * Strips at most one suffix, trying .dev first and .beta only if .dev was absent. For example,
 * com.app.beta.dev becomes com.app.beta.
 */
fun getNormalisedPackage(context: Context): String {
    var normalisedPackageName = context.packageName
    normalisedPackageName = normalisedPackageName.removeSuffix(".dev")
    return if (normalisedPackageName == context.packageName) {
        normalisedPackageName.removeSuffix(".beta")
    } else {
        normalisedPackageName
    }
}

/**
 * Attempt to return the framework debug BuildConfig value for the supplied field name
 *
 * @param fieldName is the name of the field within BuildConfig to retrieve
 * @return the relevant framework debug BuildConfig value (if available)
 */
fun getBuildConfigValue(fieldName: String): Any? = try {
    // Failures are logged and turned into null, so callers cannot tell a missing class from a
    // missing field.
    Class.forName("com.renvolia.framework.debug.BuildConfig").getField(fieldName).get(null)
} catch (e: ClassNotFoundException) {
    e.printStackTrace()
    null
} catch (e: NoSuchFieldException) {
    e.printStackTrace()
    null
} catch (e: IllegalAccessException) {
    e.printStackTrace()
    null
}
