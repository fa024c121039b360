/*
 * Builds a multipart/form-data request body entirely in memory. Each added file becomes a part in
 * a byte buffer, framed by a random boundary. The closing delimiter is appended only when the body
 * is measured or written. getContentType advertises the same boundary, so parts must be added
 * before the entity is sent, and every call to write or measure the body copies the whole buffer.
 */
package cn.gardeno.lofriend.network;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

public class MultipartEntity implements HttpEntity {
    private final String crlf = "\r\n";
    private final String contentTypeHeader = "Content-Type: ";
    private final String contentDispositionHeader = "Content-Disposition: ";
    private final String textPlainType = "text/plain; charset=UTF-8";
    private final String octetStreamType = "application/octet-stream";
    private final String pngType = "image/png";
    private final byte[] binaryHeader = "Content-Transfer-Encoding: binary\r\n\r\n".getBytes();
    private final byte[] eightBitHeader = "Content-Transfer-Encoding: 8bit\r\n\r\n".getBytes();

    /**
     * Set once per instance in the constructor; the part delimiters, the closing delimiter and the
     * Content-Type header must all use this same value.
     */
    private String boundary = null;

    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public MultipartEntity() {
        this.boundary = generateBoundary();
    }

    /**
     * Holds 64 characters, so each of the 30 boundary positions carries 6 bits of randomness.
     */
    private static final char[] ALPHABET = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * Generates a boundary of 30 random characters from ALPHABET.
     *
     * @return Boundary tail
     */
    private final String generateBoundary() {
        final StringBuffer buf = new StringBuffer();
        final Random r = new Random();
        for (int i = 0; i < 30; i++) {
            buf.append(ALPHABET[r.nextInt(ALPHABET.length)]);
        }
        return buf.toString();
    }

    /**
     * Writes a boundary to the buffer
     *
     * @throws IOException If I/O fails
     */
    private void writeBoundary() throws IOException {
        buffer.write(("--" + boundary + crlf).getBytes());
    }

    public void addFilePart(String key, File file, boolean png) {
        InputStream fin = null;
        try {
            // The file is opened first, so a missing file throws before any bytes are written and
            // the part is left out entirely.
            fin = new FileInputStream(file);

            writeBoundary();
            String mimeType = png ? pngType : octetStreamType;
            final String headerCT = contentTypeHeader + mimeType + crlf;
            // Part layout: the boundary line, then the Content-Disposition line, then the
            // Content-Type line. Next comes the transfer-encoding header, whose blank line
            // separates the headers from the raw file bytes.
            buffer.write(buildPartHeaders(key, file.getName()));
            buffer.write(headerCT.getBytes());
            buffer.write(binaryHeader);

            final byte[] tmp = new byte[4096];
            int l;
            // Copies the file in 4096-byte chunks until read returns -1.
            while ((l = fin.read(tmp)) != -1) {
                buffer.write(tmp, 0, l);
            }
            buffer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fin);
        }
    }

    private void closeQuietly(Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Quotes the name and adds a filename attribute only when one is given, e.g. name file and
     * filename a.png give: Content-Disposition: form-data; name="file"; filename="a.png".
     */
    private byte[] buildPartHeaders(String name, String filename) {
        StringBuilder builder = new StringBuilder();
        builder.append(contentDispositionHeader + "form-data; name=\"" + name + "\"");
        if (!TextUtils.isEmpty(filename))
            builder.append("; filename=\"" + filename + "\"");
        builder.append(crlf);
        return builder.toString().getBytes();
    }

    public long getContentLength() {
        // Must match what writeTo emits: the buffered parts plus the closing delimiter.
        return buffer.toByteArray().length + endBoundary().length;
    }

    /** The closing delimiter, with the CRLF that ends the last part's bytes. */
    private byte[] endBoundary() {
        return (crlf + "--" + boundary + "--" + crlf).getBytes();
    }

    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    public boolean isChunked() {
        return false;
    }

    public boolean isRepeatable() {
        return false;
    }

    public boolean isStreaming() {
        return false;
    }

    public void writeTo(OutputStream out) throws IOException {
        // Writes the stored parts and then the closing delimiter. The buffer is not cleared, so
        // the same bytes can be written again.
        out.write(buffer.toByteArray());
        out.write(endBoundary());
    }

    public Header getContentEncoding() {
        return null;
    }

    public void consumeContent() throws IOException, UnsupportedOperationException {
        // isStreaming always returns false, so this never throws and does nothing.
        if (isStreaming()) {
            throw new UnsupportedOperationException("Streaming entity does not implement #consumeContent()");
        }
    }

    public InputStream getContent() {
        return new ByteArrayInputStream(buffer.toByteArray());
    }
}
