/*
 * Emails a set of files, optionally zipped into one cache file, through an SMTP server with
 * authentication and STARTTLS. send rejects calls without attachments, builds a MailContent with
 * the fixed account settings and hands it to sendAsync. On an RxJava io thread, sendAsync creates
 * a JavaMail session and MIME message, connects, sends and waits for a delivery event. Connection
 * and transport events flow through an Observable and become SendListener callbacks on the Android
 * main thread. A doFinally step deletes the zip file named by MailContent.buildZipFile once the
 * stream ends, fails or is disposed.
 */
package app.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.event.ConnectionEvent;
import javax.mail.event.ConnectionListener;
import javax.mail.event.MailEvent;
import javax.mail.event.TransportEvent;
import javax.mail.event.TransportListener;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no per-send state: each call builds its own content, session, message and transport, so
 * one instance can serve overlapping sends.
 */
public class MailSender {


    public static MailSender instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static MailSender getInstance() {
        if (instance == null) {
            synchronized (MailSender.class) {
                instance = new MailSender();
            }
        }

        return instance;
    }

    /**
     * Without attachments nothing is sent: onResult(false) fires at once and null is returned, so
     * callers must allow a null Disposable.
     */
    public Disposable send(final String subject,
                           final String body,
                           List<File> attachments,
                           final boolean zipAttachments,
                           String zipName,
                           final SendListener listener) {

        if (attachments == null || attachments.size() <= 0) {
            if (listener != null) {
                listener.onResult(false);
            }
            return null;
        }

        // createBasic fills in the server and account. The zip flags are set afterwards on the
        // same object and are read later by newMessage on the io thread.
        MailContent content = MailContent.createBasic(subject, body, attachments);
        content.zipAttachments = zipAttachments;
        content.zipName = zipName;

        return sendAsync(content, listener);
    }

