/*
 * Holds the sampled trace of one hammer blow as a list of floats. It also keeps the pile-head and
 * pile-toe cursor positions twice: as float values and as indices into that list. It is a plain
 * serializable bean with no checks, so callers must keep each index within 0 to datas.size() - 1
 * and matching its cursor value.
 */
package com.XXX.data.model.zit;

import java.io.Serializable;
import java.util.List;

/**
 * 反射波法单击
 */
public class Blow implements Serializable {

	private List<Float> datas; // 每次锤击的数据

	private Float cursorofPileHead; // 光标所在的位置

	private Float cursorofPileToe; // 桩尖处位置光标所在的位置

	private Integer indexOfPileHead; // 桩头位置光标在数据中的索引

	private Integer indexOfPileToe; // 桩尖位置光标在数据中的索引

	public List<Float> getDatas() {
		return datas;
	}

	public void setDatas(List<Float> datas) {
		this.datas = datas;
	}

	public Float getCursorofPileHead() {
		return cursorofPileHead;
	}

	public void setCursorofPileHead(Float cursorofPileHead) {
		this.cursorofPileHead = cursorofPileHead;
	}

	public Float getCursorofPileToe() {
		return cursorofPileToe;
	}

	public void setCursorofPileToe(Float cursorofPileToe) {
		this.cursorofPileToe = cursorofPileToe;
	}

	public Integer getIndexOfPileHead() {
		return indexOfPileHead;
	}

	public void setIndexOfPileHead(Integer indexOfPileHead) {
		this.indexOfPileHead = indexOfPileHead;
	}

	public Integer getIndexOfPileToe() {
		return indexOfPileToe;
	}

	public void setIndexOfPileToe(Integer indexOfPileToe) {
		this.indexOfPileToe = indexOfPileToe;
	}

}
