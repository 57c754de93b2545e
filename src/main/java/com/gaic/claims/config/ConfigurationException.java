/*
 * Checked exception whose message describes a configuration value that is missing or invalid.
 */
package com.gaic.claims.config;

public class ConfigurationException extends Exception {

	public ConfigurationException(String message) {
		super(message);
	}
}
