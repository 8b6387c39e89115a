/*
 * encode never writes anything; it throws EncodingException with the value's canonical class name,
 * such as java.util.UUID. An anonymous class has no canonical name, so its message ends in null.
 */
package app.json.encoding;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

/** Fallback object encoder that rejects every type without a registered encoder. */
public final class UnsupportedTypeEncoder implements ObjectEncoder {

    public static final UnsupportedTypeEncoder instance = new UnsupportedTypeEncoder();

    @Override
    public void encode(@NonNull Object obj, @NonNull Object ctx) {
        throw new EncodingException(
                "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
