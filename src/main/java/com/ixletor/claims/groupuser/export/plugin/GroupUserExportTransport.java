/*
 * Delivers messages by storing each one through GroupUserExportService and acknowledging it, or by
 * marking it errored and emailing an alert when storing throws. Suspending the destination emails
 * a suspended alert, while resume, shutdown and the destination ID are not acted on.
 */
package com.ixletor.claims.groupuser.export.plugin;

import com.gaic.claims.util.messagequeue.MessageQueueAlertAPI;
import com.gaic.claims.util.messagequeue.alert.AlertType;
import com.guidewire.cc.external.entity.Message;
import com.guidewire.cc.plugin.messaging.MessageTransport;
import com.guidewire.pl.plugin.messaging.InitializationException;

public class GroupUserExportTransport implements MessageTransport
{	
	private MessageQueueAlertAPI messageQueueAPI = new MessageQueueAlertAPI();
	@Override
	public void send(Message message, String payload) throws Exception {

		try {
			GroupUserExportService.storeMessage(message, payload);
			// The ack comes only after the store returns; any exception skips it and reports an
			// error instead.
			message.reportAck();
		}catch (Exception e) {
			e.printStackTrace();
			message.reportError();
			messageQueueAPI.sendQueueErrorAlert(message, "Group User Export", AlertType.EMAIL);
		}
	}

	@Override
	public void resume() throws InitializationException {
		//Unused

	}

	@Override
	public void shutdown() {
		//Unused

	}

	@Override
	public void suspend() {
		// Alert failures are swallowed so that suspending does not fail because of them.
		try {
			messageQueueAPI.sendQueueSuspendedAlert("Group User Export", AlertType.EMAIL);
		} catch (Exception e) {
			// A failed alert is ignored
		}
	}

	@Override
	public void setDestinationID(int destinationId) {
		//Unused
	}
}
