/*
 * Reads a whole file into memory in 8 KB chunks.
 */
package appframe.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File access.
 */
public class FileUtils {

    /** The whole content of the file at path. */
    public static byte[] read(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 only at end of file; count may be less than the buffer, so only that
            // many bytes are copied.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // A missing or unreadable file surfaces as an unchecked exception wrapping the
            // IOException.
            throw new RuntimeException(e);
        }
    }
}
