// Stand-in for the alert service's alert types.
package com.gaic.claims.util.messagequeue.alert;

public enum AlertType {
	EMAIL
}
