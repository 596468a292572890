package uk.co.eldavan.base.manager.deeplink;

/**
 * What a deep link asks for, the second path segment of the link, e.g. ".../STATION/PLAY".
 */
public enum DeepLinkActionType {
    PLAY,
    DISPLAY,
    DISPLAY_AND_PLAY
}
