/*
 * Chainable writer of string and boolean values; either write may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface EncodedValueWriter {
  EncodedValueWriter writeString(String string) throws IOException;

  EncodedValueWriter writeBoolean(boolean value) throws IOException;
}
