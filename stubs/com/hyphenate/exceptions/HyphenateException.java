// Stand-in for the Hyphenate IM SDK's checked exception, thrown by the in-memory IM when a message
// attribute is absent.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
