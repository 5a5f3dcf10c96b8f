/*
 * Encrypts and decrypts whole streams with DES in CBC mode. The key and IV are fixed at
 * construction, and the padding is added and removed by hand because both ciphers use no padding.
 * The constructors pass through three init overloads: raw bytes become a DESKeySpec, then a
 * SecretKey, and then one encrypting and one decrypting cipher. encrypt writes padded blocks into
 * a CipherOutputStream, and decrypt reads blocks through a CipherInputStream and trims the padding
 * from the block it finds to be last.
 */
package com.misarel.gsp.android.utils;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesPKCS7Encrypter {
	
	private static String TAG = DesPKCS7Encrypter.class.getName();
	    /**
	     * The two ciphers are built once in init and reused by every later encrypt or decrypt
	     * call, which keeps encryption and decryption state apart.
	     */
	    Cipher ecipher;

	    Cipher dcipher;
	    
	    DesPKCS7Encrypter(byte[] key, byte[] iv) throws Exception {
	      init(key, iv);
	    }
	    
	    DesPKCS7Encrypter(DESKeySpec desKeySpec, IvParameterSpec iv) throws Exception {
	      init(desKeySpec, iv);
	    }
	    
	    private void init(byte[] key, byte[] iv) throws Exception {
	    	// DESKeySpec uses the first 8 bytes of key and throws if fewer are given; the IV must
	    	// also be 8 bytes for DES in CBC mode.
	    	DESKeySpec desSpec = new DESKeySpec(key);
	    	IvParameterSpec ivSpec = new IvParameterSpec(iv);
	    	init(desSpec, ivSpec);
	    }
	    
	    private void init(DESKeySpec desSpec, IvParameterSpec iv) throws Exception {
	    	SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
	    	SecretKey key = keyFactory.generateSecret(desSpec);
	    	init(key, iv);
	    }
	    
	    private void init(SecretKey key, IvParameterSpec iv) throws Exception {
	      // NoPadding makes the cipher accept only whole 8-byte blocks, which is why encrypt pads
	      // every last block itself.
	      ecipher = Cipher.getInstance("DES/CBC/NoPadding");
	      dcipher = Cipher.getInstance("DES/CBC/NoPadding");
	      ecipher.init(Cipher.ENCRYPT_MODE, key, iv);
	      dcipher.init(Cipher.DECRYPT_MODE, key, iv);
	    }
	  

	    // Pads the last block PKCS7-style by hand, since the cipher itself uses no padding.
	    public void encrypt(InputStream in, OutputStream out) {
	      try {
	        out = new CipherOutputStream(out, ecipher);
	        int numRead = 0;

	        int blockSize = ecipher.getBlockSize();
	        byte[] buf = new byte[blockSize];
	        boolean reachEnd = false;
	        while (true) {
	          numRead = 0;
	          int n;
	          // One read may return fewer bytes than asked for, so reading repeats until the block
	          // is full or the stream ends.
	          while (numRead < blockSize && (n = in.read(buf, numRead, blockSize - numRead)) != -1) {
	            numRead += n;
	          }
	          // A short block is the last one and is filled with the pad count: 5 bytes read in an
	          // 8-byte block gives three bytes of value 3. Input whose length is a multiple of 8
	          // ends with a read of 0 bytes, so a full block of 8s is written.
	          if (numRead < blockSize) {
	            byte left = (byte) (blockSize - numRead);
	            for (int i = numRead; i < blockSize; i++) {
	              buf[i] = left;
	            } 
	            reachEnd = true;
	          }

	          out.write(buf);
	          if (reachEnd) {
	            break;
	          }
	        }
	        // Closing finishes the cipher and also closes the caller's stream; an IOException is
	        // only logged.
	        out.close();
	      } catch (java.io.IOException e) {
	    	  Log.e(TAG, "Exception e in encrypt=", e);
	      }
	    }

	    // Strips the PKCS7 padding from the last block if it is well formed.
	    public void decrypt(InputStream in, OutputStream out) {
	      try {
	          PushbackInputStream cin = new PushbackInputStream(new CipherInputStream(in, dcipher));
	        int numRead = 0;

	        int blockSize = dcipher.getBlockSize();
	        byte[] buf = new byte[blockSize];
	        while (true) {
	          numRead = cin.read(buf);
	          if (numRead < 0)
	            break;
	          // Peeking one byte ahead shows whether buf holds the last data, and unread puts the
	          // byte back so the next block starts with it.
	          int next = cin.read();
	          if (next != -1) {
	            cin.unread(next);
	            out.write(buf, 0, numRead);
	          } else {
	            // The last byte gives the pad count. For a block ending 03 03 03, realNumRead is 5
	            // and indices 5 to 7 are checked; if all match, only 5 bytes are written,
	            // otherwise the whole block is kept. A last byte of 0 makes realNumRead 8, so the
	            // full block is written.
	            byte left = buf[blockSize - 1];
	            int realNumRead = blockSize - left;
	            int i = realNumRead;
	            for (; i >= 0 && i < blockSize; i++) {
	              if (buf[i] != left)
	                break;
	            }
	            if (i == blockSize) {
	              out.write(buf, 0, realNumRead);
	            } else {
	            		out.write(buf);
	            }
	          }
	        }
	        out.close();
	      } catch (java.io.IOException e) {
	    	  Log.e(TAG, "Exception e in encrypt=", e);
	      }
	    }
	  }
