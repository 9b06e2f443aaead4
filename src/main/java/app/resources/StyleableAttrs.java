/*
 * Groups integer attribute ids into named arrays, each followed by int constants that give the
 * zero-based position of an id within that array. A caller reads the value for one attribute by
 * passing the whole array and then using the matching index constant. Nothing is computed at run
 * time: every member is a static final field set when the class loads. The ids inside every array
 * are in ascending numeric order. Several ids recur across arrays, such as 2130969163 and
 * 2130969166, which appear in the font, layout, border, chip, stroke and window arrays.
 */
package app.resources;

// Styleable attribute id arrays and the index of each attribute within its array.
public final class StyleableAttrs {
    /**
     * The array reference is final but its elements are not, so any code that assigns into it
     * changes the ids seen by every other reader. The eight index constants below cover positions
     * 0 through 7, which matches the array length of 8.
     */
    public static final int[] styleableAttrsIds = {16842964, 16843919, 16844096, 2130968842, 2130968862, 2130969030, 2130969031, 2130969198};
    /**
     * Each index equals the position of its id: styleableAttrsIndex3 selects styleableAttrsIds[3],
     * which is 2130968842. Inserting or removing an id before that position would make this
     * constant select a different id unless every later constant is shifted with it.
     */
    public static final int styleableAttrsIndex0 = 0;
    public static final int styleableAttrsIndex1 = 1;
    public static final int styleableAttrsIndex2 = 2;
    public static final int styleableAttrsIndex3 = 3;
    public static final int styleableAttrsIndex4 = 4;
    public static final int styleableAttrsIndex5 = 5;
    public static final int styleableAttrsIndex6 = 6;
    public static final int styleableAttrsIndex7 = 7;

    /**
     * A two-element array, so dimenAttrIndex1 selects its last element, 2130969028.
     */
    public static final int[] dimenAttrIds = {2130969027, 2130969028};
    public static final int dimenAttrIndex0 = 0;
    public static final int dimenAttrIndex1 = 1;

    public static final int[] colorAttrIds = {2130968631, 2130968641, 2130968643, 2130969092, 2130969102};
    public static final int colorAttrIndex0 = 0;
    public static final int colorAttrIndex1 = 1;
    public static final int colorAttrIndex2 = 2;
    public static final int colorAttrIndex3 = 3;
    public static final int colorAttrIndex4 = 4;

    /**
     * Eleven ids, but the constants stop at fontAttrIndex9, so position 10 (2130969166) has no
     * named index and can only be reached with a literal 10.
     */
    public static final int[] fontAttrIds = {16843840, 2130968639, 2130968650, 2130968651, 2130968652, 2130968653, 2130968655, 2130968656, 2130968657, 2130969163, 2130969166};
    public static final int fontAttrIndex0 = 0;
    public static final int fontAttrIndex1 = 1;
    public static final int fontAttrIndex2 = 2;
    public static final int fontAttrIndex3 = 3;
    public static final int fontAttrIndex4 = 4;
    public static final int fontAttrIndex5 = 5;
    public static final int fontAttrIndex6 = 6;
    public static final int fontAttrIndex7 = 7;
    public static final int fontAttrIndex8 = 8;
    public static final int fontAttrIndex9 = 9;

