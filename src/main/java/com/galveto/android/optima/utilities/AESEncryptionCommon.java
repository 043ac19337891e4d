package com.galveto.android.optima.utilities;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryptionCommon {

    private AESEncryptionCommon() {
        //empty constructor
    }

    private static String keygen = AESEncryptionCommon.class.getSimpleName();

    // AES encryption
    public static String encrypt(String cleartext) throws Exception {

        // generate a random salt value to be used in key derivation.
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[20];
        random.nextBytes(salt); //fill array with random numbers

        //Generate a key from the passphrase and the salt
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        PBEKeySpec spec = new PBEKeySpec(keygen.toCharArray(), salt, 3000, 256);
        Key secretKey = factory.generateSecret(spec);
        Key key = new SecretKeySpec(secretKey.getEncoded(), "AES");

        //get encryption cipher in CBC mode and PKCS5 padding
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        AlgorithmParameters params = cipher.getParameters();

        //fetch the initialization parameters and store them in the byte array
        byte[] iv = params.getParameterSpec(IvParameterSpec.class).getIV();

        //encrypt cleartext into bytes
        byte[] encryptedTextBytes = cipher.doFinal(cleartext.getBytes(StandardCharsets.UTF_8));

        //byte array to store salt + initialization parameters + encrypted plaintext
        byte[] buffer = new byte[salt.length + iv.length + encryptedTextBytes.length];
        System.arraycopy(salt, 0, buffer, 0, salt.length);
        System.arraycopy(iv, 0, buffer, salt.length, iv.length);
        System.arraycopy(encryptedTextBytes, 0, buffer, salt.length + iv.length, encryptedTextBytes.length);

        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    // AES decryption
    public static String decrypt(String base64) throws Exception {

        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        ByteBuffer buffer = ByteBuffer.wrap(Base64.decode(base64, Base64.DEFAULT));

        //extract salt from buffer
        byte[] saltBytes = new byte[20];
        buffer.get(saltBytes, 0, saltBytes.length);

        //get initialization parameters
        byte[] ivBytes = new byte[c.getBlockSize()];
        buffer.get(ivBytes, 0, ivBytes.length);

        //get encrypted text
        byte[] encryptedTextBytes = new byte[buffer.capacity() - saltBytes.length - ivBytes.length];
        buffer.get(encryptedTextBytes);

        //generate key, using salt and password
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        PBEKeySpec spec = new PBEKeySpec(keygen.toCharArray(), saltBytes, 3000, 256);
        Key secretKey = factory.generateSecret(spec);
        Key key = new SecretKeySpec(secretKey.getEncoded(), "AES");

        //decrypt encrypted text
        c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));
        byte[] decryptedTextBytes = null;
        try {
            decryptedTextBytes = c.doFinal(encryptedTextBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String data = new String(decryptedTextBytes);
        return data;
    }
}
