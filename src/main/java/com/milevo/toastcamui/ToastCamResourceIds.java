/*
 * Publishes integer Android resource ids as public static final fields, with no methods or
 * instance state, so callers just read a field and pass the int on. The first part holds hex
 * literal ids laid out in lettered rows, resUpperA–Z with suffixes 0–4 and resLowerA–Z with
 * suffixes up to 5, and one slot of the lower rows is named wifiChangeFailed. These numbers are
 * fixed in this file and never checked against R. The second part copies R.string entries one
 * field at a time, so those values come from the package's R class and follow it whenever
 * resources change.
 */
package com.milevo.toastcamui;

/**
 * Every member is a static constant and there are no methods, so the class is only read through
 * its name; no constructor is declared, so Java supplies a public no-argument one.
 */
public final class ToastCamResourceIds {

  /**
   * Row A of the upper literals is a base id plus suffixes 0–4. The ids are not evenly spaced, so
   * never derive one from another by arithmetic: resUpperA + 1 gives 0x7f1207db, which happens to
   * be resUpperB, but resUpperO + 1 gives 0x7f1207e9, which no literal field holds, because
   * resUpperP is 0x7f1207ea.
   */
  public final static int resUpperA = 0x7f1207da;
  /**
   * Within every upper row the value rises with the suffix, here 0x7f1207da < 0x7f12084b <
   * 0x7f1208a3 < 0x7f1208ec < 0x7f12092f < 0x7f12097a. Each suffix tier lies in its own band of
   * values, so no two literal fields in this class hold the same number.
   */
  public final static int resUpperA0 = 0x7f12084b;
  public final static int resUpperA1 = 0x7f1208a3;
  public final static int resUpperA2 = 0x7f1208ec;
  public final static int resUpperA3 = 0x7f12092f;
  public final static int resUpperA4 = 0x7f12097a;

  /**
   * An int initialised from a literal is a constant variable, so Java inlines its value into any
   * class that reads it. A number changed here reaches those readers only once they are
   * recompiled.
   */
  public final static int resUpperB = 0x7f1207db;
  /**
   * resUpperB0 is one past resUpperA0 (0x7f12084c against 0x7f12084b), but the next row jumps by 8
   * to 0x7f120854, so neighbouring suffix-0 ids are adjacent only some of the time.
   */
  public final static int resUpperB0 = 0x7f12084c;
  public final static int resUpperB1 = 0x7f1208a4;
  public final static int resUpperB2 = 0x7f1208ed;
  public final static int resUpperB3 = 0x7f120930;
  public final static int resUpperB4 = 0x7f12097c;

  /**
   * Because these literal fields are constant expressions, they can serve as case labels in a
   * switch. The R.string aliases further down can do so only if the R fields they copy are
   * themselves constant variables.
   */
  public final static int resUpperC = 0x7f1207dc;
  public final static int resUpperC0 = 0x7f120854;
  public final static int resUpperC1 = 0x7f1208a5;
  public final static int resUpperC2 = 0x7f1208ee;
  public final static int resUpperC3 = 0x7f120931;
  public final static int resUpperC4 = 0x7f12097d;

  public final static int resUpperD = 0x7f1207dd;
  /**
   * resUpperD0 at 0x7f12085f sits 11 above resUpperC0 (0x7f120854), the widest step between
   * neighbouring suffix-0 ids in the upper rows.
   */
  public final static int resUpperD0 = 0x7f12085f;
  public final static int resUpperD1 = 0x7f1208a6;
  public final static int resUpperD2 = 0x7f1208ef;
  public final static int resUpperD3 = 0x7f120932;
  public final static int resUpperD4 = 0x7f12097e;

  public final static int resUpperE = 0x7f1207de;
  public final static int resUpperE0 = 0x7f120860;
  public final static int resUpperE1 = 0x7f1208a7;
  public final static int resUpperE2 = 0x7f1208f0;
  public final static int resUpperE3 = 0x7f120933;
  public final static int resUpperE4 = 0x7f12097f;

  public final static int resUpperF = 0x7f1207df;
  public final static int resUpperF0 = 0x7f120861;
  public final static int resUpperF1 = 0x7f1208a8;
  public final static int resUpperF2 = 0x7f1208f1;
  public final static int resUpperF3 = 0x7f120934;
  public final static int resUpperF4 = 0x7f120980;

  public final static int resUpperG = 0x7f1207e0;
  public final static int resUpperG0 = 0x7f120862;
  public final static int resUpperG1 = 0x7f1208a9;
  /**
   * resUpperG2 is 0x7f1208f3, two above resUpperF2 (0x7f1208f1); no literal field holds
   * 0x7f1208f2.
   */
  public final static int resUpperG2 = 0x7f1208f3;
  /**
   * resUpperG3 (0x7f120937) is 3 past F3 (0x7f120934), while G4 (0x7f120981) is just 1 past F4
   * (0x7f120980), so a gap in one suffix tier does not line up with a gap in another.
   */
  public final static int resUpperG3 = 0x7f120937;
  public final static int resUpperG4 = 0x7f120981;

  public final static int resUpperH = 0x7f1207e1;
  public final static int resUpperH0 = 0x7f120864;
  public final static int resUpperH1 = 0x7f1208aa;
  public final static int resUpperH2 = 0x7f1208f4;
  public final static int resUpperH3 = 0x7f120938;
  public final static int resUpperH4 = 0x7f120982;

  public final static int resUpperI = 0x7f1207e2;
  public final static int resUpperI0 = 0x7f120865;
  public final static int resUpperI1 = 0x7f1208ab;
  public final static int resUpperI2 = 0x7f1208f5;
  public final static int resUpperI3 = 0x7f120939;
  public final static int resUpperI4 = 0x7f120983;

