/*
 * Resolves where a DataStore file lives from a context and a name; the private constructor leaves
 * only this static helper.
 */
package app.core;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import java.io.File;

/** Where a proto DataStore keeps its file: the app's files/datastore folder, under the given name. */
public final class ProtoStores {
    private ProtoStores() {}

    public static File open(Context context, String fileName) {
        return DataStoreFile.dataStoreFile(context, fileName);
    }
}
