/*
 * An InputStream whose opening, reading and closing are all done by native methods of the yt_safe
 * library, loaded once when the class is first used. The constructor opens the named entry with
 * the given Context. Each read overload logs the call and delegates to a native reader, while
 * readBytes() returns the whole content in one array and records its length.
 */
package com.renreren.service.ssl;

import android.content.Context;

import com.renreren.logs.Logs;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AssetFileInputStream extends InputStream {

    private int fid = 0;
    private int contentLen = 0;

    public AssetFileInputStream(Context context, String name) throws FileNotFoundException {
        open(context, name);
    }

    @Override
    public int read() throws IOException {
        Logs.d("TAG","read()");
        return readByte();
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        Logs.d("TAG","read(byte[] buffer)");
        return readBytes(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int off, int length) throws IOException {
        Logs.d("TAG","read(byte[] buffer, " + off +" "+ length + " )"+ buffer.length);

        return readBytes(buffer, off, length);
    }

    public byte[] readBytes() throws IOException {
        byte[] array = readAll();
        contentLen = array.length;
        return array;
    }

    @Override
    public void close() throws IOException {
        close0();
    }

    /**
     * Stays 0 until readBytes() has run; the read(...) overloads never update it.
     */
    public int getContentLen() {
        return contentLen;
    }

    static {
        // If the library cannot be loaded, class initialization fails and no stream can be built.
        System.loadLibrary("yt_safe");
    }

    private synchronized native void open(Context context, String name) throws FileNotFoundException;

    private synchronized native void close0() throws IOException;

    private native int readByte() throws IOException;

    private native byte[] readAll() throws IOException;

    private native int readBytes(byte[] buffer, int offset, int byteCount) throws IOException;
}
