/*
 * Pairs a DataStore with its data flow, read once in the constructor so every reader shares the
 * same Flow object.
 */
package app.core;

import androidx.datastore.core.DataStore;

import kotlinx.coroutines.flow.Flow;

public final class SourceDataHolder {
    public final DataStore source;
    public final Flow      data;

    public SourceDataHolder(DataStore suspendingDataSource) {
        this.source = suspendingDataSource;
        this.data = suspendingDataSource.getData();
    }
}
