/*
 * Keeps JDBC connection properties and builds a DAO that inserts one export transaction row for
 * each call. loadProperties should run first, because until then the DAO reads from an empty
 * Properties that has no url.
 */
package com.gaic.claims.dao.rdbms;

import com.gaic.claims.config.ConfigurationException;
import com.gaic.claims.dao.groupuserexport.IGroupUserExportTransactionDAO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Properties;

public class RdbmsDAOFactory {

	private Properties properties = new Properties();

	public void loadProperties(Properties properties) throws ConfigurationException {
		if (properties.getProperty("url") == null) {
			throw new ConfigurationException("No database url");
		}
		// The caller's Properties object is stored by reference, so later changes to it affect
		// every connection made afterwards.
		this.properties = properties;
	}

	public IGroupUserExportTransactionDAO createGroupUserExportTransactionDAO() {
		return dto -> {
			// Each insert opens its own connection and passes the whole Properties, url included,
			// as connection info. Try-with-resources closes the connection even when the insert
			// fails.
			try (Connection connection = DriverManager.getConnection(properties.getProperty("url"), properties)) {
				PreparedStatement statement = connection.prepareStatement("INSERT INTO GROUP_USER_EXPORT_TRANSACTION VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
				// The INSERT names no columns, so this order must match the table's column order:
				// publicID binds column 1 and type binds column 8.
				Object[] values = { dto.getPublicID(), dto.getEventName(), dto.getObjectKey(), dto.getPayload(), dto.isProcessed(), dto.getProcessingStage(), dto.getRecordType(), dto.getType() };
				for (int i = 0; i < values.length; i++) {
					// JDBC parameters are 1-based, so array index 0 binds parameter 1.
					statement.setObject(i + 1, values[i]);
				}
				statement.executeUpdate();
			}
		};
	}
}