  public final static int resUpperJ = 0x7f1207e3;
  /**
   * From resUpperJ0 (0x7f120869) through resUpperZ0 (0x7f120879), the suffix-0 ids are seventeen
   * consecutive values, one per row.
   */
  public final static int resUpperJ0 = 0x7f120869;
  public final static int resUpperJ1 = 0x7f1208ac;
  public final static int resUpperJ2 = 0x7f1208f6;
  public final static int resUpperJ3 = 0x7f12093a;
  public final static int resUpperJ4 = 0x7f120984;

  public final static int resUpperK = 0x7f1207e4;
  public final static int resUpperK0 = 0x7f12086a;
  public final static int resUpperK1 = 0x7f1208ad;
  public final static int resUpperK2 = 0x7f1208f7;
  public final static int resUpperK3 = 0x7f12093b;
  public final static int resUpperK4 = 0x7f120985;

  public final static int resUpperL = 0x7f1207e5;
  public final static int resUpperL0 = 0x7f12086b;
  public final static int resUpperL1 = 0x7f1208ae;
  public final static int resUpperL2 = 0x7f1208f8;
  /**
   * resUpperL3 is 0x7f12093f, four above K3 (0x7f12093b); steps in tier 3 range from 1 to 4 across
   * the upper rows.
   */
  public final static int resUpperL3 = 0x7f12093f;
  public final static int resUpperL4 = 0x7f120986;

  public final static int resUpperM = 0x7f1207e6;
  public final static int resUpperM0 = 0x7f12086c;
  public final static int resUpperM1 = 0x7f1208af;
  public final static int resUpperM2 = 0x7f1208f9;
  public final static int resUpperM3 = 0x7f120941;
  public final static int resUpperM4 = 0x7f120987;

  public final static int resUpperN = 0x7f1207e7;
  public final static int resUpperN0 = 0x7f12086d;
  public final static int resUpperN1 = 0x7f1208b0;
  public final static int resUpperN2 = 0x7f1208fa;
  public final static int resUpperN3 = 0x7f120942;
  public final static int resUpperN4 = 0x7f120988;

  public final static int resUpperO = 0x7f1207e8;
  public final static int resUpperO0 = 0x7f12086e;
  public final static int resUpperO1 = 0x7f1208b1;
  public final static int resUpperO2 = 0x7f1208fb;
  public final static int resUpperO3 = 0x7f120944;
  public final static int resUpperO4 = 0x7f120989;

  /**
   * The base ids of rows A to O run one apart, from 0x7f1207da to 0x7f1207e8. From row P the steps
   * widen (P is +2, Q +9, R +14), so the spacing seen early in the list cannot be assumed later.
   */
  public final static int resUpperP = 0x7f1207ea;
  public final static int resUpperP0 = 0x7f12086f;
  public final static int resUpperP1 = 0x7f1208b2;
  public final static int resUpperP2 = 0x7f1208fe;
  public final static int resUpperP3 = 0x7f120945;
  public final static int resUpperP4 = 0x7f12098a;

  /**
   * resUpperQ (0x7f1207f3) is nine above P, so a lookup from row letter to id has to go through
   * the named fields, not through an offset from resUpperA.
   */
  public final static int resUpperQ = 0x7f1207f3;
  public final static int resUpperQ0 = 0x7f120870;
  public final static int resUpperQ1 = 0x7f1208b3;
  public final static int resUpperQ2 = 0x7f120902;
  public final static int resUpperQ3 = 0x7f120946;
  public final static int resUpperQ4 = 0x7f12098b;

  /**
   * resUpperR at 0x7f120801 is 14 above resUpperQ, the largest step between neighbouring upper
   * base ids.
   */
  public final static int resUpperR = 0x7f120801;
  public final static int resUpperR0 = 0x7f120871;
  public final static int resUpperR1 = 0x7f1208b4;
  public final static int resUpperR2 = 0x7f120903;
  public final static int resUpperR3 = 0x7f120947;
  /**
   * resUpperR4 (0x7f12098e) is 3 above Q4 (0x7f12098b). The only other gap in upper tier 4 is the
   * 2-step from A4 (0x7f12097a) to B4 (0x7f12097c).
   */
  public final static int resUpperR4 = 0x7f12098e;

  public final static int resUpperS = 0x7f120803;
  public final static int resUpperS0 = 0x7f120872;
  public final static int resUpperS1 = 0x7f1208b5;
  public final static int resUpperS2 = 0x7f120904;
  public final static int resUpperS3 = 0x7f120948;
  public final static int resUpperS4 = 0x7f12098f;

  public final static int resUpperT = 0x7f120804;
  public final static int resUpperT0 = 0x7f120873;
  public final static int resUpperT1 = 0x7f1208b6;
  public final static int resUpperT2 = 0x7f120905;
  public final static int resUpperT3 = 0x7f12094a;
  public final static int resUpperT4 = 0x7f120990;

  public final static int resUpperU = 0x7f120808;
  public final static int resUpperU0 = 0x7f120874;
  /**
   * resUpperU1 (0x7f1208b8) skips 0x7f1208b7, and V1 (0x7f1208bb) skips two more values. This ends
   * the run of twenty consecutive tier-1 ids that began at resUpperA1 (0x7f1208a3).
   */
  public final static int resUpperU1 = 0x7f1208b8;
  public final static int resUpperU2 = 0x7f120906;
  public final static int resUpperU3 = 0x7f12094b;
  public final static int resUpperU4 = 0x7f120991;

