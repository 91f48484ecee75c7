/*
 * Marker interface that declares no members of its own beyond those it extends from
 * DataSourceBase.
 */
package app.core;

public interface ContentFilter extends DataSourceBase {
}
