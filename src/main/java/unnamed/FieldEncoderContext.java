/*
 * Accepts one value per use and writes it through the FieldWriter under the current name and
 * isNested flag; a second encode call throws EncodingError. hasValue is never cleared here, so an
 * instance takes only one value unless something else resets it.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class FieldEncoderContext implements ValueEncoderContext {

  public boolean hasValue = false;
  public FieldInfo name;
  public boolean isNested = false;
  public final FieldWriter encoder;

  public FieldEncoderContext(FieldWriter encoder) {
    this.encoder = encoder;
  }

  @Override
  public final ValueEncoderContext b(String value) throws IOException {
    if (hasValue) {
      throw new EncodingError("Cannot encode a second value in the ValueEncoderContext");
    }
    hasValue = true;
    encoder.writeString(name, value, isNested);
    return this;
  }

  @Override
  public final ValueEncoderContext c(boolean value) throws IOException {
    if (hasValue) {
      throw new EncodingError("Cannot encode a second value in the ValueEncoderContext");
    }
    hasValue = true;
    // Booleans are written as ints, 1 for true and 0 for false.
    encoder.writeInt(name, value ? 1 : 0, isNested);
    return this;
  }
}
