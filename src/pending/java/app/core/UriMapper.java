/*
 * Converts one input value into another form, with kind picking the conversion: byte array to
 * ByteBuffer, file-like Uri to File, HttpUrl to String, resource id to an android.resource Uri,
 * named resource Uri to numeric resource Uri, and String to Uri for any other kind. Cases 1, 3 and
 * 4 return null when the input does not fit their shape. Any Throwable is rethrown unchanged
 * through rethrowUnchecked, so fetch declares no checked exceptions.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import okhttp3.HttpUrl;

public final class UriMapper {
    public final int kind;

    public UriMapper(int i) {
        kind = i;
    }

    public final Object fetch(Object data, ScopeHolder scope) {
        try {
            switch (this.kind) {
                case 0:
                    // ByteBuffer.wrap backs the buffer with the given array, so later changes to
                    // the array show through the buffer.
                    return ByteBuffer.wrap((byte[]) data);
                case 1:
                    {
                        Uri uri = (Uri) data;
                        // URIs that UriChecks.isReserved accepts are never mapped to files.
                        if (!UriChecks.isReserved(uri)) {
                            String scheme = uri.getScheme();
                            // A missing scheme is treated like file; any other scheme gives null.
                            if (scheme == null || scheme.equals("file")) {
                                String path = uri.getPath();
                                if (path == null) {
                                    path = "";
                                }
                                if (path.length() > 0 && ChipScreen.charEquals(path.charAt(0), '/', false)
                                        && (String) CollectionHelpers.firstOrNull(uri.getPathSegments()) != null) {
                                    // A scheme-less URI becomes a File built from its whole
                                    // string, while a file URI uses only its decoded path.
                                    if (!ObjectsUtil.areEqual(uri.getScheme(), "file")) {
                                        return new File(uri.toString());
                                    }
                                    String filePath = uri.getPath();
                                    if (filePath != null) {
                                        return new File(filePath);
                                    }
                                }
                            }
                        }
                        return null;
                    }
                case 2:
                    return ((HttpUrl) data).toString();
                case 3:
                    {
                        int intValue = ((Number) data).intValue();
                        Context context = scope.context;
                        try {
                            // An id unknown to this app's resources throws
                            // Resources.NotFoundException and gives null, so only ids that resolve
                            // to an entry name become URIs.
                            if (context.getResources().getResourceEntryName(intValue) == null) {
                                return null;
                            }
                        } catch (Resources.NotFoundException e) {
                            return null;
                        }
                        return Uri.parse("android.resource://" + context.getPackageName() + "/" + intValue);
                    }
                case 4:
                    {
                        // Turns android.resource://package/type/name into the numeric resource form.
                        Uri uri = (Uri) data;
                        if (ObjectsUtil.areEqual(uri.getScheme(), "android.resource")) {
                            String authority = uri.getAuthority();
                            // Only a non-blank authority with exactly two path segments, type then
                            // name, is converted; any other shape gives null.
                            if (authority != null && !StringHelpers.isBlank(authority) && uri.getPathSegments().size() == 2) {
                                String resourcePackage = uri.getAuthority();
                                if (resourcePackage == null) {
                                    resourcePackage = "";
                                }
                                // The authority names the package whose resources are searched; if
                                // that package is not installed, the lookup throws and the
                                // exception propagates through the outer catch.
                                Resources resourcesForApplication = scope.context.getPackageManager()
                                        .getResourcesForApplication(resourcePackage);
                                List<String> pathSegments = uri.getPathSegments();
                                String type = pathSegments.get(0);
                                int identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), type,
                                        resourcePackage);
                                // getIdentifier returns 0 when no resource matches that name and
                                // type, which is reported as IllegalStateException rather than
                                // null.
                                if (identifier == 0) {
                                    String message = "Invalid android.resource URI: " + uri;
                                    throw new IllegalStateException(message.toString());
                                }
                                return Uri.parse("android.resource://" + resourcePackage + "/" + identifier);
                            }
                        }
                        return null;
                    }
                default:
                    // Every kind above 4 treats the data as a String and parses it with Uri.parse.
                    return Uri.parse((String) data);
            }
        } catch (Throwable failure) {
            throw rethrowUnchecked(failure);
        }
    }

    /**
     * The generic cast lets the original Throwable be thrown without wrapping and without a throws
     * clause on fetch; the RuntimeException return type only lets callers write throw in front of
     * the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
