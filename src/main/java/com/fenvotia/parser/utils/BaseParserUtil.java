/*
 * Reads fixed-width fields from a binary stream: NUL-padded text in GBK or UTF-8, dates in a
 * year/month/day format, and little-endian byte, short, int and float values decoded through
 * ByteUtil. GetFloatRound rounds a float to a given number of decimals by editing its formatted
 * digits, using round-half-to-even when the dropped part is exactly a five.
 */
package com.fenvotia.parser.utils;

import java.io.DataInputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class BaseParserUtil {
    public BaseParserUtil() {
    }
    /**
     * Always consumes exactly length bytes, then cuts the text at the first NUL byte. If reading
     * or decoding fails, the error is printed and an empty string is returned.
     */
    public String getString(DataInputStream is, int length, int codeType) {
        String result = "";
        try {
            byte[] b = new byte[length];
            is.readFully(b);
            int end =0;
            // After this loop, end is the index of the first zero byte, or length if there is
            // none. Everything from there on is cleared, so bytes after the terminator cannot
            // reach the decoded text.
            for(; end < length && b[end] != 0; end++);
            if(end>=0 && end< length){
                for(int i =end; i< length ;i++){
                    b[i] =0;
                }
            }
            // A codeType of 1 selects GBK. Any other value selects UTF-8.
            String charsetName = (codeType == 1) ? "GBK" : "UTF-8";
            result = new String(b, charsetName).trim();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getDateString(DataInputStream is, int length, int codeType) {
        byte[] b = new byte[length];
        String result = "";
        try {

            is.read(b);
            for (int k = 0; k < length; k++) {
                // ASCII spaces are replaced with the digit zero, so space-padded month or day
                // fields still parse.
                if (b[k] == 32) {
                    b[k] = 48;
                }
            }
            String charsetName = (codeType == 1) ? "GBK" : "UTF-8";
            String dataStr = new String(b, charsetName).trim();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            // Parsing and then formatting again normalizes the text to the pattern's zero-padded
            // form. A read or parse failure leaves the empty string.
            long time = sdf.parse(dataStr).getTime();
            result = sdf.format(time); // format the date
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The multi-byte readers below decode little-endian by passing lowByteFirst as true to
     * ByteUtil.
     */
    public byte getByte(DataInputStream is)throws Exception{
        byte[] b= new byte[1];
        is.read(b);
        return b[0];
    }

    public short getShort(DataInputStream is)throws Exception{
        byte[] b= new byte[2];
        is.read(b);
        return ByteUtil.bytesToShort(b,true);
    }

    public int getInt(DataInputStream is) throws Exception {
        byte[] b = new byte[4];
        is.readFully(b);
        return ByteUtil.bytesToInt(b,true);
    }

    public float getFloat(DataInputStream is) throws Exception {
        byte[] b = new byte[4];
        is.read(b);
        return ByteUtil.bytesToFloat(b,true);
    }

    /**
     * The sign is removed first and put back at the end, so negative values round like their
     * positive counterparts. Example: 2.345 with posNum 2 formats as "2.34500". The digit after
     * the cut is 5 and all later digits are zero, and the kept digit 4 is even, so the result is
     * 2.34.
     */
    public float GetFloatRound(float f,int posNum) {
        String stringFormat = "%%.%d";

        boolean isNegative=false;

        if(f<0){
            f=f*-1;
            isNegative=true;
        }

        // 精度为0时先缩小10倍，按1位小数处理
        int digitPos = posNum;
        // For precision 0 the value is scaled down so the same one-decimal path rounds it.
        // Example: 23.4 becomes 2.34, which cuts to "2.3" and is scaled back to 23.
        if(posNum==0) {
            f=f/10;
            digitPos=1;
        }

        // Asks for posNum + 3 decimals, for example "%.5f" when posNum is 2, which leaves digits
        // after the checked position for the tie test. Locale.ROOT keeps the decimal point a dot.
        stringFormat = String.format(stringFormat, posNum + 3) + "f";
        String num = String.format(Locale.ROOT, stringFormat, f);

        int dotIndex = num.indexOf(".", 0);

        String checkStr =num.substring(dotIndex+digitPos+1,dotIndex+digitPos+2);//判断位后一位
        String adjustStr=num.substring(dotIndex+digitPos,dotIndex+digitPos+1);//可调整的数字

        int iTemp = Integer.parseInt(checkStr);
        int iAjustNum = Integer.parseInt(adjustStr);

        if(num.length()-dotIndex>digitPos) {

            if(iTemp<5){
                //舍去操作，
                num=num.substring(0,dotIndex+digitPos+1);

            }else if(iTemp<=5){

                boolean isBigThanZero=false;
                int middleLength = num.length();
                // 若精度后第一位为5，判定精度后第二位至最后的值是否全为零，
                for(int index=dotIndex+digitPos+2;index<middleLength;index++){
                    int middleNum= Integer.parseInt(num.substring(index,index+1));
                    if(middleNum>0){
                        isBigThanZero=true;
                        break;
                    }
                }
                //若全为零，则取精度位为偶数则舍弃第二位至最后，为奇数则进一位
                iAjustNum =Integer.parseInt(num.substring(dotIndex+digitPos,dotIndex+digitPos+1));
                if(!isBigThanZero){
                    if(iAjustNum%2==0){
                        //舍去操作，
                        num=num.substring(0,dotIndex+digitPos+1);
                    }else {
                        iAjustNum++;
                        // A carry out of 9 cannot be written as one digit, so a small amount is
                        // added and the number is formatted again. Example: 1.295 to 2 decimals
                        // has odd kept digit 9, and 1.296 formats as "1.30".
                        if (iAjustNum == 10) {
                            String stringFormat2 = "%%.%d";
                            stringFormat2 = String.format(stringFormat2, digitPos) + "f";
                            double dnumTemp = f + 1 / Math.pow(10, digitPos+1);
                            String numTemp = String.format(Locale.ROOT, stringFormat2, dnumTemp);

                            num = numTemp.substring(0, dotIndex+digitPos+1);
                        } else {
                            String middleR = iAjustNum + "";
                            num =num.substring(0, dotIndex+digitPos)+middleR;
                        }
                    }
                }else {
                    iAjustNum++;
                    if (iAjustNum == 10) {
                        String stringFormat2 = "%%.%d";
                        stringFormat2 = String.format(stringFormat2, digitPos) + "f";
                        double dnumTemp = f + 1 / Math.pow(10, digitPos+1);
                        String numTemp = String.format(Locale.ROOT, stringFormat2, dnumTemp);

                        num = numTemp.substring(0, dotIndex+digitPos+1);
                    } else {
                        String middleR = iAjustNum + "";
                        num =num.substring(0, dotIndex+digitPos)+middleR;
                    }
                }

            }else{
                //進一位操作
                iAjustNum++;
                if (iAjustNum == 10) {
                    String stringFormat2 = "%%.%d";
                    stringFormat2 = String.format(stringFormat2, digitPos) + "f";
                    double dnumTemp = f + 1 / Math.pow(10, digitPos+1);
                    String numTemp = String.format(Locale.ROOT, stringFormat2, dnumTemp);

                    num = numTemp.substring(0, dotIndex+digitPos+1);
                } else {
                    String middleR = iAjustNum + "" ;
                    num =num.substring(0, dotIndex+digitPos)+middleR;
                }

            }
        }

        double dnum = Double.parseDouble(num);
        float fnum=(float) dnum;
        //精度为0时还原之前缩小的10倍
        if(posNum==0)fnum=fnum*10;

        if(isNegative) fnum=fnum*-1;

        return fnum;
    }


}
