/*
 * Copies text to the system clipboard through the current activity, and reads plain text back from
 * that same clipboard manager.
 */
package com.galvodex.crazycell.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import com.galvodex.crazycell.android.HeContext;

public class ClipboardUtil {
	/**
	 * Assigned only by copyTextToClipboard, so getTextFromClipboard returns an empty string until
	 * at least one copy has been made.
	 */
	public static ClipboardManager clipboard;

	public static void copyTextToClipboard(String text) throws Exception {
		clipboard = (ClipboardManager) HeContext.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("data", text);
		clipboard.setPrimaryClip(clip);
	}

	public static String getTextFromClipboard() {
		String clipboardText = "";
		if (clipboard != null && clipboard.hasPrimaryClip()) {
			if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
				// Only the first item of a plain-text clip is read; any other clip type leaves the
				// result empty.
				clipboardText = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
			}
		}
		return clipboardText;
	}
}
