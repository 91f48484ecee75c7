/*
 * PathBase whose path name is the fixed string "path"; it holds a mutable PathValue.
 */
package app.core;

public final class PathSetting extends PathBase {
    public PathValue pathValue;

    @Override
    public final String getPathName() {
        return "path";
    }
}
