/*
 * The backend stand-in's front door (see Backend): the app's HTTP proxy. A plain request goes on to
 * the HTTP server; a CONNECT (how HTTPS crosses a proxy) is tunnelled to the HTTPS server, whose
 * certificate Tls makes and the JVM is told to trust.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

class Proxy implements Runnable {
    private final ServerSocket socket;
    private final int httpPort;
    private final int httpsPort;

    Proxy(int port, int httpPort, int httpsPort) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
        Thread thread = new Thread(this, "backend-proxy");
        thread.setDaemon(true);
        thread.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread thread = new Thread(() -> connect(client), "backend-tunnel");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void connect(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                if (b == '\n') {
                    break;
                }
            }
            Socket server;
            if (head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
                // The headers end with an empty line.
                int newlines = 1;
                while (newlines < 2 && (b = in.read()) != -1) {
                    if (b == '\n') {
                        newlines++;
                    } else if (b != '\r') {
                        newlines = 0;
                    }
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                // Unlike an ordinary HTTP proxy, which tunnels to the host and port named in the
                // CONNECT line, every tunnel here goes to the local HTTPS port, whatever target
                // was asked for.
                server = new Socket("127.0.0.1", httpsPort);
            } else {
                // Likewise, every plain request goes to the local HTTP port, whatever host its
                // request line names.
                server = new Socket("127.0.0.1", httpPort);
                server.getOutputStream().write(head.toByteArray());
            }
            pipe(server.getInputStream(), client.getOutputStream(), client, server);
            pipe(in, server.getOutputStream(), server, client);
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void pipe(InputStream from, OutputStream to, Socket... close) {
        Thread thread = new Thread(() -> {
            try {
                from.transferTo(to);
            } catch (IOException ignored) {
            } finally {
                for (Socket s : close) {
                    try {
                        s.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, "backend-pipe");
        thread.setDaemon(true);
        thread.start();
    }
}
