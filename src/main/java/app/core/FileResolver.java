/*
 * Resolves a path against a base directory. A path that starts with a root prefix is returned
 * unchanged; any other path is appended to the base with exactly one separator between them.
 */
package app.core;

import java.io.File;

public abstract class FileResolver extends CoroutineBuildersKt {
    public static File resolveFile(String relativePath, File absoluteBase) {
        int skip;
        File absolutePath = new File(relativePath);
        String path1 = absolutePath.getPath();
        char sep = File.separatorChar;
        // Length of the root prefix of the path (drive, UNC share or leading separator).
        int pos = StringUtils.indexOf(path1, sep, 0, 4);
        // A leading doubled separator is read as a \\server\share prefix whose root runs past the
        // second separator after it, so \\srv\sh\f gives skip 9; a single leading separator is a
        // one-character root.
        if (pos ==0) {
            if (path1.length() > 1 && path1.charAt(1) == sep) {
                int nextSlash = StringUtils.indexOf(path1, sep, 2, 4);
                if (nextSlash >= 0) {
                    int nextNextSlash = StringUtils.indexOf(path1, sep, nextSlash + 1, 4);
                    skip =nextNextSlash >= 0 ? nextNextSlash + 1 : path1.length();
                } else {
                    skip = 1;
                }
            } else {
                skip = 1;
            }
        } else if (pos > 0 && path1.charAt(pos - 1) == ':') {
            // A separator right after a colon, as in C:\dir, ends a drive root.
            skip = pos+1;
        } else if (pos == -1 && StringUtils.endsWith(path1, ':')) {
            // No separator but a trailing colon, as in C:, makes the whole string the root.
            skip = path1.length();
        } else {
            skip = 0;
        }

        File result;
        // With skip 0, base /data and path docs/a.txt on a '/' system, the result is
        // /data/docs/a.txt.
        if (skip > 0) {
            result = absolutePath;
        } else {
            String pathName = absoluteBase.toString();
            // An empty base, or one already ending in the separator, is joined directly so no
            // doubled separator appears.
            if (pathName.length() == 0) {
                result = new File(pathName + absolutePath);
            } else {
                char sep0 = File.separatorChar;
                if (StringUtils.endsWith(pathName, sep0)) {
                    result = new File(pathName + absolutePath);
                } else {
                    result = new File(pathName + sep0 + absolutePath);
                }
            }

        }
        return result;
    }
}
