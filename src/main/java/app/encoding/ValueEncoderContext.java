/*
 * Chainable per-field encoding target: each call writes one value, object or primitive, under a
 * FieldDescriptor and returns a context for the next call.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoderContext {
  ValueEncoderContext encode(FieldDescriptor name, Object value) throws IOException;

  ValueEncoderContext encodeInt(FieldDescriptor name, int value) throws IOException;

  ValueEncoderContext encodeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

  ValueEncoderContext encodeBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;
}
