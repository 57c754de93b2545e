/*
 * The stages a stored export record can pass through; new records start at NEW.
 */
package com.ixletor.claims.groupuser.export.enums;

public enum ProcessingStage {
	NEW, READY, IGNORED, COMPLETED
}
