// Stand-in for the Huawei Ads SDK, which no registry serves: the parameters of an ad request.
package com.huawei.hms.ads;

/**
 * Parameters of an ad request, made with {@link Builder}.
 */
public class AdParam {

    private AdParam() {
    }

    /**
     * Builds the parameters of an ad request.
     */
    public static class Builder {

        public AdParam build() {
            return new AdParam();
        }
    }
}
