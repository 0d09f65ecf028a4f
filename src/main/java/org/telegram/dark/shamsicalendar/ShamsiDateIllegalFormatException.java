/*
 * Checked exception for Shamsi date format errors, built from a message, a cause or both.
 */
package org.telegram.dark.shamsicalendar;

public class ShamsiDateIllegalFormatException extends Exception {

    /**
     * Fixed value keeps serialized instances compatible.
     */
    private static final long serialVersionUID = -8438467705121770819L;

    public ShamsiDateIllegalFormatException(String message) {
        super(message);
    }

    public ShamsiDateIllegalFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public ShamsiDateIllegalFormatException(Throwable cause) {
        super(cause);
    }
}
