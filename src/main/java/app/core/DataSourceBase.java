package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Kotlin's read-only collection marker (kotlin.jvm.internal.markers.KMappedMarker) under the name
 * the decompiled collection and iterator classes use.
 */
public interface DataSourceBase extends KMappedMarker {
}
