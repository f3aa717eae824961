/*
 * Holds one hundred public static int fields, each set to the hexadecimal literal its own name
 * spells, so other code reads a number by naming the field, as in ResourceIds7F10.id7F10002A.
 * Every value shares the high half 0x7F10 and differs only in the low sixteen bits, and nothing
 * here computes, checks or links the values. The fields are not final, so they are not
 * compile-time constants: javac reads them at run time instead of copying them into callers, any
 * code with access may reassign them, and they cannot serve as switch case labels.
 */
package resources;

/**
 * Declared abstract, so new ResourceIds7F10() does not compile, and the fields are reached through
 * the class name.
 */
public abstract class ResourceIds7F10
{
    /**
     * Each value stays a positive int because the top byte 0x7F leaves the sign bit clear; for
     * example 0x7F10002A is 2130706432 + 1048576 + 42 = 2131755050.
     */
    public static int id7F10002A     = 0x7F10002A;
    public static int id7F10002B     = 0x7F10002B;
    public static int id7F10002C     = 0x7F10002C;
    public static int id7F10002D     = 0x7F10002D;
    public static int id7F10002E     = 0x7F10002E;
    public static int id7F10002F     = 0x7F10002F;
    /**
     * The low parts are not contiguous: after 0x2F the next field holds 0x31 and then 0x39, so
     * stepping by one from the first value reaches numbers that no field holds.
     */
    public static int id7F100031     = 0x7F100031;
    public static int id7F100039     = 0x7F100039;
    public static int id7F10003A     = 0x7F10003A;
    public static int id7F100043     = 0x7F100043;
    public static int id7F100044     = 0x7F100044;
    public static int id7F10005E     = 0x7F10005E;
    public static int id7F100061     = 0x7F100061;
    public static int id7F100062     = 0x7F100062;
    public static int id7F100066     = 0x7F100066;
    public static int id7F100072     = 0x7F100072;
    public static int id7F1000A3     = 0x7F1000A3;
    public static int id7F1000AA     = 0x7F1000AA;
    public static int id7F1000AB     = 0x7F1000AB;
    public static int id7F1000B2     = 0x7F1000B2;
    public static int id7F1000B4     = 0x7F1000B4;
    public static int id7F1000B5     = 0x7F1000B5;
    public static int id7F1000B7     = 0x7F1000B7;
    public static int id7F1000B8     = 0x7F1000B8;
    public static int id7F1000B9     = 0x7F1000B9;
    public static int id7F1000D7     = 0x7F1000D7;
    public static int id7F1000D8     = 0x7F1000D8;
    public static int id7F1000F7     = 0x7F1000F7;
    public static int id7F1000F8     = 0x7F1000F8;
    public static int id7F1000F9     = 0x7F1000F9;
    public static int id7F1000FA     = 0x7F1000FA;
    public static int id7F1000FB     = 0x7F1000FB;
    public static int id7F1000FC     = 0x7F1000FC;
    public static int id7F1000FD     = 0x7F1000FD;
    public static int id7F1000FE     = 0x7F1000FE;
    public static int id7F1000FF     = 0x7F1000FF;
    /**
     * The low part crosses from 0xFF to 0x100 here; 0xF7 through 0x106 form an unbroken run of
     * sixteen values.
     */
    public static int id7F100100     = 0x7F100100;
    public static int id7F100101     = 0x7F100101;
    public static int id7F100102     = 0x7F100102;
    public static int id7F100103     = 0x7F100103;
    public static int id7F100104     = 0x7F100104;
    public static int id7F100105     = 0x7F100105;
    public static int id7F100106     = 0x7F100106;
    public static int id7F10010F     = 0x7F10010F;
    public static int id7F100111     = 0x7F100111;
    public static int id7F100163     = 0x7F100163;
    public static int id7F100164     = 0x7F100164;
    public static int id7F100165     = 0x7F100165;
    public static int id7F100166     = 0x7F100166;
    public static int id7F100167     = 0x7F100167;
    public static int id7F100168     = 0x7F100168;
    /**
     * This field breaks the ascending order, since 0x006 sits between 0x168 and 0x169, so source
     * order is not value order; apart from it, 0x163 through 0x198 all appear in sequence.
     */
    public static int id7F100006     = 0x7F100006;
    public static int id7F100169     = 0x7F100169;
    public static int id7F10016A     = 0x7F10016A;
    public static int id7F10016B     = 0x7F10016B;
    public static int id7F10016C     = 0x7F10016C;
    public static int id7F10016D     = 0x7F10016D;
    public static int id7F10016E     = 0x7F10016E;
    public static int id7F10016F     = 0x7F10016F;
    public static int id7F100170     = 0x7F100170;
    public static int id7F100171     = 0x7F100171;
    public static int id7F100172     = 0x7F100172;
    public static int id7F100173     = 0x7F100173;
    public static int id7F100174     = 0x7F100174;
    public static int id7F100175     = 0x7F100175;
    public static int id7F100176     = 0x7F100176;
    public static int id7F100177     = 0x7F100177;
    public static int id7F100178     = 0x7F100178;
    public static int id7F100179     = 0x7F100179;
    public static int id7F10017A     = 0x7F10017A;
    public static int id7F10017B     = 0x7F10017B;
    public static int id7F10017C     = 0x7F10017C;
    public static int id7F10017D     = 0x7F10017D;
    public static int id7F10017E     = 0x7F10017E;
    public static int id7F10017F     = 0x7F10017F;
    public static int id7F100180     = 0x7F100180;
    public static int id7F100181     = 0x7F100181;
    public static int id7F100182     = 0x7F100182;
    public static int id7F100183     = 0x7F100183;
    public static int id7F100184     = 0x7F100184;
    public static int id7F100185     = 0x7F100185;
    public static int id7F100186     = 0x7F100186;
    public static int id7F100187     = 0x7F100187;
    public static int id7F100188     = 0x7F100188;
    public static int id7F100189     = 0x7F100189;
    public static int id7F10018A     = 0x7F10018A;
    public static int id7F10018B     = 0x7F10018B;
    public static int id7F10018C     = 0x7F10018C;
    public static int id7F10018D     = 0x7F10018D;
    public static int id7F10018E     = 0x7F10018E;
    public static int id7F10018F     = 0x7F10018F;
    public static int id7F100190     = 0x7F100190;
    public static int id7F100191     = 0x7F100191;
    public static int id7F100192     = 0x7F100192;
    public static int id7F100193     = 0x7F100193;
    public static int id7F100194     = 0x7F100194;
    public static int id7F100195     = 0x7F100195;
    public static int id7F100196     = 0x7F100196;
    public static int id7F100197     = 0x7F100197;
    /**
     * 0x7F100198 is the largest value in the class, while the smallest is 0x7F100006.
     */
    public static int id7F100198     = 0x7F100198;
}
