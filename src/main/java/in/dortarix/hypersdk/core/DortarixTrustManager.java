/*
 * Decides whether a WebView page's SSL certificate is accepted. initTrustStore must run first,
 * because it sets the default factory that testCertificate uses. testCertificate reads the
 * X509Certificate out of the SslCertificate and checks its validity dates and its host name
 * against the SAN entries or the CN. It then builds a chain by walking issuers through local CA
 * certificates: these come from bundled assets, and same-named files in internal storage replace
 * them or add to them. The chain is topped with an issuer from the system trust managers and
 * offered to each default X509TrustManager; any failure gives false.
 */
package in.dortarix.hypersdk.core;

import android.content.Context;
import android.net.http.SslCertificate;
import android.webkit.WebView;

import in.dortarix.hypersdk.naming.InvalidNameException;
import in.dortarix.hypersdk.naming.ldap.LdapName;
import in.dortarix.hypersdk.naming.ldap.Rdn;
import in.dortarix.hypersdk.services.FileProviderService;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DortarixTrustManager {

    private static final String LOG_TAG = "DortarixTrustManager";

    private DortarixServices dortarixServices;
    // Default TrustManagerFactory.
    private TrustManagerFactory defaultTrustManagerFactory;

    public DortarixTrustManager(DortarixServices dortarixServices) {
        this.dortarixServices = dortarixServices;
    }

    // Fetch TrustManagers from the default factory.
    private List<TrustManager> fetchTrustManager() {
        // The trust managers are copied into a fresh list, so callers get a list, not the
        // factory's array.
        List<TrustManager> trustManagers = new ArrayList<>(defaultTrustManagerFactory.getTrustManagers().length);
        Collections.addAll(trustManagers, defaultTrustManagerFactory.getTrustManagers());
        return trustManagers;
    }

    // Read assets folder for certificates.
    private String[] getAssetFolder(Context context, String folder) {
        try {
            return context.getAssets().list(folder);
        } catch (IOException e) {
            // On failure an empty array is returned, so the caller's loading loop simply runs zero
            // times.
            DortarixLogger.e(LOG_TAG, "caught while trying to open assets for trustmanager", e);
        }
        return new String[0];
    }

    /**
     * Parses the subject DN and returns the value of a CN entry. If there are several, the last
     * one in getRdns order wins; the result is null when there is none or when the DN cannot be
     * parsed.
     */
    private String getCommonName(X509Certificate cert) {
        try {
            LdapName ldapDN = new LdapName(cert.getSubjectX500Principal().getName());
            String cn = null;
            for (Rdn rdn : ldapDN.getRdns()) {
                if ("CN".equalsIgnoreCase(rdn.getType())) {
                    cn = rdn.getValue().toString();
                }
            }
            return cn;
        } catch (InvalidNameException e) {
            return null;
        }
    }

    /**
     * Collects the local CA certificates: first the bundled asset files, then the internal-storage
     * files, which override assets of the same file name or are appended.
     */
    private X509Certificate[] getLocalCertificates(WebView webView) {
        // Maintain the map of file name against the cert present in the list of CAKeys that needs to be replaced with new cert.
        HashMap<String, Integer> fileNameX509CertIndexMap = new HashMap<>();
        // Read certs from assets.
        Context context = webView.getContext();
        String[] certificates_v1 = getAssetFolder(webView.getContext(), "dortarix/certificates_v1");
        CertificateFactory certificateFactory;
        try {
            // Returning null here makes testCertificate search an empty issuer list, because
            // getParentCertificate treats null like an empty array.
            certificateFactory = CertificateFactory.getInstance("X.509");
        } catch (CertificateException e) {
            DortarixLogger.e(LOG_TAG, "caught while initing keystore from assets", e);
            return null;
        }
        List<X509Certificate> CAKeys = new ArrayList<>(certificates_v1.length);
        for (int i = 0; i < certificates_v1.length; i++) {
            String certFileName = certificates_v1[i];
            try (InputStream is = new BufferedInputStream(
                    context.getAssets().open("dortarix/certificates_v1/" + certFileName))) {
                if (certificateFactory != null) {
                    CAKeys.add((X509Certificate) certificateFactory.generateCertificate(is));
                    // The index is remembered so that an internal file with the same name replaces
                    // this entry. Example: assets a.pem and b.pem give {a.pem:0, b.pem:1}; an
                    // internal b.pem replaces index 1 and an internal c.pem is appended at index
                    // 2. An asset that fails to parse gets no map entry, so an internal file with
                    // its name is appended instead.
                    fileNameX509CertIndexMap.put(certFileName, CAKeys.size() - 1);
                }
            } catch (Exception e) {
                DortarixLogger.e(LOG_TAG, "caught while opening stream", e);
            }
        }

        // Check Internal Storage folder to check for updates of certificates.
        SdkTracker sdkTracker = this.dortarixServices.getSdkTracker();
        FileProviderService fileProviderService = this.dortarixServices.getFileProviderService();
        File internalCertFolder = null;
        try {
            // The updated certificates live in a certificates_v1 folder inside the app-private
            // dortarix directory.
            File dir = context.getDir("dortarix", Context.MODE_PRIVATE);
            internalCertFolder = new File(dir, "certificates_v1");
        } catch (Exception e) {
            sdkTracker.trackAndLogException(LOG_TAG, "action", "system", "dortarix_trust_manager",
                    "caught while trying to open internal storage for trustmanager", e);
        }

        if (internalCertFolder != null && internalCertFolder.exists() && internalCertFolder.isDirectory()) {
            // Read certs from internal assets
            this.dortarixServices.sdkDebug(LOG_TAG, "reading certs from internal assets");
            String[] internalCertificates = internalCertFolder.list();
            Context dortarixContext = this.dortarixServices.getContext();

            for (String certFileName : internalCertificates) {
                try {
                    // The file is read through FileProviderService relative to the services'
                    // context, as a String that is turned back into bytes with the default charset
                    // before parsing. A file that fails only skips that certificate and is
                    // reported to the tracker.
                    String certFileContent = fileProviderService.readFromFile(dortarixContext, "certificates_v1/" + certFileName);
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");
                    try (InputStream inputStream = new ByteArrayInputStream(certFileContent.getBytes())) {
                        X509Certificate x509Certificate = (X509Certificate) cf.generateCertificate(inputStream);
                        if (fileNameX509CertIndexMap.containsKey(certFileName)) {
                            CAKeys.set(
                                    // Retrieve x509 certificate index from map.
                                    fileNameX509CertIndexMap.get(certFileName),
                                    // Update x509 certificate.
                                    x509Certificate
                            );
                        } else {
                            CAKeys.add(x509Certificate);
                        }
                    }
                } catch (Exception e) {
                    sdkTracker.trackAndLogException(LOG_TAG, "action", "system", "dortarix_trust_manager",
                            "caught while initing keystore from internal storage", e);
                }
            }
        }
        return CAKeys.toArray(new X509Certificate[CAKeys.size()]);
    }

    /**
     * Returns the first certificate whose public key verifies childCert's signature. Failed
     * verifications are expected for certificates that are not the issuer and just move on to the
     * next one; null or empty input gives null.
     */
    private X509Certificate getParentCertificate(X509Certificate[] parentCertificates,
                                                 X509Certificate childCert) {
        if (parentCertificates != null && parentCertificates.length > 0) {
            for (X509Certificate parentCert : parentCertificates) {
                try {
                    childCert.verify(parentCert.getPublicKey());
                    return parentCert;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        dortarixServices.sdkDebug(LOG_TAG, "Nothing Found for " + childCert.getSubjectDN());
        return null;
    }

    // Find the issuer among the accepted issuers of all trust managers.
    private X509Certificate getParentCertificate(TrustManager[] trustManagers,
                                                 X509Certificate childCert) {
        // Only X509TrustManagers are searched, and the first accepted issuer that matches is
        // returned.
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                X509Certificate parentCert = getParentCertificate(x509TrustManager.getAcceptedIssuers(), childCert);
                if (parentCert != null) {
                    return parentCert;
                }
            }
        }
        return null;
    }

    private boolean isIpv4Address(String hostName) {
        String[] parts = hostName.split("\\.");
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            try {
                int i = Integer.parseInt(part);
                if (i < 0 || i > 255) {
                    return false;
                }
            } catch (NumberFormatException nfe) {
                return false;
            }
        }
        return true;
    }

    /**
     * Used only for the CN fallback: an exact match ignoring case, with no wildcards; a null CN
     * gives false.
     */
    private boolean matchHostname(String host, String altName) {
        return host.equalsIgnoreCase(altName);
    }

    // Wild card comparison.
    private boolean matchWildCards(String host, String altName) {
        // The names must have the same number of labels, and each '*' becomes ".*" for a
        // whole-label regex match. Example: "*.example.com" matches "pay.example.com" but not
        // "a.pay.example.com", since 3 labels are not 4.
        if (host.equalsIgnoreCase(altName)) {
            return true;
        }
        String[] altNameSegments = altName.split("\\.");
        String[] hostSegments = host.split("\\.");
        if (altNameSegments.length != hostSegments.length) {
            return false;
        }
        for (int x = 0; x < altNameSegments.length; ++x) {
            String regexSegment = altNameSegments[x].replace("*", ".*");
            Pattern replacePattern = Pattern.compile(regexSegment);
            Matcher matcher = replacePattern.matcher(hostSegments[x]);
            if (!matcher.matches()) {
                return false;
            }
        }
        return true;
    }

    // Check if the Certificate is self Signed.
    private boolean selfSigned(X509Certificate childCert) {
        try {
            // The certificate counts as self-signed when its own public key verifies its
            // signature.
            childCert.verify(childCert.getPublicKey());
            dortarixServices.sdkDebug(LOG_TAG, "Self Signed!" + childCert.getSubjectDN());
        } catch (Exception e) {
            dortarixServices.sdkDebug(LOG_TAG, "Exception while checking self sign" + e);
            return false;
        }
        return true;
    }

    // Verify if the hostnames match.
    private void verifyHostname(String hostname, X509Certificate childCert)
            throws URISyntaxException, CertificateParsingException,
            SSLPeerUnverifiedException {
        URI uri = new URI(hostname);
        String host = uri.getHost();
        boolean validCert = false;
        boolean altNameFound = false;

        // Each SAN entry is a two-element list [type, value], where type 7 is iPAddress and type 2
        // is dNSName as X.509 GeneralName defines them.
        Collection<List<?>> subjectAltNames = childCert.getSubjectAlternativeNames();
        if (subjectAltNames == null) subjectAltNames = Collections.emptyList();
        // An IPv4 host must match an IP SAN or the method throws. A match sets validCert, so the
        // DNS and CN checks below then pass.
        if (isIpv4Address(host)) {
            for (List<?> subjectAltName : subjectAltNames) {
                if (subjectAltName.size() == 2) {
                    int type = (Integer) subjectAltName.get(0);
                    if (type == 7) {
                        String commonName = (String) subjectAltName.get(1);
                        if (host.equalsIgnoreCase(commonName)) {
                            validCert = true;
                            break;
                        }
                    }
                }
            }
            if (!validCert) {
                throw new SSLPeerUnverifiedException("No IP address in the certificate" +
                        " did not match the requested host name" + hostname);
            }
        }

        // altNameFound records that some DNS SAN exists, even if it doesn't match.
        for (List<?> subjectAltName : subjectAltNames) {
            if (subjectAltName.size() == 2) {
                int type = (Integer) subjectAltName.get(0);
                if (type == 2) {
                    String commonName = (String) subjectAltName.get(1);
                    altNameFound = true;
                    if (matchWildCards(host, commonName)) {
                        validCert = true;
                        break;
                    }
                }
            }
        }

        // The CN is only consulted when the certificate has no DNS SAN at all; an unmatched DNS
        // SAN is final.
        if (!validCert) {
            if (altNameFound) {
                throw new SSLPeerUnverifiedException("No host name in the certificate did not" +
                        " match the requested host name: " + hostname);
            }

            String commonName = getCommonName(childCert);
            if (matchHostname(host, commonName)) {
                validCert = true;
            }

            if (!validCert) {
                throw new SSLPeerUnverifiedException("No host name in the certificate did not" +
                        " match the requested host name: " + hostname);
            }
        }
    }

    /**
     * A null KeyStore makes the factory use the system CA store. If this fails, the factory stays
     * null, and testCertificate then throws on it and returns false from its outer catch.
     */
    public void initTrustStore() {
        SdkTracker sdkTracker = dortarixServices.getSdkTracker();
        try {
            this.defaultTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            this.defaultTrustManagerFactory.init((KeyStore) null);
        } catch (Exception e) {
            sdkTracker.trackAndLogException(LOG_TAG, "action", "system", "dortarix_trust_manager",
                    "error while initializing trustmanager", e);
        }
    }

    public boolean testCertificate(WebView webView, SslCertificate sslCert, String url) {
        SdkTracker sdkTracker = dortarixServices.getSdkTracker();
        try {
            // The leaf certificate is read through reflection from a private field of
            // SslCertificate; if the field is missing or holds another type, the outer catch
            // returns false.
            Class<?> c = sslCert.getClass();
            Field f = c.getDeclaredField("mX509Certificate");
            f.setAccessible(true);
            X509Certificate cert = (X509Certificate) f.get(sslCert);
            // Fetch certificates from assets and internal storage.
            X509Certificate[] CAKeys = getLocalCertificates(webView);
            List<X509Certificate> certificateChain = new ArrayList<>();

            try {
                cert.checkValidity();
            } catch (Exception e) {
                sdkTracker.trackAndLogException(LOG_TAG, "action", "system", "dortarix_trust_manager", "certificate_date_not_valid ", e);
                return false;
            }

            try {
                verifyHostname(url, cert);
            } catch (Exception e) {
                sdkTracker.trackAndLogException(LOG_TAG, "action", "system", "dortarix_trust_manager",
                        "certificate_host_not_valid " + e, e);
                return false;
            }
            // Add the url certificate everytime.
            certificateChain.add(cert);
            X509Certificate parent;
            do {
                parent = getParentCertificate(CAKeys, certificateChain.get(certificateChain.size() - 1));
                if (parent != null && !selfSigned(parent)) {
                    certificateChain.add(parent);
                }
            } while (parent != null && !selfSigned(parent));
            // Match top of certificate Chain without self sign with default certificates.
            parent = getParentCertificate(defaultTrustManagerFactory.getTrustManagers(), certificateChain.get(certificateChain.size() - 1));
            // The issuer of the chain's top certificate is looked up among the system trust
            // managers' accepted issuers and appended when found, so the example becomes [L, I, R]
            // if R is a system CA.
            if (parent != null) {
                certificateChain.add(parent);
            }
            // The first default X509TrustManager that accepts the chain with the "generic" auth
            // type makes the result true; if none accepts it, the result is false.
            boolean verified = false;

            // Try verifying the chain using each Trust Manager.
            for (TrustManager trustManager : fetchTrustManager()) {
                if (trustManager instanceof X509TrustManager) {
                    X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                    try {
                        x509TrustManager.checkServerTrusted(certificateChain.toArray(
                                new X509Certificate[certificateChain.size()]
                                ), "generic"
                        );
                        dortarixServices.sdkDebug(LOG_TAG, "found a match here!");
                        verified = true;
                        break;
                    } catch (Exception e) {
                        dortarixServices.sdkDebug(LOG_TAG, certificateChain.get(0).getSubjectDN() + " is not verified yet.");
                    }
                }
            }
            return verified;
        } catch (Exception e) {
            dortarixServices.sdkDebug(LOG_TAG, "Certificate casting error: " + e);
            return false;
        }
    }
}
