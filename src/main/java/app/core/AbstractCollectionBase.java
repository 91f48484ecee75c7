/*
 * Abstract type that joins the java.util.Collection contract with DataSourceBase and adds no
 * members.
 */
package app.core;

import java.util.Collection;

public abstract class AbstractCollectionBase implements Collection, DataSourceBase {
}
