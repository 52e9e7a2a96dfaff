/* Stand-in for OkGo's cache modes (see stubs/java/com/lzy/okgo/OkGo.java). */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Request only; nothing is cached. */
    DEFAULT,
    NO_CACHE,
    /** Request; a failed request is answered from the cache. */
    REQUEST_FAILED_READ_CACHE,
    /** Answer from the cache when it holds the key, else request. */
    IF_NONE_CACHE_REQUEST,
    /** Answer from the cache first, then request. */
    FIRST_CACHE_THEN_REQUEST
}
