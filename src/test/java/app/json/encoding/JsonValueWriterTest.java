/*
 * Encodes values directly through JsonValueWriter, using the encoders and null rule collected by a
 * JsonDataEncoderBuilder, and compares the exact JSON text. LinkedHashMap keeps key order, so the
 * expected strings are deterministic.
 */
package app.json.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonValueWriterTest {
    /**
     * The fixed fields x = 1 and y = 2 give known output.
     */
    static final class Point {
        final int x = 1;
        final int y = 2;
    }

    private static String encode(JsonDataEncoderBuilder builder, Object value) throws IOException {
        StringWriter out = new StringWriter();
        // The writer is constructed from the builder's fields so the test holds it and can flush
        // it itself.
        JsonValueWriter writer = new JsonValueWriter(out, builder.objectEncoders,
                builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
        writer.encodeValue(value);
        // Flushing is needed before reading, because the text may still sit in the inner writer's
        // buffer.
        writer.writer.flush();
        return out.toString();
    }

    @Test
    public void encodesRegisteredObjectsAndBuiltInTypes() throws IOException {
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        // The registered encoder writes x then y as fields of one JSON object.
        builder.registerEncoder(Point.class, (ObjectEncoder<Point>) (p, ctx) ->
                ctx.add(FieldDescriptor.of("x"), p.x).add(FieldDescriptor.of("y"), p.y));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("p", new Point());
        // Here a null list element is written out as null.
        map.put("tags", Arrays.asList("a", null));
        map.put("on", true);
        map.put("raw", new byte[] {1, 2, 3});
        map.put("at", new Date(0));
        // Byte arrays come out as Base64, so 1, 2, 3 becomes AQID, and a Date comes out as UTC
        // ISO-8601 with milliseconds, with Date(0) being the epoch.
        assertEquals("{\"p\":{\"x\":1,\"y\":2},\"tags\":[\"a\",null],\"on\":true,"
                + "\"raw\":\"AQID\",\"at\":\"1970-01-01T00:00:00.000Z\"}", encode(builder, map));
    }

    @Test
    public void nullsNestingAndUnknownTypes() throws IOException {
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        // With this set, null map entries and null fields are left out entirely, so "a" and "gone"
        // vanish.
        builder.ignoreNullValues = true;
        builder.registerEncoder(StringBuilder.class,
                (ObjectEncoder<StringBuilder>) (s, ctx) -> ctx.add("s", s.toString()));
        // Nested objects end when their parent writes again; inline adds fields without braces.
        builder.registerEncoder(Point.class, (ObjectEncoder<Point>) (p, ctx) -> {
            ctx.nested("n").add("x", p.x);
            // inline writes the StringBuilder encoder's "s" field into Point's own object, between
            // "n" and "m".
            ctx.add("gone", null).inline(new StringBuilder("k")).nested("m").add("y", p.y);
        });
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", null);
        map.put("b", new Point());
        assertEquals("{\"b\":{\"n\":{\"x\":1},\"s\":\"k\",\"m\":{\"y\":2}}}", encode(builder, map));
        EncodingException e = assertThrows(EncodingException.class,
                () -> encode(builder, new Object()));
        // A type with no registered or built-in encoder fails with an EncodingException naming its
        // class.
        assertEquals("Couldn't find encoder for type java.lang.Object", e.getMessage());
    }
}
