/*
 * The lowest byte becomes the first octet: 0x0100A8C0 gives 192.168.0.1.
 */
package net

/** Formats the little-endian int addresses of DhcpInfo as dotted IPv4 text. */
object IpFormatter {
    fun formatIp(ip: Int): String =
        "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
}
