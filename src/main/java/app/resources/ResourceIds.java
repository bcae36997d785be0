/*
 * Holds tables of integer ids as public static final arrays, plus int constants that give
 * positions inside those arrays; there are no methods, so callers read the fields directly. The
 * field initializer builds the array a, and the static block builds every other array. Both run
 * once, in the order they appear, when the class is first initialized. The int constants are
 * compile-time constants, so the compiler copies their values into each class that reads them, and
 * changing one means recompiling those readers. The arrays, in contrast, are shared objects whose
 * elements any code can overwrite for every reader. Constants whose names carry on the lettering
 * of an array name usually form a run of consecutive values spanning that array's positions, but
 * because the listing sorts all names, each run is scattered.
 */
package app.resources;

/**
 * Attribute id arrays and the indices into them.
 */
public final class ResourceIds {
    /**
     * The only array built by its own initializer. It holds 29 values, so valid positions are 0 to
     * 28, and a1 = 28 equals its last position. Values rise from first to last, so
     * Arrays.binarySearch(a, 2130968966) returns 12: it follows 2130968652 (0), 2130968659 (1),
     * 2130968660 (2), 2130968860 to 2130968865 (3 to 8), 2130968903 (9), 2130968932 (10) and
     * 2130968933 (11).
     */
    public static final int[] a = new int[]{2130968652, 2130968659, 2130968660, 2130968860, 2130968861, 2130968862,
            2130968863, 2130968864, 2130968865, 2130968903, 2130968932, 2130968933, 2130968966, 2130969080,
            2130969087, 2130969093, 2130969094, 2130969098, 2130969118, 2130969141, 2130969265, 2130969370,
            2130969429, 2130969448, 2130969449, 2130969565, 2130969569, 2130969703, 2130969716};
    /**
     * A through H carry on the run begun by w, x, y and z, taking 4 to 11. With w = 0 the run
     * holds twelve values, the same count as the twelve entries of v.
     */
    public static final int A = 4;
    public static final int A0 = 2;
    /**
     * A1, B1 and C1 take 0, 1 and 2, one for each of the three entries of z1. Other runs such as
     * D3, E3 and F3 reuse these same numbers, so a constant only has meaning against the array it
     * was picked for.
     */
    public static final int A1 = 0;
    public static final int A2 = 0;
    public static final int A3 = 9;
    public static final int A4 = 8;
    /**
     * A6 carries on the run that starts at T5 = 0, climbs through Z5 = 6 and a6 to z6 (7 to 32),
     * and goes on to X6 = 56. S5 has 67 entries, positions 0 to 66, and this run spans that range.
     */
    public static final int A6 = 33;
    public static final int B = 5;
    public static final int B0 = 3;
    public static final int B1 = 1;
    public static final int B2 = 1;
    public static final int B4 = 9;
    public static final int B6 = 34;
    public static final int C = 6;
    public static final int C0 = 4;
    public static final int C1 = 2;
    public static final int C2 = 2;
    public static final int C4 = 10;
    public static final int C6 = 35;
    public static final int D = 7;
    public static final int D0 = 5;
    public static final int D2 = 3;
    /**
     * D3, E3 and F3 take 0 to 2, matching the three entries of C3 (2130968718, 2130968738,
     * 2130969752).
     */
    public static final int D3 = 0;
    public static final int D4 = 11;
    /**
     * D5 through N5 take 0 to 10, then O5 = 12 and P5 = 14. C5 has 16 entries, so positions 11, 13
     * and 15 carry no constant in this run.
     */
    public static final int D5 = 0;
    public static final int D6 = 36;
    public static final int E = 8;
    public static final int E0 = 6;
    public static final int E3 = 1;
    public static final int E4 = 12;
    public static final int E5 = 1;
    public static final int E6 = 37;
    public static final int F = 9;
    public static final int F0 = 7;
    public static final int F3 = 2;
    public static final int F4 = 13;
    public static final int F5 = 2;
    public static final int F6 = 38;
    public static final int G = 10;
    public static final int G0 = 8;
    /**
     * G2, H2 and I2 take 0 to 2, the three positions of F2, whose entries are 16843296, 2130969514
     * and 2130969515.
     */
    public static final int G2 = 0;
    public static final int G5 = 3;
    public static final int G6 = 39;
    public static final int H = 11;
    public static final int H0 = 9;
    public static final int H2 = 1;
    public static final int H5 = 4;
    public static final int H6 = 40;
    public static final int I0 = 10;
    public static final int I2 = 2;
    /**
     * I3 and J3 give 0 and 1 for the two entries of H3. H3 is C3 without its middle value, so I3 =
     * 0 and D3 = 0 both reach 2130968718. However, 2130969752 sits at J3 = 1 in H3 but at F3 = 2
     * in C3.
     */
    public static final int I3 = 0;
    public static final int I5 = 5;
    public static final int I6 = 41;
    public static final int J0 = 11;
    public static final int J3 = 1;
    public static final int J5 = 6;
    public static final int J6 = 42;
    /**
     * K through V take 0 to 11 for the twelve entries of J. Position 1 of J holds 2130968966, the
     * value a keeps at position 12. Reading L = 1 against a would instead return 2130968659.
     */
    public static final int K = 0;
    public static final int K0 = 12;
    public static final int K2 = 0;
    public static final int K5 = 7;
    public static final int K6 = 43;
    public static final int L = 1;
    public static final int L0 = 13;
    public static final int L2 = 1;
    /**
     * L3 and M3 give 0 and 1 for K3. Its two entries, 2130969497 and 2130969500, also appear next
     * to each other in larger arrays such as Z, x0, U1 and J2.
     */
    public static final int L3 = 0;
    public static final int L5 = 8;
    public static final int L6 = 44;
    public static final int M = 2;
    public static final int M0 = 14;
    public static final int M2 = 2;
    public static final int M3 = 1;
    public static final int M5 = 9;
    public static final int M6 = 45;
    public static final int N = 3;
    public static final int N0 = 15;
    public static final int N2 = 3;
    public static final int N5 = 10;
    public static final int N6 = 46;
    public static final int O = 4;
    public static final int O0 = 16;
    public static final int O2 = 4;
    /**
     * O3, P3 and Q3 take 0 to 2 for N3. N3 and R3 share their last two entries, 16844159 and
     * 2130969247, and differ only at position 0.
     */
    public static final int O3 = 0;
    /**
     * O4 = 0 is the only valid position of the one-entry N4. U4 = 0 and R5 = 0 likewise equal the
     * only position of the one-entry T4 and Q5.
     */
    public static final int O4 = 0;
    public static final int O5 = 12;
    public static final int O6 = 47;
    public static final int P = 5;
    public static final int P0 = 17;
    public static final int P2 = 5;
    public static final int P3 = 1;
    public static final int P5 = 14;
    public static final int P6 = 48;
    public static final int Q = 6;
    public static final int Q0 = 18;
    public static final int Q2 = 6;
    public static final int Q3 = 2;
    public static final int Q6 = 49;
    public static final int R = 7;
    public static final int R0 = 19;
    public static final int R2 = 7;
    public static final int R5 = 0;
    public static final int R6 = 50;
    public static final int S = 8;
    public static final int S0 = 20;
    /**
     * S1 and T1 give 0 and 1, the two positions of R1. The one-entry V1 repeats R1's first value,
     * 2130968673, which W1 = 0 addresses in V1.
     */
    public static final int S1 = 0;
    public static final int S2 = 8;
    public static final int S3 = 0;
    public static final int S6 = 51;
    public static final int T = 9;
    public static final int T0 = 21;
    public static final int T1 = 1;
    public static final int T2 = 9;
    public static final int T3 = 1;
    /**
     * T5 to Z5 take 0 to 6, opening the longest run, which continues at a6 = 7.
     */
    public static final int T5 = 0;
    public static final int T6 = 52;
    public static final int U = 10;
    public static final int U0 = 22;
    public static final int U2 = 10;
    public static final int U3 = 2;
    public static final int U4 = 0;
    public static final int U5 = 1;
    public static final int U6 = 53;
    public static final int V = 11;
    public static final int V0 = 23;
    public static final int V2 = 11;
    public static final int V5 = 2;
    public static final int V6 = 54;
    public static final int W0 = 24;
    public static final int W1 = 0;
    public static final int W2 = 12;
    public static final int W5 = 3;
    public static final int W6 = 55;
    public static final int X = 0;
    public static final int X0 = 25;
    public static final int X2 = 13;
    /**
     * X3, Y3, Z3, a4 and b4 take 0 to 4, one per entry of the five-entry W3.
     */
    public static final int X3 = 0;
    public static final int X4 = 0;
    public static final int X5 = 4;
    public static final int X6 = 56;
    public static final int Y = 1;
    public static final int Y0 = 26;
    /**
     * Y1 and Z1 give 0 and 1 for the two entries of X1.
     */
    public static final int Y1 = 0;
    public static final int Y2 = 14;
    public static final int Y3 = 1;
    public static final int Y4 = 1;
    public static final int Y5 = 5;
    /**
     * Y6 jumps from X6 = 56 to 59, so positions 57 and 58 of the 67-entry S5 carry no constant in
     * this run. The run then resumes one step at a time with Z6 = 60 and a7 = 61, up to f7 = 66.
     */
    public static final int Y6 = 59;
    public static final int Z0 = 27;
    public static final int Z1 = 1;
    public static final int Z2 = 15;
    public static final int Z3 = 2;
    public static final int Z4 = 2;
    public static final int Z5 = 6;
    public static final int Z6 = 60;
    /**
     * a0 through u0 take 0 to 20 in steps of one, following the array Z in the lettering.
     */
    public static final int a0 = 0;
    public static final int a1 = 28;
    public static final int a3 = 16;
    public static final int a4 = 3;
    public static final int a5 = 3;
    public static final int a6 = 7;
    public static final int a7 = 61;
    public static final int b0 = 1;
    public static final int b1 = 29;
    public static final int b3 = 19;
    public static final int b4 = 4;
    public static final int b5 = 4;
    public static final int b6 = 8;
    public static final int b7 = 62;
    public static final int c0 = 2;
    public static final int c1 = 30;
    public static final int c3 = 20;
    public static final int c5 = 5;
    public static final int c6 = 9;
    public static final int c7 = 63;
    public static final int d0 = 3;
    public static final int d1 = 31;
    /**
     * d2, e2 and f2 take 0 to 2 for c2, whose three entries are 16843017, 16843264 and 2130969069.
     */
    public static final int d2 = 0;
    public static final int d5 = 6;
    public static final int d6 = 10;
    public static final int d7 = 64;
    public static final int e0 = 4;
    public static final int e1 = 32;
    public static final int e2 = 1;
    /**
     * e3, f3 and g3 take 0 to 2 for the three entries of d3. The same values sit at different
     * positions elsewhere: 2130969494 is at f3 = 1 in d3 but at s1 = 4 in n1, and 2130969519 is at
     * g3 = 2 in d3 but at u1 = 6 in n1.
     */
    public static final int e3 = 0;
    public static final int e5 = 7;
    public static final int e6 = 11;
    public static final int e7 = 65;
    public static final int f0 = 5;
    public static final int f1 = 33;
    public static final int f2 = 2;
    public static final int f3 = 1;
    public static final int f5 = 8;
    public static final int f6 = 12;
    public static final int f7 = 66;
    public static final int g0 = 6;
    public static final int g1 = 34;
    public static final int g3 = 2;
    public static final int g5 = 9;
    public static final int g6 = 13;
    public static final int h0 = 7;
    public static final int h1 = 35;
    public static final int h6 = 14;
    /**
     * h7, i7 and j7 give 0 to 2 for the three-entry g7, the last index run in the lettering.
     */
    public static final int h7 = 0;
    public static final int i0 = 8;
    public static final int i1 = 36;
    /**
     * i3 to l3 take 1 to 4, and m3 to p3 take 6 to 9. h3 has ten entries, so positions 0 and 5
     * carry no constant in this run.
     */
    public static final int i3 = 1;
    public static final int i6 = 15;
    public static final int i7 = 1;
    public static final int j0 = 9;
    public static final int j1 = 37;
    public static final int j3 = 2;
    public static final int j6 = 16;
    public static final int j7 = 2;
    /**
     * Declared here without a value and assigned in the static block below, like the other array
     * fields left blank here. Java requires each such blank final to be assigned exactly once
     * before class initialization ends, so dropping or repeating an assignment stops compilation.
     */
    public static final int[] k;
    public static final int k0 = 10;
    /**
     * k1 skips 38, so the y0 run covers 0 to 37 and 39 to 41. x0 has 42 entries, positions 0 to
     * 41, and position 38 carries no constant in this run.
     */
    public static final int k1 = 39;
    public static final int k3 = 3;
    public static final int k6 = 17;
    public static final int[] l;
    public static final int l0 = 11;
    public static final int l1 = 40;
    public static final int l3 = 4;
    /**
     * l5 through s5 take 0 to 7 for the eight entries of k5.
     */
    public static final int l5 = 0;
    public static final int l6 = 18;
    public static final int[] m;
    public static final int m0 = 12;
    public static final int m1 = 41;
    public static final int m2 = 3;
    public static final int m3 = 6;
    /**
     * m4 through q4 take 0 to 4 for the five entries of l4.
     */
    public static final int m4 = 0;
    public static final int m5 = 1;
    public static final int m6 = 19;
    /**
     * n, o and p give 0, 1 and 2, the three positions of m.
     */
    public static final int n = 0;
    public static final int n0 = 13;
    public static final int n2 = 4;
    public static final int n3 = 7;
    public static final int n4 = 1;
    public static final int n5 = 2;
    public static final int n6 = 20;
    public static final int[] n1;
    public static final int o = 1;
    public static final int o0 = 14;
    /**
     * o1 through u1 take 0 to 6, covering all seven entries of n1. For instance, s1 = 4 picks
     * 2130969494 from n1.
     */
    public static final int o1 = 0;
    public static final int o2 = 5;
    public static final int o3 = 8;
    public static final int o4 = 2;
    public static final int o5 = 3;
    public static final int o6 = 21;
    public static final int[] o7;
    public static final int p = 2;
    public static final int p0 = 15;
    public static final int p1 = 1;
    public static final int p3 = 9;
    public static final int p4 = 3;
    public static final int p5 = 4;
    public static final int p6 = 22;
    public static final int[] p7;
    public static final int q0 = 16;
    public static final int q1 = 2;
    public static final int q4 = 4;
    public static final int q5 = 5;
    public static final int q6 = 23;
    public static final int[] q7;
    public static final int r0 = 17;
    public static final int r1 = 3;
    /**
     * r3 through A3 take 0 to 9, matching all ten entries of q3. The first four of those entries,
     * 16843191 to 16843194, also appear in J2, but at positions 1 to 4.
     */
    public static final int r3 = 0;
    public static final int r5 = 6;
    public static final int r6 = 24;
    public static final int[] r7;
    public static final int s0 = 18;
    public static final int s1 = 4;
    public static final int s3 = 1;
    /**
     * s4 through F4 take 0 to 13, one per entry of the fourteen-entry r4.
     */
    public static final int s4 = 0;
    public static final int s5 = 7;
    public static final int s6 = 25;
    public static final int[] s7;
    public static final int t0 = 19;
    public static final int t1 = 5;
    public static final int t3 = 2;
    public static final int t4 = 1;
    public static final int t6 = 26;
    public static final int u0 = 20;
    public static final int u1 = 6;
    public static final int u3 = 3;
    public static final int u4 = 2;
    public static final int u6 = 27;
    public static final int v3 = 4;
    public static final int v4 = 3;
    public static final int v6 = 28;
    /**
     * w, x, y and z take 0 to 3, and A through H continue the run to 11, matching the twelve
     * entries of v.
     */
    public static final int w = 0;
    public static final int w3 = 5;
    public static final int w4 = 4;
    public static final int w6 = 29;
    public static final int x = 1;
    /**
     * x1 and y1 give 0 and 1 for the two entries of w1.
     */
    public static final int x1 = 0;
    public static final int x3 = 6;
    public static final int x4 = 5;
    public static final int x6 = 30;
    public static final int y = 2;
    /**
     * y0 and z0 give 0 and 1, and the run continues with A0 = 2 up to m1 = 41. Because names are
     * sorted rather than grouped, its members are spread through the listing.
     */
    public static final int y0 = 0;
    public static final int y1 = 1;
    public static final int y3 = 7;
    public static final int y4 = 6;
    public static final int y6 = 31;
    public static final int z = 3;
    public static final int z0 = 1;
    public static final int z3 = 8;
    public static final int z4 = 7;
    public static final int z6 = 32;
    /**
     * These blank finals get their arrays in the static block, which runs after the initializer of
     * a, in the order its statements appear.
     */
    public static final int[] b;
    public static final int[] c;
    public static final int[] d;
    public static final int[] e;
    public static final int[] f;
    public static final int[] g;
    public static final int[] h;
    public static final int[] i;
    public static final int[] j;
    public static final int[] q;
    public static final int[] r;
    public static final int[] s;
    public static final int[] t;
    public static final int[] u;
    public static final int[] v;
    public static final int[] I;
    public static final int[] J;
    public static final int[] W;
    public static final int[] Z;
    public static final int[] v0;
    public static final int[] w0;
    public static final int[] x0;
    public static final int[] v1;
    public static final int[] w1;
    public static final int[] z1;
    public static final int[] D1;
    public static final int[] E1;
    public static final int[] F1;
    public static final int[] G1;
    public static final int[] H1;
    public static final int[] I1;
    public static final int[] J1;
    public static final int[] K1;
    public static final int[] L1;
    public static final int[] M1;
    public static final int[] N1;
    public static final int[] O1;
    public static final int[] P1;
    public static final int[] Q1;
    public static final int[] R1;
    public static final int[] U1;
    public static final int[] V1;
    public static final int[] X1;
    public static final int[] a2;
    public static final int[] b2;
    public static final int[] c2;
    public static final int[] g2;
    public static final int[] h2;
    public static final int[] i2;
    public static final int[] j2;
    public static final int[] k2;
    public static final int[] l2;
    public static final int[] p2;
    public static final int[] q2;
    public static final int[] r2;
    public static final int[] s2;
    public static final int[] t2;
    public static final int[] u2;
    public static final int[] v2;
    public static final int[] w2;
    public static final int[] x2;
    public static final int[] y2;
    public static final int[] z2;
    public static final int[] E2;
    public static final int[] F2;
    public static final int[] J2;
    public static final int[] d3;
    public static final int[] h3;
    public static final int[] q3;
    public static final int[] B3;
    public static final int[] C3;
    public static final int[] G3;
    public static final int[] H3;
    public static final int[] K3;
    public static final int[] N3;
    public static final int[] R3;
    public static final int[] V3;
    public static final int[] W3;
    public static final int[] c4;
    public static final int[] d4;
    public static final int[] e4;
    public static final int[] f4;
    public static final int[] g4;
    public static final int[] h4;
    public static final int[] i4;
    public static final int[] j4;
    public static final int[] k4;
    public static final int[] l4;
    public static final int[] r4;
    public static final int[] G4;
    public static final int[] H4;
    public static final int[] I4;
    public static final int[] J4;
    public static final int[] K4;
    public static final int[] L4;
    public static final int[] M4;
    public static final int[] N4;
    public static final int[] P4;
    public static final int[] Q4;
    public static final int[] R4;
    public static final int[] S4;
    public static final int[] T4;
    public static final int[] V4;
    public static final int[] W4;
    public static final int[] h5;
    public static final int[] i5;
    public static final int[] j5;
    public static final int[] k5;
    public static final int[] t5;
    public static final int[] u5;
    public static final int[] v5;
    public static final int[] w5;
    public static final int[] x5;
    public static final int[] y5;
    public static final int[] z5;
    public static final int[] A5;
    public static final int[] B5;
    public static final int[] C5;
    public static final int[] Q5;
    public static final int[] S5;
    public static final int[] g7;
    public static final int[] k7;
    public static final int[] l7;
    public static final int[] m7;

