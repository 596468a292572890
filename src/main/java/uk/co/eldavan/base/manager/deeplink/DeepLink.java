package uk.co.eldavan.base.manager.deeplink;

import android.net.Uri;

/**
 * A parsed deep link such as https://links.example/STATION/PLAY?rpId=340: what it points at, what
 * to do with it and its query values.
 */
public class DeepLink {

    public final DeepLinkContentType contentType;
    public final DeepLinkActionType actionType;
    private final Uri uri;

    public DeepLink(DeepLinkContentType contentType, DeepLinkActionType actionType, Uri uri) {
        this.contentType = contentType;
        this.actionType = actionType;
        this.uri = uri;
    }

    /**
     * The decoded query value; null when absent.
     */
    public String getQueryValueFor(String key) {
        return uri == null ? null : uri.getQueryParameter(key);
    }

    /**
     * The link's content and action, read from the last two path segments; null when the link
     * has no such pair.
     */
    public static DeepLink parse(Uri uri) {
        if (uri == null || uri.getPathSegments() == null || uri.getPathSegments().size() < 2) return null;
        int size = uri.getPathSegments().size();
        try {
            DeepLinkContentType content = DeepLinkContentType.valueOf(uri.getPathSegments().get(size - 2));
            DeepLinkActionType action = DeepLinkActionType.valueOf(uri.getPathSegments().get(size - 1));
            return new DeepLink(content, action, uri);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
