/*
 * Exposes an advert size as two read-only integers, x and y.
 */
package com.renvolia.framework.base.advert

interface AdvertSize
{
    val x: Int
    val y: Int
}
