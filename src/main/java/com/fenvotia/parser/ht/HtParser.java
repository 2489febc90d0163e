/*
 * Reads one binary rebound-test file into an HtComponent. The public parse(File) opens the stream
 * and wraps any failure in DataParseException. The private parse reads a fixed 330-byte header
 * field by field, decoding text fields with getComponentName. It then reads one rebound block per
 * area until the area count is reached or a reading falls outside 20 to 86. Carbonation depths
 * come from a 240-byte table inside the header, three per area, and the static helpers split BCD
 * bytes and widen rebound bytes to ints.
 */
package com.fenvotia.parser.ht;

import com.fenvotia.parser.utils.ByteUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HtParser {

    /**
     * Indexed by the angle code byte: code 0 gives 90, code 4 gives 0 and code 8 gives -90.
     */
    private static int[] DECTANGLES = new int[]{90, 60, 45, 30, 0, -30, -45, -60, -90};

    /**
     * Any exception from opening or parsing is wrapped with the message prefix, including a
     * DataParseException thrown by the inner parse. The stream is closed in finally, and a failure
     * to close is only printed, not thrown.
     */
    public HtComponent parse(File file) throws DataParseException {
        HtComponent component=null;
        DataInputStream dis = null;
        try {
            dis = new DataInputStream(new FileInputStream(file));
            component= parse(dis);
        } catch (Exception e) {
            throw new DataParseException("数据解析错误:" + e.getMessage());
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return component;
    }

    /**
     * Each dis.read takes the next bytes of the file, so the reads must keep this exact order and
     * these sizes. The header buffers add up to 330 bytes, and the per-area rebound blocks start
     * right after them.
     */
    private HtComponent parse(DataInputStream dis) throws DataParseException {
        HtComponent component= new HtComponent();
        component.setDetail(new HtComponentDetail());
        List<HtDetectionArea> areas=new ArrayList<>();
        byte[] code2 = new byte[2];//符号
        byte[] fileNumber = new byte[3];//数据文件号

        byte [] elementID = new byte[6];//构件名称
        byte [] projectID = new byte[4];//项目标识
        byte[] reserve = new byte[2];//预留
        byte[] reserve1 = new byte[1];

        byte[] subDataLen = new byte[4];
        byte[] elementNumber = new byte[10];//构件编号
        byte[] content05 = new byte[7];//检测日期
        byte[] skippedByte = new byte[1];
        byte[] reboundBytesPerArea = new byte[1];//每个测区的回弹值字节数
        byte[] pourSide = new byte[1];//浇筑面
        byte[] calcAngle = new byte[1];//检测角度
        byte[] isPump = new byte[1];//泵送
        byte[] donothing = new byte[37];
        byte[] areaCount = new byte[1];// 测区数
        byte[] donothing5 = new byte[6];
        byte[] strengthGrade = new byte[2];
        byte[] carbonizeDepths = new byte[240];
        try {
            dis.read(code2);
            dis.read(fileNumber);


            dis.read(elementID);
            // Each of the 6 bytes becomes one character; padding characters are removed by trim.
            String elementIDstr = getComponentName(elementID);
            component.setName(elementIDstr.trim());


            dis.read(projectID);

            dis.read(reserve);

            dis.read(reserve1);

            dis.read(subDataLen);

            dis.read(elementNumber);
            String elementNumberstr = getComponentName(elementNumber);
            component.setNo(elementNumberstr.trim());

            dis.read(content05);

            // The year is two bytes, high byte first; month, day, hour, minute and second are one
            // byte each. Example: (7<<8)+208-1900 = 100. The month byte is 1 to 12 and Date
            // treats month as zero-based, so one is subtracted.
            int year=(content05[0]<<8)+(content05[1]&0xff)-1900;
            int month=content05[2]-1;
            // Day, hour, minute and second are used as plain binary byte values, not BCD like the
            // text fields.
            int day=content05[3];
            int hour=content05[4];
            int minute=content05[5];
            int second=content05[6];
            component.setDetectionDate(new Date(year,month,day,hour,minute,second));


            dis.read(skippedByte);

            // Its value sets how many rebound bytes each area block holds; getReboundVals accepts
            // at most 16.
            dis.read(reboundBytesPerArea);


            dis.read(pourSide);//浇筑面
            // A one-byte code decodes to a single character.
            String pourSidestr = getComponentName(pourSide);
            if("0".equalsIgnoreCase(pourSidestr)){
                component.setPouringSide(HtComponent.PouringSide.TOP);
            }else if("1".equalsIgnoreCase(pourSidestr)){
                component.setPouringSide(HtComponent.PouringSide.SIDE);
            }else if("2".equalsIgnoreCase(pourSidestr)){
                component.setPouringSide(HtComponent.PouringSide.BOTTOM);
            }


//            0－90°（一般测面用）1－60°（顶面或底面用）2－45°（顶面或底面用）3－30°（顶面或底面用）4－0°（水平测面用）5－-30°（顶面或底面用）6－-45°（顶面或底面用）7－-60°（顶面或底面用）8－-90°（一般测面用）

            dis.read(calcAngle);//检测角度
            // A letter or symbol code makes parseInt throw NumberFormatException. That is not an
            // IOException, so it escapes this method and is wrapped by parse(File). A digit 9 is
            // ignored, and the angle stays null.
            int acturalCalcAngle = Integer.parseInt(getComponentName(calcAngle));
            if(acturalCalcAngle >= 0&&acturalCalcAngle < DECTANGLES.length){
                component.setDetectionAngle(DECTANGLES[acturalCalcAngle]);
            }

            dis.read(isPump);//泵送
            String isPumpstr = getComponentName(isPump);
            // Only code 1 sets the pump flag; every other code, including 0, gives false.
            component.setIsPump("1".equals(isPumpstr.trim()));

            dis.read(donothing);

            // The count is read as a signed byte, so a value above 127 is negative and the area
            // loop below runs zero times.
            dis.read(areaCount);// 测区数
            dis.read(donothing5);

            dis.read(strengthGrade);
            // The value is stored in tenths: a decoded short of 305 gives 30.5.
            float actualStrengthGrade=ByteUtil.bytesToShort(strengthGrade,false)/10F;
            component.setCalcStrength(actualStrengthGrade);
            // The grade is set to the constant 30; it is not taken from the file.
            component.setStrengthGrade(30);

            dis.read(carbonizeDepths);// 碳化深度 共计240

            //取出碳化深度置入list
            List<Integer> carbonList = new ArrayList<>();
            // Fills the list with 120 big-endian unsigned pairs, enough for 40 areas at three
            // depths each. For example, bytes 0x01 and 0x2C give 300.
            for (int i = 0; i < 120; i++) {
                int sircarbon = ((carbonizeDepths[i * 2] & 0xff) << 8) + (carbonizeDepths[i * 2 + 1] & 0xff);
                carbonList.add(sircarbon);
            }

            for (int i=0;i<areaCount[0];i++)//测区数个测区
            {
                HtDetectionArea htDetectionArea=new HtDetectionArea();
                // The block size comes from the header byte; if it is 0 the block is empty and
                // every slot reads 0.
                byte[] reboundValue1 = new byte[reboundBytesPerArea[0]];
                dis.read(reboundValue1);
                int[] reboundVals=HtParser.getReboundVals(reboundValue1);
                List<Integer> reboundValList= new ArrayList<>();
                htDetectionArea.setReboundVals(reboundValList);

                List<Float> srcCarbonizeLens = new ArrayList<>();
                // Area i uses entries 3i to 3i+2. A 41st area would index past the 120 entries and
                // throw IndexOutOfBoundsException, which parse(File) wraps.
                for (int j = 0; j < 3; j++){//取出每个测区内的3个碳化深度数值
                    srcCarbonizeLens.add(carbonList.get(i * 3 + j) / 100F);
                }

                htDetectionArea.setSrcCarbonizeLens(srcCarbonizeLens);

                // 回弹值超出20~86时视为数据结束
                boolean isCorrect = true;
                int nErrRebound=0;
                // The scan stops at the first reading outside 20 to 86 and keeps the readings
                // before it. With fewer than 16 bytes per block, the zero padding is out of range,
                // so the scan stops at the first padded slot.
                for(int j=0;j<reboundVals.length;j++) {
                    if(reboundVals[j]>86||reboundVals[j]<20){
                        isCorrect = false;
                        nErrRebound = j;
                        break;
                    }else{
                        reboundValList.add(reboundVals[j]);
                    }
                }


                // There are three outcomes. If all 16 readings are in range, the area is kept as
                // filled. If the first bad reading is at slot j > 0, the area is kept but its list
                // is refilled with all 16 raw slots. If the bad reading is at slot 0, the area is
                // dropped. For example, readings 35, 40, 0 give j = 2, so the area is kept with
                // the raw 16.
                if(isCorrect||(!isCorrect&&nErrRebound!=0)){
                    areas.add(htDetectionArea);
                    if(!isCorrect && nErrRebound!=0){
                        reboundValList.clear();
                        for(int j=0;j<reboundVals.length;j++){
                            reboundValList.add(reboundVals[j]);
                        }
                        areaCount[0] = (byte) (areaCount[0]+1);
                    }
                }

                // Any out-of-range reading ends parsing of all later areas, even when the header
                // count is larger.
                if(!isCorrect){
                    break;
                }
            }
            // Replaces the area list on the detail created at the start of this method.
            component.getDetail().setDetectionAreas(areas);

        } catch (IOException e) {
            throw new DataParseException("数据解析错误:" +  e.getMessage());
        }
        return component;
    }


    /**
     * Copies each byte as a signed value into a fixed 16-slot array. Unfilled slots stay 0, and a
     * block longer than 16 bytes throws ArrayIndexOutOfBoundsException.
     */
    public static int[] getReboundVals(byte[] reboundBytes) {
        int[] values = new int[16];
        for (int i = 0; i < reboundBytes.length; i++) {
            values[i] = reboundBytes[i];
        }
        return values;
    }

    /**
     * Each byte is BCD-decoded to a number and mapped: 0 to 9 become '0' to '9', 10 to 35 become
     * 'A' to 'Z', and 36 to 39 become + - # /. Any other value, up to 165 when the nibbles exceed
     * 9, becomes the NUL character. For example, 0x12 gives 12 and so 'C'.
     */
    public static String getComponentName(byte[] elementIDByte) {

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < elementIDByte.length; i++) {
            short[] byte2short = byte2Bcd(elementIDByte[i]);
            short _byte2short = (short) (byte2short[0] * 10 + byte2short[1]);
            char nameChar = 0;
            if (_byte2short < 10) {
                nameChar = (char) (48 + _byte2short);
            } else if (_byte2short <= 35) {
                nameChar = (char) (65 + (_byte2short - 10));
            } else {
                switch (_byte2short) {
                    case 36:
                        nameChar = '+';
                        break;
                    case 37:
                        nameChar = '-';
                        break;
                    case 38:
                        nameChar = '#';
                        break;
                    case 39:
                        nameChar = '/';
                        break;
                }

            }

            stringBuffer.append(nameChar);
        }
        return stringBuffer.toString();

    }

    /**
     * Manual run: parses one fixed local file and prints the result, or prints the stack trace if
     * parsing fails.
     */
    public static void main(String[] args) {
        HtParser parser = new HtParser();
        try {
            File file = new File("C:\\Users\\tester\\Desktop\\ht\\48053_000263_22503.ht");
            HtComponent component=parser.parse(file);
            System.out.println(component);
        } catch (DataParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits a byte into its high and low nibbles; for example, 0x37 gives {3, 7}. Nibbles above 9
     * are returned as they are, not rejected.
     */
    public static short[] byte2Bcd(byte b) {
        short[] a = new short[2];
        a[0] = (short) ((b & 0xf0) >> 4);
        a[1] = (short) (b & 0x0f);
        return a;
    }

}
