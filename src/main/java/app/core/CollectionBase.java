/*
 * Abstract base joining the raw Collection interface with DataSourceBase, adding no members.
 */
package app.core;

import java.util.Collection;

public abstract class CollectionBase implements Collection, DataSourceBase {
}
