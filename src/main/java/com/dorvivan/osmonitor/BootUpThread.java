/*
 * Runs the receiver's boot handling on its own thread instead of the caller's.
 */
package com.dorvivan.osmonitor;

class BootUpThread extends Thread {

	final BootUpReceiver receiver;

	BootUpThread(BootUpReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run() {
		receiver.handleBoot();
	}

}
