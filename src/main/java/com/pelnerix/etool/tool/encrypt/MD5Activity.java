/*
 * Hashing screen that shows the MD5 digest of the UTF-8 input as lowercase hex. A digest cannot be
 * turned back into text, so onCreate hides the decrypt button and sets a different input hint.
 */
package com.pelnerix.etool.tool.encrypt;

import android.os.Bundle;

import app.cipher.CipherActivity;
import app.observer.ViewUtils;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.Charsets;

@HostAndPathAnno(hostAndPath = "tool_encrypt/md5")
public final class MD5Activity extends CipherActivity {

	public final int toolId = ToolManager.INSTANCE.getIdByPath("tool_encrypt/md5");

	@Override
	public int getToolId() {
		return toolId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.md5));
		getBinding().inputEditText.setHint(getString(R.string.encrypt_input1));
		ViewUtils.makeGone(getBinding().btnDecrypt);
	}

	@Override
	public String encrypt(String str) throws NoSuchAlgorithmException {
		MessageDigest messageDigest = MessageDigest.getInstance("MD5");
		byte[] bytes = str.getBytes(Charsets.UTF_8);
		messageDigest.update(bytes);
		byte[] digest = messageDigest.digest();
		StringBuffer hexString = new StringBuffer();
		int len = digest.length;
		// Each of the 16 digest bytes becomes exactly two hex digits, so the result is always 32
		// characters, even for empty input.
		for (int i = 0; i < len; ) {
			int res = digest[i++];
			// Java bytes are signed; adding 256 maps -128..-1 onto 128..255, so byte -15 becomes
			// 241 and prints as "f1".
			if (res < 0) {
				res += 256;
			}
			// toHexString drops the leading zero, so values below 16 are padded: 10 becomes "0a".
			if (res < 16) {
				hexString.append("0");
			}
			hexString.append(Integer.toHexString(res));
		}
		return hexString.toString();
	}

}
