/*
 * Loads an asset into a direct ByteBuffer and decrypts its leading block with AES, using a key
 * that a native method returns as a hex string. The static initialiser loads the native library
 * that getKey needs. loadMappedFile reads the head, converts the key with Util.hexToByteArray,
 * decrypts with Util.aesDecrypt, then appends the remaining bytes unchanged. Errors are tracked
 * through TrackHelper before being printed.
 */
package com.garteto.tensorflow_safe_support;

import android.content.Context;

import com.garteto.wm_common.tracker.TrackHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class SafeFileUtil {

	static {
		// A load failure is tracked and swallowed, so the class still initialises, and the later
		// native getKey call fails with UnsatisfiedLinkError instead.
		try {
			System.loadLibrary("tf_safe");
		} catch (Throwable e) {
			TrackHelper.track("model_speculation_error", e.getMessage());
			e.printStackTrace();
		}
	}
	
	private final static class Util {
		
		public static byte hexToByte(String inHex) {
			return (byte) Integer.parseInt(inHex, 16);
		}
		/**
		 * An odd-length string gets a leading zero: "abc" becomes "0abc", which yields two bytes,
		 * 0x0a and 0xbc; each two-character pair is parsed as base 16.
		 */
		public static byte[] hexToByteArray(String inHex) {
			byte[] result;
			if (inHex.length() % 2 == 1) {
				result = new byte[((inHex.length() + 1) / 2)];
				inHex = "0" + inHex;
			} else {
				result = new byte[(inHex.length() / 2)];
			}
			int j = 0;
			for (int i = 0; i < result.length; i++) {
				result[i] = hexToByte(inHex.substring(j, j + 2));
				j += 2;
			}
			return result;
		}
		
		public static byte[] aesEncrypt(byte[] plainTextBytes, byte[] aesKey) {
			try {
				SecretKeySpec key = new SecretKeySpec(aesKey, "AES");
				Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
				cipher.init(Cipher.ENCRYPT_MODE, key);
				return cipher.doFinal(plainTextBytes);
			} catch (Exception e) {
				TrackHelper.track("model_speculation_error", e.getMessage());
				e.printStackTrace();
			}
			return (null);
		}
		
		public static byte[] aesDecrypt(byte[] bytes, byte[] aesKey) {
			try {
				SecretKeySpec key = new SecretKeySpec(aesKey, "AES");
				// With NoPadding, the output is exactly as long as the input, and no padding bytes
				// are stripped.
				Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
				cipher.init(Cipher.DECRYPT_MODE, key);
				return cipher.doFinal(bytes);
			} catch (Exception e) {
				TrackHelper.track("model_speculation_error", e.getMessage());
				e.printStackTrace();
			}
			return (null);
		}
	}
	
	public static ByteBuffer loadMappedFile(Context context, String modePath) throws Exception {
		// The first 512 bytes of the asset are AES-encrypted; the rest is copied as is.
		try (InputStream inputStream = context.getAssets().open(modePath);
		     ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
			byte[] huff = new byte[512];
			int off = 0, n;
			// A single read may return fewer bytes than asked, so the loop keeps filling until 512
			// bytes have arrived or the stream ends.
			while (off < 512 && (n = inputStream.read(huff, off, 512 - off)) != -1) {
				off += n;
			}
			// For an asset shorter than 512 bytes, only the bytes actually read are passed to
			// decryption.
			if (off < 512) {
				huff = Arrays.copyOf(huff, off);
			}
			outputStream.write(Util.aesDecrypt(huff, Util.hexToByteArray(getKey(context.getApplicationContext()))));
			int nRead;
			byte[] buffer = new byte[65536];
			while ((nRead = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, nRead);
			}
			byte[] output = outputStream.toByteArray();
			// The data is copied into native memory in native byte order; put leaves the buffer's
			// position at the end of the copied data.
			return ByteBuffer.allocateDirect(output.length).order(ByteOrder.nativeOrder()).put(output);
		} catch (Exception e) {
			TrackHelper.track("model_speculation_error", e.getMessage());
			e.printStackTrace();
			// The streams are already closed when this block runs, and the same exception is
			// rethrown so the caller sees the failure.
			throw e;
		}
	}
	
	public static native String getKey(Context context);
	
}
