/*
 * Adapts blocking read and write methods to DataStore's suspending Serializer, so implementers
 * write plain stream code and never touch a continuation. The suspending readFrom and writeTo call
 * the blocking ones and return at once, so the continuation goes unused. Checked IOExceptions
 * leave through rethrow unchanged; the only exception is WrappedIoException, which becomes
 * DataStore's CorruptionException.
 */
package app.core;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A DataStore serializer for one cached protobuf message. DataStore reads the store's file through
 * a FileInputStream and writes through a stream it closes itself; both run on DataStore's I/O
 * dispatcher, so the blocking calls below never suspend.
 */
public interface StoreSerializer extends Serializer<Object> {
    Object readFrom(FileInputStream input) throws IOException;

    void writeTo(Object value, OutputStream output) throws IOException;

    @Override
    default Object readFrom(InputStream input, Continuation<? super Object> completion) {
        try {
            // The stream must be a FileInputStream; any other InputStream makes this cast throw
            // ClassCastException, which no catch here handles.
            return readFrom((FileInputStream) input);
        } catch (WrappedIoException e) {
            // Unreadable bytes: DataStore hands a CorruptionException to the store's corruption
            // handler, any other IOException to the reader.
            throw StoreSerializer.<RuntimeException>rethrow(new CorruptionException(String.valueOf(e.getMessage()), e.getCause()));
        } catch (IOException e) {
            // rethrow's type parameter is taken as RuntimeException, so javac accepts a checked
            // IOException leaving undeclared. The leading throw only marks that the method ends
            // here.
            throw StoreSerializer.<RuntimeException>rethrow(e);
        }
    }

    @Override
    default Object writeTo(Object value, OutputStream output, Continuation<? super Unit> completion) {
        try {
            writeTo(value, output);
        } catch (IOException e) {
            throw StoreSerializer.<RuntimeException>rethrow(e);
        }
        // Unit.INSTANCE is what a completed Unit-returning suspend function hands back on the JVM.
        return Unit.INSTANCE;
    }

    // Passes the IOException on unchanged, as the suspend functions of DataStore expect it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        // This never returns normally. E exists only at compile time, so the cast checks nothing
        // and the original throwable is thrown as it is.
        throw (E) e;
    }
}
