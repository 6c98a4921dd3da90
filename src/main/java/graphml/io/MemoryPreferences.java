/*
 * Converts byte arrays to and from Base64 text by reusing the byte-array encoding built into
 * java.util.prefs. encode stores the bytes through putByteArray, which calls the overridden put,
 * and reads the text back with get; decode does the reverse through put and getByteArray. Both
 * paths meet in one in-memory string field, so an instance holds only the most recent value.
 */
package graphml.io;

import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

/**
 * Simple class that keeps a single preference value in memory.
 * It is used to encode and decode byte arrays as Base64 text.
 *
 */

class MemoryPreferences extends java.util.prefs.AbstractPreferences {
    // The only value stored in this object
    private String value;
    // Maximum length of a line in the encoded output
    private static final int LINE_LENGTH=76; 
    
	protected MemoryPreferences() {
		super(null, "");
	}
	// For this class we ignore the key.
	public String get(String key, String def) {
		return value;
	}
	// For this class we ignore the key.
	public void put(String key, String value) {
		this.value=value;
	}

    /**
     *   Encodes the data from a byte array into a Base64 string
     *   representation and returns the result
     */ 
    public String encode(byte[] data) {
    	putByteArray(null, data); // The key is not used by this Preferences object. 
		// get now returns the Base64 text that putByteArray stored; wrapLines then splits it into
		// lines of at most 76 characters.
		return wrapLines( get(null,null));
    }

	/**
     *   Attempts to decode the data from a Base64 string representation back
     *    to a byte array and returns it.
     */
	public byte[] decode(String base64) {
		if (base64!=null && base64.length()!=0) {
			// In case there are crlf
			put(null,base64.replaceAll("\\r|\\n",""));
	    	// Line breaks are stripped first so that wrapped text from encode round-trips;
	    	// getByteArray returns its default, here null, when the text is not valid Base64.
	    	return getByteArray(null,null); // The key is not used by this Preferences object. 
		}
		// Null or empty input yields an empty array rather than null.
		return new byte[0];
	}

	// Insert CRLF after every 76 characters
	private static String wrapLines(String string) {
		if (string==null) return null;
		int len= string.length();
		if (len <= LINE_LENGTH) {
			return string;
		}
		StringBuffer sb= new StringBuffer();
		int end= LINE_LENGTH;
		int start= 0;
		// Example: 200 characters give the chunks 0–76 and 76–152, each followed by CRLF; end then
		// becomes 228, the loop stops, and the last 48 characters are appended with no trailing
		// break.
		while (end < len) {
			sb.append(string.substring(start, end)).append("\r\n");
			start= end;
			end= start + LINE_LENGTH;
		}
		sb.append(string.substring(start,len));
		return sb.toString();
	}
	
	
/******** The rest of the methods from AbstractPreferences are empty ********/

	protected AbstractPreferences childSpi(String name) {
		return null;
	}

	protected String[] childrenNamesSpi() throws BackingStoreException {
		return null;
	}

	protected void flushSpi() throws BackingStoreException {
	}

	protected String getSpi(String key) {
		return null;
	}

	protected String[] keysSpi() throws BackingStoreException {
		return null;
	}

	protected void putSpi(String key, String value) {
	}

	protected void removeNodeSpi() throws BackingStoreException {
	}

	protected void removeSpi(String key) {
	}

	protected void syncSpi() throws BackingStoreException {
	}
}
