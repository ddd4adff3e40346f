package com.telnelia.network.impl;

import android.util.Log;

import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.NetworkSettings;
import com.telnelia.network.NetworkUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Owns the dispatch socket with its reader and writer. connect() returns at once; the socket is
 * opened on an I/O thread and a failure goes to the communication error observer.
 */
public class SocketCommunicator {

    private static final String LOG_TAG = "SocketCommunicator";

    private static final int CONNECT_TIMEOUT_MS = 5000;

    /**
     * Reads time out only so the reader can look at its state again; it then keeps reading.
     */
    private static final int READ_TIMEOUT_MS = 10000;

    private Socket socket;
    private SocketReader socketReader;
    private SocketWriter socketWriter;

    /**
     * A connection still open is closed first, so one socket at a time feeds the reader stream.
     */
    public void connect() {
        final Socket newSocket = new Socket();
        synchronized (this) {
            close();
            socket = newSocket;
        }
        Observable.just(newSocket).subscribeOn(Schedulers.io()).subscribe(this::open);
    }

    private void open(final Socket newSocket) {
        try {
            final NetworkSettings settings = NetService.getTransientStorage().getNetworkSettings();
            final String ip = NetworkUtils.getCurrentIP(settings);
            Log.d(LOG_TAG, "connecting to " + ip + ":" + settings.getPort());
            newSocket.connect(new InetSocketAddress(ip, settings.getPort()), CONNECT_TIMEOUT_MS);
            newSocket.setSoTimeout(READ_TIMEOUT_MS);
            synchronized (this) {
                // close() or a newer connect() came first: this socket is no longer wanted.
                if (socket != newSocket || newSocket.isClosed()) {
                    closeQuietly(newSocket);
                    return;
                }
                NetService.getTransientStorage().getCryptoBlockStorage().getInfoFromSocket(newSocket);
                // The writer is up before the first packet can be read, since the answer to it is
                // sent right away, and the state is set before the reader can move it on.
                socketWriter = new SocketWriter(newSocket, Schedulers.io());
                NetService.getConnectionManager().setConnectionState(ConnectionStatesEnum.AUTHORIZING_SERVER);
                socketReader = new SocketReader(newSocket);
            }
        } catch (IOException | RuntimeException e) {
            closeQuietly(newSocket);
            final boolean current;
            synchronized (this) {
                current = socket == newSocket;
            }
            // A socket dropped by close() fails here too; only the current one is reported.
            if (current) {
                NetService.getConnectionManager().getCommunicationErrorObserver().onNext(e);
            }
        }
    }

    private static void closeQuietly(final Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void close() {
        if (socketReader != null) {
            socketReader.close();
            socketReader = null;
        }
        if (socketWriter != null) {
            socketWriter.close();
            socketWriter = null;
        }
        if (socket != null) {
            closeQuietly(socket);
            socket = null;
        }
    }
}
