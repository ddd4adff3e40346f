/*
 * Serializes outgoing packet models to XML and writes them as size-framed byte frames to a socket
 * on a given scheduler. Producers push packets through the static addRequest methods into one
 * shared subject. Each SocketWriter subscribes to that subject at construction and hands packets
 * to writePacketToSocket. That method calls pack to build the frame for the current protocol
 * version, optionally with an encrypted payload, and rotates the encryption key after a successful
 * write. close stops delivery to that instance.
 */
package com.telnelia.network.impl;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.crypto.utils.DynamicCryptoClass;
import com.telnelia.crypto.utils.VariantClass;
import com.telnelia.network.TPacket;
import com.telnelia.network.tx.models.TBaseModel;
import com.telnelia.network.tx.processors.BooleanTransform;
import com.telnelia.util.Utils;
import com.telnelia.util.cryptoutil.CryptoBlockStorage;
import com.telnelia.util.cryptoutil.ProtocolVersion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;
import org.simpleframework.xml.transform.Matcher;
import org.simpleframework.xml.transform.Transform;

public class SocketWriter
{
	private static final String LOG_TAG = "SocketWriter";

	/**
	 * Static, so every live SocketWriter and every getTPacketObservable listener receives each
	 * packet pushed after it subscribed.
	 */
	private final static PublishSubject<TPacket> tPacketSubject = PublishSubject.create();

	private final BooleanTransform booleanTransform = new BooleanTransform();

	private final Subscription subscription;

	/**
	 * Volatile because close writes it on the caller's thread while the filter and error handler
	 * read it on the scheduler thread.
	 */
	private volatile boolean terminated = false;
	private final Persister persister    = new Persister(new Matcher()
	{
		@Override
		public Transform match(Class type)
		{
			// Only boxed Boolean gets the custom transform; returning null leaves other types to
			// the library's default conversion.
			if (type == Boolean.class)
				return booleanTransform;
			else
				return null;
		}
	}, new Format(0));


	public SocketWriter(final Socket socket,final Scheduler thread)
	{
		// Packets that reach the filter while the socket is unconnected or closed, or after close,
		// are dropped rather than retried.
		this.subscription = this.tPacketSubject.onBackpressureBuffer()
												.observeOn(thread)
                                                .filter(tPacket -> (socket != null &&
                                                        socket.isConnected() &&
                                                        !socket.isClosed() &&
                                                        !terminated))
                                                .subscribe(tPacket ->
                                                {
                                                    writePacketToSocket(socket, tPacket);
                                                });

	}

	public static void addRequest(final TBaseModel namedModel)
	{
		if(namedModel == null)
		{
			return;
		}
		addRequest(new TPacket(namedModel));
	}

	public static Observable<TPacket> getTPacketObservable()
	{
		return tPacketSubject.onBackpressureBuffer().subscribeOn(Schedulers.computation());
	}

	public static void addRequest(final TPacket tPacket)
	{
		tPacketSubject.onNext(tPacket);
	}

