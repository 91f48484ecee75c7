/*
 * Base holder that pairs an SVG with its owning ItemProvider; subclasses supply the title.
 */
package app.core;

import com.caverock.androidsvg.SVG;

public abstract class ItemHolder {
    public SVG data;
    public ItemProvider owner;

    public abstract String getTitle();
}
