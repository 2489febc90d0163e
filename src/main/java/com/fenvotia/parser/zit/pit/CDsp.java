/*
 * Signal-processing helpers that mostly work on arrays in place: a radix-2 FFT over _complex
 * values, builders for wavelet-shaped kernels, correlation and convolution filters, peak
 * normalization and a windowed-sinc FIR designer. The sample time and sample count set through the
 * setters drive CalSamplefre. Calgene uses CalSamplefre to turn cutoff frequencies into radians
 * per sample before taking the FFT of its taps. WaveT chains Wave_Sample_L with NeiJin to filter a
 * signal with a fixed 255-point kernel. Wave_Sample_L (kind 0) and Calgene both call FFt, so the
 * lengths they pass should be powers of two.
 */
package com.fenvotia.parser.zit.pit;

public class CDsp {
    public double m_sampletimedouble;
    public double m_sampletimeint;
    public int m_samplenumberUINT;

    /**
     * Sets the count that CalSamplefre divides the sample time by; call this and SetSampleTime
     * before Calgene.
     */
    public void SetSampleNum(int nSampleNum) {
        m_samplenumberUINT = nSampleNum;
    }

    public void SetSampleTime(double dblSampleTime) {
        m_sampletimedouble = dblSampleTime;
    }
    /**
     * In-place forward FFT of the first N entries of data, with N a power of two. Each of the
     * log2(N) stages forms a + b·e^(-iθ) and a - b·e^(-iθ), reading one scratch buffer and writing
     * the other, so no bit-reversal pass is needed.
     */
    public void FFt(int N, _complex[] data) {
        int nBase;
        int nCurr_Flag;
        int nGroups;
        int i, j, k, m, p, q;
        double theta_Rad;
        double dCos, dSin;

        // Input is copied into Old, which the first stage (m = 1, odd) reads.
        _complex[] pc8Data_Old = new _complex[N];
        _complex[] pc8Data_New = new _complex[N];


        for (i = 0; i < N; i++) {
            pc8Data_Old[i] = new _complex();
            pc8Data_New[i] = new _complex();
            pc8Data_Old[i].x = data[i].x;
            pc8Data_Old[i].y = data[i].y;

        }

        double a = (double) N;
        double b = 2.0;
        double d=Math.log10(a);
        double d2=Math.log10(b);
        // c is log2(N), the number of butterfly stages.
        double c = d/d2;
        for (m = 1; m <= (int) (c); m++)
        {
            // Per stage, nBase halves from N/2 down to 1 while nCurr_Flag stays N/2, so nGroups
            // doubles. For N = 4, stage 1 has one group pairing (0,2) and (1,3); stage 2 has two
            // groups pairing (0,1) and (2,3).
            nBase = (int) (Math.pow(2, (int) (c) - m));
            nCurr_Flag = (int) (Math.pow(2, (int) (c) - 1));
            nGroups = nCurr_Flag / nBase;

            for (int l1 = 0; l1 < nGroups; l1++)
            {

                // Inputs come from p + k and j + k with p = 2i and j = p + nBase; outputs go to i
                // + k and i + k + N/2, which leaves the result in natural order.
                i = l1 * nBase;
                p = i * 2;
                j = p + nBase;
                // The angle is i·2π/N, using a rounded constant for 2π.
                theta_Rad = i * 6.2831852 / a;
                // twiddle factors are rounded to float precision
                dCos = (float) Math.cos(theta_Rad);
                dSin = (float) Math.sin(theta_Rad);

                // stages alternate between the two buffers
                if (m % 2 == 0) {
                    for (k = 0; k < nBase; k++) {
                        q = i + k;
                        pc8Data_Old[q].x = pc8Data_New[p + k].x + pc8Data_New[j + k].x * dCos + pc8Data_New[j + k].y * dSin;

                        pc8Data_Old[q].y = pc8Data_New[p + k].y - pc8Data_New[j + k].x * dSin + pc8Data_New[j + k].y * dCos;


                        pc8Data_Old[q + nCurr_Flag].x = pc8Data_New[p + k].x - pc8Data_New[j + k].x * dCos - pc8Data_New[j + k].y * dSin;

                        pc8Data_Old[q + nCurr_Flag].y = pc8Data_New[p + k].y + pc8Data_New[j + k].x * dSin - pc8Data_New[j + k].y * dCos;
                    }

                } else {
                    for (k = 0; k < nBase; k++) {
                        q = i + k;
                        pc8Data_New[q].x = pc8Data_Old[p + k].x + pc8Data_Old[j + k].x * dCos + pc8Data_Old[j + k].y * dSin;

                        pc8Data_New[q].y = pc8Data_Old[p + k].y - pc8Data_Old[j + k].x * dSin + pc8Data_Old[j + k].y * dCos;


                        pc8Data_New[q + nCurr_Flag].x = pc8Data_Old[p + k].x - pc8Data_Old[j + k].x * dCos - pc8Data_Old[j + k].y * dSin;

                        pc8Data_New[q + nCurr_Flag].y = pc8Data_Old[p + k].y + pc8Data_Old[j + k].x * dSin - pc8Data_Old[j + k].y * dCos;

                    }
                }
            }
        }
        // With an even stage count the last stage wrote Old, so it is copied into New before the
        // result goes back to data.
        if ((int) (c) % 2 == 0)
        {
            for (i = 0; i < N; i++) {
                pc8Data_New[i].x = pc8Data_Old[i].x;
                pc8Data_New[i].y = pc8Data_Old[i].y;
            }
        }
        for (i = 0; i < N; i++) {
            data[i].x = pc8Data_New[i].x;
            data[i].y = pc8Data_New[i].y;

        }


    }


