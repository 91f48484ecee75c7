/*
 * Abstract text-content element with four ArrayList fields; each stays null until it is assigned.
 */
package app.core;

import java.util.ArrayList;

public abstract class MapElementGroup extends TextContentElement {
    public ArrayList annotations;
    public ArrayList labels;
    public ArrayList paths;
    public ArrayList geometries;
}
