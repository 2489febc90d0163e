/*
 * Serializable tree of environmental monitoring data. It holds a list of monitoring points, and
 * each point carries its identity, location, status, latest readings as text and its recent
 * reports. Each nested class implements Serializable, so the whole tree can be serialized at once
 * as long as that stays true.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个标段的环保监测点。
 */
public class MonitorBean implements Serializable {

    /**
     * Null until set, so callers must tell a missing list apart from an empty one.
     */
    private List<AdrListBean> adrList;

    public List<AdrListBean> getAdrList() {
        return adrList;
    }

    public void setAdrList(List<AdrListBean> adrList) {
        this.adrList = adrList;
    }

    /**
     * 一个监测点：编号、名称、桩号、简称、坐标、状态（0 优，1 良，2 中，3 差）、最新的 PM10、PM2.5、噪声、温度、湿度等读数和更新时间，以及最近的上报。
     */
    public static class AdrListBean implements Serializable {

        /**
         * Numeric key of the monitoring point.
         */
        private int id;
        private String name;
        private String shortName;
        private String stakeNum;
        /**
         * Latitude and longitude arrive as strings, so a map position needs them parsed first, for
         * example "22.5" becomes 22.5.
         */
        private String lat;
        private String lng;
        /**
         * 0 until set, which reads as the best grade under the mapping above.
         */
        private int status;
        /**
         * Readings are kept as text, so blanks or unit suffixes pass through unchanged. Comparing
         * them as numbers needs parsing.
         */
        private String pmValue10;
        private String pmValue25;
        private String noiseValue;
        private String temperatureValue;
        private String humidityValue;
        /**
         * Separate from temperatureValue; nothing here links the two fields.
         */
        private String temp;
        /**
         * Server text; no format is enforced here.
         */
        private String updateTime;
        /**
         * Recent reports for this point; each one carries only a creation time.
         */
        private List<DataListBean> dataList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getStakeNum() {
            return stakeNum;
        }

        public void setStakeNum(String stakeNum) {
            this.stakeNum = stakeNum;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPmValue10() {
            return pmValue10;
        }

        public void setPmValue10(String pmValue10) {
            this.pmValue10 = pmValue10;
        }

        public String getPmValue25() {
            return pmValue25;
        }

        public void setPmValue25(String pmValue25) {
            this.pmValue25 = pmValue25;
        }

        public String getNoiseValue() {
            return noiseValue;
        }

        public void setNoiseValue(String noiseValue) {
            this.noiseValue = noiseValue;
        }

        public String getTemperatureValue() {
            return temperatureValue;
        }

        public void setTemperatureValue(String temperatureValue) {
            this.temperatureValue = temperatureValue;
        }

        public String getHumidityValue() {
            return humidityValue;
        }

        public void setHumidityValue(String humidityValue) {
            this.humidityValue = humidityValue;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * 一次上报：上报时间（yyyy-MM-dd HH:mm…）。
         */
        public static class DataListBean implements Serializable {

            /**
             * Held as text, not as a date type. Comparing two values needs parsing, or relies on
             * the fixed-width layout described above.
             */
            private String createTime;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
