/*
 * Supplies an item list and accepts ItemHolder subscribers; subscribing can throw
 * SVGParseException.
 */
package app.core;

import com.caverock.androidsvg.SVGParseException;

import java.util.List;

public interface ItemProvider {
    List getItems();

    void subscribe(ItemHolder subscriber) throws SVGParseException;
}
