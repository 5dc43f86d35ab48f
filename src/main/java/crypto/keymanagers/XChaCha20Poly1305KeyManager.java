/*
 * Tink key manager, registered through r_2.q, for the XChaCha20Poly1305 key type URL. The
 * primitive factory builds an X5.y_2 from the key's O().Y() value. New keys get version 0 plus a
 * ByteString copied from u_2.c(32). validateKey checks the version through w_2.c and requires that
 * value to be exactly 32 bytes long.
 */
package crypto.keymanagers;

import P5.r_2;

import W5.K_2;
import W5.L_2;

import X5.u_2;
import X5.w_2;
import X5.y_2;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public class XChaCha20Poly1305KeyManager extends P5.h_2 {
    XChaCha20Poly1305KeyManager() {
        super(
                K_2.class,
                new P5.h_2.b_2(P5.a_2.class) {
                    @Override
                    public Object a(Object key) throws InvalidKeyException {
                        return getPrimitive((K_2) key);
                    }

                    public P5.a_2 getPrimitive(K_2 keyProto)
                            throws InvalidKeyException {
                        return new y_2(keyProto.O().Y());
                    }
                });
    }

    /**
     * Registers this key manager.
     *
     * @param newKeyAllowed whether new keys may be generated
     */
    public static void register(boolean newKeyAllowed) {
        r_2.q(new XChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    @Override
    public String c() {
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    @Override
    public P5.h_2.a_2 e() {
        return new P5.h_2.a_2(L_2.class) {
            @Override
            public Object a(MessageLite keyFormat) {
                return createKey((L_2) keyFormat);
            }

            @Override
            public void d(MessageLite keyFormat) {
                validateKeyFormat((L_2) keyFormat);
            }

            public K_2 createKey(L_2 keyFormat) {
                // The key format's contents are not read; every key gets 32 from u_2.c, the length
                // validateKey later demands.
                return (K_2) K_2.Q().A(XChaCha20Poly1305KeyManager.this.getVersion()).z(ByteString.copyFrom(u_2.c(32)))
                        .o();
            }

            @Override
            public L_2 c(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return L_2.M(byteString, ExtensionRegistryLite.b());
            }

            public void validateKeyFormat(L_2 keyFormat) {
                // nothing to check
            }
        };
    }

    /**
     * W5.y_2 is written in full because the imported y_2 is X5.y_2, the primitive class.
     */
    @Override
    public W5.y_2.c_2 f() {
        return W5.y_2.c_2.SYMMETRIC;
    }

    @Override
    public void i(MessageLite key) throws GeneralSecurityException {
        validateKey((K_2) key);
    }

    /**
     * createKey and validateKey both use this 0, so new keys and validation work from the same
     * number.
     */
    public int getVersion() {
        return 0;
    }

    @Override
    public K_2 g(ByteString byteString) throws InvalidProtocolBufferException {
        // Parses stored key bytes; malformed input raises InvalidProtocolBufferException.
        return K_2.R(byteString, ExtensionRegistryLite.b());
    }

    public void validateKey(K_2 keyProto) throws GeneralSecurityException {
        w_2.c(keyProto.P(), getVersion());
        // ByteString.size counts bytes: a 16- or 64-byte value throws, and only 32 passes.
        if (keyProto.O().size() != 32) {
            throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
        }
    }
}
