/*
 * Provides MD5 hashing and a DES scheme built on DesPKCS7Encrypter. Both directions derive the DES
 * key and IV from the MD5 of the key string. Before encryption the plaintext gets its own MD5 in
 * front, so decrypt can detect a wrong key or damaged data. encrypt and decrypt report failures as
 * null, and the b64 variants add Base64 encoding on output or decoding on input.
 */
package com.misarel.gsp.android.utils;

import android.util.Base64;
import android.util.Log;

import com.misarel.gsp.android.exception.GspFormatException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecretUtils {
	
	private static String TAG = SecretUtils.class.getName();

	public static String getMD5Str(String str) {
		byte[] digest = getMD5Byte(str);
		return StringUtils.hexEncode(digest);
	}

	private static byte[] getMD5Byte(String str) {
		byte[] bt = StringUtils.getUtf8Bytes(str);

		return getMD5Byte(bt);
	}
	
	/**
	 * Returns null if the platform has no MD5 provider.
	 */
	private static byte[] getMD5Byte(byte[] bt) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(bt);
			return md.digest();
		} catch (NoSuchAlgorithmException e) {
	    	Log.e(TAG, "Unsuppprt md5", e);
		}

		return null;
	}
	
	// Prepends the MD5 of the content, then DES-encrypts with key and IV taken from the MD5 of the key.
	public static byte[] encrypt(String key, byte[] content) {
		// The key string's 16-byte MD5 is split in two: bytes 0 to 7 become the DES key and bytes
		// 8 to 15 become the IV.
		byte[] kbt = getMD5Byte(key);
		
		byte[] cbt = getMD5Byte(content);
		// The plaintext is MD5(content) followed by content: 10 bytes of content make 26 bytes,
		// which padding rounds up to 32 bytes of ciphertext.
		byte[] contentNew = new byte[cbt.length + content.length];
		System.arraycopy(cbt, 0, contentNew, 0, 16);
		System.arraycopy(content, 0, contentNew, 16, content.length);
		
		byte[] keys = new byte[8];
		System.arraycopy(kbt, 0, keys, 0, 8);
		
		byte[] ivs = new byte[8];
		System.arraycopy(kbt, 8, ivs, 0, 8);
		
		try {
			DesPKCS7Encrypter s = new DesPKCS7Encrypter(keys, ivs);
			ByteArrayInputStream is = new ByteArrayInputStream(contentNew);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
		
			s.encrypt(is, os);

			return os.toByteArray();
		} catch (Exception e) {
	    	Log.e(TAG, "encrypt error ", e);
		}
	
		return null;
	}

	public static String encryptb64(String key, byte[] content) {
		byte[] bt = encrypt(key, content);
		if (bt == null) {
			return null;
		}
		
		return Base64.encodeToString(bt, Base64.NO_WRAP);
	}

	
	// Returns null if the embedded MD5 does not match the decrypted content.
	public static byte[] decrypt(String key, byte[] content) {
		byte[] kbt = getMD5Byte(key);
		
		byte[] keys = new byte[8];
		System.arraycopy(kbt, 0, keys, 0, 8);
		
		byte[] ivs = new byte[8];
		System.arraycopy(kbt, 8, ivs, 0, 8);
		
		try {
			DesPKCS7Encrypter s = new DesPKCS7Encrypter(keys, ivs);
			ByteArrayInputStream is = new ByteArrayInputStream(content);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
		
			s.decrypt(is, os);
			byte[] contentNew = os.toByteArray();
			
			// The first 16 decrypted bytes are the stored MD5 and the rest is the content, which
			// is hashed again and compared byte by byte; any mismatch returns null.
			byte[] cbt = new byte[16];
			System.arraycopy(contentNew, 0, cbt, 0, 16);
			
			byte[] c = new byte[contentNew.length-16];
			System.arraycopy(contentNew, 16, c, 0, contentNew.length-16);
			
			byte[] md5 = getMD5Byte(c);
			
			for(int i =0; i<md5.length; i++) {
				if(md5[i] != cbt[i]) {
					return null;
				}
			}
			
			return c;
		} catch (Exception e) {
	    	Log.e(TAG, "decrypt error", e);		
		}

		return null;
	}
	
	public static String decryptb64(String key, String content) throws GspFormatException {
		// The decrypted bytes are read as UTF-8; null means decryption or the MD5 check failed.
		byte[] c = StringUtils.base64Decode(content);
		byte[] d = decrypt(key, c);

		if(d == null) {
			return null;
		}

		return StringUtils.stringForUtf8(d);
	}
	
}
