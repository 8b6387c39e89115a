/*
 * Writes Java values as JSON through one android JsonWriter, which wraps the given Writer and is
 * shared by a root context and every nested context made from it. encodeValue chooses a form by
 * type. Maps, collections and arrays recurse into encodeValue, and objects go through the
 * registered encoders, which call back into the add, nested and inline methods. The add, nested
 * and encodeField methods call checkActive before they write, and checkActive ends the object of
 * any nested context still open, so braces close in order without encoders ending objects
 * themselves.
 */
package app.json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {

    /**
     * Looked up by the value's exact class, so a subclass of a registered class does not match its
     * entry.
     */
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    /**
     * encodeValue uses this for any non-enum value that no map entry and no built-in case covers;
     * encodeObject wraps its output in braces.
     */
    public final ObjectEncoder<Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    public final JsonWriter writer;
    /**
     * Only the parent's checkActive sets this to false; from then on this context throws
     * IllegalStateException.
     */
    public boolean active = true;
    /**
     * The context handed out by the last nested call; its object ends when this one writes again.
     */
    private JsonValueWriter child;

    public JsonValueWriter(@NonNull Writer writer,
                    @NonNull Map<Class<?>, ObjectEncoder<?>> objectEncoders,
                    @NonNull Map<Class<?>, ValueEncoder<?>> valueEncoders,
                    @NonNull ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
        // The JsonWriter wraps the caller's Writer; nothing here flushes or closes it.
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * A child shares the parent's writer, maps and options, and starts active with no child of its
     * own.
     */
    private JsonValueWriter(JsonValueWriter parent) {
        this.writer = parent.writer;
        this.objectEncoders = parent.objectEncoders;
        this.valueEncoders = parent.valueEncoders;
        this.fallbackEncoder = parent.fallbackEncoder;
        this.ignoreNullValues = parent.ignoreNullValues;
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull String name, @Nullable Object value)
            throws IOException {
        return encodeField(name, value);
    }

    /**
     * The named forms write the name, then the number or truth as the value context does.
     */
    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull String name, double value) throws IOException {
        // checkActive runs before the name so that any open nested object is ended first;
        // otherwise the name would land inside it.
        checkActive();
        writer.name(name);
        add(value);
        return this;
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull String name, int value) throws IOException {
        checkActive();
        writer.name(name);
        add(value);
        return this;
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull String name, long value) throws IOException {
        checkActive();
        writer.name(name);
        add(value);
        return this;
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull String name, boolean value) throws IOException {
        checkActive();
        writer.name(name);
        add(value);
        return this;
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, float value)
            throws IOException {
        // The float widens to double here, so it goes through the named double form.
        return add(field.getName(), value);
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, double value)
            throws IOException {
        return add(field.getName(), value);
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, @Nullable Object value)
            throws IOException {
        return encodeField(field.getName(), value);
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, int value)
            throws IOException {
        // The second checkActive finds nothing to end, because the first one already cleared any
        // child.
        checkActive();
        writer.name(field.getName());
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, long value)
            throws IOException {
        checkActive();
        writer.name(field.getName());
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    @NonNull
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, boolean value)
            throws IOException {
        checkActive();
        writer.name(field.getName());
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    @NonNull
    public ValueEncoderContext add(@NonNull String value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    @NonNull
    public ValueEncoderContext add(boolean value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    @NonNull
    public ValueEncoderContext add(float value) throws IOException {
        return add((double) value);
    }

    @Override
    @NonNull
    public ValueEncoderContext add(double value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    @NonNull
    public ValueEncoderContext add(int value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    @NonNull
    public ValueEncoderContext add(long value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Bytes are written as one Base64 string with no line breaks, as in encodeValue.
     */
    @Override
    @NonNull
    public ValueEncoderContext add(@NonNull byte[] bytes) throws IOException {
        // Example: bytes {1, 2, 3} become the string "AQID".
        return add(Base64.encodeToString(bytes, Base64.NO_WRAP));
    }

    /**
     * A value with a registered object encoder has its fields written into the object being
     * written, without braces of its own; any other value is written as encodeValue writes it.
     */
    @Override
    @NonNull
    public ObjectEncoderContext inline(@Nullable Object value) throws IOException {
        // A null value has no class to look up, so it goes to encodeValue, which writes JSON null.
        ObjectEncoder<Object> encoder = value == null
                ? null : (ObjectEncoder<Object>) objectEncoders.get(value.getClass());
        if (encoder == null) {
            return encodeValue(value);
        }
        // The fields go straight into the current object, so checkActive must first end any open
        // nested object.
        checkActive();
        encoder.encode(value, this);
        return this;
    }

    /**
     * Opens an object under the name and returns the context that fills it; the object ends, and
     * that context stops working, as soon as this context is used again.
     */
    @Override
    @NonNull
    public ObjectEncoderContext nested(@NonNull String name) throws IOException {
        // Because checkActive also ends an earlier child, a parent has only one nested context
        // open at a time.
        checkActive();
        writer.name(name);
        writer.beginObject();
        // Example: nested("a"), then child.add("x", 1), then add("b", 2) on this context writes
        // "a":{"x":1},"b":2; the last call closes the inner object.
        child = new JsonValueWriter(this);
        return child;
    }

    @Override
    @NonNull
    public ObjectEncoderContext nested(@NonNull FieldDescriptor field) throws IOException {
        return nested(field.getName());
    }

    /**
     * Also ends the object of a nested context still open, innermost first.
     */
    public final void checkActive() throws IOException {
        if (!active) {
            throw new IllegalStateException(
                    "Parent context used since this context was created." +
                            " Cannot use this context anymore.");
        }
        // The recursive call ends grandchildren first, so the endObject below closes this child's
        // own object and the braces stay balanced.
        if (child != null) {
            child.checkActive();
            // Once the child is marked inactive, any later call on it throws at the check above
            // instead of writing in the wrong place.
            child.active = false;
            child = null;
            writer.endObject();
        }
    }

    /**
     * The order of tests matters: numbers, arrays, collections and maps are handled before any
     * registered encoder is looked up, so an encoder registered for, say, ArrayList has no effect
     * here.
     */
    @NonNull
    public final JsonValueWriter encodeValue(@Nullable Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return this;
        } else if (value instanceof Number) {
            // Any Number is handed to JsonWriter as a number, with no encoder lookup.
            writer.value((Number) value);
            return this;
        } else if (value.getClass().isArray()) {
            return encodeArray(value);
        } else if (value instanceof Collection) {
            return encodeArray((Collection) value);
        } else if (value instanceof Map) {
            return encodeMap((Map) value);
        } else {
            // A registered object encoder writes only its fields; encodeObject adds the braces
            // around them.
            ObjectEncoder<Object> jsonObjectEncoder =
                    (ObjectEncoder<Object>) this.objectEncoders.get(value.getClass());

            if (jsonObjectEncoder != null) {
                return encodeObject(value, jsonObjectEncoder);
            }

            // A value encoder writes one bare value, such as the String and Boolean encoders that
            // the builder registers.
            ValueEncoder<Object> valueEncoder =
                    (ValueEncoder<Object>) this.valueEncoders.get(value.getClass());

            if (valueEncoder != null) {
                valueEncoder.encode(value, this);
                return this;
            }

            // An enum with no encoder is written as its constant name; for example, a constant RED
            // becomes the string "RED".
            if (value instanceof Enum) {
                add(((Enum) value).name());
                return this;
            }

            // With UnsupportedTypeEncoder as the fallback, this throws EncodingException after the
            // opening brace has already been written.
            return encodeObject(value, fallbackEncoder);
        }
    }

    @NonNull
    private JsonValueWriter encodeArray(@NonNull Object value) throws IOException {
        // A byte[] is written as a Base64 string, not as a JSON array of numbers.
        if (value instanceof byte[]) {
            add(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
            return this;
        }

        writer.beginArray();

        if (value instanceof int[]) {
            for (int number : (int[]) value) {
                writer.value(number);
            }
        } else if (value instanceof long[]) {
            for (long number : (long[]) value) {
                checkActive();
                writer.value(number);
            }
        } else if (value instanceof double[]) {
            for (double number : (double[]) value) {
                writer.value(number);
            }
        } else if (value instanceof boolean[]) {
            for (boolean truth : (boolean[]) value) {
                writer.value(truth);
            }
        } else if (value instanceof Number[]) {
            // Boxed numbers go through encodeValue, so a null element writes null instead of
            // failing.
            for (Number number : (Number[]) value) {
                encodeValue(number);
            }
        } else {
            // encodeValue dispatches each element again, so nested arrays, maps and encoded
            // objects are allowed; with the builder's defaults, new Object[]{1, "a"} writes
            // [1,"a"].
            for (Object object : (Object[]) value) {
                encodeValue(object);
            }
        }

        writer.endArray();

        return this;
    }

    @NonNull
    private JsonValueWriter encodeArray(@NonNull Collection value) throws IOException {
        writer.beginArray();

        // Elements are written in the collection's iteration order.
        for (Object object : value) {
            encodeValue(object);
        }

        writer.endArray();

        return this;
    }

    @NonNull
    private JsonValueWriter encodeMap(@NonNull Map value) throws IOException {
        writer.beginObject();

        // Entries are written in the map's iteration order, so a HashMap gives no fixed key order.
        for (Object entryObj : value.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            Object key = entry.getKey();
            try {
                // A key that is not a String fails the cast and is reported as an
                // EncodingException; for example, key 7 gives "got 7 of type class
                // java.lang.Integer instead."
                encodeField((String) key, entry.getValue());
            } catch (ClassCastException e) {
                throw new EncodingException(
                        String.format(
                                "Only String keys are currently supported in maps, "
                                        + "got %s of type %s instead.",
                                key,
                                key.getClass()
                        ),
                        e
                );
            }
        }

        writer.endObject();

        return this;
    }

    @NonNull
    public final JsonValueWriter encodeField(@NonNull String field, @Nullable Object value)
            throws IOException {
        // Example: field "a" with a null value writes nothing when ignoreNullValues is set, and
        // "a":null otherwise; a non-null value is written the same way in both cases.
        if (ignoreNullValues) {
            if (value == null) {
                return this;
            }
            checkActive();
            writer.name(field);
            return encodeValue(value);
        }
        checkActive();
        writer.name(field);
        if (value == null) {
            writer.nullValue();
            return this;
        } else {
            return encodeValue(value);
        }
    }

    @NonNull
    private JsonValueWriter encodeObject(@NonNull Object obj, @NonNull ObjectEncoder encoder)
            throws IOException {
        writer.beginObject();
        encoder.encode(obj, this);
        // Ends any nested object the encoder left open, so the closing brace below matches this
        // object's opening brace.
        checkActive();
        writer.endObject();
        return this;
    }
}
