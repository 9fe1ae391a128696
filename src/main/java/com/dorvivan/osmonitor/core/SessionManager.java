package com.dorvivan.osmonitor.core;

/**
 * The one process-wide session, opened when the monitor starts and closed on exit.
 */
public class SessionManager {

	static private final SessionManager instance = new SessionManager();

	private boolean connected;

	static public SessionManager getInstance() {
		return instance;
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
