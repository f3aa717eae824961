/*
 * Base for stored records, holding a state number and a server-side id.
 */
package com.dradatia.lite.data;

import java.io.Serializable;

public class BaseDbData implements Serializable {
	protected int n_state;
	/**
	 * 服务端id
	 */
	protected int server_id;

	public int getN_state() {
		return n_state;
	}

	/**
	 * The getter and setter are named Service_id but read and write server_id.
	 */
	public int getService_id() {
		return server_id;
	}

	public void setN_state(int n_state) {
		this.n_state = n_state;
	}

	public void setService_id(int service_id) {
		server_id = service_id;
	}
}
