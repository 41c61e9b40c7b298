// Stand-in for Getui push's pass-through message: the payload pushed to the app.
package com.igexin.sdk;

public class GTTransmitMessage {

    private final byte[] payload;

    GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
