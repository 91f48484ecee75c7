/*
 * Adapter that lets one object serve as both the prepared and the failure callback of a metadata
 * retrieval task, forwarding each callback and its arguments to a static method of
 * MetadataRetrieverInternal together with the retriever it was built with.
 */
package app.core;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.source.TrackGroupArray;

public final class RetrievalListener implements MetadataRetrieverInternal.RetrievalTask.OnPreparedListener,
        MetadataRetrieverInternal.RetrievalTask.OnFailureListener {
    public final MetadataRetrieverInternal retriever;

    /**
     * The retriever is fixed here and passed as the first argument of every forwarded call.
     */
    public RetrievalListener(MetadataRetrieverInternal metadataRetrieverInternal) {
        this.retriever = metadataRetrieverInternal;
    }

    @Override  // androidx.media3.exoplayer.MetadataRetrieverInternal$RetrievalTask$OnFailureListener
    public void onFailure(Exception exception) {
        MetadataRetrieverInternal.c(this.retriever, exception);
    }

    @Override  // androidx.media3.exoplayer.MetadataRetrieverInternal$RetrievalTask$OnPreparedListener
    public void onPrepared(TrackGroupArray trackGroupArray, Timeline timeline) {
        MetadataRetrieverInternal.l(this.retriever, trackGroupArray, timeline);
    }
}
