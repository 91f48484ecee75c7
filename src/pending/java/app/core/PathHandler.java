/*
 * Abstract callback that receives each PathCommand through handlePath.
 */
package app.core;

public abstract class PathHandler {
    public abstract void handlePath(PathCommand command);
}