	private byte[] pack (TPacket p)
	{
		byte[] array = new byte[0];

        try
        {
			// Any other protocol value sends bare XML, wrapped only by the outer size prefix.
			if (CryptoBlockStorage.getProtocol() == ProtocolVersion.ADVANCED_VERSION.getValue())
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				persister.write(p.getBaseModel(), baos);
				byte[] xmlBytes = baos.toByteArray();

				Log.d("Tx", new String(xmlBytes));
				ArrayList<Byte> arrayList = packSize(xmlBytes.length);

				// Frame: marker 0x10, XML size, XML, then either a 0x00 terminator or the size and
				// bytes of the encrypted payload. Example: 5 XML bytes and no variants give 10 05
				// <xml> 00, which is 8 bytes, and the outer prefix 08 makes 9.
				if (p.getVariantClasses()==null || p.getVariantClasses().isEmpty())
				{
					byte[] packet = new byte[1 + arrayList.size() + xmlBytes.length + 1];

					packet[0] = 0x10;
					int c = 1;
					for (int i = 0; i < arrayList.size(); i++)
					{
						packet[c] = arrayList.get(i);
						c++;
					}
					System.arraycopy(xmlBytes, 0, packet, c, xmlBytes.length);
					packet[c + xmlBytes.length] = 0x00;

					array = packet;
				}
				else
				{
					// Encrypts with the current key; writePacketToSocket replaces it only after
					// this frame is written.
					DynamicCryptoClass cryptoblockEncryptor = NetService.getTransientStorage().getCryptoBlockStorage().getCryptoblockEncryptor();
					byte[] messageBuffer = new byte[0];

					// If encryption throws, the packet is not sent and the key is not rotated.
					try
					{
						messageBuffer = cryptoblockEncryptor.process(VariantClass.getBytes(p.getVariantClasses()));
					}
					catch (Exception e)
					{
						e.printStackTrace();
						FirebaseCrashlytics.getInstance().recordException(e);
						throw e;
					}

					ArrayList<Byte> intSize = packSize(messageBuffer.length);

					// No trailing 0x00 here; the encrypted payload is delimited by its own size
					// prefix instead.
					byte[] packet = new byte[1 + arrayList.size() + xmlBytes.length + intSize.size() + messageBuffer.length];

					packet[0] = 0x10;
					int c = 1;
					for (int i = 0; i < arrayList.size(); i++)
					{
						packet[c] = arrayList.get(i);
						c++;
					}
					System.arraycopy(xmlBytes, 0, packet, c, xmlBytes.length);
					c += xmlBytes.length;

					for (int i = 0; i < intSize.size(); i++)
					{
						packet[c] = intSize.get(i);
						c++;
					}
					System.arraycopy(messageBuffer, 0, packet, c, messageBuffer.length);

					array = packet;
				}
			}
			else
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				persister.write(p.getBaseModel(), baos);
                array = baos.toByteArray();
				Log.d(LOG_TAG, new String(array));
			}
        }
        catch (Exception e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
		// Every frame, under either protocol, gets an outer size prefix. If packing threw, null
		// is returned and nothing is sent.
		int sizeOfIntInHdr = 0;
		int msgLength = array.length;
		ArrayList<Byte> arrayList = packSize(msgLength);
		sizeOfIntInHdr = arrayList.size();
		byte[] msg = null;

		msg = new byte[msgLength + sizeOfIntInHdr];
		for (int i = 0; i < msg.length; i++)
		{
			if (i < arrayList.size())
			{
				msg[i] = arrayList.get(i);
			}
			else
			{
				msg[i] = array[i - arrayList.size()];
			}
		}

		return msg;
	}

	// Encodes the size as 7-bit groups, low group first; the high bit marks that more groups follow
	private static ArrayList<Byte> packSize(int msgSize)
	{
		ArrayList<Byte> arrayList = new ArrayList();

		// Example: 300 gives low group 0x2C with the high bit set, 0xAC, then 300 >> 7 = 2 as the
		// last group, so [0xAC, 0x02]; 0 gives [0x00], and 128 gives [0x80, 0x01].
		for (int i = 0; ; i++)
		{
			int a = msgSize >> (i * 7);
			int b = (byte) a;
			int c = msgSize >> ((i + 1) * 7);

			if (c == 0)
			{
				byte sz = (byte) (b & 0b01111111);
				arrayList.add(sz);
				break;
			}
			else
			{
				byte sz = (byte) (b | 0b10000000);
				arrayList.add(sz);
			}
		}
		return arrayList;
	}

	private void writePacketToSocket(final Socket socket,final TPacket tPacket)
	{
		try
		{
			byte[] data = pack(tPacket);
			if (data == null) return;
			socket.getOutputStream().write(data);
		   	// Reached only when the write did not throw, so the next packet is encrypted with the
		   	// new key; a null frame keeps the old one.
		   	NetService.getTransientStorage().getCryptoBlockStorage().resetKeyAndCryptoblockForEncryption(tPacket.getNewKeyForCryptoBlock());
		}
		catch (IOException e)
		{
			if (this.terminated) return; //ignore errors while not running

			e.printStackTrace();
			// Other I/O failures go to the connection manager's error observer, then the output
			// stream is closed unless the socket already is.
			NetService.getConnectionManager().getCommunicationErrorObserver().onNext(e);
			if (socket.isClosed()) return;
			try {
				socket.getOutputStream().close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	public void close()
	{
		// Set first so packets already queued on the scheduler thread are filtered out and write
		// errors from here on are not reported.
		this.terminated = true;
		Utils.unsubscribe(this.subscription);
	}
}
