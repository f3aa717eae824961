package state;

/** The state of a screen's data load, posted by the view models and shown by the pages. */
public enum LoadState {
    TYPE_LOADING,
    TYPE_SUCCESS,
    TYPE_EMPTY,
    TYPE_NO_MORE,
    TYPE_ERROR,
    TYPE_NET_ERROR
}
