/*
 * Name/value header pair kept as ByteStrings, with constants for the colon-prefixed HTTP/2
 * pseudo-header names. Each header records a size of name bytes plus value bytes plus 32, and
 * equality and hashing use only the name and value.
 */
package app.core;

import okio.ByteString;

public final class Header {
   public static final ByteString PREFIX;
   public static final ByteString STATUS;
   public static final ByteString METHOD;
   public static final ByteString PATH;
   public static final ByteString SCHEME;
   public static final ByteString AUTHORITY;
   public final ByteString name;
   public final ByteString value;
   public final int size;

   public Header(ByteString name, ByteString value) {
      this.name = name;
      this.value = value;
      // For example, name ":path" (5 bytes) and value "/" (1 byte) give 5 + 32 + 1 = 38.
      int headerSize = name.size() + 32;
      this.size = value.size() + headerSize;
   }

   public Header(ByteString name, String value) {
      this(name, encodeUtf8(value));
   }

   public Header(String name, String value) {
      this(encodeUtf8(name), encodeUtf8(value));
   }

   // Encodes the text as UTF-8 and keeps the original string cached on the result.
   private static ByteString encodeUtf8(String text) {
      ByteString encoded = new ByteString(text.getBytes(TextCharsets.UTF_8));
      encoded.cachedUtf8 = text;
      return encoded;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Header)) {
         return false;
      } else if (!Checks.areEqual(this.name, ((Header) other).name)) {
         return false;
      } else {
         return Checks.areEqual(this.value, ((Header) other).value);
      }
   }

   @Override
   public final int hashCode() {
      // Combines the name and value hashes with the usual 31 multiplier, matching the two fields
      // that equals compares.
      return this.name.hashCode() * 31 + this.value.hashCode();
   }

   @Override
   public final String toString() {
      // Decodes both parts as UTF-8, giving for example ":method: GET".
      return this.name.utf8() + ": " + this.value.utf8();
   }

   static {
      // A lone colon, the first byte of every pseudo-header name below.
      PREFIX = ByteStringFactory.fromUtf8(":");
      STATUS = ByteStringFactory.fromUtf8(":status");
      METHOD = ByteStringFactory.fromUtf8(":method");
      PATH = ByteStringFactory.fromUtf8(":path");
      SCHEME = ByteStringFactory.fromUtf8(":scheme");
      AUTHORITY = ByteStringFactory.fromUtf8(":authority");
   }
}
