/*
 * Reads entries out of one open zip archive, either into a file on disk or into a String. Both
 * constructors open the archive once and keep it in a field, and every other method reads through
 * that field, so close() has to be the last call. The name-based overloads look the entry up
 * through getEntry, which turns a missing name into FileNotFoundException, and then hand the entry
 * to the ZipEntry overloads that do the copying.
 */
package com.galvodex.crazycell.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {
    ZipFile zipFile;

    public ZipExtractor(String filename) throws IOException {
        zipFile = new ZipFile(new File(filename));
    }

    public ZipExtractor(File file) throws IOException {
        zipFile = new ZipFile(file);
    }


    public int size() {
        return zipFile.size();
    }

    public boolean exists(String entryName) {
        return zipFile.getEntry(entryName) != null;
    }

    /**
     * Unlike exists(), this throws instead of returning null. The message names both the entry and
     * the archive path.
     */
    private ZipEntry getEntry(String entryName) throws FileNotFoundException {
        ZipEntry entry = zipFile.getEntry(entryName);
        if (entry == null) {
            throw new FileNotFoundException("Entry " + entryName + " not found in " + zipFile.getName());
        }
        return entry;
    }

    public Enumeration<? extends ZipEntry> entries() {
        return zipFile.entries();
    }

    /**
     * Copies in 4096-byte chunks into a sibling file named outFile plus ".tmp", so "a/data.bin" is
     * first written as "a/data.bin.tmp". Only after the copy, the sync and the close succeed is
     * that file passed to FileUtils.ensureRename for the final name.
     */
    public void extractFile(ZipEntry entry, String outFile) throws IOException {
        byte[] buffer = new byte[4096];
        InputStream is = zipFile.getInputStream(entry);
        File tempFile = new File(outFile + ".tmp");
        FileOutputStream os = new FileOutputStream(tempFile);
        try {
            for (int len; (len = is.read(buffer)) >= 0; ) {
                os.write(buffer, 0, len);
            }
            // Forces the written bytes to storage before the rename.
            os.getFD().sync();
            os.close();
            // Clearing the reference keeps the finally block from closing the stream a second time
            // after a successful close.
            os = null;
            FileUtils.ensureRename(tempFile, new File(outFile));
        } finally {
            try {
                is.close();
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                // Close failures are only logged, so they never replace an exception already
                // thrown from the try block.
                Log.e("ZipExtractor", e.getMessage(), e);
            }
        }
    }

    public void extractFile(String entryName, String outFile) throws IOException {
        extractFile(getEntry(entryName), outFile);
    }

    String extractFileToString(ZipEntry entry) throws IOException {
        byte[] buffer = new byte[4096];
        InputStream is = zipFile.getInputStream(entry);

        try {
            // collect all bytes first so multi-byte characters are not split between reads
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            for (int len; (len = is.read(buffer)) >= 0; ) {
                output.write(buffer, 0, len);
            }
            // Decodes with the platform default charset, because no charset is passed.
            return new String(output.toByteArray());
        } finally {
            try {
                is.close();
            } catch (Exception e) {
                Log.e("ZipExtractor", e.getMessage(), e);
            }
        }
    }

    public String extractFileToString(String entryName) throws IOException {
        return extractFileToString(getEntry(entryName));
    }

    public void close() throws IOException {
        zipFile.close();
    }
}
