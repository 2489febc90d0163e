/*
 * Holds one day's data in two groups of lists, each row with its weighbridge name: bfList rows
 * give a device id and an inCount, and lxList rows each carry their own list of material type
 * names with summed quantities. The class and its nested types only carry values and contain no
 * logic.
 */
package com.alvivik.szwh.ui.home.home.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class DailyClglContentBean extends BaseBean {
    public List<BfList> bfList;
    /**
     * Each LxList entry brings its own nested list, so the rows are two levels deep: weighbridge
     * first, then material type.
     */
    public List<LxList> lxList;

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * BfList, LxList and ContentList are inner (non-static) classes, so each instance holds a
     * reference to an enclosing instance.
     */
    public class BfList extends BaseBean{
        public String deviceId;
        /**
         * The counts are boxed, so they are null when no value was set.
         */
        public Integer inCount;
        public String weighbridgeName;

        @Override
        public String getObjectName() {
            return null;
        }
    }

    public class LxList extends BaseBean{
        public String weighbridgeName;
        public List<ContentList> list;

        @Override
        public String getObjectName() {
            return null;
        }

        public class ContentList extends BaseBean{

            public String materialTypeName;
            /**
             * A Double rather than a double, so a missing sum stays null instead of becoming 0.0.
             */
            public Double sumQty;

            @Override
            public String getObjectName() {
                return null;
            }
        }
    }
}