  public final static int resUpperV = 0x7f12080a;
  public final static int resUpperV0 = 0x7f120875;
  public final static int resUpperV1 = 0x7f1208bb;
  public final static int resUpperV2 = 0x7f120907;
  public final static int resUpperV3 = 0x7f12094c;
  public final static int resUpperV4 = 0x7f120992;

  public final static int resUpperW = 0x7f12080c;
  public final static int resUpperW0 = 0x7f120876;
  public final static int resUpperW1 = 0x7f1208bc;
  public final static int resUpperW2 = 0x7f120908;
  public final static int resUpperW3 = 0x7f12094d;
  public final static int resUpperW4 = 0x7f120993;

  /**
   * resUpperX is 0x7f120812, six above W (0x7f12080c); Y and Z follow at +2 and +1.
   */
  public final static int resUpperX = 0x7f120812;
  public final static int resUpperX0 = 0x7f120877;
  public final static int resUpperX1 = 0x7f1208bd;
  public final static int resUpperX2 = 0x7f12090a;
  public final static int resUpperX3 = 0x7f12094e;
  public final static int resUpperX4 = 0x7f120994;

  public final static int resUpperY = 0x7f120814;
  public final static int resUpperY0 = 0x7f120878;
  public final static int resUpperY1 = 0x7f1208be;
  public final static int resUpperY2 = 0x7f12090b;
  public final static int resUpperY3 = 0x7f12094f;
  public final static int resUpperY4 = 0x7f120995;

  public final static int resUpperZ = 0x7f120815;
  public final static int resUpperZ0 = 0x7f120879;
  public final static int resUpperZ1 = 0x7f1208bf;
  public final static int resUpperZ2 = 0x7f12090c;
  public final static int resUpperZ3 = 0x7f120950;
  /**
   * resUpperZ4 (0x7f120996) is the highest upper-row id and lies one below resLowerA5
   * (0x7f120997), the first tier-5 id of the lower rows.
   */
  public final static int resUpperZ4 = 0x7f120996;

  /**
   * Lower rows carry a base id plus suffixes 0–5 for A through W, while X, Y and Z stop at suffix
   * 4. Every lower base sits below resUpperA: the highest, resLowerZ (0x7f1207d9), is one less
   * than resUpperA (0x7f1207da). Taken together, the literal tiers rise in alternation: lower
   * bases, upper bases, lower 0, upper 0, and so on up to lower 5.
   */
  public final static int resLowerA = 0x7f12011b;
  /**
   * Values rise with the suffix in every lower row too; for A, 0x7f12011b < 0x7f120816 <
   * 0x7f12087a < 0x7f1208c2 < 0x7f12090d < 0x7f120952 < 0x7f120997.
   */
  public final static int resLowerA0 = 0x7f120816;
  public final static int resLowerA1 = 0x7f12087a;
  public final static int resLowerA2 = 0x7f1208c2;
  public final static int resLowerA3 = 0x7f12090d;
  public final static int resLowerA4 = 0x7f120952;
  public final static int resLowerA5 = 0x7f120997;

  public final static int resLowerB = 0x7f12011c;
  public final static int resLowerB0 = 0x7f12081b;
  public final static int resLowerB1 = 0x7f12087b;
  public final static int resLowerB2 = 0x7f1208c3;
  public final static int resLowerB3 = 0x7f120910;
  public final static int resLowerB4 = 0x7f120953;
  public final static int resLowerB5 = 0x7f120998;

  /**
   * resLowerC (0x7f120172) leaps 86 above resLowerB (0x7f12011c), so the early lower bases are far
   * apart; larger leaps follow further down the rows.
   */
  public final static int resLowerC = 0x7f120172;
  public final static int resLowerC0 = 0x7f12081c;
  public final static int resLowerC1 = 0x7f12087c;
  public final static int resLowerC2 = 0x7f1208c5;
  public final static int resLowerC3 = 0x7f120911;
  public final static int resLowerC4 = 0x7f120954;
  public final static int resLowerC5 = 0x7f120999;

  public final static int resLowerD = 0x7f120173;
  public final static int resLowerD0 = 0x7f12081d;
  public final static int resLowerD1 = 0x7f12087d;
  public final static int resLowerD2 = 0x7f1208c6;
  public final static int resLowerD3 = 0x7f120912;
  public final static int resLowerD4 = 0x7f120955;
  public final static int resLowerD5 = 0x7f12099a;

  public final static int resLowerE = 0x7f1201c6;
  public final static int resLowerE0 = 0x7f12081e;
  public final static int resLowerE1 = 0x7f12087e;
  public final static int resLowerE2 = 0x7f1208c7;
  public final static int resLowerE3 = 0x7f120913;
  public final static int resLowerE4 = 0x7f120956;
  /**
   * resLowerE5 (0x7f12099e) is 4 above D5 (0x7f12099a). The rest of tier 5 is one apart except for
   * 2-steps at P5 and T5.
   */
  public final static int resLowerE5 = 0x7f12099e;

  /**
   * resLowerF is the widest leap among the lower bases: 0x7f1205d8 − 0x7f1201c6 = 1042.
   */
  public final static int resLowerF = 0x7f1205d8;
  public final static int resLowerF0 = 0x7f120822;
  public final static int resLowerF1 = 0x7f12087f;
  public final static int resLowerF2 = 0x7f1208c8;
  public final static int resLowerF3 = 0x7f120914;
  public final static int resLowerF4 = 0x7f120957;
  public final static int resLowerF5 = 0x7f12099f;

  public final static int resLowerG = 0x7f1206a8;
  public final static int resLowerG0 = 0x7f120826;
  public final static int resLowerG1 = 0x7f120880;
  public final static int resLowerG2 = 0x7f1208c9;
  public final static int resLowerG3 = 0x7f120915;
  public final static int resLowerG4 = 0x7f120958;
  public final static int resLowerG5 = 0x7f1209a0;

