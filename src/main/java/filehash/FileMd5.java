/*
 * Computes a file's MD5 digest and returns it as 32 lowercase hex characters, streaming the
 * contents through a fixed buffer.
 */
package filehash;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5 {
    public static String computeMd5(File file) throws NoSuchAlgorithmException, IOException {
        // Directories and paths that don't exist fail isFile, so they return null rather than
        // throwing.
        if (!file.isFile()) {
            return null;
        }
        byte[] buffer = new byte[1024];
        MessageDigest digest = MessageDigest.getInstance("MD5");
        FileInputStream in = new FileInputStream(file);
        while (true) {
            // A read can fill fewer than 1024 bytes, so only len bytes are digested; -1 ends the
            // loop.
            int len = in.read(buffer, 0, 1024);
            if (len == -1) {
                break;
            }
            digest.update(buffer, 0, len);
        }
        in.close();
        // Signum 1 reads the digest as non-negative; the hex text is padded to 32 characters.
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
