package de;

import java.nio.ByteBuffer;
import java.util.Objects;

public abstract class TimeMark implements l5.b_2 {
    public abstract long elapsedNow();

    @Override
    public l5.a_2 a(l5.d_2 inputBuffer) {
        ByteBuffer buffer = inputBuffer.c;
        Objects.requireNonNull(buffer);
        // Requires a buffer at position zero whose backing array starts at offset zero.
        s6.a_2.a(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        // When inputBuffer.j() is true, readFrom is never called.
        return inputBuffer.j() ? null : readFrom(inputBuffer, buffer);
    }

    public abstract l5.a_2 readFrom(l5.d_2 inputBuffer, ByteBuffer buffer);
}