    static {
        // b holds one value, 16842931, which also opens M1, w2 and H4, so b[0] equals M1[0], w2[0]
        // and H4[0].
        b = new int[]{16842931};
        // c's only value is also position 11 of H1, after that array's eleven smaller values.
        c = new int[]{16843071};
        // d has no entries. d.length is 0, a loop over it does nothing, and any index, even 0,
        // throws ArrayIndexOutOfBoundsException.
        d = new int[0];
        // e has six entries and shares five of them with a. 2130968652 and 2130968659 lead both
        // arrays, and 2130969080, 2130969569 and 2130969716 occur in both. Only 2130968797, at
        // position 2, is absent from a.
        e = new int[]{2130968652, 2130968659, 2130968797, 2130969080, 2130969569, 2130969716};
        f = new int[]{2130968994, 2130969124};
        g = new int[]{16842994, 2130968713, 2130968714, 2130969254, 2130969255, 2130969365, 2130969512, 2130969516};
        // h and v5 hold the same six values in the same order but are separate arrays. Writing to
        // an element of one leaves the other unchanged, and h == v5 is false.
        h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        i = new int[]{16842960, 16843161};
        // 16843161 is at position 1 in i but at position 0 in j and in w5, so the same value needs
        // a different index in each array.
        j = new int[]{16843161, 16843849, 16843850, 16843851};
        // Like a, k keeps its values in rising order. Its three values below 17000000 come first,
        // then 2130968966 and the larger ones.
        k = new int[]{16842964, 16843919, 16844096, 2130968966, 2130968995, 2130969244, 2130969245, 2130969555};
        l = new int[]{2130969549, 2130969550, 2130969552, 2130969553};
        // m holds three consecutive values, 2130969240 to 2130969242, at the positions n, o and p
        // name.
        m = new int[]{2130969240, 2130969241, 2130969242};
        q = new int[]{16843033, 2130969539, 2130969701, 2130969702};
        r = new int[]{16843074, 2130969697, 2130969698, 2130969699};
        s = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        t = new int[]{16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968945, 2130968946,
                2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968970, 2130969026,
                2130969057, 2130969066, 2130969168, 2130969247, 2130969618, 2130969673};
        // u is the longest list in the block. Its first two values are below 16843000, and
        // everything from position 2 (2130968579) onward is far larger, so an index of 2 or more
        // always returns a large value.
        u = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968616, 2130968622, 2130968623, 2130968624, 2130968625, 2130968645,
                2130968688, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968716, 2130968717,
                2130968744, 2130968754, 2130968810, 2130968811, 2130968812, 2130968814, 2130968815, 2130968816,
                2130968817, 2130968834, 2130968836, 2130968847, 2130968875, 2130968923, 2130968928, 2130968929,
                2130968935, 2130968940, 2130968957, 2130968958, 2130968962, 2130968963, 2130968965, 2130969093,
                2130969112, 2130969250, 2130969251, 2130969252, 2130969253, 2130969256, 2130969257, 2130969258,
                2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969399, 2130969400,
                2130969401, 2130969428, 2130969430, 2130969456, 2130969458, 2130969459, 2130969460, 2130969485,
                2130969490, 2130969492, 2130969493, 2130969527, 2130969528, 2130969581, 2130969641, 2130969643,
                2130969644, 2130969645, 2130969647, 2130969648, 2130969649, 2130969650, 2130969661, 2130969662,
                2130969718, 2130969719, 2130969721, 2130969722, 2130969757, 2130969772, 2130969773, 2130969774,
                2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781};
        v = new int[]{2130968653, 2130968663, 2130968664, 2130968666, 2130968667, 2130968668, 2130969095, 2130969096,
                2130969313, 2130969378, 2130969755, 2130969756};
        I = new int[]{16843065, 2130969085, 2130969119, 2130969326, 2130969504, 2130969506, 2130969730, 2130969733,
                2130969735};
        J = new int[]{2130968661, 2130968966, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969088,
                2130969369, 2130969392, 2130969394, 2130969395};
        W = new int[]{16843072, 2130969135};
        Z = new int[]{16843039, 16843040, 16843840, 2130968661, 2130968675, 2130968676, 2130968677, 2130968678,
                2130968679, 2130968681, 2130968682, 2130968683, 2130969073, 2130969270, 2130969271, 2130969272,
                2130969392, 2130969394, 2130969395, 2130969398, 2130969497, 2130969500};
        v0 = new int[]{2130968629};
        w0 = new int[]{16843071, 16843072, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726,
                2130968866, 2130968867, 2130968869, 2130968870, 2130968872};
        // x0 has 42 entries: 7 small values followed by 35 large ones. Its positions 0 to 41 match
        // the span of the y0 to m1 run, apart from 38.
        x0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968747, 2130968748,
                2130968752, 2130968753, 2130968755, 2130968756, 2130968757, 2130968759, 2130968760, 2130968761,
                2130968762, 2130968763, 2130968764, 2130968765, 2130968770, 2130968771, 2130968772, 2130968774,
                2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968982,
                2130969086, 2130969099, 2130969104, 2130969472, 2130969497, 2130969500, 2130969508, 2130969663,
                2130969678};
        // Its last value, 2130969519, also ends d3, where it sits at position 2 rather than 6.
        n1 = new int[]{2130968746, 2130968766, 2130968767, 2130968768, 2130969494, 2130969517, 2130969519};
        v1 = new int[]{2130969120, 2130969122, 2130969123};
        w1 = new int[]{2130968786, 2130968789};
        z1 = new int[]{2130968787, 2130969301, 2130969495};
        D1 = new int[]{2130968801, 2130968802, 2130968803, 2130968873, 2130968997, 2130968998, 2130968999, 2130969000,
                2130969001, 2130969002, 2130969003, 2130969004, 2130969011, 2130969068, 2130969316, 2130969480,
                2130969482, 2130969556, 2130969703, 2130969705, 2130969706, 2130969713, 2130969717};
        E1 = new int[]{2130969178, 2130969179};
        F1 = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969164};
        G1 = new int[]{16843015, 2130968711, 2130968718, 2130968719};
        // H1, I1 and K1 all start with 16842948 and share much of the stretch from 2130969180
        // upward, but their earlier entries differ, so positions do not carry over between them.
        // For example, 16843039 is at position 9 in H1 and K1 but at 14 in I1.
        H1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968635,
                2130968670, 2130968671, 2130968672, 2130968739, 2130968855, 2130968856, 2130968944, 2130969037,
                2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045,
                2130969046, 2130969047, 2130969048, 2130969049, 2130969051, 2130969052, 2130969053, 2130969054,
                2130969055, 2130969076, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
                2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
                2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
                2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
                2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
                2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
                2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
                2130969235, 2130969238, 2130969243, 2130969359, 2130969360, 2130969407, 2130969415, 2130969421,
                2130969450, 2130969451, 2130969452, 2130969738, 2130969740, 2130969742, 2130969762};
        I1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968670, 2130968671, 2130968672,
                2130968739, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968852, 2130968855,
                2130968856, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043,
                2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969051, 2130969052,
                2130969053, 2130969054, 2130969055, 2130969076, 2130969172, 2130969180, 2130969181, 2130969182,
                2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
                2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
                2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
                2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
                2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
                2130969223, 2130969224, 2130969225, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
                2130969232, 2130969233, 2130969234, 2130969235, 2130969238, 2130969239, 2130969243};
        J1 = new int[]{2130968858, 2130969420};
        K1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968634, 2130968635, 2130968670, 2130968671, 2130968672, 2130968739, 2130968851, 2130968855,
                2130968856, 2130968921, 2130968944, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041,
                2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049,
                2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969076, 2130969180, 2130969181,
                2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
                2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
                2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
                2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
                2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969222, 2130969223,
                2130969224, 2130969225, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
                2130969233, 2130969234, 2130969235, 2130969238, 2130969243, 2130969359, 2130969360, 2130969407,
                2130969415, 2130969421, 2130969452, 2130969740, 2130969742};
        L1 = new int[]{2130969163, 2130969554};
        M1 = new int[]{16842931, 2130969175, 2130969176, 2130969177, 2130969226, 2130969236, 2130969237};
        N1 = new int[]{2130968643, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968904,
                2130968905, 2130968906, 2130969322};
        O1 = new int[]{2130968641, 2130968642, 2130968669, 2130968809, 2130968949, 2130969072, 2130969526, 2130969685};
        P1 = new int[]{2130968966};
        Q1 = new int[]{2130968800, 2130968966, 2130969005, 2130969086, 2130969508, 2130969513};
        R1 = new int[]{2130968673, 2130968674};
        U1 = new int[]{16842766, 2130968661, 2130968662, 2130968687, 2130968966, 2130968982, 2130969017, 2130969018,
                2130969086, 2130969097, 2130969315, 2130969446, 2130969472, 2130969497, 2130969500, 2130969508,
                2130969751};
        V1 = new int[]{2130968673};
        X1 = new int[]{2130969152, 2130969248};
        a2 = new int[]{2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064};
        b2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969056, 2130969065, 2130969066, 2130969067,
                2130969747};
        c2 = new int[]{16843017, 16843264, 2130969069};
        g2 = new int[]{16842755, 16842960, 16842961};
        // h2 equals g2 with its middle entry, 16842960, left out. So 16842961 sits at position 2
        // in g2 but at position 1 in h2.
        h2 = new int[]{16842755, 16842961};
        i2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        j2 = new int[]{16843173, 16844052};
        k2 = new int[]{2130968632, 2130968684, 2130968705, 2130968874, 2130968894, 2130969113, 2130969114, 2130969115,
                2130969116, 2130969390, 2130969474, 2130969475, 2130969477, 2130969764};
        l2 = new int[]{2130969270, 2130969271, 2130969272, 2130969392, 2130969394, 2130969395, 2130969398};
        p2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968896, 2130969071, 2130969359, 2130969361, 2130969738, 2130969740,
                2130969742};
        // q2 and s2 both have 21 entries and agree on their first 16. q2 ends with 2130969766 to
        // 2130969770, while s2 ends with 2130969765 to 2130969769, so position 16 holds 2130969766
        // in q2 but 2130969765 in s2.
        q2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968896, 2130969071, 2130969359, 2130969361, 2130969740, 2130969742, 2130969766,
                2130969767, 2130969768, 2130969769, 2130969770};
        r2 = new int[]{2130968896, 2130968944, 2130969071, 2130969161, 2130969361, 2130969407, 2130969409, 2130969410,
                2130969411, 2130969412, 2130969520, 2130969740};
        s2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968896, 2130969071, 2130969359, 2130969361, 2130969740, 2130969742, 2130969765,
                2130969766, 2130969767, 2130969768, 2130969769};
        t2 = new int[]{2130969071, 2130969361, 2130969362, 2130969363, 2130969380, 2130969382, 2130969383, 2130969744,
                2130969745, 2130969746, 2130969759, 2130969760, 2130969761};
        u2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968670, 2130968671, 2130968672, 2130968739, 2130968855, 2130968856, 2130969076, 2130969180,
                2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
                2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
                2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
                2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
                2130969213, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
                2130969222, 2130969223, 2130969224, 2130969225, 2130969227, 2130969228, 2130969229, 2130969230,
                2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969238, 2130969243, 2130969314,
                2130969318, 2130969325, 2130969329};
        v2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968933, 2130968938, 2130969319, 2130969507};
        w2 = new int[]{16842931, 16842996, 16842997, 16843137};
        x2 = new int[]{2130969117, 2130969121};
        y2 = new int[]{16843436, 16843437};
        z2 = new int[]{2130968654, 2130968655, 2130968656, 2130968657};
        E2 = new int[]{2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278};
        F2 = new int[]{16843296, 2130969514, 2130969515};
        // J2 has 21 entries. K2 through Z2 take 0 to 15, a3 takes 16, and b3 and c3 take 19 and
        // 20. Positions 17 and 18 (2130969497 and 2130969500) carry no constant in this run.
        J2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968882,
                2130968966, 2130969098, 2130969100, 2130969101, 2130969102, 2130969105, 2130969106, 2130969472,
                2130969497, 2130969500, 2130969557, 2130969558};
        d3 = new int[]{2130968745, 2130969494, 2130969519};
        h3 = new int[]{16843277, 2130968909, 2130968910, 2130968911, 2130968912, 2130969376, 2130969457, 2130969782,
                2130969783, 2130969784};
        q3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969133, 2130969145, 2130969146, 2130969153,
                2130969154, 2130969158};
        B3 = new int[]{16843237, 2130968723, 2130968747, 2130968749, 2130968750, 2130968751, 2130968752, 2130969472,
                2130969497, 2130969500, 2130969551, 2130969557, 2130969558};
        C3 = new int[]{2130968718, 2130968738, 2130969752};
        G3 = new int[]{2130968934, 2130968936, 2130968937, 2130968939, 2130969169};
        H3 = new int[]{2130968718, 2130969752};
        K3 = new int[]{2130969497, 2130969500};
        N3 = new int[]{16843958, 16844159, 2130969247};
        R3 = new int[]{16842804, 16844159, 2130969247};
        V3 = new int[]{2130968788, 2130969162};
        W3 = new int[]{2130969266, 2130969268, 2130969369, 2130969566, 2130969704};
        c4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        d4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631, 2130968859,
                2130969105, 2130969106, 2130969379, 2130969505, 2130969724};
        e4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969445, 2130969559};
        f4 = new int[]{2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335};
        g4 = new int[]{2130968634, 2130968635, 2130968944, 2130969358, 2130969360, 2130969407, 2130969450, 2130969451,
                2130969452, 2130969740};
        h4 = new int[]{2130969381, 2130969384};
        i4 = new int[]{2130968638, 2130968895, 2130969172, 2130969336, 2130969359, 2130969509};
        j4 = new int[]{2130968913, 2130969173};
        k4 = new int[]{2130969615, 2130969616, 2130969617};
        l4 = new int[]{16843093, 16843097, 16843173, 2130969269, 2130969497};
        // r4 has 14 entries, positions 0 to 13, which s4 through F4 name one by one.
        r4 = new int[]{2130968661, 2130968966, 2130969131, 2130969132, 2130969137, 2130969138, 2130969142, 2130969143,
                2130969144, 2130969156, 2130969157, 2130969158, 2130969167, 2130969320};
        G4 = new int[]{2130969079, 2130969140, 2130969321, 2130969392, 2130969398};
        H4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968690, 2130968936, 2130968937, 2130968955,
                2130968966, 2130969079, 2130969132, 2130969134, 2130969136, 2130969137, 2130969138, 2130969139,
                2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
                2130969155, 2130969158, 2130969159, 2130969320, 2130969497, 2130969500, 2130969560, 2130969561,
                2130969562, 2130969563, 2130969725};
        I4 = new int[]{2130968785, 2130969613};
        J4 = new int[]{2130968644, 2130968941, 2130968942, 2130968943, 2130969246, 2130969310, 2130969317, 2130969364,
                2130969374, 2130969386, 2130969473, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538,
                2130969726, 2130969727, 2130969728};
        K4 = new int[]{16843126, 16843465, 2130969389};
        L4 = new int[]{2130969548};
        M4 = new int[]{16842972, 16843551, 2130969214, 2130969359, 2130969762};
        N4 = new int[]{2130969301};
        P4 = new int[]{2130969327, 2130969754};
        Q4 = new int[]{2130969391, 2130969397};
        R4 = new int[]{16842948, 16842987, 16842993, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023,
                2130969174, 2130969471, 2130969525, 2130969540};
        S4 = new int[]{2130969126};
        T4 = new int[]{2130968680};
        V4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968790, 2130968850, 2130968915, 2130969074,
                2130969107, 2130969171, 2130969453, 2130969454, 2130969483, 2130969484, 2130969564, 2130969573,
                2130969763};
        W4 = new int[]{2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968883, 2130968884, 2130968885,
                2130968886, 2130968887};
        h5 = new int[]{2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130969497,
                2130969500, 2130969557, 2130969558};
        i5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969077, 2130969078, 2130969165, 2130969166,
                2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969694, 2130969695, 2130969696,
                2130969700, 2130969730, 2130969731, 2130969732, 2130969734};
        j5 = new int[]{2130969522, 2130969523, 2130969524};
        // k5 has eight entries, which l5 through s5 address as 0 to 7. Its 2130968966 at position
        // 6 is the same value a holds at 12 and J holds at 1.
        k5 = new int[]{16843039, 2130968613, 2130968636, 2130968658, 2130968661, 2130968662, 2130968966, 2130969311};
        t5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969429};
        u5 = new int[]{16842960, 2130968857};
        v5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        w5 = new int[]{16843161};
        x5 = new int[]{2130968916};
        y5 = new int[]{16843044, 16843045, 16843074, 2130969511, 2130969533, 2130969577, 2130969578, 2130969582,
                2130969691, 2130969692, 2130969693, 2130969729, 2130969736, 2130969737};
        z5 = new int[]{2130969752};
        A5 = new int[]{16842754, 16842994, 16843087};
        B5 = new int[]{2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592,
                2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600,
                2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969608, 2130969610,
                2130969611, 2130969612};
        // C5 has 16 entries: twelve small values, then 2130969057, 2130969066, 2130969618 and
        // 2130969673, all four of which t also contains.
        C5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969057, 2130969066, 2130969618, 2130969673};
        Q5 = new int[]{2130969668};
        // S5 has 67 entries, positions 0 to 66: seven small values followed by 60 large ones. The
        // T5 to f7 run spans this range except 57 and 58.
        S5 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968694, 2130968695,
                2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703,
                2130968704, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968974,
                2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968986, 2130968987, 2130968988,
                2130968989, 2130968990, 2130968991, 2130968992, 2130968996, 2130969081, 2130969082, 2130969083,
                2130969084, 2130969089, 2130969090, 2130969091, 2130969092, 2130969402, 2130969403, 2130969404,
                2130969405, 2130969406, 2130969417, 2130969418, 2130969419, 2130969442, 2130969443, 2130969444,
                2130969497, 2130969500, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969570,
                2130969571, 2130969572};
        // 16842804 heads g7, l7, t, s, x0 and R3, so position 0 of each of these arrays returns
        // that same value.
        g7 = new int[]{16842804, 2130968980, 2130968981};
        k7 = new int[]{16842927, 16843072, 2130968712, 2130968798, 2130968799, 2130968860, 2130968861, 2130968862,
                2130968863, 2130968864, 2130968865, 2130969265, 2130969267, 2130969312, 2130969320, 2130969367,
                2130969368, 2130969429, 2130969565, 2130969567, 2130969568, 2130969703, 2130969707, 2130969708,
                2130969709, 2130969710, 2130969711, 2130969712, 2130969714, 2130969715};
        l7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661};
        m7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969738};
        // n7 is assigned here even though it is declared after this block. Java allows a plain
        // assignment to a static field before its declaration, and because that declaration has no
        // initializer, the value set here is the one that stays.
        n7 = new int[]{16842960, 2130968651, 2130968853, 2130968854, 2130968960, 2130969173, 2130969356, 2130969407,
                2130969541, 2130969739, 2130969741};
        // o7 starts with 2130968857, the value that ends u5 at its position 1.
        o7 = new int[]{2130968857, 2130969466, 2130969467, 2130969468, 2130969469};
        p7 = new int[]{16842752, 16842970, 2130969393, 2130969396, 2130969683};
        q7 = new int[]{16842964, 2130968661, 2130968662};
        // r7's single value also opens H1, I1, K1, u2 and R4, and sits at position 1 of v2.
        r7 = new int[]{16842948};
        s7 = new int[]{16842960, 16842994, 16842995};
    }

    /**
     * Declared after the static block but already set by it. Giving this declaration an
     * initializer would be a second assignment to a final field and stop compilation.
     */
    public static final int[] n7;
}
