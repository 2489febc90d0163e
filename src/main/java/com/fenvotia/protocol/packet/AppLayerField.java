/*
 * Application layer of a frame: function code, index byte, user-data length and bytes, plus
 * optional fields.
 */
package com.fenvotia.protocol.packet;

public class AppLayerField {
    public byte functionCode;
    public byte index;
    public short len;
    public byte []buffer = new byte[Config.APP_LAYER_DATA_MAX_BYTE_LEN];
    public AdditionalInfoField addInfo = new AdditionalInfoField();
}
