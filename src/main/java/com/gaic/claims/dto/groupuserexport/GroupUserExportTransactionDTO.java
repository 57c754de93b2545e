/*
 * Mutable holder for one export transaction row. Lombok generates its getters and setters; for the
 * boolean field the getter is isProcessed.
 */
package com.gaic.claims.dto.groupuserexport;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GroupUserExportTransactionDTO {
	private String publicID;
	private String eventName;
	private String objectKey;
	private String payload;
	private boolean processed;
	private String processingStage;
	private String recordType;
	private String type;
}
