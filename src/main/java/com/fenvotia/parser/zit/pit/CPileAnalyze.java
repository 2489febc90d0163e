/*
 * Processes pile-test waves in place. For each wave, Pit copies the raw samples into the result
 * object, then PitAnalyzeOneWave runs a fixed chain on that copy: DC removal, optional
 * integration, wavelet transform, filter, moving-average smoothing, gain ramp, baseline tilt and a
 * final pile-top search. Each step method reads the peak through GetMaxData before and after its
 * work and rescales the wave's fAmplify by old peak over new peak, falling back to 1 when the new
 * peak is under 0.0001. Steps turn fPileTop back into a sample index as fPileTop * 1000 /
 * fSampleDt, so FindPileTop results feed later steps. The driver reads settings from
 * pZitFile.m_PileInfo and the step methods read pInfo, so both must be set; the wavelet and filter
 * steps also rely on datasampleint set by the driver.
 */
package com.fenvotia.parser.zit.pit;

import java.util.ArrayList;

public class CPileAnalyze extends CAnalyzeFSB {
	/**
	 * Total duration of the current wave, datasamplenum * datasampleint, passed to SetSampleTime
	 * before the wavelet or filter step.
	 */
	protected double datasampletime;
	/**
	 * Sample interval, set by PitAnalyzeOneWave to fSampleDt / 1000000 before any step runs;
	 * ZitWaveletOneWave and ZitFilterOneWave read it, so calling them outside that driver uses
	 * whatever value was left, 0 before the first analysis.
	 */
	protected double datasampleint;
	/**
	 * Sample count of the current wave, copied from nSaveLen by the wavelet and filter steps.
	 */
	protected int datasamplenum;

	/**
	 * When 1, the wavelet, filter, smoothing and integration steps and the end of
	 * PitAnalyzeOneWave rerun FindPileTop after changing the signal, keeping fPileTop in step with
	 * the current samples.
	 */
	public int m_nJudgeFlag;

	public int m_nFreqType;
	public int m_nAppFlag;

	public int m_nCurWave;

	/**
	 * Holds the raw waves (arrPileData), the per-wave results (arrPileResult), the wave count and
	 * m_PileInfo, whose settings drive PitAnalyzeOneWave.
	 */
	public CPitFile pZitFile;
	/**
	 * Pile settings read by the step methods; most return at once when it is null, but
	 * GetFirstWaveOrient and ZitIntegOneWave read it without a check, so it must be set before
	 * them.
	 */
	public CZitPileInfo pInfo;

	// --- 完成测桩应用分析 ---
	public void Pit() {
		if (pZitFile == null) {
			return;
		}
		int i;
		for (i = 0; i < pZitFile.nWaveNum; i++) { // 从RawData中恢复数据并进行分析
			RestoreOneWave(i);
			// The result is fetched only after RestoreOneWave because that call may replace the
			// list entry with a new object when result and raw data were shared.
			PitAnalyzeOneWave(pZitFile.arrPileResult.get(i));
		}
	}

	/**
	 * Returns pileData.GetFirstWaveOrient() truncated to int when pInfo.nAccVelFlag or
	 * pInfo.nIntegFlag is 1, otherwise 0; callers store it in m_nOrientFlag before the wavelet or
	 * filter step.
	 */
	public int GetFirstWaveOrient(CPileData pileData) {
		if (pInfo.nAccVelFlag == 1 || pInfo.nIntegFlag == 1) {
			return (int) pileData.GetFirstWaveOrient();
		}
		return 0;
	}

