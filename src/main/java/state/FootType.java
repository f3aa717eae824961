package state;

/** The state shown by a list's footer; no list of this app posts one yet. */
public enum FootType {
}
