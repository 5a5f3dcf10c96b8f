/*
 * Plain JUnit tests, with no Android runtime, for the utils helpers: zip extraction, text lookup,
 * file helpers, map lookups and null-tolerant object helpers. Each test builds its own input in
 * place, such as a zip written with ZipOutputStream, files under a TemporaryFolder or a HashMap,
 * and then checks the results. The checks include edge cases: missing zip entries, empty pieces
 * from splitting, null maps and null operands. LangUtils keeps its texts in static state, and
 * texts() adds to that state.
 */
package com.galvodex.crazycell.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The game's plain helpers: zip extraction, texts, files, maps and objects.
 */
public class HelpersTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void zipExtraction() throws Exception {
        // Two entries, one under a subfolder and one holding multibyte UTF-8 text; close writes
        // the zip's central directory, which must happen before ZipExtractor opens the file.
        File zip = folder.newFile("bundle.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("lua/main.lua"));
        out.write("print('hi')".getBytes("UTF-8"));
        out.putNextEntry(new ZipEntry("data.txt"));
        out.write("数据".getBytes("UTF-8"));
        out.close();

        ZipExtractor extractor = new ZipExtractor(zip);
        // size counts entries, and this zip has two.
        assertEquals(2, extractor.size());
        assertTrue(extractor.exists("lua/main.lua"));
        // The multibyte text comes back unchanged, so the entry bytes are decoded as UTF-8.
        assertEquals("数据", extractor.extractFileToString("data.txt"));
        File target = new File(folder.getRoot(), "main.lua");
        extractor.extractFile("lua/main.lua", target.getPath());
        assertEquals("print('hi')", FileUtils.readFileToString(target));
        // Extraction leaves no .tmp sibling of the target behind.
        assertFalse(new File(target.getPath() + ".tmp").exists());
        try {
            // An entry name that is not in the zip throws FileNotFoundException; fail() catches
            // the case where nothing is thrown.
            extractor.extractFile("missing", target.getPath());
            fail();
        } catch (FileNotFoundException expected) {
        }
        extractor.close();
    }

    @Test
    public void texts() {
        // An unknown key gives an empty string, not null.
        assertEquals("", LangUtils.Lang(LangUtils.key_exitNote + "_unknown"));
        LangUtils.AddLang(LangUtils.key_exitNote, "Again to quit");
        LangUtils.Init();
        // The text added before Init is not the one returned after it, so Init replaces that key's
        // value.
        assertEquals("Press again to exit!", LangUtils.Lang(LangUtils.key_exitNote));
        // A key added after Init is returned exactly as given.
        LangUtils.AddLang("_java_exit", "Nochmal drücken");
        assertEquals("Nochmal drücken", LangUtils.Lang("_java_exit"));
    }

    @Test
    public void fileRules() throws Exception {
        File nested = new File(folder.getRoot(), "a/b");
        // Both missing levels, a and b, are created.
        FileUtils.ensureFolder(nested);
        assertTrue(nested.isDirectory());
        // checkFileMd5 is expected to pass for this name with the content hello, while
        // checkTmpFileMd5 fails for the same file.
        File data = new File(nested, "data.5d41402abc4b2a76b9719d911017c592.zip");
        FileUtils.writeStringToFile(data, "hello");
        assertEquals("hello", FileUtils.readFileToString(data.getPath()));
        assertTrue(FileUtils.checkFileMd5(data));
        assertFalse(FileUtils.checkTmpFileMd5(data));
        // Empty pieces are kept: three dots in "a..b." give four pieces, two of them empty.
        assertEquals(Arrays.asList("a", "", "b", ""), FileUtils.explode(".", "a..b."));
        // Two lowercase digits per byte, with the leading zero kept; 0xFF is read unsigned as ff.
        assertEquals("0aff", FileUtils.toHexString(new byte[]{0x0A, (byte) 0xFF}));
        // A path that ends in a slash has an empty name.
        assertEquals("", FileUtils.getFileName("dir/"));
        FileUtils.delete(data.getPath());
        assertFalse(FileUtils.isExist(data.getPath()));
    }

    @Test
    public void mapAndObjectRules() {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("level", "3.9");
        values.put("neg", "-2.5");
        values.put("count", 7);
        MapHelper helper = new MapHelper(values);
        // Decimal strings are cut toward zero: "3.9" gives 3 and "-2.5" gives -2, not -3.
        assertEquals(Integer.valueOf(3), helper.optInt("level", 0));
        assertEquals(Integer.valueOf(-2), helper.optInt("neg", 0));
        // optLong returns its default of 9 for "3.9" rather than 3.
        assertEquals(Long.valueOf(9), helper.optLong("level", 9L));
        // A non-string value is turned into text: the Integer 7 gives "7".
        assertEquals("7", helper.optString("count", null));
        assertEquals(Double.valueOf(1.5), helper.optDouble("missing", 1.5));
        // A null map does not throw, and getValue gives null rather than its second argument.
        assertNull(new MapHelper(null).getValue("level", "x"));

        assertTrue(ObjectUtils.isEquals(null, null));
        assertFalse(ObjectUtils.isEquals("a", null));
        assertEquals("", ObjectUtils.nullStrToEmpty(null));
        // compare puts null first: null against "a" gives -1, and "b" against null gives 1.
        assertEquals(-1, ObjectUtils.compare(null, "a"));
        assertEquals(1, ObjectUtils.compare("b", null));
        assertArrayEquals(new long[]{1, 2}, ObjectUtils.transformLongArray(new Long[]{1L, 2L}));
        assertArrayEquals(new Integer[]{4}, ObjectUtils.transformIntArray(new int[]{4}));
    }
}
