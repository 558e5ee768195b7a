/*
 * Runs a TCP server that reports client arrivals, received data and departures as component
 * events, and sends data back to one chosen client. 启动服务器 starts a WaitClientThread that binds the
 * ServerSocket and accepts connections. Each accepted socket is wrapped in a Client, which reads
 * on its own thread. Socket threads never dispatch events directly: they post Messages carrying
 * the client's address and port to mHandler, which raises 客户进入, 收到数据 or 客户离开. The clients list and
 * the started flag are shared by the caller's thread, the accept thread and every reader thread,
 * and 关闭服务器 tears all of them down.
 */
package com.e4a.runtime.components.impl.android.n44;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class u670du52a1u5668Impl extends ComponentImpl implements
        u670du52a1u5668 {

    public u670du52a1u5668Impl(ComponentContainer container) {
        super(container);
    }

    /**
     * Set by the accept thread and closed by 关闭服务器; closing it makes a blocked accept() throw,
     * which ends the accept loop.
     */
    private ServerSocket serverSocket = null;
    /**
     * Becomes true only after the port binds, so a failed bind leaves it false: the accept loop
     * never runs and 发送数据 does nothing.
     */
    private boolean started = false;
    /**
     * Copy-on-write, so 发送数据 and 关闭服务器 iterate over a snapshot while reader threads add and remove
     * entries, with no ConcurrentModificationException.
     */
    private List<Client> clients = new CopyOnWriteArrayList<Client>();
    /**
     * Upper bound for a single read. A client message longer than this arrives as several 收到数据
     * events, e.g. 3000 bytes as at least three.
     */
    private int receiveSize = 1024;

    private String 取IP地址(InetAddress inetAddress) {
        String[] source;
        String ip = "";

        source = inetAddress.toString().split("/");
        if (source.length == 2) {
            ip = source[1];
        }

        return ip;

    }

    /**
     * Probes the connection by writing one urgent byte (the low 8 bits of 0xFF). A failed write
     * returns false, which sends the reader into its leave branch.
     */
    private boolean 取客户连接状态(Socket iSocket) {
        boolean b = false;
        if (iSocket != null) {
            try {
                iSocket.sendUrgentData(0xFF);
                b = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return b;
    }

    private int 取接收数据包大小() {
        return receiveSize;
    }

    @Override
    public void 关闭服务器() {
        // Cleared first so that the accept loop, which tests it on each pass, cannot continue.
        started = false;
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (waitThread != null) {
            waitThread.interrupt();
        }

        // Closing each client's socket ends its reader, which then reports 客户离开.
        for (Client client : clients) {
            try {
                client.socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        clients.clear();

    }

    @Override
    public void 发送数据(byte[] data, String clientIP, int clientPort) {
        // A client is matched on both the address text from 取IP地址 and its remote port, and only
        // the first match is written to. With no match, or while stopped, the data is dropped
        // silently.
        if (started) {
            String ip;
            for (Client client : clients) {
                ip = 取IP地址(client.socket.getInetAddress());
                if (ip.equals(clientIP)
                        && (client.socket.getPort() == clientPort)) {
                    client.send(data);
                    break;
                }
            }
        }
    }


    /**
     * Binds and then accepts in a loop. For each connection it posts 客户进入 and starts a reader
     * thread.
     */
    private class WaitClientThread extends Thread {
        private int port;

        WaitClientThread(int iport) {
            port = iport;
        }

        @Override
        public void run() {

            Socket socket = null;
            Client client = null;

            try {
                // Binding happens on this thread, so 启动服务器 returns at once. A bind failure such as
                // a port in use is only printed.
                serverSocket = new ServerSocket(port);
                started = true;
            } catch (BindException eBind) {
                eBind.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                while (started) {
                    socket = serverSocket.accept();
                    String ip = 取IP地址(socket.getInetAddress());
                    int p = socket.getPort();
                    String[] source = {ip, Integer.toString(p)};
                    Bundle b = new Bundle();
                    b.putStringArray("IP", source);
                    Message msg = new Message();
                    msg.setData(b);
                    msg.what = CLIENT_ENTER;
                    // Posted before the client's reader thread starts. Because the handler's queue
                    // is FIFO, 客户进入 is always handled before any 收到数据 from that client.
                    mHandler.sendMessage(msg);
                    client = new Client(socket);
                    new Thread(client).start();
                    clients.add(client);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void 启动服务器(int 端口) {
        // Returns immediately. Success shows only through later 客户进入 events.
        waitThread = new WaitClientThread(端口);
        waitThread.start();
    }

    private WaitClientThread waitThread;

    private static final int CLIENT_ENTER = 1;
    private static final int CLIENT_LEAVE = 3;
    private static final int RECEIVE_MSG = 2;

    /**
     * Created without a Looper, so it binds to the thread that builds the component, and all three
     * events fire there rather than on socket threads. "IP" holds the address and the port as
     * text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLIENT_ENTER:
                    // 客户连接
                    String[] source = msg.getData().getStringArray("IP");
                    // The port travels as text inside the "IP" array and is parsed back to an int
                    // here.
                    客户进入(source[0], Integer.parseInt(source[1]));
                    break;
                case CLIENT_LEAVE:
                    //客户离开
                    source = msg.getData().getStringArray("IP");
                    客户离开(source[0], Integer.parseInt(source[1]));
                    break;
                case RECEIVE_MSG:
                    // 接收到的数据
                    byte[] b = msg.getData().getByteArray("DATA");
                    source = msg.getData().getStringArray("IP");
                    收到数据(b, source[0], Integer.parseInt(source[1]));
                    break;
            }
        }
    };

    @Override
    public void 客户进入(String 客户IP,int 客户端口){EventDispatcher.dispatchEvent(this, "客户进入",  客户IP,客户端口);}
    @Override
    public void 客户离开(String 客户IP,int 客户端口){EventDispatcher.dispatchEvent(this, "客户离开",  客户IP,客户端口);}
    @Override
    public void 收到数据(byte[] 数据,String 客户IP,int 客户端口){EventDispatcher.dispatchEvent(this, "收到数据",  数据,客户IP,客户端口);}

    /**
     * One connection. bConnected is true only when both streams were obtained; otherwise run()
     * exits at once and no 客户离开 is posted.
     */
    private class Client implements Runnable {
        private Socket socket = null;
        private InputStream dis = null;
        private OutputStream dos = null;
        private boolean bConnected = false;
        private String sendmsg = null;

        Client(Socket socket) {
            this.socket = socket;
            try {
                dis = socket.getInputStream();
                dos = socket.getOutputStream();
                bConnected = true;
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void run() {
            byte[] data;
            int iread = 0;

            while (bConnected) {

                // Each pass probes the socket, then blocks in read. Because iread starts at 0, the
                // first pass always probes, and a -1 from the previous read leads to the leave
                // branch.
                if (iread >= 0 && 取客户连接状态(socket)) {
                    byte[] bytes = new byte[取接收数据包大小()];
                    try {
                        iread = dis.read(bytes);
                    } catch (IOException e) {
                        e.printStackTrace();
                        iread = 0;
                    }
                    // A read error (mapped to 0) posts nothing, and the next pass probes again. End
                    // of stream (-1) means the client has stopped sending, so the next pass takes
                    // the leave branch. Data is trimmed to the bytes read, e.g. 300 bytes out of a
                    // 1024-byte buffer.
                    if (iread > 0) {
                        data = new byte[iread];
                        System.arraycopy(bytes, 0, data, 0, iread);
                        String ip = 取IP地址(socket.getInetAddress());
                        int p = socket.getPort();
                        String[] source = {ip, Integer.toString(p)};
                        Bundle b = new Bundle();
                        b.putByteArray("DATA", data);
                        b.putStringArray("IP", source);
                        Message msg = new Message();
                        msg.setData(b);
                        msg.what = RECEIVE_MSG;
                        mHandler.sendMessage(msg);
                    }
                } else {
                    // Leave branch: posts 客户离开, closes the streams and the socket, drops this
                    // client from the list and stops the loop.
                    String ip = 取IP地址(socket.getInetAddress());
                    int p = socket.getPort();
                    String[] source = {ip, Integer.toString(p)};
                    Bundle b = new Bundle();
                    b.putStringArray("IP", source);
                    Message msg = new Message();
                    msg.setData(b);
                    msg.what = CLIENT_LEAVE;
                    mHandler.sendMessage(msg);
                    try {
                        if (dis != null)
                            dis.close();
                        if (dos != null)
                            dos.close();
                        if (socket != null)
                            socket.close();

                        clients.remove(this);
                        bConnected = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Runs on the thread that called 发送数据 and blocks until the write is flushed. On failure
         * the client is only taken out of the list; its reader keeps running until its own probe
         * or read fails.
         */
        public void send(byte[] bytes) {
            try {
                dos.write(bytes);
                dos.flush();

            } catch (IOException e) {
                clients.remove(this);

            }

        }

    }
}
