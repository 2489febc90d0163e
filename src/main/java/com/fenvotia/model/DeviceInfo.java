/*
 * Holds an id and name for a device, and offers a static lookup that maps a test item abbreviation
 * to a pair of device and parameter codes.
 */
package com.fenvotia.model;

public class DeviceInfo {
    private int mId;
    private String mName;

    public DeviceInfo() {

    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * 根据检测项目缩写设置对应的检测设备和参数，检测设备和参数每个地方不一样
     * 大体可分四个，有些较少用到忽略
     *
     * @param code 检测项目 缩写
     * @return 检测设备和参数
     */
    public static Object[] setTestParam(String code) {
        // Codes compare ignoring case, so "htd" yields {"2","4"}; code must not be null, since the
        // first check calls a method on it.
        if (code.equalsIgnoreCase("ZPW")) {
            return new Object[]{"1", "1"}; //PCI轨道数字测试仪;轨道检测
        } else if (code.equalsIgnoreCase("ZIT")
                || code.equalsIgnoreCase("PTE")
                || code.equalsIgnoreCase("PIT")) {
            return new Object[]{"1", "2"}; //PCI轨道数字测试仪;钢轨联络线
        } else if (code.equalsIgnoreCase("HT")
                || code.equalsIgnoreCase("HTD")) {
            return new Object[]{"2", "4"}; //小型轨道测试仪（黄色）;回流匹配阻抗测试ZPW钢轨阻抗检测
        } else if (code.equalsIgnoreCase("R65")
                || code.equalsIgnoreCase("ZRW")
                || code.equalsIgnoreCase("R66")
                || code.equalsIgnoreCase("R80")
                || code.equalsIgnoreCase("801")
                || code.equalsIgnoreCase("650")) {
            return new Object[]{"3", "5"}; //路徽R43 Pic Gps检测 脉冲式轨道电路;道岔部分
        } else {
            // Any unlisted code, including an empty one, falls through to two empty strings rather
            // than null, so callers always get a two-element array.
            return new Object[]{"", ""};
        }
    }
}
