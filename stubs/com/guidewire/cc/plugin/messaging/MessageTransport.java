// Stand-in for the host's transport plug-in.
package com.guidewire.cc.plugin.messaging;

import com.guidewire.cc.external.entity.Message;
import com.guidewire.pl.plugin.messaging.InitializationException;

public interface MessageTransport {
	void send(Message message, String payload) throws Exception;
	void resume() throws InitializationException;
	void shutdown();
	void suspend();
	void setDestinationID(int destinationId);
}
