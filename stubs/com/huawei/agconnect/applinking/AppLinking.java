// Stand-in for Huawei AGConnect App Linking, which no registry serves: builds app links. The long
// link is built here from its parts; there is no link service on this machine, so a short-link
// request's task fails.
package com.huawei.agconnect.applinking;

import android.net.Uri;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

/**
 * A long app link, made with {@link Builder}.
 */
public class AppLinking {

    private final Uri uri;

    private AppLinking(Uri uri) {
        this.uri = uri;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** @return the long link */
    public Uri getUri() {
        return uri;
    }

    /**
     * How a shared link is previewed.
     */
    public enum LinkingPreviewType {
        /** preview with the app's information */
        AppInfo
    }

    /**
     * Collects the parts of a link and builds it.
     */
    public static class Builder {

        private String uriPrefix;
        private Uri deepLink;
        private AndroidLinkInfo androidLinkInfo;
        private IOSLinkInfo iosLinkInfo;
        private LinkingPreviewType previewType;

        public Builder setUriPrefix(String uriPrefix) {
            this.uriPrefix = uriPrefix;
            return this;
        }

        public Builder setDeepLink(Uri deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        public Builder setAndroidLinkInfo(AndroidLinkInfo androidLinkInfo) {
            this.androidLinkInfo = androidLinkInfo;
            return this;
        }

        public Builder setIOSLinkInfo(IOSLinkInfo iosLinkInfo) {
            this.iosLinkInfo = iosLinkInfo;
            return this;
        }

        public Builder setPreviewType(LinkingPreviewType previewType) {
            this.previewType = previewType;
            return this;
        }

        /**
         * @return the long link: the URI prefix with the deep link, fallback URLs, bundle id and
         * preview type as query parameters
         */
        public AppLinking buildAppLinking() {
            Uri.Builder builder = Uri.parse(uriPrefix).buildUpon();
            if (deepLink != null) builder.appendQueryParameter("deeplink", deepLink.toString());
            if (androidLinkInfo != null && androidLinkInfo.fallbackUrl != null) {
                builder.appendQueryParameter("android_fallback_url", androidLinkInfo.fallbackUrl);
            }
            if (iosLinkInfo != null && iosLinkInfo.bundleId != null) {
                builder.appendQueryParameter("ibi", iosLinkInfo.bundleId);
            }
            if (iosLinkInfo != null && iosLinkInfo.fallbackUrl != null) {
                builder.appendQueryParameter("ios_fallback_url", iosLinkInfo.fallbackUrl);
            }
            if (previewType != null) builder.appendQueryParameter("preview_type", previewType.name());
            return new AppLinking(builder.build());
        }

        /**
         * @return a task that fails: there is no App Linking service to shorten the link
         */
        public Task<ShortAppLinking> buildShortAppLinking() {
            return Tasks.fromException(new Exception("App Linking service is not available"));
        }
    }

    /**
     * Where an Android device without the app is sent.
     */
    public static class AndroidLinkInfo {

        private final String fallbackUrl;

        private AndroidLinkInfo(String fallbackUrl) {
            this.fallbackUrl = fallbackUrl;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Builds the Android link info.
         */
        public static class Builder {

            private String fallbackUrl;

            public Builder setFallbackUrl(String fallbackUrl) {
                this.fallbackUrl = fallbackUrl;
                return this;
            }

            public AndroidLinkInfo build() {
                return new AndroidLinkInfo(fallbackUrl);
            }
        }
    }

    /**
     * Which iOS app opens the link, and where a device without it is sent.
     */
    public static class IOSLinkInfo {

        private final String bundleId;
        private final String fallbackUrl;

        private IOSLinkInfo(String bundleId, String fallbackUrl) {
            this.bundleId = bundleId;
            this.fallbackUrl = fallbackUrl;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Builds the iOS link info.
         */
        public static class Builder {

            private String bundleId;
            private String fallbackUrl;

            public Builder setBundleId(String bundleId) {
                this.bundleId = bundleId;
                return this;
            }

            public Builder setFallbackUrl(String fallbackUrl) {
                this.fallbackUrl = fallbackUrl;
                return this;
            }

            public IOSLinkInfo build() {
                return new IOSLinkInfo(bundleId, fallbackUrl);
            }
        }
    }
}
