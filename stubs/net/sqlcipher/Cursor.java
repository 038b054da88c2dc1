/*
 * Stand-in for SQLCipher for Android (net.sqlcipher), whose native libraries exist only for
 * Android ABIs and cannot load on the JVM that Robolectric runs on. Only the members that the
 * app calls are here; the work is done by android.database.sqlite.
 */
package net.sqlcipher;

/** A query result, read through the android.database.Cursor methods. */
public interface Cursor extends android.database.Cursor {
}
