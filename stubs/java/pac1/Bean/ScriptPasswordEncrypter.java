/*
 * Stand-in for the load tester's pac1.Bean.ScriptPasswordEncrypter, which encrypts the passwords put in
 * scripts: here AES (ECB, PKCS5 padding) with the stand-in's own key, given as Base64.
 */
package pac1.Bean;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ScriptPasswordEncrypter {

  static final byte[] KEY = "ScriptPassword16".getBytes(StandardCharsets.US_ASCII);

  public static char[] encryptString(char[] text) throws Exception {
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
    byte[] encrypted = cipher.doFinal(new String(text).getBytes(StandardCharsets.UTF_8));
    return Base64.getEncoder().encodeToString(encrypted).toCharArray();
  }
}
