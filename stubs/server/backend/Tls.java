/*
 * The backend stand-in's TLS certificate (see Proxy): made once with the JDK's keytool for the HTTPS
 * hosts the app names, and set as the JVM's trust store so the app's HTTPS calls reach the stand-in.
 */
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

class Tls {
    private static final String HOSTS = "dns:api.app.example,dns:api.sample-host.example,dns:app-server.example,"
            + "dns:web2.shop-api.example,dns:web2.shop.example,dns:api.app-service.example,dns:server.example,"
            + "dns:web2.upload-host.example,dns:upload.example,dns:localhost";
    private static final char[] PASSWORD = "backend".toCharArray();
    private static SSLContext context;

    static synchronized SSLContext serverContext() throws IOException {
        if (context != null) {
            return context;
        }
        File store = new File(System.getProperty("java.io.tmpdir"), "shuimu-backend-tls-" + Integer.toHexString(HOSTS.hashCode()) + ".p12");
        try {
            if (!store.exists()) {
                String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
                Process process = new ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-keysize", "2048",
                        "-alias", "backend", "-dname", "CN=backend stand-in", "-ext", "SAN=" + HOSTS,
                        "-validity", "3650", "-storetype", "PKCS12", "-keystore", store.getPath(),
                        "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                        .redirectErrorStream(true).start();
                process.getInputStream().transferTo(System.err);
                if (process.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            System.setProperty("javax.net.ssl.trustStore", store.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            context = ssl;
            return ssl;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
