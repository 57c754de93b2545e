// Stand-in for the alert mail service.
package com.gaic.claims.util.messagequeue;

import com.gaic.claims.util.messagequeue.alert.AlertType;
import com.guidewire.cc.external.entity.Message;

public class MessageQueueAlertAPI {

	public void sendQueueErrorAlert(Message message, String queue, AlertType type) {
		System.err.println(type + " alert: " + queue + ": " + message.getEventName() + " failed");
	}

	public void sendQueueSuspendedAlert(String queue, AlertType type) {
		System.err.println(type + " alert: " + queue + " suspended");
	}
}
