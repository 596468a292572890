/*
 * Holds the extra key under which an ad tag URL is passed.
 */
package com.renvolia.framework.player.exo.common

object Constants {

    /**
     * Extras
     */
    const val AD_TAG_URL_EXTRA = "ad_tag_url"
}
