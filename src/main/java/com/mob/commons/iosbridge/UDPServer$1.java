package com.mob.commons.iosbridge;

/**
 * The receive thread: runs the server's loop until stop(), then closes the socket and clears the
 * running flag.
 */
class UDPServer$1 extends Thread {
	final UDPServer server;

	UDPServer$1(UDPServer server) {
		this.server = server;
	}

	@Override
	public void run() {
		UDPServer.receiveLoop(server);
		UDPServer.closeSocket(server);
		UDPServer.setRunning(server, false);
	}
}
