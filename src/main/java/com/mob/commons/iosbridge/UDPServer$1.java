package com.mob.commons.iosbridge;

/**
 * The receive thread: runs the server's loop until stop(), then closes the socket and clears the
 * running flag.
 */
class UDPServer$1 extends Thread {
	final UDPServer this$0;

	UDPServer$1(UDPServer server) {
		this.this$0 = server;
	}

	@Override
	public void run() {
		UDPServer.receiveLoop(this$0);
		UDPServer.closeSocket(this$0);
		UDPServer.setRunning(this$0, false);
	}
}
