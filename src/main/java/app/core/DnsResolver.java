/*
 * Resolves host names for OkHttp, optionally through configured DNS servers that it queries
 * directly over UDP. lookup reads the shared configuration on each call. When the strategy is not
 * AUTOMATIC and a primary server is set, it tries the primary, then the secondary, and then falls
 * back to the system resolver. A direct query is built by buildQuery, sent and matched by id in
 * queryServer, and decoded by parseResponse, with skipName stepping over encoded names. System
 * results pass through preferIpv4.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import okhttp3.Dns;

public final class DnsResolver implements Dns {
    /**
     * Shared holder whose current configuration lookup reads on every call.
     */
    public static final DnsResolverCompanion Companion = new DnsResolverCompanion();

    /**
     * Supplies the random query ids that queryServer checks replies against.
     */
    private static final SecureRandom QUERY_ID_RANDOM = new SecureRandom();

    /**
     * Sends one A query for hostname to server on port 53 and returns the IPv4 addresses from the
     * reply that carries the same id. A timeout or socket error surfaces as an IOException.
     */
    public static List queryServer(String hostname, String server) throws IOException {
        DatagramSocket socket = new DatagramSocket();
        socket.setSoTimeout(3000);
        try {
            InetAddress byName = InetAddress.getByName(server);
            byte[] query = buildQuery(hostname);
            // A connected socket only accepts datagrams from the queried server.
            socket.connect(byName, 53);
            socket.send(new DatagramPacket(query, query.length, byName, 53));
            // A reply longer than 1024 bytes is cut to the buffer, so parseResponse sees only its
            // first 1024 bytes.
            byte[] buffer = new byte[1024];
            DatagramPacket packet = new DatagramPacket(buffer, 1024);
            // Replies with another id do not extend the wait, because each retry gets only the
            // time left before this deadline. For example, a stray reply at 1200 ms leaves 1800
            // ms.
            long deadline = System.currentTimeMillis() + 3000;
            socket.receive(packet);
            // Replies whose id differs from the query are skipped until the deadline.
            while (packet.getLength() < 2 || buffer[0] != query[0] || buffer[1] != query[1]) {
                long remaining = deadline - System.currentTimeMillis();
                if (remaining <= 0) {
                    throw new SocketTimeoutException("No matching DNS reply");
                }
                socket.setSoTimeout((int) remaining);
                // Each receive shrinks the packet length to the last datagram, so the length is
                // reset to the full buffer before waiting again.
                packet.setLength(buffer.length);
                socket.receive(packet);
            }
            return parseResponse(buffer, packet.getLength());
        } finally {
            socket.close();
        }
    }

    /**
     * Reads A records from the first length bytes of a raw DNS reply. It returns an empty list for
     * a header shorter than 12 bytes, a non-zero response code or a truncated question section. On
     * a truncated answer it stops early and keeps the addresses read so far.
     */
    public static List parseResponse(byte[] data, int length) throws UnknownHostException {
        if (length < 12) {
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        // A non-zero response code in the header flags means there are no usable answers.
        if ((((data[3] & 255) | ((data[2] & 255) << 8)) & 15) != 0) {
            return Collections.emptyList();
        }
        // Counts are big-endian 16-bit fields, so the bytes 0x00 0x02 give 2.
        int questionCount = (data[5] & 255) | ((data[4] & 255) << 8);
        int answerCount = (data[7] & 255) | ((data[6] & 255) << 8);
        int offset = 12;
        // Skip the question section: name, then type and class.
        for (int i = 0; i < questionCount; i++) {
            offset = skipName(data, offset, length) + 4;
            if (offset > length) {
                return Collections.emptyList();
            }
        }
        for (int i = 0; i < answerCount; i++) {
            int nameEnd = skipName(data, offset, length);
            // The name is followed by type (2 bytes), class (2), TTL (4) and data length (2), so
            // the record data starts 10 bytes later. This check also guards the reads at nameEnd
            // through nameEnd + 9.
            int dataStart = nameEnd + 10;
            if (dataStart > length) {
                break;
            }
            int type = (data[nameEnd + 1] & 255) | ((data[nameEnd] & 255) << 8);
            int dataLength = (data[nameEnd + 9] & 255) | ((data[nameEnd + 8] & 255) << 8);
            // offset moves past this record's data whether or not the record is kept, so the next
            // answer is read from the right place.
            offset = dataStart + dataLength;
            if (offset > length) {
                break;
            }
            // Only A records with a four-byte address are kept.
            if (type == 1 && dataLength == 4) {
                byte[] address = new byte[4];
                System.arraycopy(data, dataStart, address, 0, 4);
                arrayList.add(InetAddress.getByAddress(null, address));
            }
        }
        return arrayList;
    }

    /**
     * Returns the index just past an encoded name that starts at offset: one past the zero
     * terminator, or two past a compression pointer. For example, bytes 3 w w w 0 at offset 12
     * give 17. If the labels run past length, it returns a value at or beyond length, which the
     * callers' bounds checks catch.
     */
    public static int skipName(byte[] data, int offset, int length) {
        while (offset < length) {
            byte lengthByte = data[offset];
            int labelLength = lengthByte & 255;
            if (labelLength == 0) {
                return offset + 1;
            }
            // A compression pointer takes two bytes and ends the name.
            if ((lengthByte & 192) == 192) {
                return offset + 2;
            }
            offset += labelLength + 1;
        }
        return offset;
    }

    /**
     * Returns the IPv4 entries of list in their original order when there is at least one;
     * otherwise it returns list itself, so a result with only IPv6 addresses still resolves.
     */
    public static List preferIpv4(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((InetAddress) next) instanceof Inet4Address) {
                arrayList.add(next);
            }
        }
        if (!arrayList.isEmpty()) {
            if (arrayList.size() < list.size()) {
                list.size();
                arrayList.size();
                list.size();
                arrayList.size();
            }
            return arrayList;
        }
        return list;
    }

    /**
     * Builds a single-question query. 256 is 0x0100, the recursion-desired flag, and the id is a
     * random 16-bit value.
     */
    public static byte[] buildQuery(String hostname) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        // Header: id, recursion desired, one question.
        dataOutputStream.writeShort(QUERY_ID_RANDOM.nextInt(65536));
        dataOutputStream.writeShort(256);
        dataOutputStream.writeShort(1);
        dataOutputStream.writeShort(0);
        dataOutputStream.writeShort(0);
        dataOutputStream.writeShort(0);
        // Each piece returned by the split is written as a length byte followed by its characters,
        // of which writeBytes keeps only the low byte; the zero byte after the loop ends the name.
        Iterator it = Analytics.split(hostname, new String[]{"."}).iterator();
        while (it.hasNext()) {
            String label = (String) it.next();
            dataOutputStream.writeByte(label.length());
            dataOutputStream.writeBytes(label);
        }
        dataOutputStream.writeByte(0);
        // Question type A, class IN.
        dataOutputStream.writeShort(1);
        dataOutputStream.writeShort(1);
        dataOutputStream.flush();
        return byteArrayOutputStream.toByteArray();
    }

    @Override // okhttp3.Dns
    public final List lookup(String hostname) {
        try {
            List list;
            DnsConfig resolverConfig = Companion.current.get();
            String secondaryDns = resolverConfig.secondary;
            String primaryDns = resolverConfig.primary;
            LookupStrategy strategy = resolverConfig.provider;
            // A blank primary or the AUTOMATIC provider skips the direct queries entirely; a null
            // or blank secondary is skipped on its own.
            if (strategy != LookupStrategy.AUTOMATIC && !Analytics.isBlank(primaryDns)) {
                try {
                    List<InetAddress> listQueryServer = queryServer(hostname, primaryDns);
                    // An empty answer counts as a miss, so the next server or the system resolver
                    // is tried.
                    if (!listQueryServer.isEmpty()) {
                        listQueryServer.size();
                        return listQueryServer;
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                if (secondaryDns != null && !Analytics.isBlank(secondaryDns)) {
                    try {
                        List<InetAddress> listQueryServer2 = queryServer(hostname, secondaryDns);
                        if (!listQueryServer2.isEmpty()) {
                            listQueryServer2.size();
                            return listQueryServer2;
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                try {
                    list = ArrayUtils.toList(InetAddress.getAllByName(hostname));
                } catch (NullPointerException e2) {
                    UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                    unknownHostException.initCause(e2);
                    throw unknownHostException;
                }
                return preferIpv4(list);
            }
            try {
                list = ArrayUtils.toList(InetAddress.getAllByName(hostname));
            } catch (NullPointerException e3) {
                UnknownHostException unknownHostException2 = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHostException2.initCause(e3);
                throw unknownHostException2;
            }
            return preferIpv4(list);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked lookup failures unchanged through the undeclared interface method.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
