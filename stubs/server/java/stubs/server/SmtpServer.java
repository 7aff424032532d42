// Stand-in for the mail server the app's log upload sends to (SMTP), which can't be had here.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * A small SMTP server on 127.0.0.1 (RFC 5321 subset: EHLO/HELO, AUTH PLAIN and LOGIN, MAIL, RCPT,
 * DATA, RSET, NOOP, QUIT). It keeps every message it accepts. With an account set, mail is taken
 * only after AUTH with that user and password.
 * <pre>
 * SmtpServer smtp = SmtpServer.start("debug@mailer.example", "YOUR_PASSWORD");
 * System.setProperty("unitesafecar.smtp.host", smtp.host());
 * System.setProperty("unitesafecar.smtp.port", String.valueOf(smtp.port()));
 * </pre>
 */
public final class SmtpServer {

    /** One accepted message: envelope and the DATA as received (dot-unstuffed, CRLF lines). */
    public static final class Mail {
        public final String user;
        public final String from;
        public final List<String> recipients;
        public final byte[] data;

        Mail(String user, String from, List<String> recipients, byte[] data) {
            this.user = user;
            this.from = from;
            this.recipients = recipients;
            this.data = data;
        }
    }

    private final ServerSocket socket;
    private final String user;
    private final String password;
    private final List<Mail> mails = new ArrayList<>();
    private final Thread acceptor;

    private SmtpServer(String user, String password) throws IOException {
        this.user = user;
        this.password = password;
        socket = new ServerSocket();
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
        acceptor = new Thread(this::acceptLoop, "smtp-stub");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** A server that takes mail from anyone. */
    public static SmtpServer start() {
        return start(null, null);
    }

    /** A server that takes mail only after AUTH as user / password. */
    public static SmtpServer start(String user, String password) {
        try {
            return new SmtpServer(user, password);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1", e);
        }
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing
        }
    }

    /** The messages accepted so far, in order. */
    public synchronized List<Mail> mails() {
        return new ArrayList<>(mails);
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> session(s), "smtp-stub-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void session(Socket s) {
        try (Socket c = s; InputStream in = c.getInputStream(); OutputStream out = c.getOutputStream()) {
            c.setSoTimeout(30000);
            reply(out, "220 127.0.0.1 ESMTP stand-in ready");
            String authed = null;
            String from = null;
            List<String> rcpt = new ArrayList<>();
            String line;
            while ((line = readLine(in)) != null) {
                String cmd = line.length() >= 4 ? line.substring(0, 4).toUpperCase() : line.toUpperCase();
                if (cmd.equals("EHLO")) {
                    reply(out, "250-127.0.0.1");
                    reply(out, "250-AUTH PLAIN LOGIN");
                    reply(out, "250-8BITMIME");
                    reply(out, "250 SIZE 10485760");
                } else if (cmd.equals("HELO")) {
                    reply(out, "250 127.0.0.1");
                } else if (cmd.equals("AUTH")) {
                    String[] parts = line.split(" ");
                    String u;
                    String p;
                    if (parts.length >= 2 && parts[1].equalsIgnoreCase("PLAIN")) {
                        String b64 = parts.length >= 3 ? parts[2] : null;
                        if (b64 == null) {
                            reply(out, "334 ");
                            b64 = readLine(in);
                        }
                        String[] f = decode(b64).split("\u0000", -1);
                        u = f.length == 3 ? f[1] : null;
                        p = f.length == 3 ? f[2] : null;
                    } else if (parts.length >= 2 && parts[1].equalsIgnoreCase("LOGIN")) {
                        if (parts.length >= 3) {
                            u = decode(parts[2]);
                        } else {
                            reply(out, "334 VXNlcm5hbWU6");
                            u = decode(readLine(in));
                        }
                        reply(out, "334 UGFzc3dvcmQ6");
                        p = decode(readLine(in));
                    } else {
                        reply(out, "504 5.5.4 Unrecognized authentication type");
                        continue;
                    }
                    if (user == null || (user.equals(u) && password.equals(p))) {
                        authed = u;
                        reply(out, "235 2.7.0 Authentication successful");
                    } else {
                        reply(out, "535 5.7.8 Authentication credentials invalid");
                    }
                } else if (cmd.equals("MAIL")) {
                    if (user != null && authed == null) {
                        reply(out, "530 5.7.0 Authentication required");
                    } else {
                        from = address(line);
                        rcpt.clear();
                        reply(out, "250 2.1.0 OK");
                    }
                } else if (cmd.equals("RCPT")) {
                    if (from == null) {
                        reply(out, "503 5.5.1 MAIL first");
                    } else {
                        rcpt.add(address(line));
                        reply(out, "250 2.1.5 OK");
                    }
                } else if (cmd.equals("DATA")) {
                    if (from == null || rcpt.isEmpty()) {
                        reply(out, "503 5.5.1 RCPT first");
                        continue;
                    }
                    reply(out, "354 End data with <CR><LF>.<CR><LF>");
                    ByteArrayOutputStream data = new ByteArrayOutputStream();
                    String d;
                    while ((d = readLine(in)) != null && !d.equals(".")) {
                        if (d.startsWith(".")) {
                            d = d.substring(1);
                        }
                        data.write(d.getBytes(StandardCharsets.ISO_8859_1));
                        data.write('\r');
                        data.write('\n');
                    }
                    synchronized (this) {
                        mails.add(new Mail(authed, from, new ArrayList<>(rcpt), data.toByteArray()));
                    }
                    from = null;
                    rcpt.clear();
                    reply(out, "250 2.0.0 OK queued");
                } else if (cmd.equals("RSET")) {
                    from = null;
                    rcpt.clear();
                    reply(out, "250 2.0.0 OK");
                } else if (cmd.equals("NOOP")) {
                    reply(out, "250 2.0.0 OK");
                } else if (cmd.equals("QUIT")) {
                    reply(out, "221 2.0.0 Bye");
                    return;
                } else {
                    reply(out, "502 5.5.2 Command not recognized");
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // connection dropped or garbled; the session ends
        }
    }

    private static String address(String line) {
        int lt = line.indexOf('<');
        int gt = line.indexOf('>', lt + 1);
        return lt >= 0 && gt > lt ? line.substring(lt + 1, gt) : line.substring(line.indexOf(':') + 1).trim();
    }

    private static String decode(String b64) {
        return b64 == null ? "" : new String(Base64.getDecoder().decode(b64.trim()), StandardCharsets.UTF_8);
    }

    private static void reply(OutputStream out, String line) throws IOException {
        out.write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    /** One line without its CRLF (or LF); null at end of stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                byte[] bytes = b.toByteArray();
                int n = bytes.length > 0 && bytes[bytes.length - 1] == '\r' ? bytes.length - 1 : bytes.length;
                return new String(bytes, 0, n, StandardCharsets.ISO_8859_1);
            }
            b.write(c);
        }
        return b.size() > 0 ? b.toString("ISO-8859-1") : null;
    }
}
