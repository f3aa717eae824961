// Stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), in memory, pure Java. ObjectBox runs on
// its native JNI library, which the registry serves for x86-64 Linux only (objectbox-linux); the Arm
// Linux build (objectbox-linux-arm64) is not served. So on Arm the pom's objectbox-jvm profile
// compiles this folder instead of ObjectBox (see README). Only the members the app calls.
package io.objectbox;

/** Hands out the cursors one put works with; the store's lock keeps a put whole. */
public class Transaction {
    private final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public <T> Cursor<T> createCursor(Class<T> entityClass) {
        return store.getEntityInfo(entityClass).getCursorFactory().createCursor(this, 0, store);
    }
}
