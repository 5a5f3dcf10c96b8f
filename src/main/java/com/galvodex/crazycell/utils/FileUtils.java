/*
 * Small file helpers: existence checks, folder creation, whole-file reads and writes through
 * Apache Commons IO, MD5 hashing and storage-directory choice. Writes go to a sibling ".tmp" file
 * first, then ensureRename moves it over the target, so the target is replaced only after the full
 * content is on disk. The MD5 checks expect the hash inside the file name as a dot-separated
 * segment: explode extracts that segment and getFileMd5 computes the real hash to compare.
 */
package com.galvodex.crazycell.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    public static String getFileName(final String path) {
        // With no '/' the lastIndexOf result is -1, so the whole path comes back; a path ending in
        // '/' gives an empty string.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean fileExists(final String path) {
        return new File(path).exists();
    }

    public static void ensureFolder(final File folder) throws IOException {
        // An existing path passes even when it is a plain file rather than a folder.
        if (!folder.exists()) {
            final boolean ok = folder.mkdirs();
            if (!ok) {
                throw new IOException("Unable to mkdirs for " + folder.getAbsolutePath());
            }
        }
    }

    public static void ensureFolder(final String folder) throws IOException {
        ensureFolder(new File(folder));
    }

    public static String readFileToString(final File src) throws IOException {
        // This Commons IO overload uses the platform default charset.
        return org.apache.commons.io.FileUtils.readFileToString(src);
    }

    public static String readFileToString(final String src) throws IOException {
        return readFileToString(new File(src));
    }

    public static byte[] readFileToBytes(final File src) throws IOException {
        return org.apache.commons.io.FileUtils.readFileToByteArray(src);
    }

    public static byte[] readFileToBytes(final String src) throws IOException {
        return readFileToBytes(new File(src));
    }

    public static void writeStringToFile(final File dest, final String data) throws IOException {
        // Write to .tmp file then rename
        final File tmpFile = new File(dest.getAbsolutePath() + ".tmp");
        org.apache.commons.io.FileUtils.writeStringToFile(tmpFile, data);
        ensureRename(tmpFile, dest);
    }

    public static void writeBytesToFile(final File dest, final byte[] content) throws IOException {
        final File tmpFile = new File(dest.getAbsolutePath() + ".tmp");
        org.apache.commons.io.FileUtils.writeByteArrayToFile(tmpFile, content);
        ensureRename(tmpFile, dest);
    }

    public static void ensureRename(final File src, final File dest) throws IOException {
        // File.renameTo is platform-dependent and can fail when dest already exists, so dest is
        // deleted and the rename is tried once more.
        if (!src.renameTo(dest)) {
            // Fail for some reason. Delete and retry
            dest.delete();
            if (!src.renameTo(dest)) {
                // dest is already deleted here, so on this failure only the .tmp copy holds the
                // data.
                throw new IOException("rename " + src + " to " + dest + " fail");
            }
        }
    }

    public static void delete(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    public static String toHexString(final byte[] b) {
        // Each byte becomes two lowercase hex chars. Example: byte 0xA3 (-93) gives (b>>4)&0xf =
        // 10, which is 'a', and b&0xf = 3, which is '3', so the pair is "a3". The mask strips sign
        // extension from the shift.
        final char[] array = new char[b.length << 1];
        for (int i = 0, j = 0; i < b.length; i++) {
            array[j++] = toHexChar((b[i] >> 4) & 0xf);
            array[j++] = toHexChar(b[i] & 0xf);
        }
        return new String(array);
    }

    static char toHexChar(final int i) {
        // Maps 0-9 to '0'-'9' and 10-15 to 'a'-'f'; for example, 12 gives 12-10+'a' = 'c'.
        return (char) (i > 9 ? i - 10 + 'a' : i + '0');
    }

    public static String getFileMd5(final File src) throws NoSuchAlgorithmException, IOException {
        final MessageDigest algorithm = MessageDigest.getInstance("MD5");
        final FileInputStream fis = new FileInputStream(src);
        // The finally block closes the stream even when a read throws.
        try {
            final byte[] buff = new byte[4096];
            int len;

            while ((len = fis.read(buff)) > 0) {
                algorithm.update(buff, 0, len);
            }
        } finally {
            fis.close();
        }

        return toHexString(algorithm.digest());
    }

    /**
     * Splits on the literal delimiter and keeps empty pieces. The text after the last match is
     * always added, so there is one more element than matches. Example: explode(".", "a..b") gives
     * ["a", "", "b"], and text with no match gives one element. delim must be non-empty, since
     * start moves forward by its length.
     */
    public static List<String> explode(final String delim, final String str) {
        final List<String> strs = new ArrayList<String>();
        int start = 0;
        int pos;
        while (true) {
            pos = str.indexOf(delim, start);
            if (pos < 0) {
                break;
            }
            strs.add(str.substring(start, pos));
            start = pos + delim.length();
        }
        strs.add(str.substring(start));
        return strs;
    }

    static boolean checkFileMd5(final File fileToBeChecked, final int index) throws NoSuchAlgorithmException, IOException {
        final List<String> segs = explode(".", fileToBeChecked.getName());
        // index counts segments from the end. Example: "pack.abc123.zip" with index 2 splits into
        // [pack, abc123, zip], and get(3-2) gives "abc123". "pack.abc123.zip.tmp" with index 3
        // yields the same segment. This size check keeps the get index from going negative.
        if (segs.size() < index) {
            return false;
        }
        final String md5 = segs.get(segs.size() - index);
        // Case is ignored, so an uppercase hash in the name still matches the lowercase output of
        // toHexString.
        return md5.equalsIgnoreCase(getFileMd5(fileToBeChecked));
    }

    public static boolean checkFileMd5(final File fileToBeChecked) throws NoSuchAlgorithmException, IOException {
        return checkFileMd5(fileToBeChecked, 2);
    }

    public static boolean checkTmpFileMd5(final File fileToBeChecked) throws NoSuchAlgorithmException, IOException {
        return checkFileMd5(fileToBeChecked, 3);
    }

    public static String getDownloadPath(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files directory is used instead.
        final File path = context.getExternalFilesDir(null);
        if (path != null) {
            return path.getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }
	public static String getApkDownloadPath(Context context) {
		final File path = context.getExternalFilesDir(null);
		if (path != null) {
            Log.d("FileUtils", "external apk_path===== " + path.getAbsolutePath());
			return path.getAbsolutePath();
		}
		// Second fallback is the public Downloads directory, which is created if it is missing.
		File publicDownload = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		if (publicDownload != null){
			if (!publicDownload.exists()){
				publicDownload.mkdirs();
			}
            Log.d("FileUtils", "public external apk_path===== " + publicDownload.getAbsolutePath());
			return publicDownload.getAbsolutePath();
		}
        Log.d("FileUtils", "external apk_path===== " + context.getFilesDir().getAbsolutePath());
		return context.getFilesDir().getAbsolutePath();

	}

	public static boolean renameFile(String resFilePath, String newFilePath) {
		try {
			File resFile = new File(resFilePath);
			File newFile = new File(newFilePath);

			// Unlike ensureRename there is no delete-and-retry: any failure or exception just
			// gives false.
			return resFile.renameTo(newFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	public static boolean isExist(String fileName) {
		try {
			File file = new File(fileName);
			return file.exists();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

}
