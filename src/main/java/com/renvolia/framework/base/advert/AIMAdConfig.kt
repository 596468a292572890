/*
 * Holds an advert provider, advert type, optional size list and metadata map; toString prints all
 * but the provider, under the AIMAdViewConfig label.
 */
package com.renvolia.framework.base.advert

class AIMAdConfig(val advertProvider: AIMAdvertProviderType,
                  val advertType: AdvertType,
                  val advertSizes: List<AdvertSize> = emptyList(),
                  val metadata: HashMap<String, Any> = HashMap())
{
    override fun toString(): String { return "AIMAdViewConfig(advertType=$advertType, advertSizes=$advertSizes, metadata=$metadata)" }
}