  public final static int resLowerH = 0x7f1206ea;
  public final static int resLowerH0 = 0x7f120827;
  public final static int resLowerH1 = 0x7f120882;
  public final static int resLowerH2 = 0x7f1208ca;
  public final static int resLowerH3 = 0x7f120916;
  public final static int resLowerH4 = 0x7f12095a;
  public final static int resLowerH5 = 0x7f1209a1;

  /**
   * From resLowerI (0x7f1207c2) the bases close up. I, J and K are consecutive, and O through Z
   * run one apart, from 0x7f1207ce to 0x7f1207d9.
   */
  public final static int resLowerI = 0x7f1207c2;
  public final static int resLowerI0 = 0x7f120828;
  public final static int resLowerI1 = 0x7f120883;
  /**
   * resLowerI2 (0x7f1208d0) is 6 above H2 (0x7f1208ca), the widest tier-2 step in the lower rows;
   * K2 (0x7f1208d3) then skips one value after J2.
   */
  public final static int resLowerI2 = 0x7f1208d0;
  public final static int resLowerI3 = 0x7f120918;
  public final static int resLowerI4 = 0x7f12095b;
  public final static int resLowerI5 = 0x7f1209a2;

  public final static int resLowerJ = 0x7f1207c3;
  public final static int resLowerJ0 = 0x7f12082a;
  public final static int resLowerJ1 = 0x7f120884;
  public final static int resLowerJ2 = 0x7f1208d1;
  public final static int resLowerJ3 = 0x7f120919;
  public final static int resLowerJ4 = 0x7f12095c;
  public final static int resLowerJ5 = 0x7f1209a3;

  public final static int resLowerK = 0x7f1207c4;
  public final static int resLowerK0 = 0x7f12082b;
  public final static int resLowerK1 = 0x7f120885;
  public final static int resLowerK2 = 0x7f1208d3;
  public final static int resLowerK3 = 0x7f12091a;
  public final static int resLowerK4 = 0x7f120960;
  public final static int resLowerK5 = 0x7f1209a4;

  public final static int resLowerL = 0x7f1207c7;
  public final static int resLowerL0 = 0x7f12082c;
  public final static int resLowerL1 = 0x7f120886;
  public final static int resLowerL2 = 0x7f1208d4;
  public final static int resLowerL3 = 0x7f12091b;
  public final static int resLowerL4 = 0x7f120961;
  public final static int resLowerL5 = 0x7f1209a5;

  public final static int resLowerM = 0x7f1207c9;
  public final static int resLowerM0 = 0x7f12082d;
  public final static int resLowerM1 = 0x7f120887;
  public final static int resLowerM2 = 0x7f1208d5;
  public final static int resLowerM3 = 0x7f12091d;
  public final static int resLowerM4 = 0x7f120963;
  public final static int resLowerM5 = 0x7f1209a6;

  public final static int resLowerN = 0x7f1207ca;
  public final static int resLowerN0 = 0x7f12082e;
  public final static int resLowerN1 = 0x7f120888;
  public final static int resLowerN2 = 0x7f1208d8;
  public final static int resLowerN3 = 0x7f12091e;
  public final static int resLowerN4 = 0x7f120965;
  public final static int resLowerN5 = 0x7f1209a7;

  public final static int resLowerO = 0x7f1207ce;
  public final static int resLowerO0 = 0x7f120833;
  public final static int resLowerO1 = 0x7f12088b;
  public final static int resLowerO2 = 0x7f1208d9;
  public final static int resLowerO3 = 0x7f12091f;
  /**
   * resLowerO4 (0x7f12096b) is 6 above N4 (0x7f120965), the largest tier-4 step in the lower rows.
   */
  public final static int resLowerO4 = 0x7f12096b;
  public final static int resLowerO5 = 0x7f1209a8;

  public final static int resLowerP = 0x7f1207cf;
  public final static int resLowerP0 = 0x7f120834;
  public final static int resLowerP1 = 0x7f12088c;
  public final static int resLowerP2 = 0x7f1208da;
  public final static int resLowerP3 = 0x7f120920;
  public final static int resLowerP4 = 0x7f12096c;
  public final static int resLowerP5 = 0x7f1209aa;

  public final static int resLowerQ = 0x7f1207d0;
  public final static int resLowerQ0 = 0x7f120835;
  public final static int resLowerQ1 = 0x7f12088d;
  public final static int resLowerQ2 = 0x7f1208db;
  public final static int resLowerQ3 = 0x7f120923;
  public final static int resLowerQ4 = 0x7f12096f;
  public final static int resLowerQ5 = 0x7f1209ab;

  public final static int resLowerR = 0x7f1207d1;
  public final static int resLowerR0 = 0x7f120836;
  public final static int resLowerR1 = 0x7f12088f;
  public final static int resLowerR2 = 0x7f1208dc;
  public final static int resLowerR3 = 0x7f120926;
  public final static int resLowerR4 = 0x7f120970;
  public final static int resLowerR5 = 0x7f1209ac;

  public final static int resLowerS = 0x7f1207d2;
  public final static int resLowerS0 = 0x7f120838;
  public final static int resLowerS1 = 0x7f120890;
  public final static int resLowerS2 = 0x7f1208dd;
  public final static int resLowerS3 = 0x7f120927;
  public final static int resLowerS4 = 0x7f120971;
  public final static int resLowerS5 = 0x7f1209ad;

  public final static int resLowerT = 0x7f1207d3;
  public final static int resLowerT0 = 0x7f120839;
  public final static int resLowerT1 = 0x7f120891;
  public final static int resLowerT2 = 0x7f1208e0;
  public final static int resLowerT3 = 0x7f120928;
  public final static int resLowerT4 = 0x7f120972;
  public final static int resLowerT5 = 0x7f1209af;

