/*
 * Computes a public-key pin string for a certificate stored as a raw resource. It parses the X.509
 * certificate, takes a SHA-256 digest of its encoded public key, and returns "sha256/" followed by
 * the Base64 digest. This is the format common certificate-pinning libraries expect. If the
 * certificate cannot be parsed or the algorithm is unavailable, it logs the error and returns an
 * empty string. The finally block closes the resource stream on every path.
 */
package com.galveto.android.optima.utilities;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.galveto.android.optima.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class PeerCertificateExtractor {

    public static String extract(Context context) {
        InputStream certificateInputStream = null;
        try {
            certificateInputStream = getRawCertificate(context);
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(certificateInputStream);
            byte[] publicKey = certificate.getPublicKey().getEncoded();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(publicKey);

            byte[] base64EncodedDigest;
            // java.util.Base64 exists only from API 26; older devices use android.util.Base64
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                base64EncodedDigest = java.util.Base64.getEncoder().encode(digest);
            } else {
                base64EncodedDigest = android.util.Base64.encode(digest, android.util.Base64.DEFAULT);
            }

            return "sha256/" + new String(base64EncodedDigest);
        } catch (NoSuchAlgorithmException | CertificateException e) {
            Log.e("Exception", e + "");
            return "";
        } finally {
            if (certificateInputStream != null) {
                try {
                    certificateInputStream.close();
                } catch (IOException e) {
                    Log.e("Exception", e + "");
                }
            }
        }
    }

    private static InputStream getRawCertificate(Context context) {
        return context.getResources().openRawResource(R.raw.webapidevqa_galveto_com);
    }

}
