/*
 * Converts text to slash-separated Morse and back using MorseTable's two maps. A character with no
 * table entry falls back to its code point in binary, written with '.' for 0 and '-' for 1.
 * Decoding parses any token with no table entry as binary, so such characters survive the round
 * trip.
 */
package com.pelnerix.etool.tool.encrypt;

import android.os.Bundle;

import app.cipher.CipherActivity;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;

import java.util.Locale;
import java.util.StringTokenizer;

import morse.MorseTable;

@HostAndPathAnno(hostAndPath = "tool_encrypt/morse")
public final class MorseActivity extends CipherActivity {

	public final int toolId = ToolManager.INSTANCE.getIdByPath("tool_encrypt/morse");

	@Override
	public int getToolId() {
		return toolId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.morse));
	}

	@Override
	public String encrypt(String input) {
		StringBuilder morseBuilder = new StringBuilder();

		// Upper-casing lets lower-case letters match the table; newlines are removed and so never
		// come back on decode.
		input = input.toUpperCase(Locale.ROOT).replace("\n", "");
		// The loop counts code points rather than chars, so a character outside the BMP becomes
		// one symbol instead of two surrogate halves.
		int len = input.codePointCount(0, input.length());
		for (int i = 0; i < len; i++) {
			int codePoint = input.codePointAt(input.offsetByCodePoints(0, i));
			String morseSymbol = MorseTable.morseByCodePoint.get(codePoint);
			if (morseSymbol == null) {
				// If code point 8364 has no entry, its binary form 10000010101100 is written as
				// -.....-.-.--..
				morseSymbol = Integer.toBinaryString(codePoint);
			}
			morseSymbol = morseSymbol.replace('0', '.').replace('1', '-');
			morseBuilder.append(morseSymbol);
			// Every symbol, the last included, ends with '/', the separator the decoder splits on.
			morseBuilder.append('/');
		}
		return morseBuilder.toString();
	}

	@Override
	public String decrypt(String input) {
		StringBuilder textBuilder = new StringBuilder();
		// StringTokenizer skips empty tokens, so the trailing '/' or doubled slashes add nothing.
		StringTokenizer tokenizer = new StringTokenizer(input, "/");
		while (tokenizer.hasMoreTokens()) {
			String morseSymbol = tokenizer.nextToken();
			//用0和1来表示点和破折号
			morseSymbol = morseSymbol.replace('.', '0').replace('-', '1');
			Integer codePoint = (Integer) MorseTable.codePointByMorse.get(morseSymbol);
			if (codePoint == null) {
				// A token holding anything besides dots and dashes fails this binary parse with
				// NumberFormatException.
				codePoint = Integer.valueOf(morseSymbol, 2);
			}
			textBuilder.appendCodePoint(codePoint);
		}
		return textBuilder.toString();
	}

}
