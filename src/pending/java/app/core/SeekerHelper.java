/*
 * Static release hook for a TimestampSeeker; its body is empty, so a call has no effect.
 */
package app.core;

import androidx.media3.extractor.BinarySearchSeeker;

public abstract class SeekerHelper {
    public static void release(BinarySearchSeeker.TimestampSeeker timestampSeeker) {
    }
}
