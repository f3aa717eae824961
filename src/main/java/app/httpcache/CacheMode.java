package app.httpcache;

/** OkGo's cache modes; this app sends every request with NO_CACHE (no response cache). */
public enum CacheMode {
    NO_CACHE
}