  public final static int resLowerU = 0x7f1207d4;
  public final static int resLowerU0 = 0x7f12083a;
  public final static int resLowerU1 = 0x7f120892;
  public final static int resLowerU2 = 0x7f1208e2;
  public final static int resLowerU3 = 0x7f120929;
  public final static int resLowerU4 = 0x7f120974;
  public final static int resLowerU5 = 0x7f1209b0;

  public final static int resLowerV = 0x7f1207d5;
  public final static int resLowerV0 = 0x7f12083b;
  /**
   * resLowerV1 (0x7f120899) is 7 above U1 (0x7f120892), the widest tier-1 step in the lower rows.
   */
  public final static int resLowerV1 = 0x7f120899;
  public final static int resLowerV2 = 0x7f1208e3;
  public final static int resLowerV3 = 0x7f12092a;
  public final static int resLowerV4 = 0x7f120975;
  public final static int resLowerV5 = 0x7f1209b1;

  public final static int resLowerW = 0x7f1207d6;
  public final static int resLowerW0 = 0x7f12083c;
  public final static int resLowerW1 = 0x7f12089a;
  public final static int resLowerW2 = 0x7f1208e6;
  public final static int resLowerW3 = 0x7f12092b;
  public final static int resLowerW4 = 0x7f120976;
  public final static int resLowerW5 = 0x7f1209b2;

  public final static int resLowerX = 0x7f1207d7;
  /**
   * resLowerX0 (0x7f120843) lands 7 above W0 (0x7f12083c); Y0 and Z0 then step by 3 and 4.
   */
  public final static int resLowerX0 = 0x7f120843;
  public final static int resLowerX1 = 0x7f12089b;
  public final static int resLowerX2 = 0x7f1208e8;
  /**
   * Fills the slot that would be the X row's suffix 3. Its value, 0x7f12092c, lies between
   * resLowerW3 (0x7f12092b) and resLowerY3 (0x7f12092d), and there is no resLowerX3. Code that
   * wants the X row's tier-3 id must use this name.
   */
  public final static int wifiChangeFailed = 0x7f12092c;
  /**
   * The X row ends at suffix 4, like Y and Z, so there is no resLowerX5, Y5 or Z5. resLowerW5
   * (0x7f1209b2) stays the highest literal id in the class.
   */
  public final static int resLowerX4 = 0x7f120977;

  public final static int resLowerY = 0x7f1207d8;
  public final static int resLowerY0 = 0x7f120846;
  public final static int resLowerY1 = 0x7f1208a1;
  public final static int resLowerY2 = 0x7f1208e9;
  public final static int resLowerY3 = 0x7f12092d;
  public final static int resLowerY4 = 0x7f120978;

  public final static int resLowerZ = 0x7f1207d9;
  public final static int resLowerZ0 = 0x7f12084a;
  public final static int resLowerZ1 = 0x7f1208a2;
  public final static int resLowerZ2 = 0x7f1208ea;
  public final static int resLowerZ3 = 0x7f12092e;
  /**
   * resLowerZ4 (0x7f120979) is one below resUpperA4 (0x7f12097a). The lower-to-upper hand-over is
   * one apart at every tier but tier 2, where 0x7f1208eb lies between Z2 and resUpperA2.
   */
  public final static int resLowerZ4 = 0x7f120979;

