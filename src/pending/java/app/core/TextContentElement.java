/*
 * Session base whose subscribe adds ConfigProvider elements to its entries and rejects any other
 * element with InvalidContentException naming that element.
 */
package app.core;

public abstract class TextContentElement extends BaseSession {
    @Override
    public final void subscribe(ContentElement element) throws InvalidContentException {
        // A null element fails the instanceof test and is rejected too.
        if (element instanceof ConfigProvider) {
            this.entries.add(element);
            return;
        }
        throw new InvalidContentException("Text content elements cannot contain " + element + " elements.");
    }
}
