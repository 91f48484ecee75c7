package app.core;

public final class SourceDataHolder {
    public final SuspendingDataSource source;
    public final ContentFlow      data;

    /**
     * Data is read once at construction, so later changes to the source's data reference are not
     * seen.
     */
    public SourceDataHolder(SuspendingDataSource suspendingDataSource) {
        this.source = suspendingDataSource;
        this.data = suspendingDataSource.getData();
    }
}
