/*
 * Tests GroupUserExportTransport end to end. Each send builds a Message, hands it to the
 * transport, then reads back the message status and every stored row for that public ID. The test
 * expects a plain payload to be stored and acked, and a payload with a DOCTYPE to be reported as
 * an error with no row. After suspend, it expects the alerts captured from System.err.
 */
package com.ixletor.claims.groupuser.export.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gaic.claims.util.db.DatabaseUtil;
import com.guidewire.cc.external.entity.Message;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.junit.Test;

public class GroupUserExportTransportTest {

	private final GroupUserExportTransport transport = new GroupUserExportTransport();

	private String send(String publicID, String payload) throws Exception {
		Message message = new Message("UserChanged", Map.of("PublicID", publicID));
		transport.send(message, payload);
		PreparedStatement statement = DriverManager.getConnection(DatabaseUtil.getDefaultDatabaseProperties().getProperty("url")).prepareStatement("SELECT * FROM GROUP_USER_EXPORT_TRANSACTION WHERE PUBLIC_ID = ?");
		statement.setString(1, publicID);
		// The result starts with the status, and each row appends its 8 columns, each after a '|'.
		// With no rows, the result is only the status, e.g. "error".
		String rows = message.getStatus();
		for (ResultSet row = statement.executeQuery(); row.next();) {
			for (int i = 1; i <= 8; i++) {
				rows += "|" + row.getString(i);
			}
		}
		return rows;
	}

	@Test
	public void sendsMessagesAndSuspends() throws Exception {
		ByteArrayOutputStream alerts = new ByteArrayOutputStream();
		System.setErr(new PrintStream(alerts));
		// nanoTime makes the public ID unique for each run, so rows left by earlier runs never
		// match the query.
		String publicID = "cc:" + System.nanoTime();
		String payload = "<User><RecordType>Adjuster</RecordType></User>";
		// In the expected row, the public ID fills both the id and object key columns, processed
		// reads FALSE, the stage is NEW, the record type is Adjuster as in the payload, and the
		// type is USER.
		assertEquals("acked|" + publicID + "|UserChanged|" + publicID + "|" + payload + "|FALSE|NEW|Adjuster|USER", send(publicID, payload));
		assertEquals("error", send(publicID + "-error", "<!DOCTYPE User><User/>"));
		transport.suspend();
		// The captured output must end with the failure alert from the second send, followed by
		// the suspension alert.
		assertTrue(alerts.toString().endsWith("EMAIL alert: Group User Export: UserChanged failed\nEMAIL alert: Group User Export suspended\n"));
	}
}
