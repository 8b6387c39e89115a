/*
 * Collects what a JSON write needs: a map of object encoders, a map of value encoders, a fallback
 * encoder and a null-skipping flag, in the same shapes the JsonValueWriter constructor takes. The
 * constructor registers String, Boolean and Date as value encoders. Each registerEncoder call
 * keeps a class in at most one of the two maps.
 */
package app.json.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;

public final class JsonDataEncoderBuilder implements EncoderConfig {

    /**
     * One static instance, so every builder formats dates the same way.
     */
    public static final DateEncoder dateEncoder = new DateEncoder();

    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    /**
     * Used for any type with no registered encoder; the default throws EncodingException naming
     * the type.
     */
    public UnsupportedTypeEncoder fallbackEncoder = UnsupportedTypeEncoder.instance;
    public boolean ignoreNullValues = false;

    public JsonDataEncoderBuilder() {
        registerEncoder(String.class, StringEncoder.instance);
        registerEncoder(Boolean.class, BooleanEncoder.instance);
        registerEncoder(Date.class, dateEncoder);
    }

    @Override
    @NonNull
    public EncoderConfig registerEncoder(@NonNull Class clazz, @NonNull ObjectEncoder encoder) {
        // Removing the class from the value map means the newest registration wins, whichever form
        // came before it.
        objectEncoders.put(clazz, encoder);
        valueEncoders.remove(clazz);
        return this;
    }

    /**
     * Mirrors the object form: it drops any object encoder for the class so lookups stay
     * unambiguous.
     */
    @Override
    @NonNull
    public JsonDataEncoderBuilder registerEncoder(
            @NonNull Class clazz, @NonNull ValueEncoder encoder) {
        valueEncoders.put(clazz, encoder);
        objectEncoders.remove(clazz);
        return this;
    }

    public static final class DateEncoder implements ValueEncoder {

        public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // Fixing UTC makes the literal 'Z' correct; epoch zero formats as
            // 1970-01-01T00:00:00.000Z whatever the device's zone is.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(@NonNull Object obj, @NonNull Object ctx)
                throws IOException {
            ((ValueEncoderContext) ctx).add(dateFormat.format((Date) obj));
        }
    }
}
