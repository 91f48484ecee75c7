/*
 * Holds one mutable ArrayList, created empty with each instance.
 */
package app.core;

import java.util.ArrayList;

public final class ItemHolder2 {
	public final ArrayList items = new ArrayList();
}
