/*
 * Reads a pile test stream as a series of tagged headers, each followed by a block of 8-byte
 * doubles, and turns each block into a CPileData scaled by the header's rate. m_PitPileInfo is
 * shared state: ReadHead overwrites its fields for every block, so PacketPitData must run before
 * the next ReadHead. After the stream ends, every wave is copied to arrPileResult and CPileAnalyze
 * runs over this file.
 */
package com.fenvotia.parser.zit.pit;

import com.fenvotia.parser.utils.ByteUtil;

import java.io.DataInputStream;
import java.util.ArrayList;

public class CPitFile{
    public CZitPileInfo m_PileInfo;
    public CPitPileInfo m_PitPileInfo;
    public ArrayList<CPileData> arrPileData;
    public ArrayList<CPileData> arrPileResult;
    public short nWaveNum;
    public int m_fileSize;

    public CPitFile() {
        this.m_PileInfo = new CZitPileInfo();
        this.m_PitPileInfo = new CPitPileInfo();
        this.arrPileData = new ArrayList<CPileData>();
        this.arrPileResult = new ArrayList<CPileData>();
    }

    public void PacketPitData(final CPileData pPileData, final double[] datilezhen) {
        // Example: m_datalen 8192 gives 1024 samples. With fPileLen 10 and nWaveSpeed 4000,
        // fPileBottom is 2000*10/4000 = 5.0, the same as CalLenOrTime(fPileLen, 1).
        pPileData.nSaveLen = (short) (this.m_PitPileInfo.m_datalen / 8);
        pPileData.fPileTop = this.m_PitPileInfo.fPileTop;
        pPileData.fPileBottom = (float) (2000.0f * this.m_PitPileInfo.fPileLen / this.m_PitPileInfo.nWaveSpeed);
        pPileData.fAmplify = 1.0f;
        for (int i = 0; i < this.m_PitPileInfo.m_datalen / 8; ++i) {
            pPileData.arrSignal.add((float) (datilezhen[i] * this.m_PitPileInfo.rate));
        }
    }

    public void Load(DataInputStream in) throws Exception {
        boolean more = true;
        this.m_PitPileInfo.m_pilenum = 0;
        this.nWaveNum = 0;
        // The left-hand more lets a failed ReadHead inside the blow loop end the outer loop
        // without reading another header.
        while (more && (more = this.m_PitPileInfo.ReadHead(in))) {
            final byte[] data1 = new byte[this.m_PitPileInfo.m_datalen];
            in.read(data1);
            // OnlyAverageData consumes three more tag records after the block; when their tags
            // match, the block just read is stored as one wave.
            if (this.m_PitPileInfo.OnlyAverageData(in)) {
                final CPileData pPileData = new CPileData();
                final double[] datilezhen = new double[this.m_PitPileInfo.m_datalen / 8];
                for (int i = 0; i < this.m_PitPileInfo.m_datalen / 8; ++i) {
                    datilezhen[i] = ByteUtil.bytesToDouble(data1, i * 8, true);
                }
                this.PacketPitData(pPileData, datilezhen);
                this.arrPileData.add(pPileData);
                ++this.nWaveNum;
            } else {
                // Otherwise the first block is dropped, and nBlow further header-plus-block
                // records are read and stored as separate waves. nBlow is left at -1 when this
                // loop runs to its end.
                while (this.m_PitPileInfo.nBlow-- != 0) {
                    more = this.m_PitPileInfo.ReadHead(in);
                    if (!more) {
                        break;
                    }
                    final byte[] data2 = new byte[this.m_PitPileInfo.m_datalen];
                    in.readFully(data2);
                    final CPileData pPileData = new CPileData();
                    final double[] datilezhen = new double[this.m_PitPileInfo.m_datalen / 8];
                    for (int i = 0; i < this.m_PitPileInfo.m_datalen / 8; ++i) {
                        datilezhen[i] = ByteUtil.bytesToDouble(data2, i * 8, true);
                    }
                    this.PacketPitData(pPileData, datilezhen);
                    this.arrPileData.add(pPileData);
                    ++this.nWaveNum;
                }
            }
        }
        for (int j = 0; j < this.nWaveNum; ++j) {
            this.arrPileResult.add(this.arrPileData.get(j));
        }
        final CPileAnalyze Analyze = new CPileAnalyze();
        this.m_PileInfo.nIntegFlag = 1;
        Analyze.pZitFile = this;
        Analyze.pInfo = this.m_PitPileInfo;
        Analyze.m_nCurWave = 0;
        Analyze.m_nAppFlag = 1;
        Analyze.m_nJudgeFlag = 1;
        Analyze.Pit();
    }
}
