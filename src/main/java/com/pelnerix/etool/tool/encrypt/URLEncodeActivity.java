/*
 * Percent-encodes and decodes text with URLEncoder and URLDecoder using UTF-8. This is the HTML
 * form encoding, not the encoding of URL paths.
 */
package com.pelnerix.etool.tool.encrypt;

import android.os.Bundle;

import app.cipher.CipherActivity;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

@HostAndPathAnno(hostAndPath = "tool_encrypt/url_encode")
public final class URLEncodeActivity extends CipherActivity {

	public final int toolId = ToolManager.INSTANCE.getIdByPath("tool_encrypt/url_encode");

	@Override
	public int getToolId() {
		return toolId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.url_encode));
	}

	@Override
	public String encrypt(String input) throws UnsupportedEncodingException {
		// Form encoding turns spaces into '+', so "a b&c" becomes "a+b%26c".
		return URLEncoder.encode(input, "UTF-8");
	}

	@Override
	public String decrypt(String input) throws UnsupportedEncodingException {
		// '+' decodes back to a space; a malformed escape such as "%zz" throws
		// IllegalArgumentException.
		return URLDecoder.decode(input, "UTF-8");
	}
}
