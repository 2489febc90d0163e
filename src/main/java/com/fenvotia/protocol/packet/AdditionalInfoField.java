/*
 * Fixed-size optional frame fields: 16-byte password, 2-byte counter, 7-byte time tag.
 */
package com.fenvotia.protocol.packet;

public class AdditionalInfoField {
    public byte []password = new byte[16];
    public byte []count = new byte[2];
    public byte []time = new byte[7];
}
