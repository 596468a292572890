/*
 * Describes one connected wearable by its id, the provider that reaches it, and optional
 * serializable extras.
 */
package com.renvolia.framework.base.wearable

import java.io.Serializable
import java.util.HashMap

class AIMWearableDevice(val id: String, val provider: AIMWearableProviderType, val extras: HashMap<String, Serializable>?)
