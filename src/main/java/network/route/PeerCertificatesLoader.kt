package network.route

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

/** Returns the connection's peer certificates as X.509 certificates. */
class PeerCertificatesLoader(
    val connection: RealConnection,
) : () -> List<X509Certificate> {
    override fun invoke(): List<X509Certificate> {
        // Throws if the handshake info is null or any peer certificate is not X.509.
        return connection.handshake()!!.peerCertificates.map { it as X509Certificate }
    }
}