	/**
	 * Finds the index of the strongest sample in the first head wave within [nStartPoint,
	 * nEndPoint). The first pass tracks runs of samples at or above fAmpLimit: one sample under
	 * the limit is tolerated, two in a row reset the run, and the pass stops once eight samples
	 * are counted. Returns -1 when nStartPoint exceeds nEndPoint.
	 */
	public short FindFirstWave(ArrayList<Float> arrSignal, float fAmpLimit, int nStartPoint, int nEndPoint) {
		final short DATA_MAX_COUNT = 8;
		short nWave = 0;
		float fMaxWave, fWavePeak, fDataItemAbs;
		int nWaveStart, nWaveEnd, nZeroLen, nDataCount;
		short nMaxWaveStart;

		if (nStartPoint > nEndPoint) {
			return -1;
		}
		fMaxWave = 0.0f;
		fWavePeak = 0.0f; // 当前波峰内的最大幅值
		nWaveStart = 0;
		nWaveEnd = 0;
		nDataCount = 0; // 波形长度
		nMaxWaveStart = 0; // 最大波峰的出现位置
		nZeroLen = 0; // 波谷长度
		for (; nStartPoint < nEndPoint; nStartPoint++) {
			fDataItemAbs = (float) arrSignal.get(nStartPoint);
			if (Math.abs(fDataItemAbs) > Math.abs(fMaxWave)) {
				fMaxWave = fDataItemAbs;
			}
			fDataItemAbs = Math.abs(fDataItemAbs);
			if (fDataItemAbs < fAmpLimit) {
				if (nWaveStart == 0) { // 可能进入波谷
					if (nWaveEnd != 0) {
						nWaveStart = 1;
						nWaveEnd = 0;
					}
				} else { // 可能在波谷内
					nDataCount++;
					nDataCount = (short) nDataCount;
				}
				nZeroLen++;

				if (nZeroLen >= 2) { // 波峰与波谷之间跳变
					nWaveStart = 0;
					nWaveEnd = 0;
					nDataCount = 0;
					fWavePeak = 0;
				}
				// The scan ending on a sub-threshold sample is reported as not found.
				if (nStartPoint >= nEndPoint - 1)
					return -1;
			} else { // 可能在波峰内
				if (nWaveStart == 0) {
					if (nWaveEnd == 0) { // 可能进入波峰
						nWaveEnd = 1;
						fWavePeak = 0.0f;
					}
					// Only the opening part of a run, before its first single dip, may move the
					// strongest position.
					if (fDataItemAbs > fWavePeak) {
						nMaxWaveStart = (short) nStartPoint;
						fWavePeak = fDataItemAbs;
					}
				}
				nDataCount++;
				nDataCount = (short) nDataCount;
				if (nDataCount >= DATA_MAX_COUNT) { // 波峰过长
					break;
				}
				nZeroLen = 0;   // 波谷长度
			} // end else
		} // end for

		// 寻找头波内最大的突起
		float fWaveData = (float) arrSignal.get(nMaxWaveStart);
		nDataCount = 0;
		fMaxWave = fWaveData < 0 ? -fWaveData : fWaveData;
		float fWaveDataNext;
		// Walks on while the sign matches the start sample, moving to any larger magnitude; stops
		// at the first sign change or after eight samples with no new maximum. E.g. start value 5
		// followed by 6, 4, -1 returns the index of 6. Reaching nEndPoint with neither returns 0.
		for (nWaveEnd = nMaxWaveStart; nWaveEnd < nEndPoint; nWaveEnd++) {
			fWaveDataNext = (float) arrSignal.get(nWaveEnd);
			if (fWaveDataNext * fWaveData < 0) { // 符号改变，头波结束
				nWave = (short) nMaxWaveStart;
				break;
			}
			if (fWaveDataNext < 0) {
				fWaveDataNext = -fWaveDataNext;
			}
			if (fWaveDataNext > fMaxWave) {
				fMaxWave = fWaveDataNext;
				nMaxWaveStart = (short) nWaveEnd;
				nDataCount = 0;
			} else {
				nDataCount++;
				if (nDataCount >= DATA_MAX_COUNT) {
					nWave = (short) nMaxWaveStart;
					break;
				}
			}
		}
		return nWave;
	}

	/**
	 * Sets fPileTop from the head wave in the first half of the signal, searched with a limit of
	 * one tenth of that half's largest magnitude; fPileBottom comes from pInfo.CalLenOrTime on the
	 * pile length.
	 */
	public void FindPileTop(CPileData pileData) {
		short nSpeed; // 寻找的数据长度
		float fMaxWave;
		short nTop = 0;

		nSpeed = (short) (pileData.nSaveLen / 2);
		if (pInfo == null) {
			return; // 没有桩信息则退出
		}
		if (nSpeed <= 0) {
			return; // 数据小于1则退出
		}
		fMaxWave = 0; // 最大波峰
		for (short i = 0; i < nSpeed; i++) {
			if (Math.abs((float) pileData.arrSignal.get(i)) > fMaxWave) {
				fMaxWave = Math.abs((float) pileData.arrSignal.get(i));
			}
		}
		nTop = FindFirstWave(pileData.arrSignal, fMaxWave / 10, 0, nSpeed);
		if (nTop <= 0) { // 没有头波则用默认延迟
			// A result of 0 also falls back here; the delay's absolute value is used directly as a
			// sample index.
			nTop = (short) Math.abs(pInfo.nDelay);
		}

		// E.g. nTop 120 with fSampleDt 25 gives 3.0; other steps invert this with fPileTop * 1000
		// / fSampleDt.
		pileData.fPileTop = ((float) nTop * pInfo.fSampleDt) / 1000;
		pileData.fPileBottom = pInfo.CalLenOrTime((pInfo.fPileLen), 1);
	}

	/**
	 * Runs WaveT on a double copy of the samples and writes the result back as floats, setting
	 * pInfo.nWaveletType to 1 on every run.
	 */
	public void ZitWaveletOneWave(CPileData pileData) {
		// 小波变换处理
		float fOldMax, fNewMax;
		int i, nMaxPos;

		if (pInfo == null) {
			return;
		}
		if (pileData.nDelFlag < 0) {
			return;
		}
		if (pileData.nSaveLen <= 0) {
			return;
		}

		Object[] retObjects = pileData.GetMaxData(1, 0);
		fOldMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];

		m_nOrientFlag = (short) GetFirstWaveOrient(pileData);
		pInfo.nWaveletType = 1;

