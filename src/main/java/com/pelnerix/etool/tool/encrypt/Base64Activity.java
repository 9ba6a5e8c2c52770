/*
 * Cipher screen that converts text to and from Base64. encrypt encodes the UTF-8 bytes of the
 * input, and decrypt decodes Base64 back into UTF-8 text; empty input yields an empty string in
 * both directions.
 */
package com.pelnerix.etool.tool.encrypt;

import android.os.Bundle;
import android.util.Base64;

import app.cipher.CipherActivity;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;

import kotlin.text.Charsets;

@HostAndPathAnno(hostAndPath = "tool_encrypt/base64")
public final class Base64Activity extends CipherActivity {

	public final int toolId = ToolManager.INSTANCE.getIdByPath("tool_encrypt/base64");

	@Override
	public int getToolId() {
		return toolId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.base64));
	}

	@Override
	public String encrypt(String input) {
		if (!input.isEmpty()) {
			byte[] bytes = input.getBytes(Charsets.UTF_8);
			// DEFAULT does not set NO_WRAP, so output carries line breaks; for example "hi" (bytes
			// 0x68 0x69) becomes "aGk=" followed by a newline.
			return Base64.encodeToString(bytes, Base64.DEFAULT);
		}
		return "";
	}

	@Override
	public String decrypt(String input) {
		if (!input.isEmpty()) {
			// Malformed Base64 makes decode throw IllegalArgumentException.
			byte[] bytes = Base64.decode(input, Base64.DEFAULT);
			return new String(bytes, Charsets.UTF_8);
		}
		return "";
	}
}
