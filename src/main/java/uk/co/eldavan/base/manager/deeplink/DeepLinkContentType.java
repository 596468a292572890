package uk.co.eldavan.base.manager.deeplink;

/**
 * What a deep link points at, the first path segment of the link: a station (rpId=...), an
 * episode or a series (json=base64url of the item's JSON).
 */
public enum DeepLinkContentType {
    STATION,
    OD,
    OD_SERIES
}
