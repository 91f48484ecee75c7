/*
 * SAXException subtype carrying a message and, through the second constructor, a wrapped cause.
 */
package app.core;

import org.xml.sax.SAXException;

public final class SaxParseException extends SAXException {
   public SaxParseException(String message) {
      super(message);
   }

   public SaxParseException(String message, Exception cause) {
      super(message, cause);
   }
}
