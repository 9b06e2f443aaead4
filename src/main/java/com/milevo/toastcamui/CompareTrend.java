/*
 * Holds 188 public int constants and nothing else, so they serve only as named values for other
 * code. Every field is static final and set to a literal, so each is a compile-time constant that
 * the Java compiler copies into any class naming it; an edited value reaches those classes only
 * after they are recompiled. The values are pairwise distinct and strictly ascend by tier in this
 * order: lowercase bare names, uppercase bare names, then lowercase and uppercase names with
 * suffix 0, then 1, then 2. This numeric order differs from the declaration order, which lists
 * uppercase before lowercase.
 */
package com.milevo.toastcamui;

public final class CompareTrend {
    /**
     * Uppercase bare values rise from 2131362085 here to 2131362284 at viewIdZ, above every
     * lowercase bare value. Because all 188 values differ, any of them can share one switch
     * statement as case labels without a duplicate-label error.
     */
    public final static int viewIdA = 2131362085;
    /**
     * The 0-suffixed uppercase values run from 2131362486 to 2131362531. They lie between the
     * lowercase 0 tier, which ends at 2131362469, and the lowercase 1 tier, which starts at
     * 2131362533.
     */
    public final static int viewIdA0 = 2131362486;
    /**
     * The 1-suffixed uppercase values run from 2131362720 to 2131363099, and viewIdLowerZ1 is
     * 2131362719, one below this value.
     */
    public final static int viewIdA1 = 2131362720;
    /**
     * Only A through F have a 2-suffixed uppercase constant, six in all, running from 2131363383
     * to 2131363791, which are the largest values in the class.
     */
    public final static int viewIdA2 = 2131363383;
    /**
     * Some neighbours differ by one, as A and B do (2131362085 and 2131362086), but C jumps to
     * 2131362095, so no fixed stride links the constants.
     */
    public final static int viewIdB = 2131362086;
    public final static int viewIdB0 = 2131362491;
    public final static int viewIdB1 = 2131362758;
    public final static int viewIdB2 = 2131363411;
    public final static int viewIdC = 2131362095;
    public final static int viewIdC0 = 2131362492;
    public final static int viewIdC1 = 2131362771;
    public final static int viewIdC2 = 2131363442;
    public final static int viewIdD = 2131362096;
    public final static int viewIdD0 = 2131362493;
    public final static int viewIdD1 = 2131362777;
    public final static int viewIdD2 = 2131363457;
    public final static int viewIdE = 2131362097;
    public final static int viewIdE0 = 2131362494;
    public final static int viewIdE1 = 2131362881;
    /**
     * E2 and F2 differ by one, while D2 to E2 is a gap of 333 (2131363457 to 2131363790), so code
     * must not compute one constant from another by offset.
     */
    public final static int viewIdE2 = 2131363790;
    public final static int viewIdF = 2131362102;
    public final static int viewIdF0 = 2131362498;
    public final static int viewIdF1 = 2131362915;
    public final static int viewIdF2 = 2131363791;
    /**
     * From G onward each uppercase letter has only the bare, 0 and 1 forms, with no 2-suffixed
     * name.
     */
    public final static int viewIdG = 2131362103;
    public final static int viewIdG0 = 2131362499;
    public final static int viewIdG1 = 2131362918;
    public final static int viewIdH = 2131362105;
    public final static int viewIdH0 = 2131362501;
    public final static int viewIdH1 = 2131362923;
    public final static int viewIdI = 2131362107;
    public final static int viewIdI0 = 2131362509;
    public final static int viewIdI1 = 2131362943;
    public final static int viewIdJ = 2131362108;
    public final static int viewIdJ0 = 2131362510;
    public final static int viewIdJ1 = 2131362944;
    public final static int viewIdK = 2131362112;
    public final static int viewIdK0 = 2131362511;
    public final static int viewIdK1 = 2131362946;
    public final static int viewIdL = 2131362113;
    public final static int viewIdL0 = 2131362513;
    public final static int viewIdL1 = 2131362991;
    public final static int viewIdM = 2131362114;
    public final static int viewIdM0 = 2131362514;
    public final static int viewIdM1 = 2131363014;
    public final static int viewIdN = 2131362128;
    public final static int viewIdN0 = 2131362515;
    public final static int viewIdN1 = 2131363031;
    public final static int viewIdO = 2131362129;
    public final static int viewIdO0 = 2131362516;
    public final static int viewIdO1 = 2131363032;
    public final static int viewIdP = 2131362130;
    public final static int viewIdP0 = 2131362517;
    public final static int viewIdP1 = 2131363045;
    public final static int viewIdQ = 2131362131;
    public final static int viewIdQ0 = 2131362519;
    public final static int viewIdQ1 = 2131363046;
    public final static int viewIdR = 2131362132;
    public final static int viewIdR0 = 2131362520;
    public final static int viewIdR1 = 2131363047;
    public final static int viewIdS = 2131362133;
    public final static int viewIdS0 = 2131362521;
    public final static int viewIdS1 = 2131363049;
    /**
     * S to T jumps from 2131362133 to 2131362212, a gap of 79, although the letters before it
     * mostly step by one.
     */
    public final static int viewIdT = 2131362212;
    public final static int viewIdT0 = 2131362522;
    public final static int viewIdT1 = 2131363054;
    public final static int viewIdU = 2131362217;
    public final static int viewIdU0 = 2131362523;
    public final static int viewIdU1 = 2131363055;
    public final static int viewIdV = 2131362279;
    public final static int viewIdV0 = 2131362525;
    public final static int viewIdV1 = 2131363056;
    public final static int viewIdW = 2131362281;
    public final static int viewIdW0 = 2131362526;
    public final static int viewIdW1 = 2131363057;
    public final static int viewIdX = 2131362282;
    public final static int viewIdX0 = 2131362529;
    public final static int viewIdX1 = 2131363058;
    public final static int viewIdY = 2131362283;
    public final static int viewIdY0 = 2131362530;
    public final static int viewIdY1 = 2131363094;
    /**
     * viewIdZ closes the uppercase bare tier at 2131362284, and viewIdLowerA0 is 2131362285, the
     * next integer, so the two tiers are contiguous.
     */
    public final static int viewIdZ = 2131362284;
    public final static int viewIdZ0 = 2131362531;
    public final static int viewIdZ1 = 2131363099;
    /**
     * The lowercase bare tier starts here at 2131361809, the smallest value in the class, and ends
     * at viewIdLowerZ with 2131362084.
     */
    public final static int viewIdLowerA = 2131361809;
    /**
     * Lowercase 0-suffixed values run from 2131362285 to 2131362469, above the uppercase bare tier
     * and below viewIdA0.
     */
    public final static int viewIdLowerA0 = 2131362285;
    /**
     * Lowercase 1-suffixed values run from 2131362533 to 2131362719, after viewIdZ0 (2131362531)
     * and before viewIdA1.
     */
    public final static int viewIdLowerA1 = 2131362533;
    /**
     * Lowercase 2-suffixed values cover all twenty-six letters and run from 2131363114 to
     * 2131363369, between viewIdZ1 (2131363099) and viewIdA2 (2131363383).
     */
    public final static int viewIdLowerA2 = 2131363114;
    public final static int viewIdLowerB = 2131361810;
    public final static int viewIdLowerB0 = 2131362287;
    public final static int viewIdLowerB1 = 2131362537;
    public final static int viewIdLowerB2 = 2131363115;
    public final static int viewIdLowerC = 2131361918;
    public final static int viewIdLowerC0 = 2131362288;
    public final static int viewIdLowerC1 = 2131362538;
    public final static int viewIdLowerC2 = 2131363116;
    public final static int viewIdLowerD = 2131361985;
    public final static int viewIdLowerD0 = 2131362289;
    public final static int viewIdLowerD1 = 2131362539;
    public final static int viewIdLowerD2 = 2131363129;
    public final static int viewIdLowerE = 2131362006;
    public final static int viewIdLowerE0 = 2131362308;
    public final static int viewIdLowerE1 = 2131362541;
    public final static int viewIdLowerE2 = 2131363133;
    public final static int viewIdLowerF = 2131362014;
    public final static int viewIdLowerF0 = 2131362322;
    public final static int viewIdLowerF1 = 2131362542;
    public final static int viewIdLowerF2 = 2131363134;
    public final static int viewIdLowerG = 2131362018;
    public final static int viewIdLowerG0 = 2131362328;
    public final static int viewIdLowerG1 = 2131362543;
    public final static int viewIdLowerG2 = 2131363146;
    public final static int viewIdLowerH = 2131362021;
    public final static int viewIdLowerH0 = 2131362331;
    public final static int viewIdLowerH1 = 2131362547;
    public final static int viewIdLowerH2 = 2131363169;
    public final static int viewIdLowerI = 2131362025;
    public final static int viewIdLowerI0 = 2131362335;
    public final static int viewIdLowerI1 = 2131362548;
    public final static int viewIdLowerI2 = 2131363197;
    public final static int viewIdLowerJ = 2131362030;
    public final static int viewIdLowerJ0 = 2131362340;
    public final static int viewIdLowerJ1 = 2131362549;
    public final static int viewIdLowerJ2 = 2131363258;
    public final static int viewIdLowerK = 2131362038;
    public final static int viewIdLowerK0 = 2131362342;
    public final static int viewIdLowerK1 = 2131362550;
    public final static int viewIdLowerK2 = 2131363260;
    public final static int viewIdLowerL = 2131362039;
    public final static int viewIdLowerL0 = 2131362349;
    public final static int viewIdLowerL1 = 2131362551;
    public final static int viewIdLowerL2 = 2131363264;
    public final static int viewIdLowerM = 2131362043;
    public final static int viewIdLowerM0 = 2131362351;
    public final static int viewIdLowerM1 = 2131362552;
    public final static int viewIdLowerM2 = 2131363298;
    public final static int viewIdLowerN = 2131362044;
    public final static int viewIdLowerN0 = 2131362352;
    public final static int viewIdLowerN1 = 2131362553;
    public final static int viewIdLowerN2 = 2131363305;
    public final static int viewIdLowerO = 2131362045;
    public final static int viewIdLowerO0 = 2131362363;
    public final static int viewIdLowerO1 = 2131362572;
    public final static int viewIdLowerO2 = 2131363319;
    public final static int viewIdLowerP = 2131362048;
    public final static int viewIdLowerP0 = 2131362388;
    public final static int viewIdLowerP1 = 2131362626;
    public final static int viewIdLowerP2 = 2131363323;
    public final static int viewIdLowerQ = 2131362056;
    public final static int viewIdLowerQ0 = 2131362391;
    public final static int viewIdLowerQ1 = 2131362646;
    public final static int viewIdLowerQ2 = 2131363329;
    public final static int viewIdLowerR = 2131362057;
    public final static int viewIdLowerR0 = 2131362393;
    public final static int viewIdLowerR1 = 2131362671;
    public final static int viewIdLowerR2 = 2131363330;
    public final static int viewIdLowerS = 2131362058;
    public final static int viewIdLowerS0 = 2131362412;
    public final static int viewIdLowerS1 = 2131362672;
    public final static int viewIdLowerS2 = 2131363349;
    public final static int viewIdLowerT = 2131362059;
    public final static int viewIdLowerT0 = 2131362420;
    public final static int viewIdLowerT1 = 2131362673;
    public final static int viewIdLowerT2 = 2131363350;
    public final static int viewIdLowerU = 2131362060;
    public final static int viewIdLowerU0 = 2131362428;
    public final static int viewIdLowerU1 = 2131362674;
    public final static int viewIdLowerU2 = 2131363353;
    public final static int viewIdLowerV = 2131362075;
    public final static int viewIdLowerV0 = 2131362439;
    public final static int viewIdLowerV1 = 2131362677;
    public final static int viewIdLowerV2 = 2131363355;
    public final static int viewIdLowerW = 2131362077;
    public final static int viewIdLowerW0 = 2131362442;
    public final static int viewIdLowerW1 = 2131362678;
    public final static int viewIdLowerW2 = 2131363356;
    public final static int viewIdLowerX = 2131362080;
    public final static int viewIdLowerX0 = 2131362444;
    public final static int viewIdLowerX1 = 2131362689;
    public final static int viewIdLowerX2 = 2131363358;
    public final static int viewIdLowerY = 2131362081;
    public final static int viewIdLowerY0 = 2131362458;
    public final static int viewIdLowerY1 = 2131362693;
    public final static int viewIdLowerY2 = 2131363359;
    /**
     * viewIdLowerZ is 2131362084 and viewIdA is 2131362085, so the lowercase and uppercase bare
     * tiers meet with no gap.
     */
    public final static int viewIdLowerZ = 2131362084;
    public final static int viewIdLowerZ0 = 2131362469;
    public final static int viewIdLowerZ1 = 2131362719;
    public final static int viewIdLowerZ2 = 2131363369;
}
