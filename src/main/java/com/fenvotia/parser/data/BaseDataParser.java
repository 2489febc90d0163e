/*
 * Base for message builders such as HTDataParser, holding two date patterns, a receive listener
 * set through its setter, and a date re-formatting helper.
 */
package com.fenvotia.parser.data;

import com.fenvotia.protocol.device.ZBLRecvDevMsgListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseDataParser {

    public String DATA_FORMAT_YEAR_SECOND = "yyyy-MM-dd HH:mm:ss";
    public String DARA_FORMAT_CHINESE_YEAR_DAT = "yyyy年MM月dd";


    private ZBLRecvDevMsgListener zblRecvDevMsgListener;

    /**
     * Always parses dateStr with the DARA_FORMAT_CHINESE_YEAR_DAT pattern, whatever formatstr is,
     * then formats with formatstr; since no time is parsed, a formatstr with HH:mm:ss yields
     * 00:00:00. A ParseException prints its trace and returns an empty string.
     */
    public String getStringToDateStr(String dateStr,String formatstr)
    {
        Date date = null;
        String resultStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DARA_FORMAT_CHINESE_YEAR_DAT);

            date = sdf.parse(dateStr);
            SimpleDateFormat format = new SimpleDateFormat(formatstr);
            resultStr = format.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return resultStr;
    }

    public  void setZblRecvDevMsgListener(ZBLRecvDevMsgListener zblRecvDevMsgListener) {
        this.zblRecvDevMsgListener = zblRecvDevMsgListener;
    }

}