    /**
     * Sends on a background scheduler and delivers listener calls on the main thread.
     */
    public Disposable sendAsync(final MailContent content, SendListener listener) {
        return Observable.create(new ObservableOnSubscribe<MailEvent>() {
            @Override
            public void subscribe(final ObservableEmitter<MailEvent> emitter) throws Exception {
                // JavaMail calls the listeners from its own event thread while this method runs on
                // the io thread, so events go through the serialized emitter to keep onNext calls
                // from overlapping.
                final ObservableEmitter<MailEvent> serialEmitter = emitter.serialize();
                Session session = createSession(MailSender.this, content.host, content.port, content.username, content.password);
                // The message, including zipping the attachments when asked, is built here on the
                // io thread, before any connection is opened.
                Message message = createMessage(MailSender.this, session, content);
                Transport transport = session.getTransport("smtp");
                // JavaMail reports delivery on its own event thread; completion waits for it
                final CountDownLatch delivered = new CountDownLatch(1);

                transport.addConnectionListener(new ConnectionListener() {
                    @Override
                    public void opened(ConnectionEvent e) {
                        LogUtils.i(">>>>>>>opened");
                        // Disposal is checked on the original emitter. Once the subscriber has
                        // disposed, later events are dropped.
                        if (emitter.isDisposed()) return;
                        serialEmitter.onNext(e);
                    }

                    @Override
                    public void disconnected(ConnectionEvent e) {
                        LogUtils.i(">>>>>>>disconnected");
                        if (emitter.isDisposed()) return;
                        serialEmitter.onNext(e);
                    }

                    @Override
                    public void closed(ConnectionEvent e) {
                        LogUtils.i(">>>>>>>closed");
                        if (emitter.isDisposed()) return;
                        serialEmitter.onNext(e);
                    }
                });

                transport.addTransportListener(new TransportListener() {
                    @Override
                    public void messageDelivered(TransportEvent e) {
                        LogUtils.i(">>>>>>>messageDelivered");
                        // When the emitter is already disposed, this returns before countDown, so
                        // the await below runs for its full 10 seconds.
                        if (emitter.isDisposed()) return;
                        serialEmitter.onNext(e);
                        // countDown follows onNext so the delivery event is already emitted when
                        // the subscribe thread resumes and reaches onComplete.
                        delivered.countDown();
                    }

                    @Override
                    public void messageNotDelivered(TransportEvent e) {
                        LogUtils.i(">>>>>>>messageNotDelivered");
                        if (emitter.isDisposed()) return;
                        serialEmitter.onNext(e);
                        delivered.countDown();
                    }

                    @Override
                    public void messagePartiallyDelivered(TransportEvent e) {
                        LogUtils.i(">>>>>>>messagePartiallyDelivered");
                        if (emitter.isDisposed()) return;
                        serialEmitter.onNext(e);
                        delivered.countDown();
                    }
                });

                try {
                    // Connect failures are only printed. A send failure without a transport event
                    // ends the stream with an error; otherwise the outcome comes from transport
                    // events (awaited after a send).
                    transport.connect(content.host, content.username, content.password);
                } catch (MessagingException e) {
                    e.printStackTrace();
                }

                try {
                    // getAllRecipients holds only the single TO address added in newMessage.
                    transport.sendMessage(message, message.getAllRecipients());
                    // The boolean result of await is ignored. After a 10 s timeout with no event,
                    // the code still closes the transport and completes.
                    delivered.await(10, TimeUnit.SECONDS);
                } catch (MessagingException e) {
                    e.printStackTrace();
                    // An error is raised only if no transport event has released the latch. If an
                    // event already reported the outcome, the exception is just printed.
                    if (delivered.getCount() > 0 && !serialEmitter.isDisposed()) serialEmitter.onError(e);
                } catch (InterruptedException e) {
                    // Catching the exception clears the thread's interrupt flag. The code then
                    // goes on to close and complete as usual.
                    e.printStackTrace();
                }

                try {
                    transport.close();
                } catch (MessagingException e1) {
                    e1.printStackTrace();
                }

                if (emitter.isDisposed()) return;
                serialEmitter.onComplete();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // The zip path is rebuilt from the zipName that buildZipFile already stored, so it
                // names the same file that newMessage wrote. The check also runs when zipping was
                // off, and it deletes any file found at that path.
                if (content != null) {
                    File zipFile = MailContent.zipFileOf(content);
                    if (zipFile != null && zipFile.exists()) {
                        try {
                            zipFile.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // doOnSubscribe sits between the two subscribeOn calls, so onStart runs on the
                // main thread while the mail work itself runs on an io thread.
                if (listener == null) {
                    return;
                }
                listener.onStart();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MailEvent>() {
            @Override
            public void accept(MailEvent event) throws Exception {
                if (listener == null) {
                    return;
                }
                // Only DISCONNECTED, MESSAGE_DELIVERED and MESSAGE_NOT_DELIVERED produce a result.
                // Other events, including partial delivery, are ignored.
                if (event instanceof ConnectionEvent) {
                    int type = ((ConnectionEvent) event).getType();
                    if (ConnectionEvent.DISCONNECTED == type) {
                        listener.onResult(false);
                    }
                } else if (event instanceof TransportEvent) {
                    int type = ((TransportEvent) event).getType();
                    if (TransportEvent.MESSAGE_DELIVERED == type) {
                        listener.onResult(true);
                    } else if (TransportEvent.MESSAGE_NOT_DELIVERED == type) {
                        listener.onResult(false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors from creating the session, building the message or sending all end here
                // as onResult(false). There is no completion callback.
                throwable.printStackTrace();
                if (listener != null) {
                    listener.onResult(false);
                }
            }
        });
    }

    /**
     * The port is passed as a string property; createBasic supplies it from a system property or
     * "25".
     */
    public final Session newSession(String host, String port, final String username, final String password) {
        Properties properties = new Properties();
        properties.setProperty("mail.smtp.host", host);
        properties.setProperty("mail.smtp.port", port);
        // Turns on SMTP AUTH. The Authenticator below supplies the credentials.
        properties.setProperty("mail.smtp.auth", "true");
        // With this set, the connection switches to TLS when the server offers STARTTLS.
        properties.setProperty("mail.smtp.starttls.enable", "true");

        // getInstance builds a new session per call, not the shared default one.
        Session session = Session.getInstance(properties, new Authenticator() {
            @Override
            public PasswordAuthentication getPasswordAuthentication() {
                // The username and password are captured in the Authenticator and handed to
                // JavaMail whenever the server asks for authentication.
                return new PasswordAuthentication(username, password);
            }
        });

        return session;
    }

    /**
     * A MessagingException is caught, so the returned message may be incomplete.
     */
    public final Message newMessage(Session session, MailContent mailContent) {
        MimeMessage message = new MimeMessage(session);
        try {
            message.setSubject(mailContent.subject);
            message.setSentDate(new Date());

            // A malformed address throws AddressException, a MessagingException, so the remaining
            // steps are skipped and the message is returned without recipients or content.
            InternetAddress fromAddress = new InternetAddress(mailContent.from);
            message.setFrom(fromAddress);

            InternetAddress toAddress = new InternetAddress(mailContent.to);
            message.addRecipient(MimeMessage.RecipientType.TO, toAddress);

            MimeMultipart multipart = new MimeMultipart();

            MimeBodyPart bodyPart = new MimeBodyPart();
            // The body is always the first part, and attachments follow it in list order.
            bodyPart.setText(mailContent.body);
            multipart.addBodyPart(bodyPart);

            if (mailContent.attachments != null && mailContent.attachments.size() > 0) {
                if (!mailContent.zipAttachments) {
                    for (int i = 0; i < mailContent.attachments.size(); ++i) {
                        File file = mailContent.attachments.get(i);
                        // Each file becomes its own part. Files that no longer exist are skipped
                        // because createAttachment returns null for them.
                        BodyPart attach = createAttachment(file);
                        if (attach != null) {
                            multipart.addBodyPart(attach);
                        }
                    }
                } else {
                    try {
                        // This call also stores the final zipName in the content, which the
                        // doFinally cleanup in sendAsync relies on.
                        File zipFile = MailContent.zipFileOf(mailContent);
                        // Attachments are zipped into one cache file. If zipping fails, the mail
                        // carries only the body.
                        if (ZipUtils.zipFiles(mailContent.attachments, zipFile)) {
                            BodyPart attach = createAttachment(zipFile);
                            if (attach != null) {
                                multipart.addBodyPart(attach);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            message.setContent(multipart);
        } catch (MessagingException e) {
            e.printStackTrace();
        }

        return message;
    }

    public static Message createMessage(MailSender mailSender, Session session, MailContent content) {
        return mailSender.newMessage(session, content);
    }

    public static Session createSession(MailSender mailSender, String host, String port, String username, String password) {
        return mailSender.newSession(host, port, username, password);
    }

    public static BodyPart createAttachment(File file) {
        // null is returned only for a missing or absent file. If setting the data handler or the
        // name fails, the exception is printed and the part is still returned.
        if (file == null || !file.exists()) return null;

        MimeBodyPart part = new MimeBodyPart();
        // FileDataSource serves the file's bytes when the message is written out and guesses the
        // content type from the file name.
        FileDataSource fds = new FileDataSource(file.getAbsolutePath());
        try {
            part.setDataHandler(new DataHandler(fds));
            // The file name is encoded so that non-ASCII names survive in MIME headers.
            part.setFileName(MimeUtility.encodeText(file.getName()));
        } catch (MessagingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return part;
    }

    /**
     * A plain mutable holder. send changes zipAttachments and zipName after construction, and
     * buildZipFile rewrites zipName.
     */
    public static class MailContent {
        public boolean zipAttachments;
        /**
         * May be empty or null, in which case buildZipFile falls back to the subject.
         */
        public String zipName;
        public String host;
        public String port;
        public String username;
        public String password;
        public String from;
        public String to;
        public String subject;
        public String body;
        public List<File> attachments;

        /**
         * from is stored separately, but createFull always sets it equal to username.
         */
        public MailContent(String host, String port, String username, String password, String from, String to, String subject, String body, List<File> attachments) {
            this.host = host;
            this.port = port;
            this.username = username;
            this.password = password;
            this.from = from;
            this.to = to;
            this.subject = subject;
            this.body = body;
            this.attachments = attachments;
        }

        /**
         * Sends from the fixed account to that same address. The system properties
         * unitesafecar.smtp.host and unitesafecar.smtp.port, when set, name another SMTP server.
         */
        public static MailContent createBasic(String subject, String body, List<File> attachments) {
            return createFull(System.getProperty("unitesafecar.smtp.host", "smtp.mailer.example"),
                    System.getProperty("unitesafecar.smtp.port", "25"), "debug@mailer.example", "YOUR_PASSWORD", "debug@mailer.example", subject, body, attachments);
        }

        /**
         * to is the only address the message is sent to. newMessage adds no CC or BCC.
         */
        public static MailContent createFull(String host, String port, String username, String password, String to, String subject, String body, List<File> attachments) {
            // The sender address is always the login username.
            return new MailContent(host, port, username, password, username, to, subject, body, attachments);
        }

        /**
         * Updates zipName in place, so repeated calls give the same file. Example: empty zipName,
         * subject "log", gives cacheDir/log.zip.
         */
        public final File buildZipFile() {
            if (TextUtils.isEmpty(zipName)) {
                zipName = subject;
            }

            // The suffix check is case-sensitive, so a name ending in ".ZIP" becomes
            // "name.ZIP.zip".
            if (!zipName.endsWith(".zip")) {
                zipName = zipName + ".zip";
            }

            // The file lives in the app cache directory and is overwritten by ZipUtils when it
            // already exists from an earlier send with the same name.
            return new File(Utils.getApp().getCacheDir().getAbsoluteFile(), zipName);
        }

        public static File zipFileOf(MailContent content) {
            return content.buildZipFile();
        }
    }

    /**
     * onStart runs on the main thread when the stream is subscribed. onResult runs on the main
     * thread too, except for the immediate false that send reports on the caller's thread when
     * there are no attachments.
     */
    public interface SendListener {
        void onStart();

        void onResult(boolean success);
    }
}
