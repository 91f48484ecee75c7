/*
 * Read-only okio FileSystem over class loader resources. A lazily built list of roots, each
 * pairing a backing FileSystem with a base Path, serves list, metadataOrNull and openSource. Each
 * of these turns the requested path into a string relative to "/" and tries it under every root in
 * order. source instead asks the class loader for the resource stream directly. Every write
 * operation throws IOException, and checked exceptions leave the overrides through sneakyThrow.
 */
package app.core;

import okio.Path;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import okio.FileSystem;
import okio.FileMetadata;

/** A file system that exposes resources in a Java class loader. */
public final class ClassLoaderFileSystem extends FileSystem {
    public final ClassLoader loader;
    public final SystemFileSystem systemFileSystem;
    /**
     * Computed on first getValue and reused; each element is an ApiResult pairing a FileSystem in
     * first with its base Path in second.
     */
    public final SynchronizedLazy roots;

    public ClassLoaderFileSystem(ClassLoader loader) {
        this.loader = loader;
        this.systemFileSystem = FileSystem.SYSTEM;
        roots = new SynchronizedLazy(new DispatchLambda(this, 19));
    }

    public static String resourcePath(Path path) {
        // Anchors the path at "/" and then strips that root, so each root's base path can resolve
        // the remaining relative string.
        return PathResolver.resolve(ROOT_SEPARATOR, path, true).relativeTo(ROOT_SEPARATOR).bytes.utf8();
    }

    @Override
    public List list(Path dir) {
        String resourcePath = resourcePath(dir);
        // A LinkedHashSet merges names found under several roots, dropping duplicates while
        // keeping first-seen order.
        LinkedHashSet children = new LinkedHashSet<>();
        boolean found = false;
        for (ApiResult root : ((List<ApiResult>) roots.getValue())) {
            FileSystem fileSystem = (FileSystem) root.first;
            Path path = (Path) root.second;
            try {
                List files = fileSystem.list(path.resolve(resourcePath));
                ArrayList listResult = new ArrayList<>();
                for (Object element : files) {
                    if (PathUtils.isFile((Path) element)) {
                        listResult.add(element);
                    }
                }
                ArrayList additions = new ArrayList(CollectionUtils2.sizeHint(listResult, 10));
                for (Object item : listResult) {
                    // Each entry is made relative by stripping the root's own path text,
                    // backslashes become forward slashes, and the result is re-anchored at "/".
                    additions.add(ROOT_SEPARATOR.resolve(StringUtils.removePrefix(((Path) item).bytes.utf8(), path.bytes
                            .utf8()).replace('\\', '/')));
                }
                Collections2.addAll(children, additions);
                found = true;
            } catch (Exception e) {
                // An IOException from one root only skips that root; the remaining roots are still
                // tried.
                if (!(e instanceof IOException)) {
                    throw sneakyThrow(e);
                }
            }
        }
        // Fails only when every root threw; one successful listing, even an empty one, returns
        // normally.
        if (!found) {
            throw sneakyThrow(new FileNotFoundException("file not found: " + dir));
        }
        return CollectionUtils.toList(children);
    }

    @Override
    public FileMetadata metadataOrNull(Path path) {
        if (PathUtils.isFile(path)) {
            String resourcePath = resourcePath(path);
            // The first root that reports non-null metadata wins, and later roots are never
            // consulted.
            for (ApiResult root : (List<ApiResult>) roots.getValue()) {
                FileSystem first = (FileSystem) root.first;
                Path second = (Path) root.second;
                FileMetadata metadata = first.metadataOrNull(second.resolve(resourcePath));
                if (metadata == null) continue;
                return metadata;
            }
            return null;
        }
        return null;
    }

    @Override
    public RefCountedFile openSource(Path file) {
        if (!PathUtils.isFile(file)) {
            throw sneakyThrow(new FileNotFoundException("file not found: " + file));
        }
        String resourcePath = resourcePath(file);
        for (ApiResult root : ((List<ApiResult>) roots.getValue())) {
            FileSystem fileSystem = (FileSystem) root.first;
            Path path = (Path) root.second;
            try {
                return fileSystem.openSource(path.resolve(resourcePath));
            } catch (Exception e) {
                // A missing file in one root falls through to the next root; any other exception
                // aborts the search.
                if (!(e instanceof FileNotFoundException)) {
                    throw sneakyThrow(e);
                }
            }
        }
        throw sneakyThrow(new FileNotFoundException("file not found: " + file));
    }

    @Override
    public ByteSink sink(Path file) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public void createDirectory(Path dir) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public ByteSink appendingSink(Path file) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public void atomicMove(Path source, Path target) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public void delete(Path path) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public BufferedSource source(Path file) {
        if (!PathUtils.isFile(file)) {
            throw sneakyThrow(new FileNotFoundException("file not found: " + file));
        }
        // This path uses the resolve flag false, unlike resourcePath, and bypasses the roots,
        // going straight to the class loader.
        String resourcePath = PathResolver.resolve(ROOT_SEPARATOR, file, false).relativeTo(ROOT_SEPARATOR).bytes.utf8();
        InputStream resourceAsStream = loader.getResourceAsStream(resourcePath);
        // getResourceAsStream gives null for an absent resource, which is reported as
        // FileNotFoundException.
        if (resourceAsStream == null) {
            throw sneakyThrow(new FileNotFoundException("file not found: " + file));
        }
        return ChannelUtils.source(resourceAsStream);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }

    public static final Path ROOT_SEPARATOR;

    static {
        String separator = Path.SEPARATOR;
        ROOT_SEPARATOR = PathUtils.toPath("/");
    }
}
