package com.ixnevio.gamecenter.utl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * The digest of the app's signing certificate, which the game server checks at login.
 */
public class SignUtil {

	/**
	 * Lowercase hex digest with the named algorithm ("md5"); "" when the app has no signature.
	 */
	public static String getSignInfo(Context context, String algorithm) {
		try {
			Signature[] signatures = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			if (signatures == null || signatures.length == 0) {
				return "";
			}
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			return String.format("%0" + digest.getDigestLength() * 2 + "x",
					new BigInteger(1, digest.digest(signatures[0].toByteArray())));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
