// Stand-in for the host's message.
package com.guidewire.cc.external.entity;

import java.util.Map;

import lombok.Getter;

public class Message {

	public interface Entity {
		Object getFieldValue(String name);
	}

	@Getter
	private final String eventName;
	private final Map<String, Object> rootFields;
	@Getter
	private String status;

	public Message(String eventName, Map<String, Object> rootFields) {
		this.eventName = eventName;
		this.rootFields = rootFields;
	}

	public Entity getMessageRoot() {
		return rootFields::get;
	}

	public void reportAck() {
		status = "acked";
	}

	public void reportError() {
		status = "error";
	}
}