    /**
     * Builds a sample_size-point kernel sampled at t = pos·sample_fre around the centre, with
     * sigma clamped to 0.1..8. Kind 0 writes the FFT of a Gaussian-enveloped complex exponential,
     * real part to mother_o and imaginary part to mother_e. Kind 1 writes only mother_o, and any
     * other kind writes nothing.
     */
    public void Wave_Sample_L(double sigma, int kind_bool, double sample_fre, int sample_size, double[] mother_o, double[] mother_e)
    {
        sigma = (sigma <= 0.1 ? 0.1 : sigma);
        sigma = (sigma > 8 ? 8 : sigma);
        int Temp_int;
        int Temp_pos;

        _complex[] sample_mother = new _complex[sample_size];
        for (Temp_int = 0; Temp_int < sample_size; Temp_int++)
            sample_mother[Temp_int] = new _complex();
        if (kind_bool == 0) {
            // The loop runs sample_size + 1 times but skips pos 0 and shifts positive positions
            // down one slot, so exactly sample_size values are stored: for sample_size 4, pos -2,
            // -1, 1 and 2 land in slots 0..3.
            for (Temp_int = 0; Temp_int <= sample_size; Temp_int++) {
                Temp_pos = Temp_int - sample_size / 2;
                if (Temp_pos != 0) {
                    double xt, fenzi;
                    // The envelope is exp(-t²/(2σ²)) with t = pos·sample_fre, and the oscillation
                    // angle is 2t/σ.
                    fenzi = Math.exp((Temp_pos * Temp_pos) * sample_fre * sample_fre * (-0.5) / (sigma * 1.0 * sigma));
                    xt = Temp_pos * 2 * sample_fre / sigma;
                    if (Temp_pos > 0)
                        sample_mother[Temp_int - 1].x = fenzi * Math.cos(xt);
                    else
                        sample_mother[Temp_int].x = fenzi * Math.cos(xt);
                    if (Temp_pos > 0)
                        sample_mother[Temp_int - 1].y = fenzi * Math.sin(xt);
                    else
                        sample_mother[Temp_int].y = fenzi * Math.sin(xt);

                }
            }
            // The kernel is replaced by its spectrum here, so sample_size must be a power of two.
            FFt(sample_size, sample_mother);
            for (Temp_int = 0; Temp_int < sample_size; Temp_int++) {
                mother_o[Temp_int] = sample_mother[Temp_int].x;
                mother_e[Temp_int] = sample_mother[Temp_int].y;
            }
        } else if (kind_bool == 1) {
            double sigma2;
            for (Temp_int = 0; Temp_int < sample_size; Temp_int++) {
                Temp_pos = Temp_int - sample_size / 2;
                sigma2 = Math.exp((Temp_pos * Temp_pos) * sample_fre * sample_fre *
                        (-0.5) / (sigma * sigma));

                // The shape is (1 - t²/σ²)·exp(-t²/(2σ²)), then raised to the fifth power and
                // scaled by sqrt(1/σ); at the centre (t = 0) this gives sqrt(1/σ).
                mother_o[Temp_int] = (1 - (Temp_pos * Temp_pos) * sample_fre * sample_fre /
                        (sigma * sigma)) * sigma2;
                mother_o[Temp_int] =  Math.sqrt(1 / sigma) * mother_o[Temp_int] * mother_o[Temp_int] *
                        mother_o[Temp_int] * mother_o[Temp_int] * mother_o[Temp_int];
            }
        }
    }


