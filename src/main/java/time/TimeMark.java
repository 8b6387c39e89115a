package time;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;
import java.util.Objects;

public abstract class TimeMark {
    public abstract long elapsedNow();

    /**
     * The metadata decoder this class also carried, kept apart: a time mark has nothing to decode.
     */
    public abstract static class MetadataDecoder implements com.google.android.exoplayer2.metadata.MetadataDecoder {
        @Override
        public Metadata decode(MetadataInputBuffer inputBuffer) {
            ByteBuffer buffer = inputBuffer.data;
            Objects.requireNonNull(buffer);
            // Requires a buffer at position zero whose backing array starts at offset zero.
            Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
            // When inputBuffer.isDecodeOnly() is true, readFrom is never called.
            return inputBuffer.isDecodeOnly() ? null : readFrom(inputBuffer, buffer);
        }

        public abstract Metadata readFrom(MetadataInputBuffer inputBuffer, ByteBuffer buffer);
    }
}
