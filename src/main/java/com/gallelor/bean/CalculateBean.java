/*
 * Holds the strength computation for one rebound component. It has only getters, so the values
 * stay as they were filled from the response. Numeric results and the two state fields are kept as
 * strings, exactly as the server sent them. getObjectName returns null, so the bean gives no
 * display name.
 */
package com.gallelor.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * The server's strength computation of a rebound component (system/report/calculate/{id}), shown
 * by the result screen and saved back unchanged (app/reboundComponent/edit). stateFlag above 2 or
 * status "2" means the record can only be viewed.
 */
public class CalculateBean extends BaseBean {

    /** the component */
    private String id;
    /**
     * This is a string, so the "above 2" test from the class comment needs the value parsed as a
     * number first.
     */
    private String stateFlag;
    /**
     * Compared as the text "2", not as a number.
     */
    private String status;
    private String structureNameAndPile;
    private String recordNo;
    private String componentNameAndNum;
    /**
     * Comes from the server separately from surveyAreaList; nothing here makes the two agree.
     */
    private int surveyAreaNumber;
    /** degrees, horizontal 0, upward positive */
    private int testAngle;
    private String surfaceName;
    private boolean pumpingConcrete;
    /**
     * Average, minimum, standard deviation and presumptive value are kept as the server's strings,
     * with no parsing or rounding here.
     */
    private String strengthAverage;
    private String strengthMin;
    private String strengthStd;
    private String presumptiveValue;
    /**
     * One entry per test zone, in the order the server returned them.
     */
    private List<SurveyAreaListBean> surveyAreaList;

    public String getStateFlag() {
        return stateFlag;
    }

    public String getStatus() {
        return status;
    }

    public String getStructureNameAndPile() {
        return structureNameAndPile;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public String getComponentNameAndNum() {
        return componentNameAndNum;
    }

    public int getSurveyAreaNumber() {
        return surveyAreaNumber;
    }

    public int getTestAngle() {
        return testAngle;
    }

    public String getSurfaceName() {
        return surfaceName;
    }

    public boolean isPumpingConcrete() {
        return pumpingConcrete;
    }

    public String getStrengthAverage() {
        return strengthAverage;
    }

    public String getStrengthMin() {
        return strengthMin;
    }

    public String getStrengthStd() {
        return strengthStd;
    }

    public String getPresumptiveValue() {
        return presumptiveValue;
    }

    public List<SurveyAreaListBean> getSurveyAreaList() {
        return surveyAreaList;
    }

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * One test zone of the computation: its number, mean rebound, carbonation depth, angle and
     * pour-face corrections and converted strength, as the server computed them.
     */
    public static class SurveyAreaListBean extends BaseBean {

        /**
         * Every field is a string that is shown as received; nothing in this class recomputes or
         * checks it.
         */
        private String surveyAreaNum;
        private String averageReboundValue;
        private String carbonationDepth;
        private String angleCorrectionValue;
        private String pouringSurfaceCorrectionValue;
        private String strengthConversionValue;

        public String getSurveyAreaNum() {
            return surveyAreaNum;
        }

        public String getAverageReboundValue() {
            return averageReboundValue;
        }

        public String getCarbonationDepth() {
            return carbonationDepth;
        }

        public String getAngleCorrectionValue() {
            return angleCorrectionValue;
        }

        public String getPouringSurfaceCorrectionValue() {
            return pouringSurfaceCorrectionValue;
        }

        public String getStrengthConversionValue() {
            return strengthConversionValue;
        }

        @Override
        public String getObjectName() {
            return null;
        }
    }
}
