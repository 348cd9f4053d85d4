/*
 * Reads one block of at most blockSize bytes from a file, starting at a byte offset, so that a
 * file can be sent in pieces.
 */
package com.garteto.scanner.module.doc_convert.blockupload;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class UploadFileUtils {

    public static byte[] getBlock(long offset, File file, int blockSize) {
        byte[] result = new byte[blockSize];
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(file, "r");
            accessFile.seek(offset);
            // One read call fills up to blockSize bytes. It returns -1 when the offset is at or
            // past the end of the file, which gives null here. A shorter read is copied into an
            // array of exact length: for a 500000 byte file, blockSize 204800 and offset 409600,
            // the result holds 90400 bytes.
            int readSize = accessFile.read(result);
            if (readSize == -1) {
                return null;
            } else if (readSize == blockSize) {
                return result;
            } else {
                byte[] temp = new byte[readSize];
                System.arraycopy(result, 0, temp, 0, readSize);
                return temp;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // IOException is rethrown unchecked, and the finally block still closes the file.
            throw new RuntimeException(e);
        } finally {
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException e1) {
                    //Ignore
                }
            }
        }
    }
}
