/*
 * Enumerates detection standards, each pairing a grading enum class with the detection method it
 * applies to. toDictionary walks the grading class's constants and turns each PileGrade into a
 * dictionary entry whose parent is that method.
 */
package com.XXX.base.constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description : 检测标准
 */
public enum DetectionStandard implements IEnumToDictionary {
    PILEGRADE_ULTRASONIC_TRANSMISSION(PileGrade.class, DetectionMethod.ULTRASONIC_TRANSMISSION),			//超声透射桩检测标准
    PILEGRADE_LOW_STRAIN(PileGrade.class, DetectionMethod.LOW_STRAIN);								//低应变桩检测标准

    private Class enumClaz = null;
    private DetectionMethod detectionMethod;
    DetectionStandard(Class enumClaz, DetectionMethod detectionMethod) {
        this.enumClaz = enumClaz;
        this.detectionMethod = detectionMethod;
    }

    @Override
    public List<EnumDictionary> toDictionary() {
        List<EnumDictionary> list = new ArrayList<EnumDictionary>();
        // getEnumConstants gives null for a class that is not an enum, so enumClaz must be an enum
        // class; constants that are not PileGrade are skipped.
        for (Object o : enumClaz.getEnumConstants() ) {
            if( o instanceof PileGrade ) {
                list.addAll(pileGradeToDictionary((PileGrade)o, detectionMethod.getNo(), detectionMethod) );
            }
        }
        return list;
    }

    private List<EnumDictionary> pileGradeToDictionary(PileGrade grade, Integer pno, Enum<?> parentEnum) {
    	Random ra =new Random();
        List<EnumDictionary> list = new ArrayList<EnumDictionary>();
        EnumDictionary dictionary = new EnumDictionary();
        // The id is a fresh random int on each call, so the same grade gets a different id each
        // time toDictionary runs.
        dictionary.setId(ra.nextInt());
        dictionary.setNo(grade.getNo());
        dictionary.setName(grade.getName());
        dictionary.setType(DictionaryType.DETECTION_STANDARD);
        // This groups grades under their method: for LOW_STRAIN (ordinal 1), a grade with ordinal
        // 2 sorts as 1002.
        dictionary.setSort(parentEnum.ordinal() * 1000 + grade.ordinal());
        dictionary.setPno(pno);
        dictionary.setEnumVal(grade);
        dictionary.setParentEnumVal(parentEnum);
        list.add(dictionary);
        return list;
    }

}
