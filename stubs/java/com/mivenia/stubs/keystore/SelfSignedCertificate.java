/*
 * Part of the AndroidKeyStore stand-in (see AndroidKeyStoreProvider): builds the self-signed X.509
 * certificate that the device's key store attaches to each generated key pair. The DER is written
 * here (version 3, no extensions, signed with SHA256withRSA or SHA256withECDSA) and parsed back by
 * the platform's X.509 CertificateFactory.
 */
package com.mivenia.stubs.keystore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.security.auth.x500.X500Principal;

final class SelfSignedCertificate {

    private static final String SHA256_WITH_RSA = "1.2.840.113549.1.1.11";
    private static final String SHA256_WITH_ECDSA = "1.2.840.10045.4.3.2";

    private SelfSignedCertificate() {
    }

    static Certificate create(KeyPair pair, X500Principal subject, BigInteger serial, Date notBefore,
                              Date notAfter) throws GeneralSecurityException {
        boolean rsa = "RSA".equals(pair.getPrivate().getAlgorithm());
        String signatureName = rsa ? "SHA256withRSA" : "SHA256withECDSA";
        byte[] signatureAlgorithm = rsa
                ? sequence(oid(SHA256_WITH_RSA), new byte[]{0x05, 0x00})
                : sequence(oid(SHA256_WITH_ECDSA));
        byte[] name = subject.getEncoded();

        byte[] tbs = sequence(
                tagged(0xA0, integer(BigInteger.valueOf(2))),
                integer(serial),
                signatureAlgorithm,
                name,
                sequence(time(notBefore), time(notAfter)),
                name,
                pair.getPublic().getEncoded());

        Signature signer = Signature.getInstance(signatureName);
        signer.initSign(pair.getPrivate());
        signer.update(tbs);
        byte[] signature = signer.sign();

        byte[] bitString = new byte[signature.length + 1];
        System.arraycopy(signature, 0, bitString, 1, signature.length);
        byte[] der = sequence(tbs, signatureAlgorithm, tagged(0x03, bitString));
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    private static byte[] sequence(byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.write(part, 0, part.length);
        }
        return tagged(0x30, body.toByteArray());
    }

    private static byte[] integer(BigInteger value) {
        return tagged(0x02, value.toByteArray());
    }

    private static byte[] oid(String dotted) {
        String[] arcs = dotted.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(Integer.parseInt(arcs[0]) * 40 + Integer.parseInt(arcs[1]));
        for (int i = 2; i < arcs.length; i++) {
            long arc = Long.parseLong(arcs[i]);
            int groups = 1;
            for (long rest = arc >> 7; rest != 0; rest >>= 7) {
                groups++;
            }
            for (int g = groups - 1; g >= 0; g--) {
                int b = (int) ((arc >> (7 * g)) & 0x7F);
                out.write(g == 0 ? b : b | 0x80);
            }
        }
        return tagged(0x06, out.toByteArray());
    }

    /** UTCTime up to 2049, GeneralizedTime after, as RFC 5280 asks. */
    private static byte[] time(Date date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        boolean utc = calendar.get(Calendar.YEAR) < 2050 && calendar.get(Calendar.YEAR) >= 1950;
        SimpleDateFormat format = new SimpleDateFormat(utc ? "yyMMddHHmmss'Z'" : "yyyyMMddHHmmss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return tagged(utc ? 0x17 : 0x18, format.format(date).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] tagged(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = content.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int bytes = 0;
            for (int rest = length; rest != 0; rest >>= 8) {
                bytes++;
            }
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                out.write((length >> (8 * i)) & 0xFF);
            }
        }
        out.write(content, 0, content.length);
        return out.toByteArray();
    }
}