    /**
     * Full linear convolution of pdbl1 with pdbl2, of length nSize + nsize2 - 1 with out-of-range
     * samples read as zero; the centred nSize values then overwrite pdbl1.
     */
    public void Corfilt(int nSize, double[] pdbl1, int nsize2, double[] pdbl2) {
        int i, j;
        int nSize3;
        double[] temp;
        nSize3 = nSize + nsize2 - 1;
        temp = new double[nSize3];
        for (i = 0; i < nSize3; i++) {
            temp[i] = 0;
            for (j = 0; j < nsize2; j++) {
                int n = i - j;
                double x = (n >= 0 && (n < nSize) ? pdbl1[n] : 0);
                temp[i] = x * pdbl2[j] + temp[i];
            }
        }

        // Skipping nsize2/2 leading values aligns output with input: for nSize 5 and nsize2 3,
        // temp[1..5] is kept.
        nSize3 = (int) (nsize2 / 2);
        for (i = nSize3; i < nSize + nSize3; i++) {
            pdbl1[i - nSize3] = temp[i];
        }
    }

    /**
     * Scales ptr so its largest magnitude becomes almost exactly valve; size must be at least 1
     * because ptr[0] seeds the maximum.
     */
    public void guiyihua(double[] ptr, int size, double valve) {
        double max = Math.abs(ptr[0]);
        for (int i = 1; i < size; i++) {
            if (max < Math.abs(ptr[i]))
                max = Math.abs(ptr[i]);
        }
        // The small offset keeps an all-zero array from dividing by zero, leaving it zero; for a
        // peak of 4 and valve 1 the factor is about 0.25.
        max = valve / (max + 0.000001);
        for (int i = 0; i < size; i++) {
            ptr[i] *= max;
        }
    }

    /**
     * Centered correlation with a kernel of odd length sample_size, so two+sample_size/2 stays in
     * 0..sample_size-1. Below the centre, negative indexes reflect to two-one, and taps that still
     * fall off a signal shorter than the kernel count as zero. Results go to temp first, so every
     * tap reads unmodified input.
     */
    public void NeiJin(int size, double[] ingredient, int sample_size, double[] sample_mother) {
        int one, two;
        double[] temp = new double[size + 1];
        for (one = 0; one < size; one++) {
            temp[one] = 0;
            for (two = -(sample_size / 2); two <= sample_size / 2; two++) {
                if (one < sample_size / 2) {
                    if (Math.abs(one - two) >= size)
                        continue;
                    if ((one - two) > 0)
                        temp[one] = temp[one] + ingredient[one - two] *
                                sample_mother[two + sample_size / 2];
                    else
                        temp[one] = temp[one] + ingredient[two - one] *
                                sample_mother[two + sample_size / 2];
                } else {
                    // At or past the centre, one - two is never negative. When it runs off the
                    // end, two is negative and one + two reflects the tap back inside the signal:
                    // for size 300, one 250 and two -60, index 190 is read.
                    if ((one - two) >= size)
                        temp[one] = temp[one] + ingredient[one + two] *
                                sample_mother[two + sample_size / 2];
                    else
                        temp[one] = temp[one] + ingredient[one - two] *
                                sample_mother[two + sample_size / 2];
                }
            }
        }
        for (one = 0; one < size; one++)
            ingredient[one] = temp[one];
    }

    /**
     * Builds a one-sided kernel starting at t = 0 (t = index·sample_fre), with sigma clamped to
     * 0.1..58; mother[0] is 1 for both kinds. Kind 0 is a Gaussian-enveloped cosine of angle 6t/σ,
     * kind 1 is (1 - t²/σ²)·exp(-t²/(2σ²)), and any other kind leaves mother untouched.
     */
    public void NeiJj_Sample_L(double sigma, int kind_bool, double sample_fre, int sample_size, double[] mother)
    {
        sigma = (sigma < 0.1 ? 0.1 : sigma);
        sigma = (sigma > 58.0 ? 58.0 : sigma);
        int Temp_int;

        if (kind_bool == 0) {
            for (Temp_int = 0; Temp_int < sample_size; Temp_int++) {
                double xt, fenzi;
                fenzi = Math.exp((Temp_int * Temp_int) * sample_fre * sample_fre * (-0.5) / (sigma * sigma));
                xt = Temp_int * 6 * sample_fre / sigma;
                mother[Temp_int] = fenzi * Math.cos(xt);
            }
        } else if (kind_bool == 1) {
            double sigma2;
            for (Temp_int = 0; Temp_int < sample_size; Temp_int++) {
                sigma2 = Math.exp((Temp_int * Temp_int) * sample_fre * sample_fre *
                        (-0.5) / (sigma * sigma));
                mother[Temp_int] = (1 - (Temp_int * Temp_int) * sample_fre * sample_fre /
                        (sigma * sigma)) * sigma2;
            }
        }
    }

