/*
 * Loads database connection settings from the classpath resource database.properties into a new
 * Properties object.
 */
package com.gaic.claims.util.db;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DatabaseUtil {

	public static Properties getDefaultDatabaseProperties() throws IOException {
		Properties properties = new Properties();
		try (InputStream in = DatabaseUtil.class.getResourceAsStream("/database.properties")) {
			// If the resource is absent, the stream is null and load throws a
			// NullPointerException.
			properties.load(in);
		}
		return properties;
	}
}