		datasamplenum = pileData.nSaveLen;
		double[] pArray1 = new double[datasamplenum];
		// E.g. 1024 samples at 0.00002 give 0.02048.
		datasampletime = datasamplenum * datasampleint;
		SetSampleNum(datasamplenum);
		SetSampleTime(datasampletime);
		for (i = 0; i < datasamplenum; i++) {
			pArray1[i] = pileData.arrSignal.get(i);
		}
		WaveT(pInfo.fWaveletScale, pInfo.nWaveletType, datasamplenum, pArray1);
		for (i = 0; i < datasamplenum; i++) {
			pileData.arrSignal.set(i, (float) pArray1[i]);
		}

		if (m_nJudgeFlag == 1) {
			FindPileTop(pileData); // 寻找桩顶反射
		}

		retObjects = pileData.GetMaxData(1, nMaxPos);
		fNewMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		// E.g. old peak 2, fAmplify 1 and new peak 0.5 give fAmplify 4; a near-zero new peak
		// resets the factor to 1 instead of dividing by it.
		if (fNewMax < 0.0001f) {
			pileData.fAmplify = 1.0f;
		} else {
			pileData.fAmplify = fOldMax * pileData.fAmplify / fNewMax;
		}
	}

	/**
	 * Subtracts a piecewise-linear baseline from samples nDelay onward. The span is cut into three
	 * segments of (nDataLen - nDelay) / 3 samples, the last taking any remainder. Knots are the
	 * first sample, the mean of the first two segments, the mean of the last two and the last
	 * sample. Needs at least three samples after nDelay so no mean divides by zero, and nTerminal
	 * no larger than nDataLen.
	 */
	public void RemoveDcBySeg(ArrayList<Float> arrSignal, int nDataLen, int nDelay, int nTerminal) {
		// 按段去直流
		int i, nSegLen, nStart, nEnd, nAvgPos;
		float[] fAverageVal = new float[4];
		double dSum;
		float[] pFitData;

		pFitData = new float[nDataLen - nDelay];
		nSegLen = (nDataLen - nDelay) / 3;

		// 计算均值
		fAverageVal[0] = (float) arrSignal.get(nDelay);
		// E.g. 300 samples with nDelay 0: segments of 100, knot 1 is the mean of 0..199 and knot 2
		// the mean of 100..299.
		for (i = 1; i < 3; i++) {
			dSum = 0;
			nStart = nDelay + (i - 1) * nSegLen;
			nEnd = nDelay + (i + 1) * nSegLen;
			if (nEnd > nDataLen) {
				nEnd = nDataLen;
			}
			if (i == 2) {
				nEnd = nDataLen;
			}
			for (nAvgPos = nStart; nAvgPos < nEnd; nAvgPos++) {
				dSum += (double) arrSignal.get(nAvgPos);
			}
			fAverageVal[i] = (float) (dSum / (nEnd - nStart));
		}
		fAverageVal[3] = (float) arrSignal.get(nDataLen - 1);

		// 计算线性拟合
		for (i = 0; i < 3; i++) {
			nStart = nDelay + i * nSegLen;
			nEnd = nDelay + (i + 1) * nSegLen;
			if (nEnd > nDataLen) {
				nEnd = nDataLen;
			}
			if (i == 2) {
				nEnd = nDataLen;
			}
			// Segment i rises linearly from knot i at its start toward knot i+1, reaching it just
			// past its end.
			for (nAvgPos = nStart; nAvgPos < nEnd; nAvgPos++) {
				pFitData[nAvgPos - nDelay] = (float) (fAverageVal[i]
						+ (fAverageVal[i + 1] - fAverageVal[i]) * (nAvgPos - nStart) / (nEnd - nStart));
			}
		}
		// Before nTerminal the baseline is faded by exp((i - nTerminal) / 20), about 0.37 twenty
		// samples before it and near 0 far before, so early samples keep almost all their offset.
		for (i = nDelay; i < nTerminal; i++) {
			pFitData[i - nDelay] *= (float) Math.exp((i - nTerminal) / 20.0);
		}
		for (i = nDelay; i < nDataLen; i++) {
			arrSignal.set(i, (float) arrSignal.get(i) - pFitData[i - nDelay]);
		}
	}

	/**
	 * Subtracts one mean from every sample: the mean of the first nTail samples when nRemoveType
	 * is 0 and nTail is at least 5, otherwise the whole-signal mean. E.g. nTail 3 with type 0
	 * still averages all samples. nTail must not exceed nSignalLen.
	 */
	public void RemoveDc(ArrayList<Float> arrSignal, int nSignalLen, int nTail, int nRemoveType) {
		// 去直流
		int nEnd, nAxisValPos;
		double dSum, dAxisVal;

		if (nRemoveType != 0) {
			nTail = nSignalLen;
		} else if (nTail < 5) {
			nTail = nSignalLen;
		}

		nEnd = nTail;
		dSum = 0.0f;
		for (nAxisValPos = 0; nAxisValPos < nEnd; nAxisValPos++) { // 计算平均值
			dSum += (float) arrSignal.get(nAxisValPos);
		}

		dAxisVal = (double) (dSum / (nEnd - 0));
		for (nAxisValPos = 0; nAxisValPos < nSignalLen; nAxisValPos++) {
			arrSignal.set(nAxisValPos, (float) arrSignal.get(nAxisValPos) - (float) dAxisVal);
		}
	}

	/**
	 * Type 2 removes the segmented baseline faded in before the pile-top index. Other types
	 * subtract a mean; when pInfo.nAccVelFlag is 1 the head-only form over half of |nDelay|
	 * samples is forced.
	 */
	public void ZitRemoveOneWaveDc(CPileData pileData, int nRemoveType) {
		// 去直流处理
		float fOldMax, fNewMax;
		int nMaxPos, nTail, nTopPos;

		if (pInfo == null) { // 没有桩信息退出
			return;
		}
		if (pileData.nDelFlag < 0) { // 杂波文件退出
			return;
		}
		if (pileData.nSaveLen <= 0) { // 数据点少于零退出
			return;
		}
		Object[] retObjects = pileData.GetMaxData(1, 0);
		fOldMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];

		// 计算求平均值的数据长度
		if (pInfo != null) {
			nTail = Math.abs(pInfo.nDelay) / 2;
		} else {
			nTail = 10;
		}
		if (nRemoveType == 2) {
			// This index marks where the baseline fade ends and must not exceed nSaveLen.
			nTopPos = (int) (pileData.fPileTop * 1000 / pInfo.fSampleDt);
			RemoveDcBySeg(pileData.arrSignal, pileData.nSaveLen, 0, nTopPos);
		} else {
			if (pInfo.nAccVelFlag == 1) {
				RemoveDc(pileData.arrSignal, pileData.nSaveLen, nTail, 0);
			} else {
				RemoveDc(pileData.arrSignal, pileData.nSaveLen, nTail, nRemoveType);
			}
		}

		retObjects = pileData.GetMaxData(1, nMaxPos);
		fNewMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		if (fNewMax < 0.0001f) {
			pileData.fAmplify = 1.0f;
		} else {
			pileData.fAmplify = fOldMax * pileData.fAmplify / fNewMax;
		}
	}

	/**
	 * Fills pIntegData with plain running sums, not scaled by the sample interval, recomputing
	 * each sum so cost grows with the square of nSaveLen. Type 0 sums samples before i ([1,2,3]
	 * gives [0,1,3]); type 1 gives minus the sum from i to the end ([-6,-5,-3]); other types give
	 * minus the sum of up to 512 samples from i.
	 */
	public void Integrate(ArrayList<Float> arrSignal, float[] pIntegData, int nSaveLen, short nIntegType) {
		// 积分函数，仅仅用于积分处理
		int i, j, k;
		double dPreData;

		// 从头开始积分
		if (nIntegType == 0) {
			for (i = 0; i < nSaveLen; i++) {
				dPreData = 0;
				for (j = 0; j < i; j++) {
					dPreData += (float) arrSignal.get(j);
				}
				pIntegData[i] = (float) dPreData;
			}
		} else if (nIntegType == 1) { // 从尾开始积分
			for (i = 0; i < nSaveLen; i++) {
				dPreData = 0;
				for (j = i; j < nSaveLen; j++) {
					dPreData += (float) arrSignal.get(j);
				}
				pIntegData[i] = (float) -dPreData;
			}
		} else { // 每点向后积分512个数据点
			for (i = 0; i < nSaveLen; i++) {
				k = (short) (i + 512);
				if (k > nSaveLen) {
					k = (short) nSaveLen;
				}
				dPreData = 0;
				for (j = i; j < k; j++) {
					dPreData += (float) arrSignal.get(j);
				}
				pIntegData[i] = (float) -dPreData;
			}
		}
	}

	/**
	 * Replaces the signal with its prefix-sum integral, then optionally removes the resulting
	 * drift with segmented DC removal.
	 */
	public void ZitIntegOneWave(CPileData pileData) {
		// 积分处理
		float fOldMax, fNewMax;
		int nMaxPos;
		float[] pData;

		if (pileData.nDelFlag < 0) {
			return;
		}
		if (pileData.nSaveLen <= 0) {
			return;
		}
		Object[] retObjects = pileData.GetMaxData(1, 0);
		fOldMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		pData = new float[pileData.nSaveLen];

		Integrate(pileData.arrSignal, pData, pileData.nSaveLen, (short) 0);
		for (nMaxPos = 0; nMaxPos < pileData.nSaveLen; nMaxPos++) {
			pileData.arrSignal.set(nMaxPos, pData[nMaxPos]);
		}

		// Runs unconditionally because the type 2 DC removal below fades its baseline toward the
		// current fPileTop.
		FindPileTop(pileData); // 寻找桩顶反射

		if (pInfo.nRemoveFlag == 1) { // 把积分后产生的直流消除
			// The inner call also rescales fAmplify against the integrated peak before this method
			// applies its own rescale below.
			ZitRemoveOneWaveDc(pileData, 2);
		}
		if (m_nJudgeFlag == 1) { // 寻找桩顶反射
			FindPileTop(pileData);
		}

		retObjects = pileData.GetMaxData(1, nMaxPos);
		fNewMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		if (fNewMax < 0.0001f) { // 调整放大比例
			pileData.fAmplify = 1.0f;
		} else {
			pileData.fAmplify = fOldMax * pileData.fAmplify / fNewMax;
		}
	}

	/**
	 * Applies an 81-coefficient filter built by Calgene. Types outside 0..3, non-positive cutoffs,
	 * or a low cutoff not below the high one leave the signal untouched. Type 0 uses fHighCutOff
	 * as its single cutoff, type 1 uses fLowCutOff, types 2 and 3 need both.
	 */
	public void ZitFilterOneWave(short nFilterType, float fLowCutOff, float fHighCutOff, CPileData pileData) {
		// 滤波器处理
		float fOldMax, fNewMax;
		int nMaxPos;
		final short H = 81;
		int i;
		double[] H1 = new double[H];
		double[] H2 = new double[H];

		if (pileData.nDelFlag < 0) { // 杂波退出
			return;
		}
		if (pileData.nSaveLen <= 0) { // 数据点数少于0退出
			return;
		}
		if (nFilterType < 0 || nFilterType > 3) { // 不在滤波器类型范围
			return;
		}
		Object[] retObjects = pileData.GetMaxData(1, 0);
		fOldMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		switch (nFilterType) {
		case 0: // 截止频率取fHighCutOff
			if (fHighCutOff <= 0.0f)
				return;
			fLowCutOff = fHighCutOff;
			break;
		case 1: // 截止频率取fLowCutOff
			if (fLowCutOff <= 0.0f)
				return;
			break;
		case 2: // 需要两个截止频率
		case 3:
			if (fLowCutOff <= 0.0f || fHighCutOff <= 0.0f) // 无需滤波
				return;
			if (fLowCutOff >= fHighCutOff) {
				return;
			}
		}

		m_nOrientFlag = (short) GetFirstWaveOrient(pileData);
		datasamplenum = pileData.nSaveLen;
		double[] pArray = new double[datasamplenum];
		datasampletime = datasamplenum * datasampleint;
		SetSampleNum(datasamplenum);
		SetSampleTime(datasampletime);

		// 建立滤波器系数
		Calgene(nFilterType, fLowCutOff, fHighCutOff, H1, H2, H);
		for (i = 0; i < datasamplenum; i++) {
			pArray[i] = pileData.arrSignal.get(i);
		}
		Corfilt(datasamplenum, pArray, H, H1); // 滤波器，pArray是输出
		for (i = 0; i < datasamplenum; i++) {
			pileData.arrSignal.set(i, (float) pArray[i]);
		}

		if (m_nJudgeFlag == 1) {
			FindPileTop(pileData);
		}

		retObjects = pileData.GetMaxData(1, nMaxPos);
		fNewMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		if (fNewMax < 0.0001f) {
			pileData.fAmplify = 1.0f;
		} else {
			pileData.fAmplify = fOldMax * pileData.fAmplify / fNewMax;
		}
	}

	/**
	 * Works in place, so later windows include already-averaged values. The mean of samples
	 * i..i+nWidth-1 is stored at i+offset, e.g. width 5 stores at i+2. nWidth must be at least 1
	 * to keep that index inside the list.
	 */
	public void Smooth(ArrayList<Float> arrSignal, float[] pSmoothData, int nSaveLen, int nWidth) {
		// 滑动平均的平滑处理，以窗口中心为中心进行
		float fSum;
		int i, j;
		int offset; // 偏移量

		offset = nWidth / 2; // 窗口的中心点位置
		// The window runs only while it fits, so edge samples stay raw; e.g. width 5 over 10
		// samples writes indexes 2..7 only. A width above nSaveLen changes nothing.
		for (i = 0; i < nSaveLen - nWidth + 1; i++) {
			fSum = 0.0f;
			for (j = 0; j < nWidth; j++) {
				fSum += (float) arrSignal.get(i + j);
			}
			arrSignal.set(i + offset, fSum / nWidth);
		}
		for (i = 0; i < nSaveLen; i++) {
			pSmoothData[i] = (float) arrSignal.get(i);
		}
	}

	/**
	 * PitAnalyzeOneWave calls this only for widths of 3 or more.
	 */
	public void ZitSmoothOneWave(CPileData pileData, int nWidth) {
		// 平滑处理
		float fOldMax, fNewMax;
		int nMaxPos;
		float[] pData;

		if (pileData.nDelFlag < 0) { // 杂波
			return;
		}
		if (pileData.nSaveLen <= 0) { // 数据点少于零
			return;
		}
		Object[] retObjects = pileData.GetMaxData(1, 0);
		fOldMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		pData = new float[pileData.nSaveLen]; // 申请内存

		Smooth(pileData.arrSignal, pData, pileData.nSaveLen, nWidth);
		for (nMaxPos = 0; nMaxPos < pileData.nSaveLen; nMaxPos++) {
			pileData.arrSignal.set(nMaxPos, pData[nMaxPos]);
		}
		if (m_nJudgeFlag == 1) {
			FindPileTop(pileData); // 重新寻找桩顶反射
		}

		retObjects = pileData.GetMaxData(1, nMaxPos);
		fNewMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		if (fNewMax < 0.0001f) {
			pileData.fAmplify = 1.0f;
		} else {
			pileData.fAmplify = fOldMax * pileData.fAmplify / fNewMax;
		}
	}

	/**
	 * Runs the enabled steps in a fixed order on one result wave; later steps read fPileTop and
	 * fPileBottom from earlier pile-top searches, so reordering changes results.
	 */
	public void PitAnalyzeOneWave(CPileData pileData) {
		if (pZitFile == null) {
			return;
		}
		if (pileData.nSaveLen <= 0) {
			return;
		}
		datasampleint = pZitFile.m_PileInfo.fSampleDt; // 采样间隔，换算为秒
		datasampleint /= 1000000.0f;

		// 去直流
		pZitFile.m_PileInfo.nRemoveFlag = 1;
		// When nAccVelFlag is 1 the segmented removal uses fPileTop, which here is still the value
		// RestoreOneWave carried over from the previous analysis.
		if (pZitFile.m_PileInfo.nRemoveFlag == 1) { // 需要去直流
			if (pZitFile.m_PileInfo.nAccVelFlag == 1) { // 按段去直流
				ZitRemoveOneWaveDc(pileData, 2);
			} else {
				ZitRemoveOneWaveDc(pileData, 1);
			}
		}

		// 积分
		if (pZitFile.m_PileInfo.nIntegFlag == 1) { // 需要积分
			if (pZitFile.m_PileInfo.nAccVelFlag == 1) { // 对于速度不需要积分
			} else {
				ZitIntegOneWave(pileData);
			}
		}

		// 小波
		if (pZitFile.m_PileInfo.fWaveletScale > 0) {
			ZitWaveletOneWave(pileData);
		}

		// 滤波器
		if (pZitFile.m_PileInfo.nFilterType >= 0) { // 需要滤波
			// fLowPassF goes in as the low cutoff and fHighPassF as the high one.
			ZitFilterOneWave(pZitFile.m_PileInfo.nFilterType, pZitFile.m_PileInfo.fLowPassF,
					pZitFile.m_PileInfo.fHighPassF, pileData);
		}

		// 平滑处理
		if (pZitFile.m_PileInfo.nSmooth >= 3) { // 需要平滑处理
			ZitSmoothOneWave(pileData, pZitFile.m_PileInfo.nSmooth);
		}

		// 放大
		if (pZitFile.m_PileInfo.nMagType == 2
				|| pZitFile.m_PileInfo.nMagType < 2 && pZitFile.m_PileInfo.fMagnify > 1) {
			// 以开始点为相对点进行放大的起始延时
			if (pZitFile.m_PileInfo.fMagDelay > pZitFile.m_PileInfo.fPileLen * 0.8f) {
				// Resetting the stored setting means later waves also start their gain ramp at the
				// pile top.
				pZitFile.m_PileInfo.fMagDelay = 0.0f;
			}
			ZitMagOneWave(pileData, pZitFile.m_PileInfo.nMagType, pZitFile.m_PileInfo.fMagDelay,
					pZitFile.m_PileInfo.fMagnify);
		}

		// 旋转
		if (pZitFile.m_PileInfo.nRotation != 0) { // 0不旋转
			// nRotation is the percentage of the largest magnitude used as the end tilt; see
			// Rotation.
			ZitRotateOneWave(pileData, pZitFile.m_PileInfo.nRotation);
		}

		if (m_nJudgeFlag == 1) { // 寻找桩顶反射
			FindPileTop(pileData);
		}
	}

	/**
	 * Returns {start index, largest magnitude}; the fSide argument is ignored. The scan starts at
	 * the earlier of the positive maximum and negative minimum; both start at 0, so a signal with
	 * no negative sample uses index 0 for the minimum.
	 */
	public Object[] FindRotStart(ArrayList<Float> arrSignal, int nDataLen, int nTop, float fSide) {
		int i, nRemoveStart, nZeroCross;
		int s1 = 0, s2 = 0;
		float fMax, fMin, fLimit1, fLimit2;

		fMax = 0.0f;
		fMin = 0.0f;
		for (i = 0; i < nDataLen; i++) {
			if ((float) arrSignal.get(i) > fMax) {
				fMax = (float) arrSignal.get(i);
				s1 = i;
			}
			if ((float) arrSignal.get(i) < fMin) {
				fMin = (float) arrSignal.get(i);
				s2 = i;
			}
		}
		nZeroCross = s1;
		if (s1 > s2) {
			nZeroCross = s2;
		}
		fLimit1 = Math.abs(fMax);
		fLimit2 = Math.abs(fMin);
		if (fLimit1 > fLimit2) {
			fSide = fLimit1;
		} else {
			fSide = fLimit2;
		}

		// Takes the first sample within 0.001 of zero or followed by a sign change, never earlier
		// than nTop; e.g. extremes at 40 and 90 with a sign change between 55 and 56 give 55 for
		// nTop 30, or 70 for nTop 70.
		for (; nZeroCross < nDataLen - 1; nZeroCross++) {
			if (Math.abs((float) arrSignal.get(nZeroCross)) < 0.001f
					|| (float) arrSignal.get(nZeroCross) > 0
							&& (float) arrSignal.get(nZeroCross + 1) < 0
					|| (float) arrSignal.get(nZeroCross) < 0
							&& (float) arrSignal.get(nZeroCross + 1) > 0) {
				if (nZeroCross > nTop) {
					nRemoveStart = nZeroCross; // 第一个零交叉
				} else {
					nRemoveStart = nTop;
				}
				return new Object[] { nRemoveStart, fSide };
			}
		}
		// With no crossing found the tilt starts at nTop.
		nRemoveStart = nTop;
		return new Object[] { nRemoveStart, fSide };
	}

	/**
	 * Subtracts a straight ramp, zero at nRemoveStart and growing by fEnd / (nDataLen -
	 * nRemoveStart) per sample. For type 0 fEnd is fFactor percent of the largest magnitude:
	 * fFactor 10 with magnitude 2 gives 0.2, and starting at 100 of 300 samples the last is
	 * lowered by 0.199.
	 */
	public void Rotation(ArrayList<Float> arrSignal, int nDataLen, float fFactor, int nTop, int nRotateType) {
		// 旋转处理
		int nRemoveStart, i;
		float fSide, fEnd, fPlusVal;

		Object[] retObjects = FindRotStart(arrSignal, nDataLen, nTop, 0.0f);
		nRemoveStart = (int) retObjects[0];
		fSide = (float) retObjects[1];
		fEnd = fFactor * fSide / 100.0f;

		// Other types use the tail level: samples nDataLen-50 through nDataLen-2 (49 values)
		// summed and divided by 50, so nDataLen must be at least 50.
		if (nRotateType != 0) {
			fEnd = 0;
			for (i = nDataLen - 50; i < nDataLen - 1; i++) {
				fEnd += (float) arrSignal.get(i);
			}
			fEnd = fEnd / 50;
		}
		for (i = nRemoveStart; i < nDataLen; i++) {
			fPlusVal = fEnd / (nDataLen - nRemoveStart);
			arrSignal.set(i, (float) arrSignal.get(i) - (i - nRemoveStart) * fPlusVal);
		}
	}

	/**
	 * Always uses the percentage form (type 0), starting no earlier than the pile-top index.
	 */
	public void ZitRotateOneWave(CPileData pileData, float fFactor) {
		// 旋转处理
		float fOldMax, fNewMax;
		int nMaxPos, nTop;

		if (pInfo == null) {
			return;
		}
		if (pileData.nDelFlag < 0) {
			return;
		}
		if (pileData.nSaveLen <= 0) {
			return;
		}
		Object[] retObjects = pileData.GetMaxData(1, 0);
		fOldMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		nTop = (int) (pileData.fPileTop * 1000 / pInfo.fSampleDt);
		Rotation(pileData.arrSignal, pileData.nSaveLen, fFactor, nTop, 0);

		retObjects = pileData.GetMaxData(1, nMaxPos);
		fNewMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		if (fNewMax < 0.0001f) {
			pileData.fAmplify = 1.0f;
		} else {
			pileData.fAmplify = fOldMax * pileData.fAmplify / fNewMax;
		}
	}

	/**
	 * Raises the gain from 1 at nStartPoint across [nStartPoint, nEndPoint), then applies a
	 * constant gain to the rest; factors below 1 do nothing. Type 0 grows exponentially toward
	 * fMagnify: 4 over samples 100..200 gives 2 at sample 150 and 4 from sample 200 on.
	 */
	public void Magnify(int nMagType, int nStartPoint, int nEndPoint, float fMagnify, ArrayList<Float> arrSignal,
			int nDataLen) {
		// 放大处理
		int i;
		double a;
		float b;

		if (fMagnify < 1) {
			return;
		}
		if (nMagType == 0) { // 指数放大
			a = Math.log(fMagnify) / (nEndPoint - nStartPoint);
			for (i = nStartPoint; i < nEndPoint; i++) {
				b = (float) arrSignal.get(i);
				arrSignal.set(i, (float) b * (float) Math.exp(a * (i - nStartPoint)));
			}
			for (i = nEndPoint; i < nDataLen; i++) {
				arrSignal.set(i, (float) arrSignal.get(i) * fMagnify);
			}
		} else { // 线性放大
			// The linear form ends at 1 + fMagnify: 4 over 100..200 gives 3 at sample 150 and 5
			// from sample 200 on.
			a = fMagnify / (nEndPoint - nStartPoint);
			for (i = nStartPoint; i < nEndPoint; i++) {
				b = (float) arrSignal.get(i);
				arrSignal.set(i, (float) b * (float) (1.0 + a * (i - nStartPoint)));
			}
			for (i = nEndPoint; i < nDataLen; i++) {
				arrSignal.set(i, (float) arrSignal.get(i) * (1.0f + fMagnify));
			}
		}
	}

	/**
	 * Amplifies from a start after the pile top up to the pile-bottom index, carrying the final
	 * gain to the end of the wave.
	 */
	public void ZitMagOneWave(CPileData pileData, short nMagType, float fMagDelay, float fMagnify) {
		float fOldMax, fNewMax; // 放大处理，以桩底为放大的终点
		int nMaxPos, nStartPos, nEndPos, nTopPos, nBottomPos;

		if (pInfo == null) {
			return;
		}
		if (pileData.nDelFlag < 0) {
			return;
		}
		if (pileData.nSaveLen <= 0) {
			return;
		}

		Object[] retObjects = pileData.GetMaxData(1, 0);
		fOldMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		nTopPos = (int) (pileData.fPileTop * 1000 / pInfo.fSampleDt);
		if (nTopPos < 0) {
			nTopPos = 0;
		}

		// E.g. fMagDelay 2, nWaveSpeed 4000 and fSampleDt 25 put the start 40 samples after the
		// pile top.
		nStartPos = nTopPos + (int) (fMagDelay * 2000000 / pInfo.nWaveSpeed / pInfo.fSampleDt);
		// fPileBottom counts from the pile top and is clipped to the last sample; a start beyond
		// that end falls back to the pile top.
		nBottomPos = nTopPos + (int) (pileData.fPileBottom * 1000 / pInfo.fSampleDt);
		if (nBottomPos >= pileData.nSaveLen) {
			nBottomPos = pileData.nSaveLen - 1;
		}
		nEndPos = nBottomPos;
		if (nStartPos > nEndPos) {
			nStartPos = nTopPos;
		}
		if (nMagType == 2) { // 自动计算放大倍数，按指数放大
			float fEndData = (float) pileData.arrSignal.get(nEndPos);
			// The gain is the pile-top sample over the end sample, so a ratio under 1 leaves the
			// wave unchanged through Magnify's early return.
			fMagnify = Math.abs((float) pileData.arrSignal.get(nTopPos) / fEndData);
			nMagType = 0;
			Magnify(nMagType, nStartPos, nEndPos, fMagnify, pileData.arrSignal, pileData.nSaveLen);
		} else {
			Magnify(nMagType, nStartPos, nEndPos, fMagnify, pileData.arrSignal, pileData.nSaveLen);
		}

		retObjects = pileData.GetMaxData(1, nMaxPos);
		fNewMax = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		if (fNewMax < 0.0001f) {
			pileData.fAmplify = 1.0f;
		} else {
			pileData.fAmplify = fOldMax * pileData.fAmplify / fNewMax;
		}
	}

	/**
	 * Records display settings, pile top and bottom, fAmplify and the current peak before the
	 * result signal is replaced by a copy of the raw wave.
	 */
	public void RestoreOneWave(int nWaveIndex) {
		// 把原始数据恢复到分析结果中
		short nDispNap, nCursorX; // 曲线展幅和游标参数
		float fDispNap, fPileTop, fPileBottom, fAmplify;
		int nMaxPos;
		Object[] retObjects;
		float fOld, fNew;

		CPileData pPileData = pZitFile.arrPileResult.get(nWaveIndex);
		CPileData pRawData = pZitFile.arrPileData.get(nWaveIndex);
		nDispNap = (short) pPileData.nDispNap;
		fDispNap = pPileData.fDispNap;
		fPileTop = pPileData.fPileTop;
		fPileBottom = pPileData.fPileBottom;
		fAmplify = pPileData.fAmplify;

		retObjects = pPileData.GetMaxData(1, 0);
		fOld = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		nCursorX = pPileData.nCursorX;

		if (pPileData == pRawData) { // 结果与原始数据为同一对象时另建结果
			// A separate result keeps the raw list untouched by the in-place steps that follow;
			// the settings saved above go onto the new object.
			pPileData = new CPileData();
			pZitFile.arrPileResult.set(nWaveIndex, pPileData);
		}
		pPileData.arrSignal.clear(); // 完全相等的原数据
		pPileData.arrSignal.addAll(pRawData.arrSignal);
		pPileData.nSaveLen = pRawData.nSaveLen;

		pPileData.nDispNap = (short) nDispNap;
		pPileData.fDispNap = fDispNap;
		pPileData.fPileTop = fPileTop;
		pPileData.fPileBottom = fPileBottom;
		pPileData.m_YMove = 0.0f;
		pPileData.fAmplify = fAmplify;
		pPileData.nCursorX = (short) nCursorX;

		retObjects = pPileData.GetMaxData(1, nMaxPos);
		fNew = (float) retObjects[0];
		nMaxPos = (int) retObjects[1];
		// The saved factor is rescaled by the previous processed peak over the raw copy's peak.
		if (fNew < 0.0001f) {
			pPileData.fAmplify = 1.0f;
		} else {
			pPileData.fAmplify = fOld * pPileData.fAmplify / fNew;
		}
	}
}