  /**
   * From here each field copies the R.string field of the same name. With no imports, R resolves
   * to the class of that name in com.milevo.toastcamui, so these values change whenever that class
   * is rebuilt with different ids. The literal rows above stay as written.
   */
  public final static int apnAuthChap = R.string.apnAuthChap;
  public final static int apnAuthNone = R.string.apnAuthNone;
  public final static int apnAuthPap = R.string.apnAuthPap;
  public final static int apnIpTypeIpv4 = R.string.apnIpTypeIpv4;
  public final static int apnIpTypeIpv4v6 = R.string.apnIpTypeIpv4v6;
  public final static int apnIpTypeIpv6 = R.string.apnIpTypeIpv6;
  public final static int apnIpTypeNone = R.string.apnIpTypeNone;
  /**
   * A field's own name can be changed freely, but the R.string name on the right must exist in R,
   * or the class will not compile. Names here keep R's mix of camelCase and underscore spellings.
   */
  public final static int auth_error = R.string.auth_error;
  public final static int bluetoothConnectingMessage = R.string.bluetoothConnectingMessage;
  public final static int bluetooth_device_message = R.string.bluetooth_device_message;
  public final static int bluetooth_disconnected_message = R.string.bluetooth_disconnected_message;
  public final static int bluetooth_disconnected_title = R.string.bluetooth_disconnected_title;
  public final static int bluetooth_turning_on = R.string.bluetooth_turning_on;
  public final static int bridge_mode_confirm = R.string.bridge_mode_confirm;
  public final static int bridge_mode_message = R.string.bridge_mode_message;
  public final static int buttonConfirm = R.string.buttonConfirm;
  public final static int cameraAddDoneMessage = R.string.cameraAddDoneMessage;
  public final static int cameraAddDoneTitle = R.string.cameraAddDoneTitle;
  public final static int cameraFetchFailedMessage = R.string.cameraFetchFailedMessage;
  public final static int cameraInfoHeader = R.string.cameraInfoHeader;
  public final static int cameraOffMessage = R.string.cameraOffMessage;
  public final static int cameraPowerHeader = R.string.cameraPowerHeader;
  public final static int cameraSettingDetectType = R.string.cameraSettingDetectType;
  public final static int cameraSettingResolution = R.string.cameraSettingResolution;
  public final static int camera_lan_connecting_title = R.string.camera_lan_connecting_title;
  public final static int cancelButton = R.string.cancelButton;
  /**
   * cancelInstall and cancel_install are two separate fields tied to two separate R.string
   * entries; editing or removing one leaves the other in place.
   */
  public final static int cancelInstall = R.string.cancelInstall;
  public final static int cancel_install = R.string.cancel_install;
  public final static int check_password_title = R.string.check_password_title;
  public final static int clipEndTooRecent = R.string.clipEndTooRecent;
  public final static int clipLengthInvalid = R.string.clipLengthInvalid;
  public final static int clipRangeInvalid = R.string.clipRangeInvalid;
  public final static int clipTitleAuto = R.string.clipTitleAuto;
  public final static int clipTitleNormal = R.string.clipTitleNormal;
  public final static int clipTitleSlow = R.string.clipTitleSlow;
  public final static int closeButton = R.string.closeButton;
  public final static int cloudDescription = R.string.cloudDescription;
  public final static int cloudDescriptionShared = R.string.cloudDescriptionShared;
  public final static int cloudHeader = R.string.cloudHeader;
  public final static int cloudLabel = R.string.cloudLabel;
  public final static int cloudLabelShared = R.string.cloudLabelShared;
  public final static int connect_guide_lte_description = R.string.connect_guide_lte_description;
  public final static int connect_guide_lte_title = R.string.connect_guide_lte_title;
  public final static int connect_guide_poe_description = R.string.connect_guide_poe_description;
  public final static int connect_guide_wire_description = R.string.connect_guide_wire_description;
  public final static int connect_timeout_message = R.string.connect_timeout_message;
  public final static int currentNetwork = R.string.currentNetwork;
  public final static int customDatePattern = R.string.customDatePattern;
  public final static int daySuffix = R.string.daySuffix;
  public final static int detectMotion = R.string.detectMotion;
  public final static int detectMotionAndSound = R.string.detectMotionAndSound;
  public final static int detectSound = R.string.detectSound;
  public final static int deviceAddDoneMessage = R.string.deviceAddDoneMessage;
  public final static int deviceAddDoneTitle = R.string.deviceAddDoneTitle;
  public final static int device_type_camera = R.string.device_type_camera;
  public final static int device_type_iot_hub = R.string.device_type_iot_hub;
  public final static int doneMessage = R.string.doneMessage;
  public final static int doneTitle = R.string.doneTitle;
  /**
   * emptyPasswordMessage and empty_password are likewise independent aliases, each bound only to
   * its own R.string entry.
   */
  public final static int emptyPasswordMessage = R.string.emptyPasswordMessage;
  public final static int empty_password = R.string.empty_password;
  public final static int empty_ssid = R.string.empty_ssid;
  public final static int enterPasswordMessage = R.string.enterPasswordMessage;
  public final static int eventFilterOffLabel = R.string.eventFilterOffLabel;
  public final static int event_fixed_name = R.string.event_fixed_name;
  public final static int event_grouped_name = R.string.event_grouped_name;
  /**
   * The 24 filterTitle fields, suffixes 0 to 23, are declared in text order (0, 1, 10–19, 2,
   * 20–23, 3–9), not numeric order. Nothing groups them into an array, so code choosing one by
   * number needs its own mapping from index to field.
   */
  public final static int filterTitle0 = R.string.filterTitle0;
  public final static int filterTitle1 = R.string.filterTitle1;
  public final static int filterTitle10 = R.string.filterTitle10;
  public final static int filterTitle11 = R.string.filterTitle11;
  public final static int filterTitle12 = R.string.filterTitle12;
  public final static int filterTitle13 = R.string.filterTitle13;
  public final static int filterTitle14 = R.string.filterTitle14;
  public final static int filterTitle15 = R.string.filterTitle15;
  public final static int filterTitle16 = R.string.filterTitle16;
  public final static int filterTitle17 = R.string.filterTitle17;
  public final static int filterTitle18 = R.string.filterTitle18;
  public final static int filterTitle19 = R.string.filterTitle19;
  public final static int filterTitle2 = R.string.filterTitle2;
  public final static int filterTitle20 = R.string.filterTitle20;
  public final static int filterTitle21 = R.string.filterTitle21;
  public final static int filterTitle22 = R.string.filterTitle22;
  public final static int filterTitle23 = R.string.filterTitle23;
  public final static int filterTitle3 = R.string.filterTitle3;
  public final static int filterTitle4 = R.string.filterTitle4;
  public final static int filterTitle5 = R.string.filterTitle5;
  public final static int filterTitle6 = R.string.filterTitle6;
  public final static int filterTitle7 = R.string.filterTitle7;
  public final static int filterTitle8 = R.string.filterTitle8;
  public final static int filterTitle9 = R.string.filterTitle9;
  public final static int finishInstall = R.string.finishInstall;
  public final static int functionHeader = R.string.functionHeader;
  public final static int hourSuffix = R.string.hourSuffix;
  public final static int hubModeHeader = R.string.hubModeHeader;
  public final static int hubModeTitle = R.string.hubModeTitle;
  public final static int installConnectWifi = R.string.installConnectWifi;
  public final static int installKeyErrorMessage = R.string.installKeyErrorMessage;
  public final static int installListMessage2 = R.string.installListMessage2;
  public final static int installLte = R.string.installLte;
  public final static int installWifi = R.string.installWifi;
  public final static int installWifiConformType = R.string.installWifiConformType;
  public final static int installWire = R.string.installWire;
  public final static int install_exit_message = R.string.install_exit_message;
  public final static int install_generation_select = R.string.install_generation_select;
  public final static int install_generation_v2 = R.string.install_generation_v2;
  public final static int install_generation_v3_lite = R.string.install_generation_v3_lite;
  public final static int install_generation_v3_pro = R.string.install_generation_v3_pro;
  public final static int install_generation_v4 = R.string.install_generation_v4;
  public final static int install_mac_location_v2 = R.string.install_mac_location_v2;
  public final static int install_mac_location_v3 = R.string.install_mac_location_v3;
  public final static int iotHubAddConnectingText = R.string.iotHubAddConnectingText;
  public final static int iotHubConnectingText = R.string.iotHubConnectingText;
  public final static int ipMode = R.string.ipMode;
  public final static int ipModeDhcp = R.string.ipModeDhcp;
  public final static int ipModeStatic = R.string.ipModeStatic;
  public final static int ipSettingHeader = R.string.ipSettingHeader;
  public final static int labelCamRemove = R.string.labelCamRemove;
  public final static int labelDaytime = R.string.labelDaytime;
  public final static int labelNighttime = R.string.labelNighttime;
  public final static int labelOff = R.string.labelOff;
  public final static int labelOn = R.string.labelOn;
  public final static int labelToday = R.string.labelToday;
  public final static int labelTomorrow = R.string.labelTomorrow;
  public final static int labelYesterday = R.string.labelYesterday;
  public final static int lanChangeErrorClose = R.string.lanChangeErrorClose;
  public final static int lanChangeErrorMessage = R.string.lanChangeErrorMessage;
  public final static int lanChangeErrorTitle = R.string.lanChangeErrorTitle;
  public final static int lanChangeLoadFailed = R.string.lanChangeLoadFailed;
  public final static int lanChangePrepareMessage = R.string.lanChangePrepareMessage;
  public final static int lanConfirmMessage = R.string.lanConfirmMessage;
  public final static int liveActive = R.string.liveActive;
  public final static int liveInactive = R.string.liveInactive;
  public final static int live_forward_seek = R.string.live_forward_seek;
  public final static int location_cancel = R.string.location_cancel;
  public final static int location_request_message = R.string.location_request_message;
  public final static int location_settings = R.string.location_settings;
  public final static int login_title = R.string.login_title;
  public final static int lteApnManual = R.string.lteApnManual;
  public final static int lteConfirmDescription = R.string.lteConfirmDescription;
  public final static int lteConfirmTitle = R.string.lteConfirmTitle;
  public final static int lteNetworkGuideMessage = R.string.lteNetworkGuideMessage;
  public final static int lteNetworkGuideTitle = R.string.lteNetworkGuideTitle;
  public final static int lteSetup = R.string.lteSetup;
  public final static int messageImageSaveFailed = R.string.messageImageSaveFailed;
  public final static int messageImageSaved = R.string.messageImageSaved;
  public final static int messageNetworkConfigured = R.string.messageNetworkConfigured;
  public final static int messageRequestFailed = R.string.messageRequestFailed;
  public final static int messageSettingSaved = R.string.messageSettingSaved;
  public final static int minuteSuffix = R.string.minuteSuffix;
  public final static int monthSuffix = R.string.monthSuffix;
  public final static int msgCheckEventMove = R.string.msgCheckEventMove;
  public final static int msgClipCreated = R.string.msgClipCreated;
  public final static int msgEnterLabel = R.string.msgEnterLabel;
  public final static int msgLoadingWaitRetry = R.string.msgLoadingWaitRetry;
  public final static int msgModel = R.string.msgModel;
  public final static int msgNoNextEvent = R.string.msgNoNextEvent;
  public final static int msgNoPreviousEvent = R.string.msgNoPreviousEvent;
  public final static int msgSerial = R.string.msgSerial;
  public final static int network_change_not_editable = R.string.network_change_not_editable;
  public final static int network_change_requested = R.string.network_change_requested;
  public final static int network_control_unavailable = R.string.network_control_unavailable;
  public final static int networkConnectButton = R.string.networkConnectButton;
  public final static int networkConnectFailed = R.string.networkConnectFailed;
  public final static int networkGateway = R.string.networkGateway;
  public final static int networkIp = R.string.networkIp;
  public final static int networkLteDescription = R.string.networkLteDescription;
  public final static int networkNoneDescription = R.string.networkNoneDescription;
  public final static int networkStateOff = R.string.networkStateOff;
  public final static int networkStateOn = R.string.networkStateOn;
  public final static int networkStateUnavailable = R.string.networkStateUnavailable;
  public final static int networkSubnetmask = R.string.networkSubnetmask;
  public final static int networkTypeLte = R.string.networkTypeLte;
  public final static int networkTypeWifi = R.string.networkTypeWifi;
  public final static int networkTypeWire = R.string.networkTypeWire;
  public final static int networkWifiDescription = R.string.networkWifiDescription;
  public final static int networkWireDescription = R.string.networkWireDescription;
  public final static int no_other_network_available = R.string.no_other_network_available;
  public final static int notificationHeader = R.string.notificationHeader;
  /**
   * ok and okButton are distinct fields copying distinct R.string entries, so a caller has to pick
   * the one whose R entry it needs.
   */
  public final static int ok = R.string.ok;
  public final static int okButton = R.string.okButton;
  public final static int passwordConfirmHint = R.string.passwordConfirmHint;
  public final static int passwordHint = R.string.passwordHint;
  public final static int passwordMismatchMessage = R.string.passwordMismatchMessage;
  public final static int password_change_title = R.string.password_change_title;
  public final static int payco_auth_domain = R.string.payco_auth_domain;
  public final static int permission_cancel = R.string.permission_cancel;
  public final static int permission_denied_message = R.string.permission_denied_message;
  public final static int permission_request_message = R.string.permission_request_message;
  public final static int permission_settings = R.string.permission_settings;
  public final static int prepareBarcodeMessage = R.string.prepareBarcodeMessage;
  public final static int prepareBluetoothMessage = R.string.prepareBluetoothMessage;
  public final static int reg_date_format = R.string.reg_date_format;
  public final static int reg_date_label = R.string.reg_date_label;
  public final static int register_title = R.string.register_title;
  public final static int registeredDeviceMessage = R.string.registeredDeviceMessage;
  public final static int requestFailedMessage = R.string.requestFailedMessage;
  public final static int resetPasswordButton = R.string.resetPasswordButton;
  public final static int reset_connection = R.string.reset_connection;
  public final static int retry = R.string.retry;
  public final static int scanTimeOutMessage = R.string.scanTimeOutMessage;
  public final static int scanTimeOutTitle = R.string.scanTimeOutTitle;
  public final static int secondSuffix = R.string.secondSuffix;
  public final static int secureDialogTitle = R.string.secureDialogTitle;
  public final static int secureInfoMessage1 = R.string.secureInfoMessage1;
  public final static int secureInfoMessage2 = R.string.secureInfoMessage2;
  public final static int secureInfoMessage3 = R.string.secureInfoMessage3;
  public final static int securityHeader = R.string.securityHeader;
  public final static int securityHideFailed = R.string.securityHideFailed;
  public final static int securityPasswordChange = R.string.securityPasswordChange;
  public final static int securityPasswordSet = R.string.securityPasswordSet;
  public final static int securitySettingMode = R.string.securitySettingMode;
  public final static int serverConnectingText = R.string.serverConnectingText;
  public final static int setPasswordMessage = R.string.setPasswordMessage;
  public final static int setPasswordNotice = R.string.setPasswordNotice;
  public final static int settingCamName = R.string.settingCamName;
  public final static int settingCamSleep = R.string.settingCamSleep;
  public final static int settingCamTime = R.string.settingCamTime;
  public final static int settingFunctionHz = R.string.settingFunctionHz;
  public final static int settingFunctionLed = R.string.settingFunctionLed;
  public final static int settingFunctionMic = R.string.settingFunctionMic;
  public final static int settingFunctionNight = R.string.settingFunctionNight;
  public final static int settingFunctionVertical = R.string.settingFunctionVertical;
  public final static int settingNetworkGateway = R.string.settingNetworkGateway;
  public final static int settingNetworkIp = R.string.settingNetworkIp;
  public final static int settingNetworkSubnetmask = R.string.settingNetworkSubnetmask;
  public final static int settingNotiTypeError = R.string.settingNotiTypeError;
  public final static int settingNotiTypePush = R.string.settingNotiTypePush;
  public final static int settingOnOff = R.string.settingOnOff;
  public final static int settingReturnBleOff = R.string.settingReturnBleOff;
  public final static int settingTabAction = R.string.settingTabAction;
  public final static int settingTabGeneral = R.string.settingTabGeneral;
  public final static int settingTabNetwork = R.string.settingTabNetwork;
  public final static int settingVersion = R.string.settingVersion;
  public final static int shortPasswordMessage = R.string.shortPasswordMessage;
  public final static int soundLabel = R.string.soundLabel;
  public final static int speedUnavailableAtLive = R.string.speedUnavailableAtLive;
  public final static int speedUnit = R.string.speedUnit;
  public final static int storageHeader = R.string.storageHeader;
  public final static int timelineEndLabel = R.string.timelineEndLabel;
  public final static int timelinePickConfirmButtonText = R.string.timelinePickConfirmButtonText;
  public final static int timelinePickInvalidDate = R.string.timelinePickInvalidDate;
  public final static int timelinePickTabButtonText = R.string.timelinePickTabButtonText;
  public final static int timelineRangeOneDay = R.string.timelineRangeOneDay;
  public final static int timelineRangeOneHour = R.string.timelineRangeOneHour;
  public final static int timelineRangeSixHours = R.string.timelineRangeSixHours;
  public final static int timelineRangeTenMinutes = R.string.timelineRangeTenMinutes;
  public final static int timelineStartLabel = R.string.timelineStartLabel;
  public final static int todayLabel = R.string.todayLabel;
  public final static int user_locale = R.string.user_locale;
  public final static int wifiActionBottom = R.string.wifiActionBottom;
  public final static int wifiActionTop = R.string.wifiActionTop;
  public final static int wifiMenuHeader = R.string.wifiMenuHeader;
  public final static int wifiSetup = R.string.wifiSetup;
  public final static int wifiTypeOpen = R.string.wifiTypeOpen;
  public final static int wifi_eap_title = R.string.wifi_eap_title;
  public final static int wifi_password_empty = R.string.wifi_password_empty;
  public final static int wifi_password_title = R.string.wifi_password_title;
  public final static int wireNetworkGuideMessage = R.string.wireNetworkGuideMessage;
  public final static int wireNetworkGuideTitle = R.string.wireNetworkGuideTitle;
  public final static int wirePoeNetworkGuideMessage = R.string.wirePoeNetworkGuideMessage;
  public final static int wireSetup = R.string.wireSetup;
  public final static int wrongPasswordMessage = R.string.wrongPasswordMessage;
  public final static int wrongPasswordResetMessage = R.string.wrongPasswordResetMessage;
  public final static int wrongPasswordTitle = R.string.wrongPasswordTitle;
  public final static int yearSuffix = R.string.yearSuffix;
  /**
   * This is the last alias. Since the class has no lookup method, a new id means declaring a new
   * field here and, for an alias, a matching R.string entry.
   */
  public final static int zoneCreateFailedMessage = R.string.zoneCreateFailedMessage;
}
