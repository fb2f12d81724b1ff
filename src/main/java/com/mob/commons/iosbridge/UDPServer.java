/*
 * Runs a UDP responder on a fixed port. start creates one shared instance, opens the socket and
 * hands the server to a UDPServer$1 thread, while the static receiveLoop, closeSocket and
 * setRunning helpers reach the private members from outside the instance. Each datagram received
 * is parsed for its sequence number and pack id, and a JSON reply naming that pack id and this
 * app's package goes back to the sender in the same frame layout. The running flag and the socket
 * are shared between the caller's thread and the receiving thread.
 */
package com.mob.commons.iosbridge;

import android.content.Context;
import android.util.Log;

import com.ali.fixHelper;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class UDPServer {

	/**
	 * Created once, under the class lock in start, and kept afterwards, so the Context from the
	 * first call is the one every reply uses.
	 */
	private static UDPServer instance;

	// Packets: version (1 byte), header (sequence number, 2 bytes), payload length (4 bytes),
	// payload, then the pack id (UTF-8) to the end.
	private static final int PORT = 20188;
	private static final byte VERSION = 1;

	private Context context;
	private boolean running;
	private DatagramSocket socket;

	static {
		fixHelper.fixfunc(new int[]{2399, 2400, 2401, 2402, 2403, 2404, 2405, 2406, 2407, 2408});
	}

	private UDPServer(Context context) {
		this.context = context;
	}

	static void receiveLoop(UDPServer server) {
		server.receiveLoop();
	}

	static void closeSocket(UDPServer server) {
		server.closeSocket();
	}

	/**
	 * Returns the value it stored, so a caller can assign and test in one expression.
	 */
	static boolean setRunning(UDPServer server, boolean running) {
		server.running = running;
		return running;
	}

	/**
	 * Repeat calls reuse the instance, and startServer returns at once while running is true, so
	 * the port is not bound twice.
	 */
	public static synchronized void start(Context context) {
		if (instance == null) {
			instance = new UDPServer(context);
		}
		instance.startServer();
	}

	private void startServer() {
		if (running) {
			return;
		}
		try {
			// If the port is already held, this throws: running stays false and no thread starts.
			socket = new DatagramSocket(PORT);
		} catch (IOException e) {
			Log.w("UDPServer", "cannot open port " + PORT, e);
			return;
		}
		running = true;
		new UDPServer$1(this).start();
	}

	// Answers each packet with this app's message, under the packet's sequence number and pack id.
	private void receiveLoop() {
		// One buffer serves every packet, and receive truncates datagrams longer than 4096 bytes.
		byte[] buffer = new byte[4096];
		while (running) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				socket.receive(packet);
				// Limiting the wrap to getLength keeps reads inside this datagram, not bytes left
				// from a longer earlier one.
				ByteBuffer in = ByteBuffer.wrap(packet.getData(), 0, packet.getLength());
				in.get();
				short sequenceNumber = in.getShort();
				int payloadLength = in.getInt();
				// Skips the payload. Example: a 12-byte datagram with payload length 3 leaves
				// position 10, so bytes 10 and 11 form the pack id. A length outside the datagram
				// makes position throw.
				in.position(in.position() + payloadLength);
				String packId = new String(packet.getData(), in.position(), in.remaining(), StandardCharsets.UTF_8);
				byte[] message = buildMessage(packId).getBytes(StandardCharsets.UTF_8);
				byte[] reply = encodePacket(sequenceNumber, message, message.length, packId);
				socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
			} catch (IOException | RuntimeException e) {
				// After stop closes the socket, receive throws; this check keeps that failure out
				// of the log.
				if (running) {
					Log.w("UDPServer", "packet dropped", e);
				}
			}
		}
	}

	private String buildMessage(String packId) {
		JsonObject message = new JsonObject();
		message.addProperty("packId", packId);
		message.addProperty("packageName", context.getPackageName());
		return message.toString();
	}

	public void stop() {
		running = false;
		// Closing the socket makes a receive that is in progress throw, which wakes the loop so it
		// can see running is false.
		closeSocket();
	}

	private byte[] buildPacket(byte version, short sequenceNumber, byte[] payload, int payloadLength,
			String packId) {
		byte[] header = encodeHeader(sequenceNumber);
		byte[] id = packId.getBytes(StandardCharsets.UTF_8);
		// Size is 1 + 2 + 4 + payload + id; a 30-byte payload with a 2-byte id gives 39 bytes,
		// written big-endian as receiveLoop reads them.
		return ByteBuffer.allocate(1 + header.length + 4 + payloadLength + id.length).put(version).put(header)
				.putInt(payloadLength).put(payload, 0, payloadLength).put(id).array();
	}

	private byte[] encodePacket(short sequenceNumber, byte[] payload, int payloadLength, String packId) {
		return buildPacket(VERSION, sequenceNumber, payload, payloadLength, packId);
	}

	private byte[] encodeHeader(short sequenceNumber) {
		return ByteBuffer.allocate(2).putShort(sequenceNumber).array();
	}

	// address is "host:port"; the message goes out as packet 0 with an empty pack id.
	private boolean sendTo(String address, String message) {
		int colon = address.lastIndexOf(':');
		byte[] payload = message.getBytes(StandardCharsets.UTF_8);
		byte[] packet = encodePacket((short) 0, payload, payload.length, "");
		try {
			socket.send(new DatagramPacket(packet, packet.length,
					new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)))));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private void closeSocket() {
		// Nulling the field makes later calls do nothing.
		if (socket != null) {
			socket.close();
			socket = null;
		}
	}
}
