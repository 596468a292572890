package com.renvolia.framework.base.feed

/**
 * The HTTP method a feed is requested with; POST sends the config's postData.
 */
enum class HttpMethod {
    GET,
    POST
}
