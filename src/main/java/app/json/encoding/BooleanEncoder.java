/*
 * Writes a Boolean through the value context handed in; the value is cast to Boolean and the
 * context to ValueEncoderContext, so any other type throws ClassCastException.
 */
package app.json.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class BooleanEncoder implements ValueEncoder {

    public static final BooleanEncoder instance = new BooleanEncoder();

    @Override
    public void encode(@NonNull Object value, @NonNull Object ctx)
            throws IOException {
        ((ValueEncoderContext) ctx).add((Boolean) value);
    }
}
