/*
 * Adapts Conscrypt-backed TLS sockets through Conscrypt's static helpers. The shared factory
 * matches a socket only when Conscrypt is available and the socket belongs to it. The adapter then
 * reads the negotiated application protocol or sets the protocols to offer.
 */
package net.ralmero.providers

import net.ralmero.util.ConscryptAvailability
import net.ralmero.util.ProtocolCodec
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

/**
 * Conscrypt provider socket adapter.
 */
internal class ConscryptSocketAdapter : SocketAdapter {

    companion object Factory {
        private val sslFactory = object : SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return ConscryptAvailability.isSupported() && Conscrypt.isConscrypt(sslSocket)
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }

        fun getFactory(): SocketAdapterFactory {
            return sslFactory
        }
    }

    final override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun isSupported(): Boolean {
        return ConscryptAvailability.isSupported()
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Other sockets get null without any Conscrypt call being made.
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // The guard keeps the Conscrypt calls to its own sockets. Session tickets are switched on,
        // and the protocols are encoded by ProtocolCodec before they are set.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, ProtocolCodec.encode(protocols).toTypedArray())
        }
    }
}
