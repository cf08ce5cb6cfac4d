package compress.stream;

import java.io.Closeable;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import bytes.ListViewContract;
import bytes.ResponseBody;
import bytes.Streams;
import deflate.DeflaterStream;

/**
 * Pairs one compression engine with an in-memory buffer and a stream built over them, chosen by
 * mode. Mode 1 sets up inflation and any other mode sets up deflation. The buffer field and the
 * stream share the same ResponseBody instance. Closing the codec closes that stream.
 */
public final class StreamCodec implements Closeable {
    public final int mode;
    public final boolean noWrap;
    public final ResponseBody buffer;
    public final Closeable stream;
    public final Object engine;

    public StreamCodec(int mode, boolean noWrap) {
        this.mode = mode;
        // mode 1 inflates; every other mode deflates
        switch (mode) {
            case 1: {
                this.noWrap = noWrap;
                ResponseBody responseBody = new ResponseBody();
                this.buffer = responseBody;
                // true selects nowrap: raw deflate data with no zlib header or checksum.
                Inflater inflater = new Inflater(true);
                this.engine = inflater;
                // The stream reads through a buffered view of the same ResponseBody stored in
                // buffer.
                this.stream = new ListViewContract(Streams.buffered(responseBody), inflater);
                return;
            }
            default: {
                this.noWrap = noWrap;
                ResponseBody responseBody = new ResponseBody();
                this.buffer = responseBody;
                // -1 is Deflater.DEFAULT_COMPRESSION, and true again means raw output without a
                // zlib header, so output matches what the inflating mode expects.
                Deflater deflater = new Deflater(-1, true);
                this.engine = deflater;
                // The deflating stream is built directly over the shared ResponseBody.
                this.stream = new DeflaterStream(responseBody, deflater);
                return;
            }
        }
    }

    @Override
    public final void close() {
        // mode 0 holds the deflater stream
        switch (this.mode) {
            case 0:
                ((DeflaterStream) this.stream).close();
                return;
            default:
                ((ListViewContract) this.stream).close();
                return;
        }
    }
}