    /**
     * Forty ids at positions 0 to 39. Every position has a constant except 36, whose element is
     * 2130969166.
     */
    public static final int[] layoutAttrIds = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968714, 2130968715, 2130968717, 2130968719, 2130968720, 2130968721, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968734, 2130968735, 2130968736, 2130968738, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968854, 2130968908, 2130968919, 2130968923, 2130969152, 2130969163, 2130969166, 2130969170, 2130969294, 2130969297};
    public static final int layoutAttrIndex0 = 0;
    public static final int layoutAttrIndex1 = 1;
    public static final int layoutAttrIndex2 = 2;
    public static final int layoutAttrIndex3 = 3;
    public static final int layoutAttrIndex4 = 4;
    public static final int layoutAttrIndex5 = 5;
    public static final int layoutAttrIndex6 = 6;
    public static final int layoutAttrIndex7 = 7;
    public static final int layoutAttrIndex8 = 8;
    public static final int layoutAttrIndex9 = 9;
    public static final int layoutAttrIndex10 = 10;
    public static final int layoutAttrIndex11 = 11;
    public static final int layoutAttrIndex12 = 12;
    public static final int layoutAttrIndex13 = 13;
    public static final int layoutAttrIndex14 = 14;
    public static final int layoutAttrIndex15 = 15;
    public static final int layoutAttrIndex16 = 16;
    public static final int layoutAttrIndex17 = 17;
    public static final int layoutAttrIndex18 = 18;
    public static final int layoutAttrIndex19 = 19;
    public static final int layoutAttrIndex20 = 20;
    public static final int layoutAttrIndex21 = 21;
    public static final int layoutAttrIndex22 = 22;
    public static final int layoutAttrIndex23 = 23;
    public static final int layoutAttrIndex24 = 24;
    public static final int layoutAttrIndex25 = 25;
    public static final int layoutAttrIndex26 = 26;
    public static final int layoutAttrIndex27 = 27;
    public static final int layoutAttrIndex28 = 28;
    public static final int layoutAttrIndex29 = 29;
    public static final int layoutAttrIndex30 = 30;
    public static final int layoutAttrIndex31 = 31;
    public static final int layoutAttrIndex32 = 32;
    public static final int layoutAttrIndex33 = 33;
    public static final int layoutAttrIndex34 = 34;
    public static final int layoutAttrIndex35 = 35;
    /**
     * The constant names are positions, so layoutAttrIndex37 still selects 2130969170. Position 36
     * remains in the array and is simply not named.
     */
    public static final int layoutAttrIndex37 = 37;
    public static final int layoutAttrIndex38 = 38;
    public static final int layoutAttrIndex39 = 39;

    /**
     * Six ids with a constant for each position 0 to 5.
     */
    public static final int[] iconAttrIds = {2130968713, 2130968730, 2130968731, 2130968732, 2130969175, 2130969176};
    public static final int iconAttrIndex0 = 0;
    public static final int iconAttrIndex1 = 1;
    public static final int iconAttrIndex2 = 2;
    public static final int iconAttrIndex3 = 3;
    public static final int iconAttrIndex4 = 4;
    public static final int iconAttrIndex5 = 5;

    /**
     * Sixteen ids with a constant for every position. badgeAttrIndex10 is the first index that
     * reaches past the 21309688xx ids, selecting 2130969154.
     */
    public static final int[] badgeAttrIds = {2130968750, 2130968751, 2130968791, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130969154, 2130969156, 2130969199, 2130969309, 2130969310, 2130969320};
    public static final int badgeAttrIndex0 = 0;
    public static final int badgeAttrIndex1 = 1;
    public static final int badgeAttrIndex2 = 2;
    public static final int badgeAttrIndex3 = 3;
    public static final int badgeAttrIndex4 = 4;
    public static final int badgeAttrIndex5 = 5;
    public static final int badgeAttrIndex6 = 6;
    public static final int badgeAttrIndex7 = 7;
    public static final int badgeAttrIndex8 = 8;
    public static final int badgeAttrIndex9 = 9;
    public static final int badgeAttrIndex10 = 10;
    public static final int badgeAttrIndex11 = 11;
    public static final int badgeAttrIndex12 = 12;
    public static final int badgeAttrIndex13 = 13;
    public static final int badgeAttrIndex14 = 14;
    public static final int badgeAttrIndex15 = 15;

    public static final int[] paddingAttrIds = {2130968972, 2130968973};
    public static final int paddingAttrIndex0 = 0;
    public static final int paddingAttrIndex1 = 1;

    /**
     * The first id here, 2130968648, is also the only id in shapeAttrIds below.
     */
    public static final int[] marginAttrIds = {2130968648, 2130968649};
    public static final int marginAttrIndex0 = 0;
    public static final int marginAttrIndex1 = 1;

    /**
     * Sixteen ids. Position 0 holds 2130968639, the same id as fontAttrIds[1], and position 3
     * holds 2130968842, the same id as styleableAttrsIds[3].
     */
    public static final int[] borderAttrIds = {2130968639, 2130968640, 2130968658, 2130968842, 2130968854, 2130968877, 2130968878, 2130968908, 2130968917, 2130969093, 2130969139, 2130969152, 2130969163, 2130969166, 2130969170, 2130969341};
    public static final int borderAttrIndex0 = 0;
    public static final int borderAttrIndex1 = 1;
    public static final int borderAttrIndex2 = 2;
    public static final int borderAttrIndex3 = 3;
    public static final int borderAttrIndex4 = 4;
    public static final int borderAttrIndex5 = 5;
    public static final int borderAttrIndex6 = 6;
    public static final int borderAttrIndex7 = 7;
    public static final int borderAttrIndex8 = 8;
    public static final int borderAttrIndex9 = 9;
    public static final int borderAttrIndex10 = 10;
    public static final int borderAttrIndex11 = 11;
    /**
     * Positions 12 and 13, holding 2130969163 and 2130969166, have no constant, so the numbering
     * jumps from 11 to 14. borderAttrIndex14 selects 2130969170.
     */
    public static final int borderAttrIndex14 = 14;
    public static final int borderAttrIndex15 = 15;

    /**
     * The only id, 2130968648, equals marginAttrIds[0]. Because the id sits at position 0 in both
     * arrays, marginAttrIndex0 and shapeAttrIndex0 both resolve it, each against its own array.
     */
    public static final int[] shapeAttrIds = {2130968648};
    public static final int shapeAttrIndex0 = 0;

    public static final int[] bannerAttrIds = {2130968953, 2130969035};
    public static final int bannerAttrIndex0 = 0;
    public static final int bannerAttrIndex1 = 1;

    public static final int[] buttonAttrIds = {16843017, 16843264, 2130968898};
    public static final int buttonAttrIndex0 = 0;
    public static final int buttonAttrIndex1 = 1;
    public static final int buttonAttrIndex2 = 2;

    /**
     * Twenty ids. The first four are the same ids, in the same order, as the first four of
     * motionAttrIds.
     */
    public static final int[] chipAttrIds = {16843191, 16843192, 16843193, 16843194, 16843237, 2130968639, 2130968640, 2130968799, 2130968842, 2130968918, 2130968920, 2130968921, 2130968922, 2130968924, 2130968925, 2130969152, 2130969163, 2130969166, 2130969227, 2130969228};
    public static final int chipAttrIndex0 = 0;
    public static final int chipAttrIndex1 = 1;
    public static final int chipAttrIndex2 = 2;
    public static final int chipAttrIndex3 = 3;
    public static final int chipAttrIndex4 = 4;
    public static final int chipAttrIndex5 = 5;
    public static final int chipAttrIndex6 = 6;
    public static final int chipAttrIndex7 = 7;
    public static final int chipAttrIndex8 = 8;
    public static final int chipAttrIndex9 = 9;
    public static final int chipAttrIndex10 = 10;
    public static final int chipAttrIndex11 = 11;
    public static final int chipAttrIndex12 = 12;
    public static final int chipAttrIndex13 = 13;
    public static final int chipAttrIndex14 = 14;
    public static final int chipAttrIndex15 = 15;
    /**
     * Positions 16 and 17 (2130969163 and 2130969166) have no constant. chipAttrIndex18 selects
     * 2130969227 and chipAttrIndex19 selects 2130969228, the last element.
     */
    public static final int chipAttrIndex18 = 18;
    public static final int chipAttrIndex19 = 19;

    /**
     * Nine ids at positions 0 to 8.
     */
    public static final int[] cornerAttrIds = {16843277, 2130968812, 2130968813, 2130968814, 2130968815, 2130969145, 2130969376, 2130969377, 2130969378};
    /**
     * Numbering starts at 1 because position 0 (16843277) has no constant. cornerAttrIndex1
     * therefore picks 2130968812, the second element, not the first.
     */
    public static final int cornerAttrIndex1 = 1;
    public static final int cornerAttrIndex2 = 2;
    public static final int cornerAttrIndex3 = 3;
    public static final int cornerAttrIndex4 = 4;
    public static final int cornerAttrIndex5 = 5;
    public static final int cornerAttrIndex6 = 6;
    public static final int cornerAttrIndex7 = 7;
    public static final int cornerAttrIndex8 = 8;

    /**
     * Ten ids. chipAttrIndex0..3 and motionAttrIndex0..3 select the same ids only because both
     * arrays place those four ids at the same positions. Reordering either array breaks that
     * match.
     */
    public static final int[] motionAttrIds = {16843191, 16843192, 16843193, 16843194, 2130968937, 2130968946, 2130968947, 2130968954, 2130968955, 2130968959};
    public static final int motionAttrIndex0 = 0;
    public static final int motionAttrIndex1 = 1;
    public static final int motionAttrIndex2 = 2;
    public static final int motionAttrIndex3 = 3;
    public static final int motionAttrIndex4 = 4;
    public static final int motionAttrIndex5 = 5;
    public static final int motionAttrIndex6 = 6;
    public static final int motionAttrIndex7 = 7;
    public static final int motionAttrIndex8 = 8;
    public static final int motionAttrIndex9 = 9;

    /**
     * scrollAttrIds[1] is 2130969342, the only id in sizeAttrIds below.
     */
    public static final int[] scrollAttrIds = {2130968686, 2130969342};
    public static final int scrollAttrIndex0 = 0;
    public static final int scrollAttrIndex1 = 1;

    /**
     * The same id sits at position 1 in scrollAttrIds but at position 0 here. An index constant is
     * meaningful only with the array it is declared next to: sizeAttrIndex0 used on scrollAttrIds
     * would read 2130968686 instead.
     */
    public static final int[] sizeAttrIds = {2130969342};
    public static final int sizeAttrIndex0 = 0;

    /**
     * These are the same two ids that end fontAttrIds, but at positions 0 and 1 here rather than 9
     * and 10.
     */
    public static final int[] strokeAttrIds = {2130969163, 2130969166};
    public static final int strokeAttrIndex0 = 0;
    public static final int strokeAttrIndex1 = 1;

    public static final int[] switchAttrIds = {16844159, 2130969033};
    public static final int switchAttrIndex0 = 0;
    public static final int switchAttrIndex1 = 1;

    /**
     * The array holds the two switchAttrIds ids after an extra leading id, 16842804, so each
     * shared id sits one position later. For example, 16844159 is switchAttrIds[0] but
     * textAttrIds[1].
     */
    public static final int[] textAttrIds = {16842804, 16844159, 2130969033};
    public static final int textAttrIndex0 = 0;
    public static final int textAttrIndex1 = 1;
    public static final int textAttrIndex2 = 2;

    /**
     * Twenty-one ids with a constant for every position 0 to 20. The first id, 16842964, is also
     * styleableAttrsIds[0], and 2130968842 sits at position 3 here, as it does in
     * styleableAttrsIds.
     */
    public static final int[] menuAttrIds = {16842964, 16842973, 16843039, 2130968842, 2130968902, 2130968936, 2130968938, 2130968940, 2130968941, 2130968942, 2130968943, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968956, 2130968959, 2130969095};
    public static final int menuAttrIndex0 = 0;
    public static final int menuAttrIndex1 = 1;
    public static final int menuAttrIndex2 = 2;
    public static final int menuAttrIndex3 = 3;
    public static final int menuAttrIndex4 = 4;
    public static final int menuAttrIndex5 = 5;
    public static final int menuAttrIndex6 = 6;
    public static final int menuAttrIndex7 = 7;
    public static final int menuAttrIndex8 = 8;
    public static final int menuAttrIndex9 = 9;
    public static final int menuAttrIndex10 = 10;
    public static final int menuAttrIndex11 = 11;
    public static final int menuAttrIndex12 = 12;
    public static final int menuAttrIndex13 = 13;
    public static final int menuAttrIndex14 = 14;
    public static final int menuAttrIndex15 = 15;
    public static final int menuAttrIndex16 = 16;
    public static final int menuAttrIndex17 = 17;
    public static final int menuAttrIndex18 = 18;
    public static final int menuAttrIndex19 = 19;
    public static final int menuAttrIndex20 = 20;

    public static final int[] tintAttrIds = {2130968932};
    public static final int tintAttrIndex0 = 0;

    public static final int[] cardAttrIds = {2130968654};
    public static final int cardAttrIndex0 = 0;

    /**
     * Ten ids with a constant for each position 0 to 9. The ids skip 2130968799 between position 4
     * (2130968798) and position 5 (2130968800). chipAttrIds[7] holds that skipped id.
     */
    public static final int[] listAttrIds = {2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804};
    public static final int listAttrIndex0 = 0;
    public static final int listAttrIndex1 = 1;
    public static final int listAttrIndex2 = 2;
    public static final int listAttrIndex3 = 3;
    public static final int listAttrIndex4 = 4;
    public static final int listAttrIndex5 = 5;
    public static final int listAttrIndex6 = 6;
    public static final int listAttrIndex7 = 7;
    public static final int listAttrIndex8 = 8;
    public static final int listAttrIndex9 = 9;

    /**
     * 2130968842 is at position 4 here but at position 3 in styleableAttrsIds and menuAttrIds.
     * This is another case where the same id needs a different index constant for each array.
     */
    public static final int[] sliderAttrIds = {16843039, 2130968608, 2130968619, 2130968636, 2130968842, 2130969090};
    public static final int sliderAttrIndex0 = 0;
    public static final int sliderAttrIndex1 = 1;
    public static final int sliderAttrIndex2 = 2;
    public static final int sliderAttrIndex3 = 3;
    public static final int sliderAttrIndex4 = 4;
    public static final int sliderAttrIndex5 = 5;

    /**
     * Twenty-five ids with a constant for every position 0 to 24. They run consecutively from
     * 2130969242 to 2130969263 and then skip 2130969264. As a result, tabAttrIndex22 selects
     * 2130969265, not 2130969264, and id arithmetic from the index no longer holds past position
     * 21.
     */
    public static final int[] tabAttrIds = {2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969265, 2130969266, 2130969267};
    public static final int tabAttrIndex0 = 0;
    public static final int tabAttrIndex1 = 1;
    public static final int tabAttrIndex2 = 2;
    public static final int tabAttrIndex3 = 3;
    public static final int tabAttrIndex4 = 4;
    public static final int tabAttrIndex5 = 5;
    public static final int tabAttrIndex6 = 6;
    public static final int tabAttrIndex7 = 7;
    public static final int tabAttrIndex8 = 8;
    public static final int tabAttrIndex9 = 9;
    public static final int tabAttrIndex10 = 10;
    public static final int tabAttrIndex11 = 11;
    public static final int tabAttrIndex12 = 12;
    public static final int tabAttrIndex13 = 13;
    public static final int tabAttrIndex14 = 14;
    public static final int tabAttrIndex15 = 15;
    public static final int tabAttrIndex16 = 16;
    public static final int tabAttrIndex17 = 17;
    public static final int tabAttrIndex18 = 18;
    public static final int tabAttrIndex19 = 19;
    public static final int tabAttrIndex20 = 20;
    public static final int tabAttrIndex21 = 21;
    public static final int tabAttrIndex22 = 22;
    public static final int tabAttrIndex23 = 23;
    public static final int tabAttrIndex24 = 24;

    /**
     * Sixteen ids at positions 0 to 15.
     */
    public static final int[] toolbarAttrIds = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968888, 2130968896, 2130969269, 2130969296};
    public static final int toolbarAttrIndex0 = 0;
    public static final int toolbarAttrIndex1 = 1;
    public static final int toolbarAttrIndex2 = 2;
    public static final int toolbarAttrIndex3 = 3;
    public static final int toolbarAttrIndex4 = 4;
    public static final int toolbarAttrIndex5 = 5;
    public static final int toolbarAttrIndex6 = 6;
    public static final int toolbarAttrIndex7 = 7;
    public static final int toolbarAttrIndex8 = 8;
    public static final int toolbarAttrIndex9 = 9;
    public static final int toolbarAttrIndex10 = 10;
    /**
     * Positions 11, 13 and 15 (16844165, 2130968896 and 2130969296) have no constant.
     * toolbarAttrIndex12 selects 2130968888 and toolbarAttrIndex14 selects 2130969269.
     */
    public static final int toolbarAttrIndex12 = 12;
    public static final int toolbarAttrIndex14 = 14;

    /**
     * Fifty ids at positions 0 to 49.
     */
    public static final int[] windowAttrIds = {16842906, 16843088, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968904, 2130968905, 2130968906, 2130968907, 2130968911, 2130968912, 2130968913, 2130968914, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969163, 2130969166, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190};
    public static final int windowAttrIndex0 = 0;
    public static final int windowAttrIndex1 = 1;
    public static final int windowAttrIndex2 = 2;
    public static final int windowAttrIndex3 = 3;
    public static final int windowAttrIndex4 = 4;
    public static final int windowAttrIndex5 = 5;
    public static final int windowAttrIndex6 = 6;
    public static final int windowAttrIndex7 = 7;
    public static final int windowAttrIndex8 = 8;
    public static final int windowAttrIndex9 = 9;
    public static final int windowAttrIndex10 = 10;
    public static final int windowAttrIndex11 = 11;
    public static final int windowAttrIndex12 = 12;
    public static final int windowAttrIndex13 = 13;
    public static final int windowAttrIndex14 = 14;
    public static final int windowAttrIndex15 = 15;
    public static final int windowAttrIndex16 = 16;
    public static final int windowAttrIndex17 = 17;
    public static final int windowAttrIndex18 = 18;
    public static final int windowAttrIndex19 = 19;
    public static final int windowAttrIndex20 = 20;
    public static final int windowAttrIndex21 = 21;
    public static final int windowAttrIndex22 = 22;
    public static final int windowAttrIndex23 = 23;
    public static final int windowAttrIndex24 = 24;
    public static final int windowAttrIndex25 = 25;
    public static final int windowAttrIndex26 = 26;
    public static final int windowAttrIndex27 = 27;
    public static final int windowAttrIndex28 = 28;
    public static final int windowAttrIndex29 = 29;
    public static final int windowAttrIndex30 = 30;
    public static final int windowAttrIndex31 = 31;
    public static final int windowAttrIndex32 = 32;
    public static final int windowAttrIndex33 = 33;
    public static final int windowAttrIndex34 = 34;
    public static final int windowAttrIndex35 = 35;
    public static final int windowAttrIndex36 = 36;
    public static final int windowAttrIndex37 = 37;
    public static final int windowAttrIndex38 = 38;
    public static final int windowAttrIndex39 = 39;
    public static final int windowAttrIndex40 = 40;
    public static final int windowAttrIndex41 = 41;
    public static final int windowAttrIndex42 = 42;
    /**
     * Positions 43 and 44, holding 2130969163 and 2130969166, have no constant, so the numbering
     * jumps from 42 to 45. windowAttrIndex45 selects 2130969186 and windowAttrIndex49 selects
     * 2130969190, the last element.
     */
    public static final int windowAttrIndex45 = 45;
    public static final int windowAttrIndex46 = 46;
    public static final int windowAttrIndex47 = 47;
    public static final int windowAttrIndex48 = 48;
    public static final int windowAttrIndex49 = 49;

    /**
     * Three ids. The first, 16842804, is also position 0 of layoutAttrIds and textAttrIds.
     */
    public static final int[] dialogAttrIds = {16842804, 2130968852, 2130968853};
    public static final int dialogAttrIndex0 = 0;
    public static final int dialogAttrIndex1 = 1;
    public static final int dialogAttrIndex2 = 2;
}
