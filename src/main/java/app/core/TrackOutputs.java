/*
 * Static helpers that forward sample data to a Media3 TrackOutput with 0 as the last argument;
 * onTimestamp accepts a time and does nothing.
 */
package app.core;

import androidx.media3.common.DataReader;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public abstract class TrackOutputs {
    public static void onTimestamp(TrackOutput trackOutput, long timeUs) {
    }

    // The trailing 0 selects the main sample data part.
    public static int readSampleData(TrackOutput trackOutput, DataReader input, int length, boolean allowEndOfInput) throws IOException {
        // Returns the count that sampleData reports; with allowEndOfInput true, end of input comes
        // back as C.RESULT_END_OF_INPUT rather than as an exception.
        return trackOutput.sampleData(input, length, allowEndOfInput, 0);
    }

    public static void writeSampleData(TrackOutput trackOutput, ParsableByteArray data, int length) {
        trackOutput.sampleData(data, length, 0);
    }
}
