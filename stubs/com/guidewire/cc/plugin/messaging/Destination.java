// Stand-in for the host's destination: the start.
package com.guidewire.cc.plugin.messaging;

import com.guidewire.cc.external.entity.Message;
import com.ixletor.claims.groupuser.export.plugin.GroupUserExportTransport;

import java.util.Map;

public class Destination {

	public static void main(String[] args) throws Exception {
		GroupUserExportTransport transport = new GroupUserExportTransport();
		Message message = new Message(args[0], Map.of("PublicID", args[1]));
		transport.send(message, new String(System.in.readAllBytes()));
		System.out.println(args[1] + " " + message.getStatus());
		transport.suspend();
	}
}
