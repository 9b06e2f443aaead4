package com.pridalio.android.serialization;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * ResettingObjectOutputStream is an {@link java.io.ObjectOutputStream} that writes a reset
 * marker in place of the stream header.
 *
 * @see java.io.ObjectOutputStream
 */
public class ResettingObjectOutputStream extends ObjectOutputStream {
    /**
     * Constructor
     *
     * @param os Output stream
     * @throws IOException
     */
    public ResettingObjectOutputStream(final OutputStream os) throws IOException {
        super(os);
    }

    /**
     * Writes a reset marker instead of the stream header.
     *
     * @throws IOException
     */
    @Override
    protected void writeStreamHeader() throws IOException {
        reset();
    }
}