    /**
     * Forward correlation: each output sums ingredient[one + two]·sample_mother[two] over the
     * kernel and drops taps past the end, so the last outputs use fewer taps. Results collect in
     * temp so later outputs still read unmodified input.
     */
    public void NeiJi(int size, double[] ingredient, int sample_size, double[] sample_mother) {
        int one, two;
        double[] temp = new double[size + 1];
        for (one = 0; one < size; one++) {
            temp[one] = 0;
            for (two = 0; two < sample_size; two++) {
                if ((one + two) < 0) continue;
                if ((one + two) >= size) continue;
                temp[one] += ingredient[one + two] * sample_mother[two];
            }
        }
        for (one = 0; one < size; one++)
            ingredient[one] = temp[one];

    }

    /**
     * Filters ingredient in place with a 255-point kernel that Wave_Sample_L builds as kind 1 at
     * spacing 0.05, covering t from -6.35 to 6.35. Only sample_Doub is filled, and it goes to
     * NeiJin, whose odd-length requirement 255 meets.
     */
    public void WaveT(double sigma, int kind_bool, int size, double[] ingredient) {
        int one;
        int sample_size = 255;
        double[] sample_Doub = new double[sample_size];
        double[] sample_Doub_i = new double[sample_size];
        double[] detail1 = new double[size];
        double[] temp = new double[size];
        for (one = 0; one < size; one++)
            temp[one] = detail1[one] = ingredient[one];
        Wave_Sample_L(sigma, 1, 0.050, sample_size, sample_Doub, sample_Doub_i);
        NeiJin(size, detail1, sample_size, sample_Doub);

        for (one = 0; one < size; one++)
            ingredient[one] = detail1[one];
    }

    /**
     * Returns half the sampling rate, since sample time divided by sample count is the sample
     * interval. For a sample time of 1.0 over 1000 samples the interval is 0.001, the rate is 1000
     * and the result is 500.
     */
    double CalSamplefre(){
        double ld_fre=0.0;
        ld_fre=1.0/(m_sampletimedouble/(double)m_samplenumberUINT)/2.0;
        return ld_fre;
    }

    /**
     * Designs a vl_size-tap windowed-sinc FIR filter into gene and writes the magnitude of its FFT
     * to h_h. Datamodel 0..3 selects low-pass, high-pass, band-pass or band-stop; any other value
     * leaves every tap zero.
     */
    public void  Calgene(int Datamodel, double d_fpl, double d_fph, double[] gene, double[] h_h, int vl_size) {
        double d_wl = 3.1415926;
        double d_sp, d_wpl, d_wph, d_n;

        double[] c_h = new double[vl_size];
        double[] c_w = new double[vl_size];

        double d_f=CalSamplefre();
        // Cutoffs become radians per sample, with half the sampling rate mapping to about π: when
        // that is 500, a cutoff of 100 gives 0.2π and a low-pass centre tap of 0.2.
        d_wph = d_fph * d_wl / d_f;
        d_wpl = d_fpl * d_wl / d_f;
        int i;
        for (i = 0; i < vl_size; i++) {
            // n runs from -vl_size/2 upward, so -32..31 for 64 taps. d_sp is zero only at n = 0,
            // where each case uses the limit of its sinc terms.
            d_n = i - vl_size / 2;
            d_sp = d_wl * d_n;
            switch (Datamodel) {
                case 0:
                    if (d_sp == 0)
                        c_h[i] = d_wpl / d_wl;
                    else
                        c_h[i] = Math.sin(d_n * d_wpl) / d_sp;
                    break;
                case 1:
                    if (d_sp == 0)
                        c_h[i] = (d_wl - d_wpl) / d_wl;
                    else
                        c_h[i] = (Math.sin(d_sp) - Math.sin(d_n * d_wpl)) / d_sp;
                    break;
                case 2:
                    if (d_sp == 0)
                        c_h[i] = (d_wph - d_wpl) / d_wl;
                    else
                        c_h[i] = (Math.sin(d_n * d_wph) - Math.sin(d_n * d_wpl)) / d_sp;
                    break;
                case 3:
                    if (d_sp == 0)
                        c_h[i] = (d_wpl + d_wl - d_wph) / d_wl;
                    else
                        c_h[i] = (Math.sin(d_n * d_wpl) + Math.sin(d_sp) - Math.sin(d_n * d_wph)) / d_sp;
                    break;
            }
            // This is a Hann window indexed from i = 0, so the first tap is always zeroed.
            c_w[i] = (0.5 - Math.cos(6.2831852 * i / vl_size) * 0.5);
            gene[i] = c_h[i] * c_w[i];
        }

        _complex[] gene_t = new _complex[vl_size];
        for (i = 0; i < vl_size; i++) {
            gene_t[i] = new _complex();
            gene_t[i].x = gene[i];
            gene_t[i].y = 0;
        }
        // vl_size must be a power of two for FFt.
        FFt(vl_size, gene_t);

        for (i = 0; i < vl_size; i++) {

            h_h[i] = Math.sqrt(gene_t[i].x * gene_t[i].x + gene_t[i].y * gene_t[i].y);
        }


    }


}
