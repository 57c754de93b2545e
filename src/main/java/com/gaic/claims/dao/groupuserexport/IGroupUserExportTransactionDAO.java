/*
 * Contract for writing one export transaction to an external database; implementations may throw
 * any exception to the caller.
 */
package com.gaic.claims.dao.groupuserexport;

import com.gaic.claims.dto.groupuserexport.GroupUserExportTransactionDTO;

public interface IGroupUserExportTransactionDAO {

	void addMessageToExternalDB(GroupUserExportTransactionDTO dto) throws Exception;
}
