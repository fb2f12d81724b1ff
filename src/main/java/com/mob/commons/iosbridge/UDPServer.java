package com.mob.commons.iosbridge;

import android.content.Context;

import com.ali.fixHelper;

public class UDPServer {

	private static UDPServer instance;

	private Context context;
	private boolean running;

	static {
		fixHelper.fixfunc(new int[]{2399, 2400, 2401, 2402, 2403, 2404, 2405, 2406, 2407, 2408});
	}

	private UDPServer(Context context) {
	}

	/**
	 * Gives code outside this class a way to reach the private closeSocket.
	 */
	static void access$4400(UDPServer server) {
		server.closeSocket();
	}

	/**
	 * Stores the flag and returns the same value it was given.
	 */
	static boolean access$4900(UDPServer server, boolean running) {
		server.running = running;
		return running;
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance. Every call, including
	 * repeat ones, runs startServer on that same instance.
	 */
	public static synchronized void start(Context context) {
		if (instance == null) {
			instance = new UDPServer(context);
		}
		instance.startServer();
	}

	private native void startServer();

	private native void receiveLoop();

	private native String buildMessage(String packId);

	public native void stop();

	private native byte[] buildPacket(byte version, short sequenceNumber, byte[] payload, int payloadLength,
			String packId);

	private native byte[] encodePacket(short sequenceNumber, byte[] payload, int payloadLength, String packId);

	private native byte[] encodeHeader(short sequenceNumber);

	private native boolean sendTo(String address, String message);

	private native void closeSocket();
}
