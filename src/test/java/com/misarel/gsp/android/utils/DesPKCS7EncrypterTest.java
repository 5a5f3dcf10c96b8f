/*
 * Checks that DesPKCS7Encrypter round-trips data when its input stream hands the bytes over in
 * pieces.
 */
package com.misarel.gsp.android.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.SequenceInputStream;

public class DesPKCS7EncrypterTest {

    @Test
    public void shortReadsEncryptTheWholeInput() throws Exception {
        DesPKCS7Encrypter des = new DesPKCS7Encrypter(new byte[8], new byte[8]);
        ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
        // SequenceInputStream's first read returns only the 3 bytes of "abc", so encrypt must keep
        // reading past a short read to cover all 12 bytes.
        des.encrypt(new SequenceInputStream(new ByteArrayInputStream("abc".getBytes("UTF-8")),
                new ByteArrayInputStream("defghijkl".getBytes("UTF-8"))), encrypted);
        ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
        des.decrypt(new ByteArrayInputStream(encrypted.toByteArray()), decrypted);
        assertEquals("abcdefghijkl", decrypted.toString("UTF-8"));
    }
}
