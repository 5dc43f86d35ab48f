/*
 * Tink key manager, registered through r_2.q, for the envelope AEAD key type URL returned by c().
 * Its primitive factory reads a key URI from the key, resolves a remote primitive for it through
 * n_2 and wraps that in a KmsEnvelopeAead. New keys are built from the key format with
 * getVersion() and reported as REMOTE. Stored keys are parsed by g and checked by validateKey
 * through w_2.c.
 */
package crypto.keymanagers;

import P5.n_2;
import P5.r_2;

import W5.G_2;
import W5.H_2;
import W5.y_2;

import X5.w_2;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;

/**
 * Key manager for KmsEnvelopeAeadKey. Its primitive is a {@code KmsEnvelopeAead} that uses the
 * KMS client registered for the key URI as the remote AEAD.
 */
public class KmsEnvelopeAeadKeyManager extends P5.h_2 {
    KmsEnvelopeAeadKeyManager() {
        super(
                G_2.class,
                new P5.h_2.b_2(P5.a_2.class) {
                    @Override
                    public Object a(Object key) throws GeneralSecurityException {
                        return getPrimitive((G_2) key);
                    }

                    public P5.a_2 getPrimitive(G_2 keyProto) throws GeneralSecurityException {
                        String keyUri = keyProto.O().O();
                        P5.a_2 remote =
                                n_2.a(keyUri).b(keyUri);
                        // Both inputs come from the key's O() part: O() is the URI handed to n_2,
                        // and N() goes to KmsEnvelopeAead along with the remote primitive.
                        return new KmsEnvelopeAead(keyProto.O().N(), remote);
                    }
                });
    }

    /**
     * Registers this key manager.
     *
     * @param newKeyAllowed whether new keys may be generated
     */
    public static void register(boolean newKeyAllowed) {
        r_2.q(new KmsEnvelopeAeadKeyManager(), newKeyAllowed);
    }

    @Override
    public String c() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    @Override
    public P5.h_2.a_2 e() {
        return new P5.h_2.a_2(H_2.class) {
            @Override
            public Object a(MessageLite keyFormat) {
                return createKey((H_2) keyFormat);
            }

            @Override
            public void d(MessageLite keyFormat) {
                validateKeyFormat((H_2) keyFormat);
            }

            public G_2 createKey(H_2 keyFormat) {
                // No key material is produced in this method; only the unchanged key format and
                // getVersion() go into the builder.
                return (G_2) G_2.Q().z(keyFormat).A(KmsEnvelopeAeadKeyManager.this.getVersion()).o();
            }

            @Override
            public H_2 c(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return H_2.P(byteString, ExtensionRegistryLite.b());
            }

            public void validateKeyFormat(H_2 keyFormat) {
                // nothing to check
            }
        };
    }

    @Override
    public y_2.c_2 f() {
        return y_2.c_2.REMOTE;
    }

    @Override
    public void i(MessageLite key) throws GeneralSecurityException {
        validateKey((G_2) key);
    }

    public int getVersion() {
        return 0;
    }

    @Override
    public G_2 g(ByteString byteString) throws InvalidProtocolBufferException {
        // Parses stored key bytes with ExtensionRegistryLite.b(); malformed bytes raise
        // InvalidProtocolBufferException.
        return G_2.R(byteString, ExtensionRegistryLite.b());
    }

    public void validateKey(G_2 keyProto) throws GeneralSecurityException {
        // Passes the key's P() value and getVersion(), 0, to w_2.c; a GeneralSecurityException
        // thrown there rejects the key.
        w_2.c(keyProto.P(), getVersion());
    }
}
