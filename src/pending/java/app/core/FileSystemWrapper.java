/*
 * Okio-style file system that forwards each operation to a delegate, with three changes.
 * metadataOrNull rebuilds entries that have a symlink target, sink first creates any missing
 * parent directories, and list copies the delegate's entries into a new list sorted by Path order.
 * The other operations pass through unchanged.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import okio.FileMetadata;
import okio.Path;

public final class FileSystemWrapper extends FileSystemBase {
    public final FileSystemBase delegate;

    public FileSystemWrapper(FileSystemBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final FileMetadata metadataOrNull(Path path) {
        FileMetadata it = this.delegate.metadataOrNull(path);
        if (it == null) {
            return null;
        }
        Path symlinkTarget = it.symlinkTarget;
        if (symlinkTarget == null) {
            return it;
        }
        // A symlink entry is rebuilt field by field into a new FileMetadata; entries without a
        // target come back as the delegate's own object.
        return new FileMetadata(it.isRegularFile, it.isDirectory, symlinkTarget, it.size, it.createdAtMillis, it.lastModifiedAtMillis, it.lastAccessedAtMillis, it.extras);
    }

    @Override
    public final RefCountedFile openReadOnly(Path file) {
        return this.delegate.openReadOnly(file);
    }

    @Override
    public final OutputSink appendingSink(Path file) {
        return this.delegate.appendingSink(file);
    }

    @Override
    public final ByteInput source(Path file) {
        return this.delegate.source(file);
    }

    @Override
    public final void createDirectory(Path t) {
        this.delegate.createDirectory(t);
    }

    @Override
    public final void atomicMove(Path source, Path target) {
        this.delegate.atomicMove(source, target);
    }

    @Override
    public final OutputSink sink(Path file) {
        Path parentDirs = file.parent();
        if (parentDirs != null) {
            OnClickCallback missingDirs = new OnClickCallback();
            Path it = parentDirs;
            // Walks up from the parent until it reaches an existing directory or runs out of
            // parents, putting each missing one at the front. For /a/b/c/f with only /a present,
            // the queue becomes /a/b then /a/b/c, so outer directories are created first.
            while (it != null && !exists(it)) {
                missingDirs.addFirst(it);
                it = it.parent();
            }
            Iterator it2 = missingDirs.iterator();
            while (it2.hasNext()) {
                Path it3 = (Path) it2.next();
                // Goes through this wrapper's createDirectory, which forwards to the delegate.
                createDirectory(it3);
            }
        }
        return this.delegate.sink(file);
    }

    @Override
    public final void delete(Path path) {
        this.delegate.delete(path);
    }

    @Override
    public final String toString() {
        return ClassNames.forClass(FileSystemWrapper.class).getSimpleName() + "(" + this.delegate + ")";
    }

    @Override
    public final List list(Path dir) {
        Iterable paths = this.delegate.list(dir);
        ArrayList result = new ArrayList<>();
        for (Path path : (Iterable<Path>) paths) {
            result.add(path);
        }
        // Sorting uses Path's natural order; lists of zero or one entry are returned unsorted as
        // they are.
        if (result.size() > 1) {
            Collections.sort(result);
        }
        return result;
    }
}
