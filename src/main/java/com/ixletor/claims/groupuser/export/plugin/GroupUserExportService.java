/*
 * Turns a message and its XML payload into a transaction record and writes it to an external
 * database through one static DAO shared by the whole class. The DAO is built when the class loads
 * and replaced each time an instance is constructed, and storeMessage uses whichever was set last.
 * The record's type comes from the payload's root element name and its record type from that
 * root's RecordType child. Each record starts unprocessed at the NEW stage.
 */
package com.ixletor.claims.groupuser.export.plugin;

import com.gaic.claims.config.ConfigurationException;
import com.gaic.claims.dao.groupuserexport.IGroupUserExportTransactionDAO;
import com.gaic.claims.dao.rdbms.RdbmsDAOFactory;
import com.gaic.claims.dto.groupuserexport.GroupUserExportTransactionDTO;
import com.gaic.claims.util.db.DatabaseUtil;
import com.ixletor.claims.groupuser.export.enums.ProcessingStage;
import com.guidewire.cc.external.entity.Message;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class GroupUserExportService {

	private static IGroupUserExportTransactionDAO groupUserExportDAO = null;
	
	static {
		// Create DAO Factory
		RdbmsDAOFactory daoFactory = new RdbmsDAOFactory();
		// If loading properties fails, the error is only printed, and the DAO below is still
		// created from the factory as it stands.
		try {
			daoFactory.loadProperties(DatabaseUtil.getDefaultDatabaseProperties());
		} catch (ConfigurationException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		//Create group user export DAO
		groupUserExportDAO = daoFactory.createGroupUserExportTransactionDAO();
	}

    /**
     * Unlike the static block, a failed property load here reaches the caller; on success the
     * shared DAO is overwritten for every user of the class.
     */
    public GroupUserExportService() throws Exception{
		//Create DAO Factory
		RdbmsDAOFactory daoFactory = new RdbmsDAOFactory();
		daoFactory.loadProperties(DatabaseUtil.getDefaultDatabaseProperties());
		
		//Create group user export DAO
		groupUserExportDAO = daoFactory.createGroupUserExportTransactionDAO();

	}

	public static void storeMessage(Message message, String payload) throws Exception {
		GroupUserExportTransactionDTO groupUserExportTransactionDTO = new GroupUserExportTransactionDTO();
		// The public ID also serves as the object key; if the field value is null, toString throws
		// a NullPointerException.
		groupUserExportTransactionDTO.setPublicID(message.getMessageRoot().getFieldValue("PublicID").toString());
		groupUserExportTransactionDTO.setEventName(message.getEventName());
		groupUserExportTransactionDTO.setObjectKey(message.getMessageRoot().getFieldValue("PublicID").toString());
		groupUserExportTransactionDTO.setPayload(payload);
		groupUserExportTransactionDTO.setProcessed(false);
		groupUserExportTransactionDTO.setProcessingStage(ProcessingStage.NEW.name());

		InputSource source = new InputSource(new StringReader(payload));
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Reject DOCTYPE declarations to prevent external entity resolution
		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	    DocumentBuilder db = dbf.newDocumentBuilder();
	    Document document = db.parse(source);
	    XPathFactory xpathFactory = XPathFactory.newInstance();
	    XPath xpath = xpathFactory.newXPath();
	    //Time to begin XPathing
	    String type = xpath.evaluate("name(/*)", document);
	    // For a payload like <User><RecordType>ADD</RecordType></User>, type is "User" and
	    // recordType is "ADD"; a missing RecordType element yields an empty string.
	    String recordType = xpath.evaluate("/"+type+"/RecordType", document);

		groupUserExportTransactionDTO.setRecordType(recordType);
		// Only the type is upper-cased, so "User" becomes "USER" while recordType keeps its case.
		groupUserExportTransactionDTO.setType(type.toUpperCase());

		// Parse and XPath failures throw before this insert, so a malformed payload stores
		// nothing.
		groupUserExportDAO.addMessageToExternalDB(groupUserExportTransactionDTO);
	}
}
