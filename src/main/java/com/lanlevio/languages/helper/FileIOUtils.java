/*
 * Reads an AES-encrypted text asset and returns its decrypted contents as a string, or an empty
 * string on any failure. readProviderData and readOProviderData differ only in the asset name and
 * in the constant and string resource joined to form the key. Each error is both logged and shown
 * to the user as a long Toast.
 */
package com.lanlevio.languages.helper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lanlevio.languages.voicetyping.Constants;
import com.lanlevio.languages.voicetyping.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileIOUtils {

    /**
     * The key must be exactly 16 ASCII bytes, which gives AES-128; any other length returns ""
     * without decrypting. Decryption uses CBC with PKCS5 padding and a fixed IV of 16 zero bytes,
     * so the data must have been encrypted with that same IV.
     */
    private static String decrypt(String key, byte[] encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] keyByte = key.getBytes(Charset.forName("US-ASCII"));
        if (keyByte.length != 16) {
            return "";
        }
        SecretKeySpec keySpec = new SecretKeySpec(keyByte, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(new byte[16]));
        return new String(cipher.doFinal(encrypted), Charset.forName("US-ASCII"));
    }

    public static String readProviderData(Context context) {
        // The key is the constant followed by the resource string. For example, a 10-character
        // constant and a 6-character resource give the 16 bytes that decrypt needs.
        return FileIOUtils.readAssetFile(context, "provider", Constants.encryptionKeyPrimary + context.getResources().getString(R.string.advancedAuto));
    }

    public static String readOProviderData(Context context) {
        return FileIOUtils.readAssetFile(context, "oprovider", Constants.encryptionKeySecondary + context.getResources().getString(R.string.advancedAutoS));
    }

    private static String readAssetFile(Context context, String fileName, String key) {
        InputStream is;
        String text = "";
        try {
            is = context.getAssets().open(fileName + ".txt");
            // available() is taken as the whole asset size, and a single read fills the buffer.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return FileIOUtils.decrypt(key, buffer);
        } catch (IOException ex) {
            Toast.makeText(context, "File read Failed: " + ex.toString(), Toast.LENGTH_LONG).show();
            Log.e("File", "File read failed: " + ex.toString());
            return text;
        } catch (Exception ex1) {
            Toast.makeText(context, "File  " + ex1.toString(), Toast.LENGTH_LONG).show();
            Log.e("File", ex1.toString());
            return text;
        }
    }
}
